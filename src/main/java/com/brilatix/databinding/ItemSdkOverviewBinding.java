/*
 * Binds the item_sdk_overview layout, a ConstraintLayout root holding three text views. inflate
 * builds the view tree, and bind resolves the three children by id in a fixed order. bind either
 * returns a binding whose final fields point at them or throws once one is missing.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemSdkOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView overviewName;

  @NonNull
  public final TextView overviewOrigin;

  @NonNull
  public final TextView overviewVersion;

  public ItemSdkOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView overviewName,
      @NonNull TextView overviewOrigin,
      @NonNull TextView overviewVersion) {
    this.rootView = rootView;
    this.overviewName = overviewName;
    this.overviewOrigin = overviewOrigin;
    this.overviewVersion = overviewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdkOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdkOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sdk_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdkOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labelled block skips the return, so only a complete set of views reaches
    // the constructor.
    missingId: {
      id = R.id.overview_name;
      TextView overviewName = ViewBindings.findChildViewById(rootView, id);
      if (overviewName == null) {
        break missingId;
      }

      id = R.id.overview_origin;
      TextView overviewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (overviewOrigin == null) {
        break missingId;
      }

      id = R.id.overview_version;
      TextView overviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (overviewVersion == null) {
        break missingId;
      }

      return new ItemSdkOverviewBinding((ConstraintLayout) rootView, overviewName, overviewOrigin, overviewVersion);
    }
    // For example, a layout without overview_version passes the first two lookups and reports
    // overview_version by resource name, not by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
