/*
 * Binds fragment_notification_settings_v1 to a holder with a clickable text, two plain texts and a
 * toolbar under a ConstraintLayout root. inflate builds the tree and calls bind. bind checks the
 * four required ids in order and returns either a fully populated holder or a NullPointerException
 * naming the first absent id.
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

public final class FragmentNotificationSettingsV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as AppCompatTextView, unlike the two plain TextView fields. The layout must supply
   * that type or the lookup's implicit cast fails.
   */
  @NonNull
  public final AppCompatTextView notificationsSettingsButton;

  @NonNull
  public final TextView notificationsSettingsTitle;

  @NonNull
  public final TextView previousScreenName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * notificationsSettingsTitle and previousScreenName are both TextView, so only their position
   * tells them apart; a swapped call still compiles.
   */
  public FragmentNotificationSettingsV1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView notificationsSettingsButton, @NonNull TextView notificationsSettingsTitle,
      @NonNull TextView previousScreenName, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.notificationsSettingsButton = notificationsSettingsButton;
    this.notificationsSettingsTitle = notificationsSettingsTitle;
    this.previousScreenName = previousScreenName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNotificationSettingsV1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_notification_settings_v1, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in id order: button, title, previous_screen_name, toolbar. id is set before each
    // one, so it names the view that stopped binding.
    missingId: {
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

      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // rather than the missing-id error.
      return new FragmentNotificationSettingsV1Binding((ConstraintLayout) rootView, notificationsSettingsButton, notificationsSettingsTitle, previousScreenName, toolbar);
    }
    // For example, if previous_screen_name is absent, the message ends in id/previous_screen_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
