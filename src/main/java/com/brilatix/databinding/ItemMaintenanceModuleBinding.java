package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Like the home module row, but the root is a ConstraintLayout rather than a card. Only iconCard
 * is a MaterialCardView here.
 */
public final class ItemMaintenanceModuleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final MaterialCardView iconCard;

	@NonNull
	public final ImageView moduleIcon;

	@NonNull
	public final TextView moduleTitle;

	/**
	 * Each type appears once, so a misordered call fails to compile.
	 */
	public ItemMaintenanceModuleBinding(@NonNull final ConstraintLayout rootLayout,
	                                    @NonNull final MaterialCardView iconCard,
	                                    @NonNull final ImageView moduleIcon,
	                                    @NonNull final TextView moduleTitle) {
		this.rootLayout = rootLayout;
		this.iconCard = iconCard;
		this.moduleIcon = moduleIcon;
        this.moduleTitle = moduleTitle;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}
