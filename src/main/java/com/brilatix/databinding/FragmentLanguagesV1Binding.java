/*
 * Binds the fragment_languages_v1 layout to three typed fields. Both inflate overloads inflate and
 * call bind, which finds languages_list, title and toolbar under the root in that order and throws
 * NullPointerException naming the first one absent.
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

/**
 * Holds the toolbar, title and languagesList of a ConstraintLayout-rooted screen. getRoot
 * returns that root.
 */
public final class FragmentLanguagesV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLanguagesV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languagesList, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.languagesList = languagesList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so this overload never reaches parent.addView.
   */
  @NonNull
  public static FragmentLanguagesV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, so bind can cast it to ConstraintLayout, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_languages_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks past the constructor call to the throw. Example: a tree with
    // languages_list and title but no toolbar passes two checks, leaves id at R.id.toolbar, and
    // reports a name ending in :id/toolbar.
    missingId: {
      id = R.id.languages_list;
      RecyclerView languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that happens
      // only after all three lookups have passed.
      return new FragmentLanguagesV1Binding((ConstraintLayout) rootView, languagesList, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
