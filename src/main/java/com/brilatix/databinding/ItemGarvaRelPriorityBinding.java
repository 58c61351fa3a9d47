package com.brilatix.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGarvaRelPriorityBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final RadioButton priorityRadio;

	@NonNull
	public final TextView descriptionText;

	/**
	 * titleText and descriptionText are both TextViews, with the radio button between them, so
	 * swapping those two compiles. Only the view is held; its checked state is not stored here.
	 */
	public ItemGarvaRelPriorityBinding(@NonNull final ConstraintLayout rootLayout,
	                                         @NonNull final TextView titleText,
	                                         @NonNull final RadioButton priorityRadio,
	                                         @NonNull final TextView descriptionText) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.priorityRadio = priorityRadio;
        this.descriptionText = descriptionText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
