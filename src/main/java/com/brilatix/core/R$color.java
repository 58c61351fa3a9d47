package com.brilatix.core;

/**
 * Non-final fields: the values are read at run time and are not constant expressions, so they
 * cannot be switch case labels. The private constructor blocks instances.
 */
public final class R$color {
  public static int action_button = 2131099680;

  public static int banner_default_background = 2131099709;

  public static int banner_default_text_color = 2131099710;

  public static int banner_info_background = 2131099711;

  public static int banner_info_text_color = 2131099712;

  public static int banner_success_background = 2131099713;

  public static int banner_success_text_color = 2131099714;

  public static int banner_warning_background = 2131099715;

  public static int banner_warning_text_color = 2131099716;

  public static int circle_home_module_tile_text = 2131099794;

  public static int collapsed_toolbar_elements = 2131099800;

  public static int connectivity_warning_v2_text_color = 2131099854;

  public static int default_secondary_text = 2131099861;

  public static int default_text = 2131099864;

  public static int default_title_text_color = 2131099866;

  public static int expanded_toolbar_elements = 2131099929;

  public static int highlighter = 2131099954;

  public static int no_connection_dialog_background = 2131100469;

  public static int ripple = 2131100880;

  public static int top_shadow_end = 2131100934;

  public static int top_shadow_start = 2131100935;

  public static int white = 2131100942;

  private R$color() {
  }
}
