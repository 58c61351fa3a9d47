/*
 * Binds the item_maintenance_module layout: a ConstraintLayout root holding a MaterialCardView, a
 * logo image and a title. inflate creates the tree and forwards its root to bind, which looks up
 * image, partner_logo and title in order and returns a binding only when all three are found;
 * otherwise it throws NullPointerException with the missing view's resource name.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Like the home module row, but the root is a ConstraintLayout rather than a card. Only image
 * is a MaterialCardView here.
 */
public final class ItemMaintenanceModuleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Typed MaterialCardView, the type bind requests for R.id.image; the ImageView here is
	 * partnerLogo.
	 */
	@NonNull
	public final MaterialCardView image;

	@NonNull
	public final ImageView partnerLogo;

	@NonNull
	public final TextView title;

	public ItemMaintenanceModuleBinding(@NonNull final ConstraintLayout rootLayout,
	                                    @NonNull final MaterialCardView image,
	                                    @NonNull final ImageView partnerLogo,
	                                    @NonNull final TextView title) {
		this.rootLayout = rootLayout;
		this.image = image;
		this.partnerLogo = partnerLogo;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemMaintenanceModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maintenance_module, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id at the view that was not found.
    missingId: {
      id = R.id.image;
      MaterialCardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the top element is a ConstraintLayout.
      return new ItemMaintenanceModuleBinding((ConstraintLayout) rootView, image, partnerLogo, title);
    }
    // For instance, with image and partner_logo present but no title, id is R.id.title and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
