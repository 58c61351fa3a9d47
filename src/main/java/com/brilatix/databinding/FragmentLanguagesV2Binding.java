/*
 * Gives typed access to the views of the fragment_languages_v2 layout. The inflate overloads
 * create the tree and delegate to bind. bind looks up nine views under the root by id, in a fixed
 * order, and stops at the first missing one with a NullPointerException naming it. bind can also
 * wrap a tree that was inflated elsewhere. A successful bind yields an instance whose fields are
 * all final and non-null, with the root cast to ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentLanguagesV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * The language selection button is a TextView, while the toast's close control is a real Button;
   * both take click listeners through the View API.
   */
  @NonNull
  public final TextView languageSelectionButton;

  @NonNull
  public final Spinner languageSelectionSpinner;

  @NonNull
  public final TextView languageSelectionTitle;

  /**
   * The toast is typed only as View, so showing or hiding it uses View methods such as
   * setVisibility without a cast.
   */
  @NonNull
  public final View languageSelectionToast;

  @NonNull
  public final Button languageSelectionToastCloseButton;

  @NonNull
  public final TextView languageSelectionToastTitle;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLanguagesV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull TextView languageSelectionButton,
      @NonNull Spinner languageSelectionSpinner,
      @NonNull TextView languageSelectionTitle,
      @NonNull View languageSelectionToast,
      @NonNull Button languageSelectionToastCloseButton,
      @NonNull TextView languageSelectionToastTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.languageSelectionButton = languageSelectionButton;
    this.languageSelectionSpinner = languageSelectionSpinner;
    this.languageSelectionTitle = languageSelectionTitle;
    this.languageSelectionToast = languageSelectionToast;
    this.languageSelectionToastCloseButton = languageSelectionToastCloseButton;
    this.languageSelectionToastTitle = languageSelectionToastTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent; attaching
    // happens by hand below, so bind receives the root it casts.
    View root = inflater.inflate(R.layout.fragment_languages_v2, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break leaves id on the view that was missing, and the
    // message after the block can report it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view under rootView carries this id; that null is
      // the only signal used to abort.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // collapsing and appbar are both looked up from rootView, not from each other, so their
      // nesting in the layout does not change the lookup.
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.language_selection_button;
      TextView languageSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionButton == null) {
        break missingId;
      }

      id = R.id.language_selection_spinner;
      Spinner languageSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.language_selection_title;
      TextView languageSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionTitle == null) {
        break missingId;
      }

      id = R.id.language_selection_toast;
      View languageSelectionToast = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToast == null) {
        break missingId;
      }

      id = R.id.language_selection_toast_close_button;
      Button languageSelectionToastCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToastCloseButton == null) {
        break missingId;
      }

      id = R.id.language_selection_toast_title;
      TextView languageSelectionToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToastTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the ConstraintLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new FragmentLanguagesV2Binding((ConstraintLayout) rootView, appbar, collapsing, languageSelectionButton, languageSelectionSpinner, languageSelectionTitle, languageSelectionToast, languageSelectionToastCloseButton, languageSelectionToastTitle, toolbar);
    }
    // Converts the numeric id into its resource name for the exception text; when the app bar is
    // absent, that name ends in id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
