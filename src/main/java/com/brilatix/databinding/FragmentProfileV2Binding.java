/*
 * Binds the fragment_profile_v2 layout to typed fields, including several NewProfileItemView
 * instances, a SwitchCompat and two groups typed only as View. The inflate overloads create the
 * tree and pass its root to bind. bind fetches twenty-six views by id in a fixed order and throws
 * a NullPointerException naming the first absent one. Two fields do not share their id's name:
 * newProfileWelteLinButton is read from new_profile_community_forum_button, and welteLinViewGroup
 * from community_forum_view_group. On success every field is final and non-null, and the root is
 * cast to ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.brilatix.views.NewProfileItemView;

public final class FragmentProfileV2Binding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewProfileItemView newProfileAboutAppButton;

  @NonNull
  public final TextView newProfileAccountSectionTitle;

  /**
   * Exposed as a FrameLayout, so callers can add or remove children through ViewGroup methods
   * without another lookup; the same holds for newProfileLocalLoggerContainer.
   */
  @NonNull
  public final FrameLayout newProfileContainer;

  @NonNull
  public final NewProfileItemView newProfileLanguageButton;

  @NonNull
  public final NewProfileItemView newProfileLocalLoggerButton;

  @NonNull
  public final FrameLayout newProfileLocalLoggerContainer;

  @NonNull
  public final TextView newProfileLocalLoggerTitle;

  /**
   * The toggle is a SwitchCompat, so its on/off state is read and set with isChecked and
   * setChecked.
   */
  @NonNull
  public final SwitchCompat newProfileLocalLoggerToggle;

  /**
   * Log-out is bound as a TextView, not as a NewProfileItemView like the about, language, logger,
   * notification, payment, building, privacy and community entries.
   */
  @NonNull
  public final TextView newProfileLogOutButton;

  @NonNull
  public final TextView newProfileModuleSettingsTitle;

  @NonNull
  public final NewProfileItemView newProfileNotificationSettingsButton;

  @NonNull
  public final NewProfileItemView newProfilePaymentButton;

  @NonNull
  public final TextView newProfilePersonalInfoTitle;

  @NonNull
  public final NewProfileItemView newProfilePrimaryBuildingButton;

  @NonNull
  public final NewProfileItemView newProfilePrivacySecurityButton;

  @NonNull
  public final TextView newProfileSelectedFarmTitle;

  @NonNull
  public final TextView newProfileSettingsSectionTitle;

  @NonNull
  public final TextView newProfileShareButton;

  @NonNull
  public final TextView newProfileShareDescription;

  @NonNull
  public final TextView newProfileShareTitle;

  @NonNull
  public final TextView newProfileUserEmail;

  @NonNull
  public final TextView newProfileUserInitials;

  @NonNull
  public final TextView newProfileUserName;

  @NonNull
  public final NewProfileItemView newProfileWelteLinButton;

  /**
   * paymentViewGroup and welteLinViewGroup are typed as View, so showing or hiding each group goes
   * through View methods without a cast.
   */
  @NonNull
  public final View paymentViewGroup;

  @NonNull
  public final View welteLinViewGroup;

  /**
   * Plainly assigns the root and twenty-six views with no checks, so the non-null guarantee on the
   * fields rests on bind, or on callers passing views that exist.
   */
  public FragmentProfileV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NewProfileItemView newProfileAboutAppButton,
      @NonNull TextView newProfileAccountSectionTitle,
      @NonNull FrameLayout newProfileContainer,
      @NonNull NewProfileItemView newProfileLanguageButton,
      @NonNull NewProfileItemView newProfileLocalLoggerButton,
      @NonNull FrameLayout newProfileLocalLoggerContainer,
      @NonNull TextView newProfileLocalLoggerTitle,
      @NonNull SwitchCompat newProfileLocalLoggerToggle,
      @NonNull TextView newProfileLogOutButton,
      @NonNull TextView newProfileModuleSettingsTitle,
      @NonNull NewProfileItemView newProfileNotificationSettingsButton,
      @NonNull NewProfileItemView newProfilePaymentButton,
      @NonNull TextView newProfilePersonalInfoTitle,
      @NonNull NewProfileItemView newProfilePrimaryBuildingButton,
      @NonNull NewProfileItemView newProfilePrivacySecurityButton,
      @NonNull TextView newProfileSelectedFarmTitle,
      @NonNull TextView newProfileSettingsSectionTitle,
      @NonNull TextView newProfileShareButton,
      @NonNull TextView newProfileShareDescription,
      @NonNull TextView newProfileShareTitle,
      @NonNull TextView newProfileUserEmail,
      @NonNull TextView newProfileUserInitials,
      @NonNull TextView newProfileUserName,
      @NonNull NewProfileItemView newProfileWelteLinButton, @NonNull View paymentViewGroup,
      @NonNull View welteLinViewGroup) {
    this.rootView = rootView;
    this.newProfileAboutAppButton = newProfileAboutAppButton;
    this.newProfileAccountSectionTitle = newProfileAccountSectionTitle;
    this.newProfileContainer = newProfileContainer;
    this.newProfileLanguageButton = newProfileLanguageButton;
    this.newProfileLocalLoggerButton = newProfileLocalLoggerButton;
    this.newProfileLocalLoggerContainer = newProfileLocalLoggerContainer;
    this.newProfileLocalLoggerTitle = newProfileLocalLoggerTitle;
    this.newProfileLocalLoggerToggle = newProfileLocalLoggerToggle;
    this.newProfileLogOutButton = newProfileLogOutButton;
    this.newProfileModuleSettingsTitle = newProfileModuleSettingsTitle;
    this.newProfileNotificationSettingsButton = newProfileNotificationSettingsButton;
    this.newProfilePaymentButton = newProfilePaymentButton;
    this.newProfilePersonalInfoTitle = newProfilePersonalInfoTitle;
    this.newProfilePrimaryBuildingButton = newProfilePrimaryBuildingButton;
    this.newProfilePrivacySecurityButton = newProfilePrivacySecurityButton;
    this.newProfileSelectedFarmTitle = newProfileSelectedFarmTitle;
    this.newProfileSettingsSectionTitle = newProfileSettingsSectionTitle;
    this.newProfileShareButton = newProfileShareButton;
    this.newProfileShareDescription = newProfileShareDescription;
    this.newProfileShareTitle = newProfileShareTitle;
    this.newProfileUserEmail = newProfileUserEmail;
    this.newProfileUserInitials = newProfileUserInitials;
    this.newProfileUserName = newProfileUserName;
    this.newProfileWelteLinButton = newProfileWelteLinButton;
    this.paymentViewGroup = paymentViewGroup;
    this.welteLinViewGroup = welteLinViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; this is the view callers place on
    // screen.
    return rootView;
  }

  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's own layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself; a true value
    // would return the parent, and bind's ConstraintLayout cast would then apply to the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_profile_v2, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before the search, so breaking out leaves id on the missing view, and
    // the statement after the block reads it.
    missingId: {
      // The lookup order fixes which missing view is reported: with both the about-app and
      // user-name views absent, the about-app id is named because it is checked first.
      id = R.id.new_profile_about_app_button;
      // findChildViewById is generic and returns null when the id is absent. If a view with this
      // id exists but is not a NewProfileItemView, the assignment throws ClassCastException
      // instead of reaching the null check.
      NewProfileItemView newProfileAboutAppButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileAboutAppButton == null) {
        break missingId;
      }

      id = R.id.new_profile_account_section_title;
      TextView newProfileAccountSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileAccountSectionTitle == null) {
        break missingId;
      }

      // Found from rootView like every other view, even if it sits inside another bound view.
      id = R.id.new_profile_container;
      FrameLayout newProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileContainer == null) {
        break missingId;
      }

      id = R.id.new_profile_language_button;
      NewProfileItemView newProfileLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLanguageButton == null) {
        break missingId;
      }

      // The local logger entry, its container, title and toggle are four separate lookups; all
      // four must exist in the layout or bind fails.
      id = R.id.new_profile_local_logger_button;
      NewProfileItemView newProfileLocalLoggerButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerButton == null) {
        break missingId;
      }

      id = R.id.new_profile_local_logger_container;
      FrameLayout newProfileLocalLoggerContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerContainer == null) {
        break missingId;
      }

      id = R.id.new_profile_local_logger_title;
      TextView newProfileLocalLoggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_local_logger_toggle;
      SwitchCompat newProfileLocalLoggerToggle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerToggle == null) {
        break missingId;
      }

      id = R.id.new_profile_log_out_button;
      TextView newProfileLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLogOutButton == null) {
        break missingId;
      }

      id = R.id.new_profile_module_settings_title;
      TextView newProfileModuleSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileModuleSettingsTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_notification_settings_button;
      NewProfileItemView newProfileNotificationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileNotificationSettingsButton == null) {
        break missingId;
      }

      // The payment entry and paymentViewGroup, found later, are separate required lookups.
      id = R.id.new_profile_payment_button;
      NewProfileItemView newProfilePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePaymentButton == null) {
        break missingId;
      }

      id = R.id.new_profile_personal_info_title;
      TextView newProfilePersonalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePersonalInfoTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_primary_building_button;
      NewProfileItemView newProfilePrimaryBuildingButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePrimaryBuildingButton == null) {
        break missingId;
      }

      id = R.id.new_profile_privacy_security_button;
      NewProfileItemView newProfilePrivacySecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePrivacySecurityButton == null) {
        break missingId;
      }

      id = R.id.new_profile_selected_farm_title;
      TextView newProfileSelectedFarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSelectedFarmTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_settings_section_title;
      TextView newProfileSettingsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSettingsSectionTitle == null) {
        break missingId;
      }

      // The share section's button, description and title are three required TextViews, checked in
      // that order.
      id = R.id.new_profile_share_button;
      TextView newProfileShareButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareButton == null) {
        break missingId;
      }

      id = R.id.new_profile_share_description;
      TextView newProfileShareDescription = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareDescription == null) {
        break missingId;
      }

      id = R.id.new_profile_share_title;
      TextView newProfileShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareTitle == null) {
        break missingId;
      }

      // User email, initials and name are distinct TextViews, each required.
      id = R.id.new_profile_user_email;
      TextView newProfileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (newProfileUserEmail == null) {
        break missingId;
      }

      id = R.id.new_profile_user_initials;
      TextView newProfileUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (newProfileUserInitials == null) {
        break missingId;
      }

      id = R.id.new_profile_user_name;
      TextView newProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (newProfileUserName == null) {
        break missingId;
      }

      // The local variable takes the field's name, while the id uses another; on failure, the
      // exception after the block reports new_profile_community_forum_button, not the field name.
      id = R.id.new_profile_community_forum_button;
      NewProfileItemView newProfileWelteLinButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileWelteLinButton == null) {
        break missingId;
      }

      // paymentViewGroup is required like the entries; a layout lacking it makes bind throw even
      // though its field is only a View.
      id = R.id.payment_view_group;
      View paymentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewGroup == null) {
        break missingId;
      }

      // The id community_forum_view_group feeds the field welteLinViewGroup, so the error text for
      // this step names community_forum_view_group.
      id = R.id.community_forum_view_group;
      View welteLinViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (welteLinViewGroup == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentProfileV2Binding((ConstraintLayout) rootView, newProfileAboutAppButton, newProfileAccountSectionTitle, newProfileContainer, newProfileLanguageButton, newProfileLocalLoggerButton, newProfileLocalLoggerContainer, newProfileLocalLoggerTitle, newProfileLocalLoggerToggle, newProfileLogOutButton, newProfileModuleSettingsTitle, newProfileNotificationSettingsButton, newProfilePaymentButton, newProfilePersonalInfoTitle, newProfilePrimaryBuildingButton, newProfilePrivacySecurityButton, newProfileSelectedFarmTitle, newProfileSettingsSectionTitle, newProfileShareButton, newProfileShareDescription, newProfileShareTitle, newProfileUserEmail, newProfileUserInitials, newProfileUserName, newProfileWelteLinButton, paymentViewGroup, welteLinViewGroup);
    }
    // Resources.getResourceName yields the package-qualified name; a missing user name view gives
    // one ending in id/new_profile_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a binding, so callers get either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
