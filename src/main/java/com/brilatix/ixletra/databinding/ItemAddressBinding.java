// Generated view binding (layout item_address.xml), written by hand in the generated style.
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
 * Binding for one address row: a leading icon, the address text and a check icon, in a
 * ConstraintLayout root.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView address;

  /**
   * checkIcon is always bound; whether it is visible for a row is decided by the code that fills
   * the row, not here.
   */
  @NonNull
  public final ImageView checkIcon;

  /**
   * Arguments follow the lookup order; icon and checkIcon are both ImageViews, so a swap would
   * compile but put images on the wrong side.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView address, @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.address = address;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so row layout params are not resolved against the list; the
    // list's own inflation path would pass a parent through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind() gets this row's root; passing true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break names the first missing view. For example, a row
    // layout without check_icon fails naming check_icon after icon and address were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      // Reached only if all three views exist; the cast requires a ConstraintLayout root.
      return new ItemAddressBinding((ConstraintLayout) rootView, icon, address, checkIcon);
    }
    // getResourceName converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
