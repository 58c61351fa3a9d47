/*
 * Holds the drawer header's button, inner layout and text view, all resolved under a
 * ConstraintLayout root. bind checks image_button, then content_layout, then text_view, and stops
 * at the first absent one, so no later view is looked up once one is missing.
 */
package com.brilatix.databinding;

import com.brilatix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NavHeaderMainV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  public NavHeaderMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainV2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup. If the image button and content layout exist
    // but text_view does not, getResourceName yields a name ending in id/text_view.
    missingId: {
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes every lookup and
      // then throws ClassCastException.
      return new NavHeaderMainV2Binding((ConstraintLayout) rootView, imageButton, contentLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
