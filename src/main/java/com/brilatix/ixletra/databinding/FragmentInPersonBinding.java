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
public final class FragmentInPersonBinding implements ViewBinding {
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
    public final RecyclerView locationsList;

    /**
     * Parameter order differs from field order: the two TextViews come before rootLayout. Both are
     * TextView, so passing the subtitle for the title still compiles.
     */
    public FragmentInPersonBinding(
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull androidx.constraintlayout.widget.Group contentGroup,
            @NonNull RecyclerView locationsList) {
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.locationsList = locationsList;
    }
}
