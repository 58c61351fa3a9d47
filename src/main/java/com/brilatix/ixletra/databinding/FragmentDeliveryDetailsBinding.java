package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one inflated layout. Each field is final, non-null and tied to that one view tree.
 */
public final class FragmentDeliveryDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RecyclerView detailsList;

    @NonNull
    public final TextView orderIdText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView totalText;

    /**
     * headerText, orderIdText, dateText and totalText are all TextView, so swapping those
     * arguments compiles and binds the wrong view.
     */
    public FragmentDeliveryDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView headerText,
            @NonNull ImageView statusIcon,
            @NonNull RecyclerView detailsList,
            @NonNull TextView orderIdText,
            @NonNull TextView dateText,
            @NonNull TextView totalText) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.statusIcon = statusIcon;
        this.detailsList = detailsList;
        this.orderIdText = orderIdText;
        this.dateText = dateText;
        this.totalText = totalText;
    }
}
