/*
 * Binds the item_view_all_module_v1 layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a logo image and a title. inflate creates the tree and forwards its root to
 * bind, which looks up moduleItemView, partner_logo and title in order and builds the binding only
 * when all three are found.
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

public final class ItemViewAllModuleV1Binding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * The inner ConstraintLayout, found by the camel-case id R.id.moduleItemView, unlike the
	 * snake-case ids used elsewhere.
	 */
	@NonNull
	public final ConstraintLayout moduleItemView;

	@NonNull
	public final ImageView partnerLogo;

	@NonNull
	public final TextView title;

	/**
	 * Takes icon, label, root, then content. rootLayout and moduleItemView are both
	 * ConstraintLayout and adjacent, so swapping them compiles and getRoot returns the content
	 * layout.
	 */
	public ItemViewAllModuleV1Binding(@NonNull final ImageView partnerLogo,
	                                  @NonNull final TextView title,
	                                  @NonNull final ConstraintLayout rootLayout,
	                                  @NonNull final ConstraintLayout moduleItemView) {
		this.rootLayout = rootLayout;
		this.moduleItemView = moduleItemView;
		this.partnerLogo = partnerLogo;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		// Returns the view stored in rootLayout, which bind fills with the cast inflated root.
		return rootLayout;
	}

  @NonNull
  public static ItemViewAllModuleV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllModuleV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_all_module_v1, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllModuleV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the one that returned null.
    missingId: {
      id = R.id.moduleItemView;
      ConstraintLayout moduleItemView = ViewBindings.findChildViewById(rootView, id);
      if (moduleItemView == null) {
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

      // Passes the cast root third and moduleItemView fourth, matching the constructor's
      // rootLayout and moduleItemView slots, so getRoot returns the inflated root.
      return new ItemViewAllModuleV1Binding(partnerLogo, title, (ConstraintLayout) rootView, moduleItemView);
    }
    // For example, with moduleItemView found but no partner_logo, the message names partner_logo
    // and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
