/*
 * Binds fragment_preferences to a holder of three texts, a RecyclerView and a toolbar under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves the five ids
 * in alphabetical order and then reorders them for the constructor. Binding either returns every
 * view or throws a NullPointerException naming the first missing id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView comText;

  /**
   * A RecyclerView looked up by the id list. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView previousScreenName;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three TextView parameters come first, then toolbar, root and list. Only position tells
   * comText, previousScreenName and title apart, so a reordered call compiles but binds the wrong
   * views.
   */
  public FragmentPreferencesBinding(@NonNull TextView comText, @NonNull TextView previousScreenName,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView list) {
    this.rootLayout = rootLayout;
    this.comText = comText;
    this.list = list;
    this.previousScreenName = previousScreenName;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root even though the constructor takes it as its fifth argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned ahead of each lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.com_text;
      TextView comText = ViewBindings.findChildViewById(rootView, id);
      if (comText == null) {
        break missingId;
      }

      // list is checked second, between comText and previousScreenName, yet it is the
      // constructor's last argument.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root goes fifth to match the constructor. Any root other than a ConstraintLayout
      // throws ClassCastException.
      return new FragmentPreferencesBinding(comText, previousScreenName, title, toolbar, (ConstraintLayout) rootView, list);
    }
    // For example, a missing com_text gives a message ending in id/com_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
