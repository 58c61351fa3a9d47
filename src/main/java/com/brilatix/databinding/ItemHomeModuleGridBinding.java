package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeModuleGridBinding implements ViewBinding {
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
	 * Unlike the circle variant, this takes divider, icon, title, root, then content. The two
	 * ConstraintLayout arguments sit side by side, so swapping them compiles unnoticed.
	 */
	public ItemHomeModuleGridBinding(@NonNull final View divider,
	                                 @NonNull final ImageView iconImage,
	                                 @NonNull final TextView titleText,
	                                 @NonNull final ConstraintLayout rootLayout,
	                                 @NonNull final ConstraintLayout contentLayout) {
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
