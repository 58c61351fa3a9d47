/*
 * Binds the item_building_main_selector_v2 layout: a ConstraintLayout root with a
 * ShapeableImageView, a TextView and two plain Views. Both inflate overloads end in bind, which
 * checks building_image, building_image_selected_stroke, name and selected_building_mark in that
 * order. It throws on the first one absent. The fields, constructor shape and lookups match
 * ItemBuildingV2Binding; only the layout resource inflated differs.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBuildingMainSelectorV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView buildingImage;

  /**
   * Typed as plain View, so whatever widget the layout uses for this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View buildingImageSelectedStroke;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectedBuildingMark;

  /**
   * buildingImageSelectedStroke and selectedBuildingMark are both plain View, so swapping them compiles and silently
   * inverts the dividers.
   */
  public ItemBuildingMainSelectorV2Binding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView buildingImage, @NonNull View buildingImageSelectedStroke, @NonNull TextView name,
      @NonNull View selectedBuildingMark) {
    this.root = root;
    this.buildingImage = buildingImage;
    this.buildingImageSelectedStroke = buildingImageSelectedStroke;
    this.name = name;
    this.selectedBuildingMark = selectedBuildingMark;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuildingMainSelectorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingMainSelectorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, and the view is attached before bind may throw.
    View root = inflater.inflate(R.layout.item_building_main_selector_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingMainSelectorV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Trace: if name is missing, building_image and building_image_selected_stroke pass and id
    // becomes R.id.name. selected_building_mark is never searched.
    missingId: {
      id = R.id.building_image;
      ShapeableImageView buildingImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingImage == null) {
        break missingId;
      }

      id = R.id.building_image_selected_stroke;
      View buildingImageSelectedStroke = ViewBindings.findChildViewById(rootView, id);
      if (buildingImageSelectedStroke == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected_building_mark;
      View selectedBuildingMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedBuildingMark == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout root is another type.
      return new ItemBuildingMainSelectorV2Binding((ConstraintLayout) rootView, buildingImage, buildingImageSelectedStroke, name, selectedBuildingMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
