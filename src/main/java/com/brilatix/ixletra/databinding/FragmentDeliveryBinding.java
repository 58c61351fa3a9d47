package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one inflated layout. getRoot returns rootLayout, and every view field is final and
 * non-null.
 */
public final class FragmentDeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView emptyIcon;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so visibility
     * set on one of those views directly can be overridden by contentGroup.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView etaText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final RecyclerView itemsList;

    public FragmentDeliveryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ImageView emptyIcon,
            @NonNull Group contentGroup,
            @NonNull TextView etaText,
            @NonNull TextView addressText,
            @NonNull RecyclerView itemsList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.emptyIcon = emptyIcon;
        this.contentGroup = contentGroup;
        this.etaText = etaText;
        this.addressText = addressText;
        this.itemsList = itemsList;
    }
}
