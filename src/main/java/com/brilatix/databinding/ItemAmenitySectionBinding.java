/*
 * Binds an amenity section layout: a ConstraintLayout root holding a RecyclerView and a TextView.
 * Both inflate overloads end in bind, which finds amenities_list then title and fails with the
 * name of the first id not found. bind also works alone on a view inflated elsewhere, provided its
 * root is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemAmenitySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView amenitiesList;

  @NonNull
  public final TextView title;

  /**
   * Stores the three references unchecked. Each has its own type, so a misordered call fails to
   * compile.
   */
  public ItemAmenitySectionBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView amenitiesList, @NonNull TextView title) {
    this.root = root;
    this.amenitiesList = amenitiesList;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemAmenitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmenitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, and the view is attached before bind can
    // throw.
    View root = inflater.inflate(R.layout.item_amenity_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmenitySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With the list present but title missing, id ends as R.id.title and the message names that
    // resource.
    missingId: {
      id = R.id.amenities_list;
      RecyclerView amenitiesList = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAmenitySectionBinding((ConstraintLayout) rootView, amenitiesList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
