package com.brilatix.ixletra;

/**
 * Identifiers are resolved to drawables at run time, so the drawn result can depend on the current
 * theme and configuration.
 */
public final class R$drawable {
  public static int bg_category_indicator_default = 2131230981;

  public static int bg_category_indicator_selected = 2131230982;

  public static int bg_category_tab = 2131230983;

  public static int bg_default_image = 2131230991;

  public static int bg_default_rounded_button = 2131230993;

  public static int bg_outlined_rounded_end_button = 2131231009;

  public static int bg_outlined_rounded_start_button = 2131231011;

  public static int bg_round_top_corners = 2131231014;

  public static int ic_angle_arrow_down = 2131231158;

  public static int ic_arrow_down = 2131231161;

  public static int ic_attention = 2131231164;

  public static int ic_back_arrow_black = 2131231169;

  public static int ic_check = 2131231218;

  public static int ic_close_black = 2131231233;

  public static int ic_empty_vendors = 2131231250;

  public static int ic_location_outline = 2131231290;

  public static int list_separator = 2131231374;

  public static int loading_image_progress_medium = 2131231377;

  /**
   * Holds only identifiers; it is never instantiated.
   */
  private R$drawable() {
  }
}
