package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references to views that are already inflated; it never inflates or looks anything up. The
 * root itself is a TextView.
 */
public final class ItemCommunityCreatePostCategoryBinding implements ViewBinding {
	@NonNull
	public final TextView rootView;

	@NonNull
	public final TextView categoryTitle;

	public ItemCommunityCreatePostCategoryBinding(@NonNull final TextView rootView,
                                                  @NonNull final TextView categoryTitle) {
		this.rootView = rootView;
		this.categoryTitle = categoryTitle;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
