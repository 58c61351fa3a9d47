package com.brilatix.core;

/**
 * Non-final fields: the values are read at run time rather than inlined, and none can be a switch
 * case label. The numbers in names like text_size_12 are part of the names only; the stored ints
 * are resource IDs.
 */
public final class R$dimen {
  public static int action_button_corners_radius = 2131165272;

  public static int banner_button_stroke_width = 2131165303;

  public static int banner_corner_radius = 2131165304;

  public static int banner_icon_size = 2131165305;

  public static int banner_vertical_padding = 2131165306;

  public static int connectivity_warning_v2_icon_max_size = 2131165420;

  public static int connectivity_warning_v2_smaller_margin = 2131165421;

  public static int default_corners_radius = 2131165442;

  public static int default_divider_height = 2131165445;

  public static int default_double_margin = 2131165446;

  public static int default_double_padding = 2131165447;

  public static int default_elevation = 2131165450;

  public static int default_half_margin = 2131165451;

  public static int default_half_padding = 2131165452;

  public static int default_margin = 2131165453;

  public static int default_none_elevation = 2131165455;

  public static int default_padding = 2131165458;

  public static int default_quarter_margin = 2131165459;

  public static int default_quarter_padding = 2131165460;

  public static int default_shadow_size = 2131165461;

  public static int default_stroke_width = 2131165462;

  public static int image_corners_radius = 2131165605;

  public static int nothing = 2131166106;

  public static int retry_button_stroke_width = 2131166185;

  public static int size_24 = 2131166228;

  public static int text_size_12 = 2131166272;

  public static int text_size_14 = 2131166275;

  public static int text_size_16 = 2131166277;

  public static int text_size_18 = 2131166279;

  public static int text_size_20 = 2131166281;

  public static int text_size_22 = 2131166282;

  public static int text_size_24 = 2131166283;

  public static int text_size_26 = 2131166284;

  public static int text_size_28 = 2131166285;

  private R$dimen() {
  }
}
