package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for one inflated layout. getRoot returns rootLayout.
 */
public final class FragmentIxleTraParentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    /**
     * tabLayout and pager sit side by side, but this binding does not connect them, so tab
     * selection and page position stay independent.
     */
    @NonNull
    public final ViewPager2 pager;

    public FragmentIxleTraParentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleText,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.pager = pager;
    }
}
