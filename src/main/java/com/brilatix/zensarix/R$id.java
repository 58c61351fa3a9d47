package com.brilatix.zensarix;

/**
 * View ids for findViewById and the binding classes. Names such as title and contact_us also
 * appear in R$attr, R$color or R$string with different values, so an id from one class never works
 * in place of another.
 */
public final class R$id {
  private R$id() {
  }

  /**
   * Shares its name with R$string.call_security_operations_center but holds a different value.
   */
  public static int call_security_operations_center = 2131427654;

  public static int contact_us = 2131427919;

  public static int date = 2131427976;

  public static int description = 2131428003;

  public static int emergency_options_action = 2131428105;

  public static int emergency_options_background = 2131428106;

  public static int emergency_options_description = 2131428107;

  public static int emergency_options_divider = 2131428108;

  public static int emergency_options_group = 2131428109;

  public static int emergency_options_image = 2131428110;

  public static int emergency_options_subtitle = 2131428111;

  public static int emergency_options_title = 2131428112;

  public static int icon = 2131428361;

  public static int no_activity_found_description_line1 = 2131428710;

  public static int no_activity_found_description_line2 = 2131428711;

  public static int no_activity_found_group = 2131428712;

  public static int no_activity_found_icon = 2131428713;

  public static int no_activity_found_title = 2131428714;

  public static int other_questions_title = 2131428769;

  public static int recycler_view = 2131428931;

  public static int report_incident_background = 2131428941;

  public static int report_incident_description = 2131428942;

  public static int report_incident_divider = 2131428943;

  public static int report_incident_group = 2131428944;

  public static int report_incident_image = 2131428945;

  public static int report_incident_title = 2131428946;

  public static int security_banner = 2131429126;

  public static int tabs = 2131429260;

  public static int time = 2131429327;

  public static int title = 2131429336;

  public static int toolbar = 2131429352;

  public static int view_pager = 2131429474;
}
