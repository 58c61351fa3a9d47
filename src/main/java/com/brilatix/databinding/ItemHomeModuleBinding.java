/*
 * Binds the item_home_module layout, whose root is a MaterialCardView containing a second card, an
 * icon image and a title. bind walks icon_card, module_icon and title in that order and builds the
 * binding from them and the cast root; inflate only creates the tree and forwards it.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemHomeModuleBinding implements ViewBinding {
	/**
	 * The outer card is the root that getRoot returns; iconCard is a separate MaterialCardView
	 * found inside it.
	 */
	@NonNull
	public final MaterialCardView rootCard;

	@NonNull
	public final MaterialCardView iconCard;

	@NonNull
	public final ImageView moduleIcon;

	@NonNull
	public final TextView title;

	public ItemHomeModuleBinding(@NonNull final MaterialCardView rootCard,
	                             @NonNull final MaterialCardView iconCard,
	                             @NonNull final ImageView moduleIcon,
	                             @NonNull final TextView title) {
		this.rootCard = rootCard;
		this.iconCard = iconCard;
		this.moduleIcon = moduleIcon;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootCard;
	}

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_module, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root the item's own view; with attachToParent
      // true a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null; id then names that view, so icon_card is reported even if
    // module_icon and title are also absent.
    missingId: {
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.module_icon;
      ImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // MaterialCardView.
      return new ItemHomeModuleBinding((MaterialCardView) rootView, iconCard, moduleIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
