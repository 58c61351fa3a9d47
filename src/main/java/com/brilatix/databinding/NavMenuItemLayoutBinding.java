/*
 * Binds a menu row made of an icon, a text label and a bottom line view. inflate adds the row's
 * views straight into the given parent and then binds that parent. The parent itself therefore
 * becomes the binding's root, and getRoot returns it rather than a new child view.
 */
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
import androidx.viewbinding.ViewBinding;

public final class NavMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View navMenuItemBottomLine;

  @NonNull
  public final ImageView navMenuItemIcon;

  @NonNull
  public final TextView navMenuItemText;

  public NavMenuItemLayoutBinding(@NonNull View rootView, @NonNull View navMenuItemBottomLine,
      @NonNull ImageView navMenuItemIcon, @NonNull TextView navMenuItemText) {
    this.rootView = rootView;
    this.navMenuItemBottomLine = navMenuItemBottomLine;
    this.navMenuItemIcon = navMenuItemIcon;
    this.navMenuItemText = navMenuItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null from reaching inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the row's views to parent and returns parent, so its
    // result is not needed. bind then searches under parent.
    inflater.inflate(R.layout.nav_menu_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NavMenuItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order bottom line, icon, text. A row lacking both the icon and the text
    // therefore reports only the icon.
    missingId: {
      id = R.id.nav_menu_item_bottom_line;
      View navMenuItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemBottomLine == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_icon;
      ImageView navMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_text;
      TextView navMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemText == null) {
        break missingId;
      }

      // The cast to View does nothing, which is why any view type is accepted as the root here.
      return new NavMenuItemLayoutBinding((View) rootView, navMenuItemBottomLine, navMenuItemIcon, navMenuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
