package com.brilatix.listui;

/**
 * Drawable resource ids for this module; pass them to resource lookups, since the number itself is
 * neither an image nor a size.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int bg_key_active = 2131231001;

  public static int ic_bottom_alert_view_bluetooth = 2131231180;

  public static int ic_bottom_alert_view_connection = 2131231181;

  public static int ic_bottom_alert_view_error = 2131231182;

  public static int ic_bottom_alert_view_key = 2131231183;

  public static int ic_bottom_alert_view_location = 2131231184;

  public static int ic_info_24 = 2131231280;

  public static int ic_key = 2131231281;

  public static int ic_navigation_back = 2131231305;

  public static int ic_navigation_close = 2131231306;

  public static int lock = 2131231380;

  public static int phonelink_ring = 2131231482;
}
