package com.brilatix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one community post row. Nothing here inflates or finds views, so the caller
 * supplies every reference.
 */
public final class ItemCommunityPostBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final ShapeableImageView avatarImage;

	@NonNull
	public final TextView authorText;

	@NonNull
	public final TextView dateText;

	public ItemCommunityPostBinding(@NonNull final ConstraintLayout rootLayout,
                                    @NonNull final TextView titleText,
                                    @NonNull final LinearLayout footerLayout,
                                    @NonNull final ShapeableImageView avatarImage,
                                    @NonNull final TextView authorText,
                                    @NonNull final TextView dateText) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.footerLayout = footerLayout;
		this.avatarImage = avatarImage;
		this.authorText = authorText;
        this.dateText = dateText;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
