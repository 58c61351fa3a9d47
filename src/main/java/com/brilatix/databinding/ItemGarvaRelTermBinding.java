package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGarvaRelTermBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final CheckBox termCheckBox;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView valueText;

	/**
	 * After the root and checkbox come three TextViews in the order title, subtitle, value. Any
	 * reordering of those three compiles and binds the fields to the wrong views.
	 */
	public ItemGarvaRelTermBinding(@NonNull final ConstraintLayout rootLayout,
	                                     @NonNull final CheckBox termCheckBox,
	                                     @NonNull final TextView titleText,
	                                     @NonNull final TextView subtitleText,
	                                     @NonNull final TextView valueText) {
		this.rootLayout = rootLayout;
		this.termCheckBox = termCheckBox;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
