package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentsMobileBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	/**
	 * Takes root, icon, then label, matching the field order. The three types differ, so the
	 * compiler rejects any reordering of the arguments.
	 */
	public ItemPaymentsMobileBinding(@NonNull final ConstraintLayout rootLayout,
	                                 @NonNull final ImageView iconImage,
	                                 @NonNull final TextView labelText) {
		this.rootLayout = rootLayout;
		this.iconImage = iconImage;
        this.labelText = labelText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
