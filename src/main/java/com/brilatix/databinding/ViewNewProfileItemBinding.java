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

public final class ViewNewProfileItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout newProfileItemContainer;

  @NonNull
  public final TextView title;

  /**
   * Parameters are ordered icon, title, newProfileItemContainer, which differs from this class's
   * field order and from ViewProfileItemBinding. Positional callers must follow this order.
   */
  public ViewNewProfileItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull ConstraintLayout newProfileItemContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.newProfileItemContainer = newProfileItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewProfileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_new_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.new_profile_item_container;
      ConstraintLayout newProfileItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileItemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewNewProfileItemBinding((View) rootView, icon, title, newProfileItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
