package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
	@NonNull
	public final CheckedTextView primaryOption;

	@NonNull
	public final CheckedTextView secondaryOption;

	public ItemFilterBinding(@NonNull final CheckedTextView primaryOption,
	                         @NonNull final CheckedTextView secondaryOption) {
		this.primaryOption = primaryOption;
		this.secondaryOption = secondaryOption;
	}

	/**
	 * The root is primaryOption itself. A CheckedTextView has no children, so secondaryOption lies
	 * outside the returned view.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return primaryOption;
	}
}
