package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemIxleTraCompanyInPersonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView distanceText;

    /**
     * logoImage comes first and rootLayout last, unlike the field order. nameText and distanceText
     * are both TextView, so swapping them still compiles.
     */
    public ItemIxleTraCompanyInPersonBinding(
            @NonNull ImageView logoImage,
            @NonNull TextView nameText,
            @NonNull TextView distanceText,
            @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.distanceText = distanceText;
    }
}
