package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Holds two SwipeRevealLayout references. swipeLayout is the root returned by getRoot;
 * nestedSwipeLayout is kept only as a separate field.
 */
public final class ItemPaymentsCardBinding implements ViewBinding {
	@NonNull
	public final SwipeRevealLayout swipeLayout;

	@NonNull
	public final ImageView cardIcon;

	@NonNull
	public final TextView cardTitle;

	@NonNull
	public final ImageView deleteIcon;

	@NonNull
	public final TextView deleteText;

	@NonNull
	public final LinearLayout frontLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final SwipeRevealLayout nestedSwipeLayout;

	/**
	 * The first and last arguments are both SwipeRevealLayout, so swapping them compiles, and
	 * getRoot would then return the nested layout.
	 */
	public ItemPaymentsCardBinding(@NonNull final SwipeRevealLayout swipeLayout, @NonNull final ImageView cardIcon
			, @NonNull final TextView cardTitle, @NonNull final ImageView deleteIcon
			, @NonNull final TextView deleteText, @NonNull final LinearLayout frontLayout
			, @NonNull final ConstraintLayout contentLayout, @NonNull final SwipeRevealLayout nestedSwipeLayout) {
		this.swipeLayout = swipeLayout;
		this.cardIcon = cardIcon;
		this.cardTitle = cardTitle;
		this.deleteIcon = deleteIcon;
		this.deleteText = deleteText;
		this.frontLayout = frontLayout;
		this.contentLayout = contentLayout;
        this.nestedSwipeLayout = nestedSwipeLayout;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return swipeLayout;
	}
}
