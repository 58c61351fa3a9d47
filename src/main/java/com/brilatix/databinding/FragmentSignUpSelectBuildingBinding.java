/*
 * Binds the fragment_sign_up_select_building layout, a Spinner and six TextViews, to final fields.
 * Both inflate overloads delegate to bind, which also serves roots inflated elsewhere. bind
 * resolves the seven ids in field order, throws on the first one missing, and otherwise returns a
 * binding with every field set. Filling the Spinner and reacting to the TextViews is left to the
 * binding's holder.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentSignUpSelectBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held without an adapter, so the Spinner has no entries to pick until the caller sets one.
   */
  @NonNull
  public final Spinner buildingsSpinner;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dontSeeBuilding;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView myBuilding;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  /**
   * Assigns the arguments unchecked. The six TextView parameters can be swapped without a compile
   * error, so their order must match the fields.
   */
  public FragmentSignUpSelectBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner buildingsSpinner,
      @NonNull TextView cancel,
      @NonNull TextView dontSeeBuilding,
      @NonNull TextView errorText,
      @NonNull TextView myBuilding,
      @NonNull TextView next,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buildingsSpinner = buildingsSpinner;
    this.cancel = cancel;
    this.dontSeeBuilding = dontSeeBuilding;
    this.errorText = errorText;
    this.myBuilding = myBuilding;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the new root, which bind needs.
   * parent is used only for LayoutParams and, when attachToParent is true, for addView, so it must
   * then be non-null.
   */
  @NonNull
  public static FragmentSignUpSelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_select_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * buildings_spinner is tried first, so a layout without it fails at once with that id and none
   * of the TextViews are searched. A root that is not a ViewGroup fails the same way.
   */
  @NonNull
  public static FragmentSignUpSelectBuildingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buildings_spinner;
      Spinner buildingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (buildingsSpinner == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dont_see_building;
      TextView dontSeeBuilding = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeBuilding == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.my_building;
      TextView myBuilding = ViewBindings.findChildViewById(rootView, id);
      if (myBuilding == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast only after all seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentSignUpSelectBuildingBinding((ConstraintLayout) rootView, buildingsSpinner, cancel, dontSeeBuilding, errorText, myBuilding, next, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
