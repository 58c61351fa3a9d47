package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLocalLoggerDetailsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView detailText;

	/**
	 * Takes title, detail, then root. The two TextViews come first and share a type, so swapping
	 * them compiles and binds each field to the other view.
	 */
	public ItemLocalLoggerDetailsBinding(@NonNull final TextView titleText,
	                                     @NonNull final TextView detailText,
	                                     @NonNull final ConstraintLayout rootLayout) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
        this.detailText = detailText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
