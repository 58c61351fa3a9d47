package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootLayout, not the first constructor argument.
 */
public final class FragmentPickUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView pickupList;

    /**
     * As in the in-person binding, the two TextViews come before rootLayout rather than in field
     * order. Swapping titleText and subtitleText still compiles.
     */
    public FragmentPickUpBinding(
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull androidx.constraintlayout.widget.Group contentGroup,
            @NonNull RecyclerView pickupList) {
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pickupList = pickupList;
    }
}
