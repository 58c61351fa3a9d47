package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemHomeModuleBinding implements ViewBinding {
	@NonNull
	public final MaterialCardView rootCard;

	@NonNull
	public final MaterialCardView iconCard;

	@NonNull
	public final ImageView moduleIcon;

	@NonNull
	public final TextView moduleTitle;

	/**
	 * Both cards are MaterialCardView, so swapping rootCard and iconCard compiles. getRoot would
	 * then return the card meant for the icon.
	 */
	public ItemHomeModuleBinding(@NonNull final MaterialCardView rootCard,
	                             @NonNull final MaterialCardView iconCard,
	                             @NonNull final ImageView moduleIcon,
	                             @NonNull final TextView moduleTitle) {
		this.rootCard = rootCard;
		this.iconCard = iconCard;
		this.moduleIcon = moduleIcon;
        this.moduleTitle = moduleTitle;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootCard;
	}
}
