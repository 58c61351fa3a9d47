package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one row with a single text. getRoot returns rootLayout, and addText is read through its
 * own field.
 */
public final class ItemPaymentsAddBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView addText;

	public ItemPaymentsAddBinding(@NonNull final ConstraintLayout rootLayout,
	                              @NonNull final TextView addText) {
		this.rootLayout = rootLayout;
		this.addText = addText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
