package com.brilatix.zensarix;

/**
 * String resource ids; resolve the text with getString, because the numbers carry no text
 * themselves.
 */
public final class R$string {
  private R$string() {
  }

  /**
   * Capitalized unlike the other names; Java names are case-sensitive, so references must use
   * R$string.OK exactly.
   */
  public static int OK = 2131951844;

  public static int accident = 2131952285;

  public static int after_you_submit = 2131952380;

  public static int call_or_message = 2131952643;

  public static int call_security_failure = 2131952644;

  public static int call_security_format = 2131952645;

  /**
   * Shares its name with R$id.call_security_operations_center but holds a different value; the two
   * are not interchangeable.
   */
  public static int call_security_operations_center = 2131952646;

  public static int calling = 2131952647;

  public static int contact_us = 2131952911;

  /**
   * Only an id like the others; the URL text itself lives in the resource table, not here.
   */
  public static int default_server_base_url = 2131952990;

  public static int did_something_happen = 2131953005;

  public static int embrace_emergency_call_failure = 2131953028;

  public static int emergency_options = 2131953032;

  public static int emergency_options_call_911 = 2131953033;

  public static int emergency_options_calling = 2131953034;

  public static int emergency_options_denied_description = 2131953035;

  public static int emergency_options_number = 2131953036;

  public static int emergency_options_subtitle = 2131953037;

  public static int emergency_options_title = 2131953038;

  public static int it_will_be = 2131961158;

  public static int zensarix_not_found_organization = 2131961241;

  public static int zensarix_not_found_organization_title = 2131961242;

  public static int my_reports = 2131961561;

  public static int no_activity = 2131961594;

  public static int other = 2131961652;

  public static int other_questions = 2131961653;

  public static int permission_denied_title = 2131961719;

  public static int report_incident = 2131961888;

  public static int report_incident_title = 2131961889;

  public static int safety = 2131961951;

  public static int security_call_denied_description = 2131962041;

  public static int support_zensarix_have_questions = 2131962208;

  public static int suspicious_activity = 2131962216;

  public static int take_action = 2131962220;

  public static int vandalism = 2131962297;
}
