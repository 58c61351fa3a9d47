/*
 * Binds a layout whose root is a CardView holding a banner image, banner text and a
 * ConstraintLayout container. It has no inflate methods, so callers inflate the layout themselves
 * and pass the root to bind, which checks the three children in nested ifs and throws naming the
 * first missing id.
 */
package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemUpdateCacheBannerBinding implements ViewBinding {
	@NonNull
	public final CardView rootCard;

	@NonNull
	public final ImageView bannerImage;

	@NonNull
	public final TextView bannerText;

	@NonNull
	public final ConstraintLayout bannerContainer;

	public ItemUpdateCacheBannerBinding(@NonNull final CardView rootCard,
	                                    @NonNull final ImageView bannerImage,
	                                    @NonNull final TextView bannerText,
	                                    @NonNull final ConstraintLayout bannerContainer) {
		this.rootCard = rootCard;
		this.bannerImage = bannerImage;
		this.bannerText = bannerText;
        this.bannerContainer = bannerContainer;
    }

	@NonNull
	public static ItemUpdateCacheBannerBinding bind(@NonNull final View view) {
		// id holds the last looked-up view id so the error names the missing one
		int id = R.id.banner_image;
		ImageView bannerImage = ViewBindings.findChildViewById(view, id);
		if (bannerImage != null) {
			id = R.id.banner_text;
			TextView bannerText = ViewBindings.findChildViewById(view, id);
			if (bannerText != null) {
				// The root is cast before the container lookup, so a non-CardView root throws
				// ClassCastException even when the container is missing.
				CardView rootCard = (CardView) view;
				id = R.id.update_cache_banner_container;
				ConstraintLayout bannerContainer = ViewBindings.findChildViewById(view, id);
				if (bannerContainer != null) {
					return new ItemUpdateCacheBannerBinding(rootCard, bannerImage, bannerText, bannerContainer);
				}
			}
		}
		// Falls through here from any failed check; id still holds the lookup that returned null,
		// for example update_cache_banner_container.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootCard;
	}
}
