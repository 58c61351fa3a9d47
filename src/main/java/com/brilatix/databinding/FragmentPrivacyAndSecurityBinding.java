/*
 * Binds fragment_privacy_and_security to a holder of an app bar, a collapsing toolbar, four
 * NewProfileItemView rows and a toolbar under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind checks the seven ids in order and passes them to the constructor in the same
 * order. Any missing id stops binding with a NullPointerException naming it, so a returned holder
 * always has all eight references set.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.views.NewProfileItemView;

public final class FragmentPrivacyAndSecurityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * The four row fields share the NewProfileItemView type. Each is told apart only by its id in
   * bind and its position in the constructor.
   */
  @NonNull
  public final NewProfileItemView privacySecurityClearCacheButton;

  @NonNull
  public final NewProfileItemView privacySecurityDeleteAccountButton;

  @NonNull
  public final NewProfileItemView privacySecurityRequestDataButton;

  @NonNull
  public final NewProfileItemView privacySecurityUpdatePasswordButton;

  /**
   * The toolbar is looked up last in bind, after all four rows.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Four NewProfileItemView parameters sit side by side: clear cache, delete account, request
   * data, update password. Any reordering of them compiles and binds the wrong rows.
   */
  public FragmentPrivacyAndSecurityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull NewProfileItemView privacySecurityClearCacheButton, @NonNull NewProfileItemView privacySecurityDeleteAccountButton,
      @NonNull NewProfileItemView privacySecurityRequestDataButton, @NonNull NewProfileItemView privacySecurityUpdatePasswordButton,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.privacySecurityClearCacheButton = privacySecurityClearCacheButton;
    this.privacySecurityDeleteAccountButton = privacySecurityDeleteAccountButton;
    this.privacySecurityRequestDataButton = privacySecurityRequestDataButton;
    this.privacySecurityUpdatePasswordButton = privacySecurityUpdatePasswordButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed to bind as rootView.
    return rootLayout;
  }

  @NonNull
  public static FragmentPrivacyAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so root is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_privacy_and_security, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyAndSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run appbar, collapsing, then the four rows in id order, then toolbar. The first null
    // decides the reported id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      // Each row lookup casts to NewProfileItemView on assignment, so a view of another class with
      // this id throws ClassCastException.
      id = R.id.privacy_security_clear_cache_button;
      NewProfileItemView privacySecurityClearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityClearCacheButton == null) {
        break missingId;
      }

      id = R.id.privacy_security_delete_account_button;
      NewProfileItemView privacySecurityDeleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityDeleteAccountButton == null) {
        break missingId;
      }

      id = R.id.privacy_security_request_data_button;
      NewProfileItemView privacySecurityRequestDataButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityRequestDataButton == null) {
        break missingId;
      }

      id = R.id.privacy_security_update_password_button;
      NewProfileItemView privacySecurityUpdatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityUpdatePasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentPrivacyAndSecurityBinding((ConstraintLayout) rootView, appbar, collapsing, privacySecurityClearCacheButton, privacySecurityDeleteAccountButton, privacySecurityRequestDataButton, privacySecurityUpdatePasswordButton, toolbar);
    }
    // If privacy_security_request_data_button is absent, the message ends in
    // id/privacy_security_request_data_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
