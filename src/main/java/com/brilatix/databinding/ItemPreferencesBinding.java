package com.brilatix.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPreferencesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final Switch preferenceSwitch;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * The Switch sits between the root and the two TextViews. Title and subtitle share a type, so
	 * swapping them compiles. The switch state is not stored here.
	 */
	public ItemPreferencesBinding(@NonNull final ConstraintLayout rootLayout,
	                              @NonNull final Switch preferenceSwitch,
	                              @NonNull final TextView titleText,
	                              @NonNull final TextView subtitleText) {
		this.rootLayout = rootLayout;
		this.preferenceSwitch = preferenceSwitch;
		this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
