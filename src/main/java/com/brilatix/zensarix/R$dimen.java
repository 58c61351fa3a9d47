package com.brilatix.zensarix;

/**
 * Dimension resource ids; text_size_10, for example, is an id to look up, not 10 of any unit.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int action_tab_background_size = 2131165273;

  public static int action_tab_image_size = 2131165274;

  public static int contact_us_padding = 2131165422;

  public static int divider_height = 2131165516;

  public static int incident_icon_size = 2131165606;

  public static int no_activity_found_icon_size = 2131166104;

  public static int no_activity_found_margin = 2131166105;

  public static int text_size_10 = 2131166270;

  public static int text_size_16 = 2131166277;

  public static int text_size_20 = 2131166281;
}
