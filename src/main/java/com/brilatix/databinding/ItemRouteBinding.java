/*
 * Gives typed access to the four child views of the item_route layout and to its ConstraintLayout
 * root. inflate creates the layout and passes it to bind. bind looks up each child by id and stops
 * at the first one that is absent. It then either builds the binding or throws a
 * NullPointerException naming that id. All fields are final, so a binding stays tied to the views
 * it was built with.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView routeIconBackground;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final TextView title;

  public ItemRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull ImageView routeIconBackground,
      @NonNull TextView serviceInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.routeIconBackground = routeIconBackground;
    this.serviceInfo = serviceInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, but parent is still passed so the root gets
    // LayoutParams generated from it. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // message after the block.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.route_icon_background;
      ImageView routeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (routeIconBackground == null) {
        break missingId;
      }

      id = R.id.service_info;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRouteBinding((ConstraintLayout) rootView, description, routeIconBackground, serviceInfo, title);
    }
    // For example, with title absent the first three lookups succeed, id stays R.id.title, and the
    // message ends in a resource name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
