package com.brilatix.core;

/**
 * Non-final fields, so no value here can be a switch case label. Look up views by these names,
 * never by the bare numbers, which belong to this build.
 */
public final class R$id {
  public static int banner_button = 2131427567;

  public static int banner_icon = 2131427568;

  public static int bannner_title = 2131427573;

  public static int confirmation_icon = 2131427906;

  public static int confirmation_message = 2131427907;

  public static int confirmation_positive_button = 2131427909;

  public static int confirmation_title = 2131427910;

  public static int connectivity_warning_dialog_button = 2131427911;

  public static int connectivity_warning_dialog_message = 2131427912;

  public static int connectivity_warning_dialog_title = 2131427913;

  public static int contact_support_button = 2131427918;

  public static int dialog_body = 2131428016;

  public static int dialog_full_screen_progress = 2131428020;

  public static int dialog_optional_logo = 2131428021;

  public static int dialog_retry_button = 2131428022;

  public static int dialog_title = 2131428023;

  public static int errorDescription = 2131428154;

  public static int errorTitle = 2131428156;

  public static int fragments_container = 2131428259;

  public static int full_screen_progress = 2131428263;

  public static int info = 2131428393;

  public static int listview_background_shape = 2131428488;

  public static int standard = 2131429216;

  public static int success = 2131429248;

  public static int try_again_button = 2131429385;

  public static int update_password_dialog_container = 2131429427;

  public static int warning = 2131429491;

  public static int warning_icon = 2131429492;

  private R$id() {
  }
}
