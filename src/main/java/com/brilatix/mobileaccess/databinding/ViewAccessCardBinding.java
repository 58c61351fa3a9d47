/*
 * Binds the view_access_card layout to two image views and two text views and keeps the root.
 * inflate builds the tree and passes it to bind. bind resolves card_background, logo, powered_by
 * and title in that order and returns an instance only if all four exist. Otherwise it throws with
 * the name of the first absent id.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class ViewAccessCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * An ImageView here, unlike the card_background field of ViewDallanexCardBinding, which accepts
   * any View.
   */
  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final TextView title;

  public ViewAccessCardBinding(@NonNull View rootView,
      @NonNull ImageView cardBackground,
      @NonNull ImageView logo,
      @NonNull TextView poweredBy,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.logo = logo;
    this.poweredBy = poweredBy;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params during inflation. The root is then added to
   * it only if attachToParent is true.
   */
  @NonNull
  public static ViewAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_access_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets one exception path serve all four lookups: any null result breaks to
    // the code after the block.
    missingId: {
      id = R.id.card_background;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ViewAccessCardBinding(rootView, cardBackground, logo, poweredBy, title);
    }
    // If logo is absent, for example, the search stops there, id equals R.id.logo and the message
    // ends with id/logo. powered_by and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
