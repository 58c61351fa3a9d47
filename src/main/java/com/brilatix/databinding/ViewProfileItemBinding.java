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

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout newProfileItemContainer;

  @NonNull
  public final TextView title;

  /**
   * Arguments are icon, newProfileItemContainer, title, while ViewNewProfileItemBinding takes
   * title before newProfileItemContainer. Mixing the two up fails to compile only because the types
   * differ.
   */
  public ViewProfileItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout newProfileItemContainer, @NonNull TextView title) {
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
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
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

      return new ViewProfileItemBinding((View) rootView, icon, newProfileItemContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
