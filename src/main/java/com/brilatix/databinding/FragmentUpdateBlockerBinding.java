/*
 * Gives typed access to the fragment_update_blocker layout's logo image, two buttons and
 * description text. Both inflate overloads end in bind, which finds the four views by id in field
 * order and throws naming the first missing one, so a returned binding has all four set.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentUpdateBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * marketButton and textButton share the Button type, so swapping them in the constructor call
   * still compiles; bind passes them in field order.
   */
  @NonNull
  public final Button marketButton;

  @NonNull
  public final Button textButton;

  @NonNull
  public final TextView updateDescription;

  public FragmentUpdateBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo,
      @NonNull Button marketButton,
      @NonNull Button textButton,
      @NonNull TextView updateDescription) {
    this.rootView = rootView;
    this.logo = logo;
    this.marketButton = marketButton;
    this.textButton = textButton;
    this.updateDescription = updateDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind gets the new root rather than parent. attachToParent true
   * then adds it with addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentUpdateBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run logo, market_button, text_button, update_description. If only update_description
   * is missing, the first three are found, id is R.id.update_description at the break, and the
   * message names it.
   */
  @NonNull
  public static FragmentUpdateBlockerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.market_button;
      Button marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.text_button;
      Button textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.update_description;
      TextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after all four views are
      // found.
      return new FragmentUpdateBlockerBinding((ConstraintLayout) rootView, logo, marketButton, textButton, updateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
