package com.brilatix.core;

/**
 * Non-final fields, so no value here is a constant expression or a valid switch case label. The
 * private constructor blocks instances.
 */
public final class R$drawable {
  public static int bg_banner_button_default = 2131230960;

  public static int bg_banner_button_info = 2131230961;

  public static int bg_banner_button_success = 2131230962;

  public static int bg_banner_button_warning = 2131230963;

  public static int bg_banner_default = 2131230964;

  public static int bg_banner_info = 2131230965;

  public static int bg_banner_success = 2131230966;

  public static int bg_banner_warning = 2131230967;

  public static int bg_connectivity_warning_v2 = 2131230988;

  public static int bg_retry_button = 2131231013;

  public static int bg_rounded = 2131231018;

  public static int bg_rounded_button = 2131231019;

  public static int bg_toolbar_icon = 2131231024;

  public static int bg_view_top_shadow = 2131231026;

  public static int btn_action = 2131231031;

  public static int btn_action_white = 2131231032;

  public static int ic_banner_default = 2131231171;

  public static int ic_banner_info = 2131231172;

  public static int ic_banner_success = 2131231173;

  public static int ic_banner_warning = 2131231174;

  public static int ic_cf_concierge_no_connection_logo = 2131231217;

  public static int ic_error_no_connection = 2131231254;

  public static int ic_report_problem = 2131231334;

  public static int ic_toolbar_back = 2131231352;

  public static int ic_toolbar_back_arrow = 2131231353;

  public static int ic_toolbar_close = 2131231354;

  public static int ic_toolbar_hamburger = 2131231356;

  public static int ic_toolbar_share = 2131231357;

  private R$drawable() {
  }
}
