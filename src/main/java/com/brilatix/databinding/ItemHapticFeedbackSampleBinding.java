package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHapticFeedbackSampleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView descriptionText;

	/**
	 * Two TextView parameters follow the root. Passing title and description the other way round
	 * compiles and silently swaps what each field holds.
	 */
	public ItemHapticFeedbackSampleBinding(@NonNull final ConstraintLayout rootLayout,
	                                       @NonNull final TextView titleText,
	                                       @NonNull final TextView descriptionText) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
