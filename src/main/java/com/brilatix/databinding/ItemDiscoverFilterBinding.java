package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, icon and label views of one row. Only rootLayout is returned by getRoot; the
 * icon and label are reached through their fields.
 */
public final class ItemDiscoverFilterBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	public ItemDiscoverFilterBinding(@NonNull final ConstraintLayout rootLayout,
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
