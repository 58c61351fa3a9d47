/*
 * Binds fragment_notification_settings_v2 to a holder of an AppBarLayout, a
 * CollapsingToolbarLayout, a clickable text, a title text and a toolbar under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind. bind looks up the five required ids in a
 * fixed order. Any miss stops binding with a NullPointerException carrying the id's resource name,
 * and no partial holder is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Adds appbar and collapsing over V1. It also has notificationsSettingsTitle where V1 has primaryText
 * and secondaryText, so the two bindings are not interchangeable.
 */
public final class FragmentNotificationSettingsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Required like every other view: a layout without an appbar id fails in bind before any later
   * view is checked.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * A Material CollapsingToolbarLayout, found by its collapsing id.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Looked up as AppCompatTextView, so the view behind notifications_settings_button must be of
   * that type or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView notificationsSettingsButton;

  @NonNull
  public final TextView notificationsSettingsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callers pass views by position. AppCompatTextView is a TextView, so swapping notificationsSettingsButton and
   * notificationsSettingsTitle still compiles and binds the wrong views.
   */
  public FragmentNotificationSettingsV2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull AppCompatTextView notificationsSettingsButton, @NonNull TextView notificationsSettingsTitle,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.notificationsSettingsButton = notificationsSettingsButton;
    this.notificationsSettingsTitle = notificationsSettingsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootLayout;
  }

  @NonNull
  public static FragmentNotificationSettingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_notification_settings_v2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is appbar, collapsing, button, title, toolbar. The first null decides which id the
    // error reports, even if later views are missing too.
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

      id = R.id.notifications_settings_button;
      AppCompatTextView notificationsSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsButton == null) {
        break missingId;
      }

      id = R.id.notifications_settings_title;
      TextView notificationsSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. The root cast requires a
      // ConstraintLayout.
      return new FragmentNotificationSettingsV2Binding((ConstraintLayout) rootView, appbar, collapsing, notificationsSettingsButton, notificationsSettingsTitle, toolbar);
    }
    // With appbar present but collapsing missing, id is R.id.collapsing and the message ends in
    // id/collapsing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
