package com.brilatix.ixletra;

/**
 * Identifiers for dimensions. getDimensionPixelSize rounds to whole pixels; for example 8dp on a
 * density of 2.0 gives 16 px.
 */
public final class R$dimen {
  /**
   * Same name as a color and an id entry, yet a separate value, because lookups are per resource
   * type.
   */
  public static int address_icon_size = 2131165275;

  public static int bottom_sheet_corners_radius = 2131165317;

  public static int box_stroke_width = 2131165322;

  public static int card_radius = 2131165332;

  public static int category_tab_corner_radius = 2131165336;

  public static int category_tab_height = 2131165337;

  public static int category_tab_width = 2131165338;

  public static int check_icon_size = 2131165342;

  public static int company_image_size = 2131165406;

  public static int country_picker_height = 2131165424;

  public static int delivery_details_title_elements_elevation = 2131165464;

  public static int empty_vendors_button_margin = 2131165530;

  public static int empty_vendors_icon_size = 2131165531;

  public static int empty_vendors_icon_top_margin = 2131165532;

  public static int loading_image_progress_medium_size = 2131165622;

  public static int loading_image_progress_thickness = 2131165624;

  public static int main_menu_app_bar_height = 2131165801;

  public static int main_menu_behavior_overlap_top = 2131165802;

  public static int main_menu_logo_size = 2131165803;

  public static int module_tile_image_corners_radius = 2131165881;

  public static int plus_minus_height = 2131166161;

  public static int plus_minus_weight = 2131166162;

  public static int size_attention = 2131166229;

  public static int title_with_logo_top_margin = 2131166295;

  public static int top_rounded_background_radius = 2131166306;

  public static int total_elevation = 2131166310;

  public static int warn_text_start = 2131166326;

  /**
   * Holds only identifiers; it is never instantiated.
   */
  private R$dimen() {
  }
}
