package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentBuildingsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildingSelectionButton;

  @NonNull
  public final TextView buildingSelectionToastTitle;

  @NonNull
  public final Toolbar toolbar;

  public FragmentBuildingsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildingSelectionButton,
      @NonNull TextView buildingSelectionToastTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buildingSelectionButton = buildingSelectionButton;
    this.buildingSelectionToastTitle = buildingSelectionToastTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buildings_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.building_selection_button;
      TextView buildingSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionButton == null) {
        break missingId;
      }

      id = R.id.building_selection_toast_title;
      TextView buildingSelectionToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToastTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBuildingsV2Binding((ConstraintLayout) rootView, buildingSelectionButton, buildingSelectionToastTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
