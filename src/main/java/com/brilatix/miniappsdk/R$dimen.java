package com.brilatix.miniappsdk;

/**
 * Dimension handles; read them with getDimensionPixelSize for whole pixels or getDimension for
 * float values.
 */
public final class R$dimen {
  public static int default_bar_shadow_height = 2131165433;

  public static int default_bottom_navigation_height = 2131165434;

  public static int default_center = 2131165440;

  public static int default_corners_radius = 2131165442;

  public static int default_divider_height = 2131165445;

  public static int default_double_margin = 2131165446;

  public static int default_double_padding = 2131165447;

  public static int default_elevation = 2131165450;

  public static int default_half_margin = 2131165451;

  public static int default_half_padding = 2131165452;

  public static int default_margin = 2131165453;

  public static int default_padding = 2131165458;

  public static int default_quarter_margin = 2131165459;

  public static int default_quarter_padding = 2131165460;

  public static int default_stroke_width = 2131165462;

  public static int payment_item_icon_size = 2131166139;

  public static int payment_item_vertical_padding = 2131166140;

  /**
   * These fields are static but not final, so callers read them at runtime instead of inlining
   * them as constants.
   */
  public static int text_size_10 = 2131166270;

  public static int text_size_12 = 2131166272;

  public static int text_size_14 = 2131166275;

  public static int text_size_16 = 2131166277;

  public static int text_size_17 = 2131166278;

  public static int text_size_18 = 2131166279;

  public static int text_size_20 = 2131166281;

  public static int text_size_32 = 2131166287;

  public static int text_size_39 = 2131166288;

  private R$dimen() {}
}
