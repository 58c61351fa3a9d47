/*
 * Binds the item_building_v1 row: a ConstraintLayout root with two TextViews and an ImageView.
 * inflate passes the inflated view to bind. bind looks up address, check_icon and name in that
 * order and throws naming the first one not found. The constructor stores the four references
 * without checks.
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

public final class ItemBuildingV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView name;

  /**
   * The parameter order (image, name, address, root) differs from the field order. address and
   * name are both TextView.
   */
  public ItemBuildingV1Binding(@NonNull ImageView checkIcon, @NonNull TextView address,
      @NonNull TextView name, @NonNull ConstraintLayout root) {
    this.root = root;
    this.address = address;
    this.checkIcon = checkIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuildingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null. Attaching happens before bind, so a
    // lookup failure throws after the view is in parent.
    View root = inflater.inflate(R.layout.item_building_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If check_icon is absent, address has already been found, id is R.id.check_icon, and name is
    // skipped.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Arguments go in the constructor's order: checkIcon, address, name, then the cast root.
      // This is not the order of the lookups above.
      return new ItemBuildingV1Binding(checkIcon, address, name, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
