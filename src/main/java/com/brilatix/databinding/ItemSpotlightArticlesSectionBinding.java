package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemSpotlightArticlesSectionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final RecyclerView articlesList;

	@NonNull
	public final TextView titleText;

	/**
	 * The RecyclerView is held as given. This binding sets no adapter or layout manager, so the
	 * list shows nothing until a caller attaches one.
	 */
	public ItemSpotlightArticlesSectionBinding(@NonNull final ConstraintLayout rootLayout,
	                                           @NonNull final RecyclerView articlesList,
	                                           @NonNull final TextView titleText) {
		this.rootLayout = rootLayout;
		this.articlesList = articlesList;
        this.titleText = titleText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
