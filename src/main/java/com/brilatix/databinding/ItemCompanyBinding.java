package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCompanyBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView logoImage;

	@NonNull
	public final TextView nameText;

	/**
	 * The parameter order is logo, name, then root, which differs from the field order. The types
	 * are all different, so a misordered call fails to compile.
	 */
	public ItemCompanyBinding(@NonNull final ImageView logoImage,
	                          @NonNull final TextView nameText,
	                          @NonNull final ConstraintLayout rootLayout) {
		this.rootLayout = rootLayout;
		this.logoImage = logoImage;
        this.nameText = nameText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
