package com.brilatix.ixletra;

/**
 * Fields are static but not final, so callers read them at run time instead of having the values
 * inlined into their own code.
 */
public final class R$color {
  /**
   * Shares its name with an id and a dimen, but each resource type has its own class and value, so
   * the three never collide.
   */
  public static int address_icon = 2131099682;

  public static int attention_color = 2131099702;

  public static int button_active = 2131099754;

  public static int button_inactive = 2131099755;

  public static int checkbox_filter_tint = 2131099769;

  public static int circle_pink = 2131099798;

  public static int contact_us = 2131099855;

  public static int default_divider = 2131099858;

  public static int default_image_loading_bg = 2131099860;

  public static int default_text = 2131099864;

  public static int divider_bg = 2131099910;

  public static int empty_vendors_state_text = 2131099916;

  public static int in_app_ordering_available = 2131099963;

  public static int mtrl_textinput_default_box_stroke_color = 2131100450;

  public static int no_activity_found = 2131100467;

  public static int no_activity_found_description = 2131100468;

  public static int open_in_maps = 2131100474;

  public static int open_today = 2131100475;

  public static int report_incident_image_bg = 2131100874;

  public static int ripple = 2131100880;

  public static int screen_background = 2131100884;

  public static int secondary_text = 2131100885;

  public static int tab_text = 2131100913;

  public static int tab_text_selected = 2131100914;

  public static int tabs_background = 2131100915;

  public static int vendor_image = 2131100940;

  /**
   * Holds only identifiers; it is never instantiated.
   */
  private R$color() {
  }
}
