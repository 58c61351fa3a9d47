package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This has the same shape as the filter and mobile payment rows: root layout, icon and label.
 * getRoot returns the layout, never the icon or label.
 */
public final class ItemLanguageBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	public ItemLanguageBinding(@NonNull final ConstraintLayout rootLayout,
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
