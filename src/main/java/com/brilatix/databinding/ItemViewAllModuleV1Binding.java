package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemViewAllModuleV1Binding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	/**
	 * Takes icon, label, root, then content. rootLayout and contentLayout are both
	 * ConstraintLayout and adjacent, so swapping them compiles and getRoot returns the content
	 * layout.
	 */
	public ItemViewAllModuleV1Binding(@NonNull final ImageView iconImage,
	                                  @NonNull final TextView labelText,
	                                  @NonNull final ConstraintLayout rootLayout,
	                                  @NonNull final ConstraintLayout contentLayout) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.iconImage = iconImage;
        this.labelText = labelText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
