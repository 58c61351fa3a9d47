/*
 * Binds the build overview row: a ConstraintLayout root with two TextViews. inflate hands the
 * inflated root to bind. bind finds build_overview_name then build_overview_version and throws
 * naming the first one missing. The constructor stores the references as given, and getRoot
 * returns the root typed as View.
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

public final class ItemBuildOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView buildOverviewName;

  @NonNull
  public final TextView buildOverviewVersion;

  /**
   * Unlike most bindings here, root comes last. buildOverviewName precedes buildOverviewVersion, and both are
   * TextView.
   */
  public ItemBuildOverviewBinding(@NonNull TextView buildOverviewName, @NonNull TextView buildOverviewVersion,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.buildOverviewName = buildOverviewName;
    this.buildOverviewVersion = buildOverviewVersion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuildOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The view is added before bind, so a missing
    // child throws after attachment.
    View root = inflater.inflate(R.layout.item_build_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If build_overview_name is missing, the break fires at once, id stays
    // R.id.build_overview_name, and the version lookup never runs.
    missingId: {
      id = R.id.build_overview_name;
      TextView buildOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (buildOverviewName == null) {
        break missingId;
      }

      id = R.id.build_overview_version;
      TextView buildOverviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (buildOverviewVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the cast root last. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemBuildOverviewBinding(buildOverviewName, buildOverviewVersion, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
