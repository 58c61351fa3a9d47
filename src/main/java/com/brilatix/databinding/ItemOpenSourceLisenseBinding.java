package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOpenSourceLisenseBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView licenseText;

	/**
	 * The license text comes before the root here. The types differ, so a misordered call fails to
	 * compile.
	 */
	public ItemOpenSourceLisenseBinding(@NonNull final TextView licenseText,
	                                    @NonNull final ConstraintLayout rootLayout) {
		this.rootLayout = rootLayout;
		this.licenseText = licenseText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
