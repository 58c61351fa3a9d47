package com.brilatix.zensarix;

/**
 * Color resource ids, not ARGB values; resolve them through Resources or ContextCompat.getColor
 * before drawing anything.
 */
public final class R$color {
  private R$color() {
  }

  public static int contact_us = 2131099855;

  public static int divider_bg = 2131099910;

  public static int emergency_button = 2131099914;

  public static int emergency_options_image_bg = 2131099915;

  public static int incident_image_background = 2131099964;

  public static int no_activity_found = 2131100467;

  public static int no_activity_found_description = 2131100468;

  public static int report_incident_button = 2131100873;

  public static int report_incident_image_bg = 2131100874;

  public static int report_incident_screen_background = 2131100875;

  public static int ripple = 2131100880;

  public static int screen_background = 2131100884;

  public static int tab_text = 2131100913;

  public static int tab_text_selected = 2131100914;

  public static int tabs_background = 2131100915;

  /**
   * Only an id; the actual color comes from the resource table, not from this number.
   */
  public static int white = 2131100942;
}
