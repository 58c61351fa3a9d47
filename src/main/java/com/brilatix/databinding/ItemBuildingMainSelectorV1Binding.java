/*
 * Binds the item_building_main_selector_v1 layout: a ConstraintLayout root with one TextView.
 * inflate builds the view and calls bind, whose single lookup either yields the binding or throws
 * naming building_name.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBuildingMainSelectorV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView buildingName;

  /**
   * The two types differ, so the arguments cannot be swapped without a compile error.
   */
  public ItemBuildingMainSelectorV1Binding(@NonNull ConstraintLayout root,
      @NonNull TextView buildingName) {
    this.root = root;
    this.buildingName = buildingName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuildingMainSelectorV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingMainSelectorV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching is the separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_building_main_selector_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingMainSelectorV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block with one lookup. A null result breaks out with id still R.id.building_name,
    // which the code after the block turns into its resource name for the message.
    missingId: {
      id = R.id.building_name;
      TextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      return new ItemBuildingMainSelectorV1Binding((ConstraintLayout) rootView, buildingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
