package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeModuleCicleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final View divider;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView titleText;

	/**
	 * The order is root, icon, divider, content, then title. Both layouts are ConstraintLayout, so
	 * mixing up rootLayout and contentLayout compiles and makes getRoot return the wrong one.
	 */
	public ItemHomeModuleCicleBinding(@NonNull final ConstraintLayout rootLayout,
	                                  @NonNull final ImageView iconImage,
	                                  @NonNull final View divider,
	                                  @NonNull final ConstraintLayout contentLayout,
	                                  @NonNull final TextView titleText) {
		this.rootLayout = rootLayout;
		this.iconImage = iconImage;
		this.divider = divider;
		this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
