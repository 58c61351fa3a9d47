// Generated view binding (layout item_order_ahead_company.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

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
import com.brilatix.ixletra.R;

/**
 * Typed references to the root and four child views of the item_order_ahead_company layout, used
 * as one list row; bind sets every field once, and only after all views are found.
 */
public final class ItemIxleTraCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView inAppOrderingAvailable;

  /**
   * Private so that instances only come from bind, which has already checked each view against
   * null.
   */
  private ItemIxleTraCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull TextView inAppOrderingAvailable) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
    this.inAppOrderingAvailable = inAppOrderingAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent yet.
   */
  @NonNull
  public static ItemIxleTraCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxleTraCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would then return the parent rather than
    // the root; the root is added by hand instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_ahead_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxleTraCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks image, title, description and inAppOrderingAvailable in that order; the first null
    // breaks out with id still set to that view's ID, and the code after the block reports it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.in_app_ordering_available;
      TextView inAppOrderingAvailable = ViewBindings.findChildViewById(rootView, id);
      if (inAppOrderingAvailable == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new ItemIxleTraCompanyBinding((ConstraintLayout) rootView, image, title, description, inAppOrderingAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
