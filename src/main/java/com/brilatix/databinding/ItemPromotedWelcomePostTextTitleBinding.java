package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a card with cover, title, body and arrow views; getRoot returns the CardView, not
 * contentLayout.
 */
public final class ItemPromotedWelcomePostTextTitleBinding implements ViewBinding {
	@NonNull
	public final CardView rootCard;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView bodyText;

	@NonNull
	public final ImageView arrowIcon;

	/**
	 * Two of the six views are ImageView: coverImage comes second and arrowIcon last, so swapping
	 * those two compiles unnoticed.
	 */
	public ItemPromotedWelcomePostTextTitleBinding(@NonNull final CardView rootCard,
	                                               @NonNull final ImageView coverImage,
	                                               @NonNull final ConstraintLayout contentLayout,
	                                               @NonNull final TextView titleText,
	                                               @NonNull final TextView bodyText,
	                                               @NonNull final ImageView arrowIcon) {
		this.rootCard = rootCard;
		this.coverImage = coverImage;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.bodyText = bodyText;
        this.arrowIcon = arrowIcon;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootCard;
	}
}
