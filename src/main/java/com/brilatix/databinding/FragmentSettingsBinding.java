/*
 * Gives typed access to the views of the fragment_settings layout: a collapsing toolbar layout, a
 * toolbar and eleven TextView entries. Both inflate overloads delegate to bind, which is also the
 * entry point for a root inflated elsewhere. bind resolves the thirteen views in field order and
 * throws on the first one it cannot find, so a built instance has every field set. The binding
 * sets no text, listeners or visibility on the entries; that is left to whoever holds it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept only for getRoot. Its ConstraintLayout type is why bind accepts no other kind of root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nesting does not affect the lookup: each child's findViewById searches its whole subtree, so
   * this view and the toolbar are found at any depth below the root.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView settingsClearCache;

  @NonNull
  public final TextView settingsDeleteAccount;

  @NonNull
  public final TextView settingsFarm;

  @NonNull
  public final TextView settingsLogout;

  @NonNull
  public final TextView settingsOpenSource;

  @NonNull
  public final TextView settingsPrivacyPolicy;

  @NonNull
  public final TextView settingsRequestYourDara;

  @NonNull
  public final TextView settingsSelectLanguage;

  @NonNull
  public final TextView settingsTermsOfService;

  @NonNull
  public final TextView settingsUpdatePassword;

  @NonNull
  public final TextView settingsVersion;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain field assignment with no checks. Eleven parameters share the TextView type, so swapping
   * two of them still compiles; the argument order in bind is what keeps each field on the right
   * view.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull TextView settingsClearCache,
      @NonNull TextView settingsDeleteAccount,
      @NonNull TextView settingsFarm,
      @NonNull TextView settingsLogout,
      @NonNull TextView settingsOpenSource,
      @NonNull TextView settingsPrivacyPolicy,
      @NonNull TextView settingsRequestYourDara,
      @NonNull TextView settingsSelectLanguage,
      @NonNull TextView settingsTermsOfService,
      @NonNull TextView settingsUpdatePassword,
      @NonNull TextView settingsVersion,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.settingsClearCache = settingsClearCache;
    this.settingsDeleteAccount = settingsDeleteAccount;
    this.settingsFarm = settingsFarm;
    this.settingsLogout = settingsLogout;
    this.settingsOpenSource = settingsOpenSource;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsRequestYourDara = settingsRequestYourDara;
    this.settingsSelectLanguage = settingsSelectLanguage;
    this.settingsTermsOfService = settingsTermsOfService;
    this.settingsUpdatePassword = settingsUpdatePassword;
    this.settingsVersion = settingsVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root element's
   * layout attributes are dropped; the three-argument form keeps them.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater hands back the new root rather than parent.
   * Attaching happens afterwards through addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order while id tracks the current one. If collapsing and
   * settings_clear_cache are found but settings_delete_account is missing, the block is left with
   * id equal to R.id.settings_delete_account, and the remaining ten lookups are skipped.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.collapsing;
      // A root that is not a ViewGroup makes every lookup return null, so bind then fails on
      // collapsing, the first id.
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache;
      TextView settingsClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearCache == null) {
        break missingId;
      }

      id = R.id.settings_delete_account;
      TextView settingsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_farm;
      TextView settingsFarm = ViewBindings.findChildViewById(rootView, id);
      if (settingsFarm == null) {
        break missingId;
      }

      id = R.id.settings_logout;
      TextView settingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogout == null) {
        break missingId;
      }

      id = R.id.settings_open_source;
      TextView settingsOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (settingsOpenSource == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy;
      TextView settingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_request_your_dara;
      TextView settingsRequestYourDara = ViewBindings.findChildViewById(rootView, id);
      if (settingsRequestYourDara == null) {
        break missingId;
      }

      id = R.id.settings_select_language;
      TextView settingsSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsSelectLanguage == null) {
        break missingId;
      }

      id = R.id.settings_terms_of_service;
      TextView settingsTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (settingsTermsOfService == null) {
        break missingId;
      }

      id = R.id.settings_update_password;
      TextView settingsUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdatePassword == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen children are found, so a
      // different root type fails here with ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, collapsing, settingsClearCache, settingsDeleteAccount, settingsFarm, settingsLogout, settingsOpenSource, settingsPrivacyPolicy, settingsRequestYourDara, settingsSelectLanguage, settingsTermsOfService, settingsUpdatePassword, settingsVersion, toolbar);
    }
    // The message carries the full resource name in package:type/entry form, which points to the
    // exact missing id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
