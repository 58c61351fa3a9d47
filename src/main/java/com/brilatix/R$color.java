package com.brilatix;

/**
 * IDs of color resources. A field is a resource ID, not an ARGB color, so passing it straight to
 * setColor or setTextColor paints an unrelated color. Resolve it first with ContextCompat.getColor
 * or Resources.getColor.
 */
public final class R$color {
  /**
   * The fields are assigned in the static block rather than declared final with initializers, so
   * javac cannot inline them as constants into other classes. Callers read the value at run time.
   */
  public static int accent1;
  public static int accent2;
  public static int accent3;
  public static int accent4;
  public static int admin_pink;
  public static int app_tile_fg_gradient_end_color;
  public static int app_tile_fg_gradient_start_color;
  public static int article_view_date_address_button;
  public static int article_view_share_button_stroke;
  public static int attention_color;
  public static int background_grey;
  public static int black;
  public static int blue_filter_transparent;
  public static int bottom_nav_menu_active;
  public static int bottom_nav_menu_inactive;
  public static int bottom_nav_menu_top_shadow_end;
  public static int bottom_nav_menu_top_shadow_start;
  public static int bottom_navigation_badge;
  public static int building_selector_item;
  public static int cache_banner_error_background;
  public static int cache_banner_info_background;
  public static int cache_banner_success_background;
  public static int cache_banner_warning_background;
  public static int catalyst_redbox_background;
  public static int checkbox_filter_tint;
  public static int circle_light_grey;
  public static int circle_module_tile_shadow_end;
  public static int circle_module_tile_shadow_start;
  public static int circle_pink;
  public static int circle_yellow;
  public static int collapsed_toolbar_elements;
  public static int color_accent;
  public static int color_primary;
  public static int color_primary_dark;
  public static int color_secondary;
  public static int default_dot;
  public static int default_image_loading_bg;
  public static int default_subtitle_text_color;
  public static int default_text;
  public static int default_text_gecina;
  public static int default_title_text_color;
  public static int environment_selector_body_color;
  public static int environment_selector_hint_color;
  public static int environment_selector_link_color;
  public static int environment_selector_resize_indicator_color;
  public static int environment_selector_title_color;
  public static int filter_title_text;
  public static int gecina_navy_background;
  public static int header_background_image_alpha;
  public static int home_screen_v4_carousel_indicator_selected_dot_color;
  public static int home_screen_v4_carousel_indicator_unselected_dot_color;
  public static int home_screen_v4_default_text_color;
  public static int home_screen_v4_promo_posts_gradient_end_color;
  public static int home_screen_v4_promo_posts_gradient_start_color;
  public static int home_screen_v4_promo_posts_outline_shadow_color;
  public static int ic_launcher_background;
  public static int main_navigation_buildings_background;
  public static int maintenance_module;
  public static int missing_credentials_description;
  public static int mobile_access;
  public static int mobile_access_card_background;
  public static int module_tile_text;
  public static int mtrl_textinput_default_box_stroke_color;
  public static int new_confirmation_bottom_sheet_secondary_color;
  public static int new_drawer_header_bottom_divider_line_color;
  public static int new_language_picker_spinner_color;
  public static int new_language_picker_toast_background;
  public static int new_primary_building_selected_color;
  public static int new_profile_default_subtitle_color;
  public static int new_profile_default_title_color;
  public static int new_profile_selected_farm_background;
  public static int new_profile_user_initials_color;
  public static int on_the_way_time;
  public static int profile_additional_background;
  public static int profile_menu_item_secondary_text_color;
  public static int profile_separator;
  public static int question_mark_grey;
  public static int responses_will_be_sent;
  public static int secondary_text;
  public static int selected_filter;
  public static int shimmer_color;
  public static int shimmer_mask_color;
  public static int sign_up_verify_text_checked;
  public static int signin_next_button_active;
  public static int signin_next_button_inactive;
  public static int signup_create_password_checkmarks_inactive_color;
  public static int signup_create_password_conditions_text_color;
  public static int splash_screen_background_color;
  public static int splash_screen_spinner_color;
  public static int unselected_filter;
  public static int view_all;
  public static int white;

  /**
   * Private so the holder is never instantiated; every member is static.
   */
  private R$color() {}

  static {
    // Every ID here has the form 0x7f06EEEE: 0x7f is the application package, 0x06 the color type,
    // and the low 16 bits the entry index. For example, accent1 = 0x7f060019 is entry 0x0019, and
    // accent2 through accent4 follow as 0x001a to 0x001c. If a number stops matching the packaged
    // resource table, getColor either throws Resources.NotFoundException or returns whichever
    // color now owns that ID.
    accent1 = 0x7f060019;
    accent2 = 0x7f06001a;
    accent3 = 0x7f06001b;
    accent4 = 0x7f06001c;
    admin_pink = 0x7f060023;
    app_tile_fg_gradient_end_color = 0x7f06002d;
    app_tile_fg_gradient_start_color = 0x7f06002e;
    article_view_date_address_button = 0x7f060034;
    article_view_share_button_stroke = 0x7f060035;
    attention_color = 0x7f060036;
    background_grey = 0x7f060039;
    // black and white are looked up like any other entry; their actual ARGB values live in the
    // resource table, not here.
    black = 0x7f06004d;
    blue_filter_transparent = 0x7f06005a;
    bottom_nav_menu_active = 0x7f06005b;
    bottom_nav_menu_inactive = 0x7f06005c;
    bottom_nav_menu_top_shadow_end = 0x7f06005d;
    bottom_nav_menu_top_shadow_start = 0x7f06005e;
    bottom_navigation_badge = 0x7f06005f;
    building_selector_item = 0x7f060069;
    cache_banner_error_background = 0x7f06006e;
    cache_banner_info_background = 0x7f06006f;
    cache_banner_success_background = 0x7f060070;
    cache_banner_warning_background = 0x7f060071;
    catalyst_redbox_background = 0x7f060078;
    checkbox_filter_tint = 0x7f060079;
    circle_light_grey = 0x7f060093;
    circle_module_tile_shadow_end = 0x7f060094;
    circle_module_tile_shadow_start = 0x7f060095;
    circle_pink = 0x7f060096;
    circle_yellow = 0x7f060097;
    collapsed_toolbar_elements = 0x7f060098;
    color_accent = 0x7f060099;
    color_primary = 0x7f06009b;
    color_primary_dark = 0x7f06009c;
    color_secondary = 0x7f06009d;
    default_dot = 0x7f0600d3;
    default_image_loading_bg = 0x7f0600d4;
    default_subtitle_text_color = 0x7f0600d7;
    default_text = 0x7f0600d8;
    default_text_gecina = 0x7f0600d9;
    default_title_text_color = 0x7f0600da;
    environment_selector_body_color = 0x7f06010d;
    environment_selector_hint_color = 0x7f06010e;
    environment_selector_link_color = 0x7f06010f;
    environment_selector_resize_indicator_color = 0x7f060110;
    environment_selector_title_color = 0x7f060111;
    filter_title_text = 0x7f06011b;
    gecina_navy_background = 0x7f06011e;
    // Despite the name, this is a color resource ID; any alpha comes from the resolved color, not
    // from this int.
    header_background_image_alpha = 0x7f06012e;
    home_screen_v4_carousel_indicator_selected_dot_color = 0x7f060133;
    home_screen_v4_carousel_indicator_unselected_dot_color = 0x7f060134;
    home_screen_v4_default_text_color = 0x7f060135;
    home_screen_v4_promo_posts_gradient_end_color = 0x7f060136;
    home_screen_v4_promo_posts_gradient_start_color = 0x7f060137;
    home_screen_v4_promo_posts_outline_shadow_color = 0x7f060138;
    ic_launcher_background = 0x7f06013a;
    main_navigation_buildings_background = 0x7f060284;
    maintenance_module = 0x7f060285;
    missing_credentials_description = 0x7f0602f0;
    mobile_access = 0x7f0602f1;
    mobile_access_card_background = 0x7f0602f2;
    module_tile_text = 0x7f0602f3;
    mtrl_textinput_default_box_stroke_color = 0x7f060322;
    new_confirmation_bottom_sheet_secondary_color = 0x7f06032a;
    new_drawer_header_bottom_divider_line_color = 0x7f06032b;
    new_language_picker_spinner_color = 0x7f06032c;
    new_language_picker_toast_background = 0x7f06032d;
    new_primary_building_selected_color = 0x7f06032e;
    new_profile_default_subtitle_color = 0x7f06032f;
    new_profile_default_title_color = 0x7f060330;
    new_profile_selected_farm_background = 0x7f060331;
    new_profile_user_initials_color = 0x7f060332;
    on_the_way_time = 0x7f060339;
    profile_additional_background = 0x7f06035d;
    profile_menu_item_secondary_text_color = 0x7f06035e;
    profile_separator = 0x7f06035f;
    question_mark_grey = 0x7f0604ba;
    responses_will_be_sent = 0x7f0604cf;
    secondary_text = 0x7f0604d5;
    selected_filter = 0x7f0604db;
    shimmer_color = 0x7f0604dd;
    shimmer_mask_color = 0x7f0604de;
    sign_up_verify_text_checked = 0x7f0604df;
    signin_next_button_active = 0x7f0604e0;
    signin_next_button_inactive = 0x7f0604e1;
    signup_create_password_checkmarks_inactive_color = 0x7f0604e2;
    signup_create_password_conditions_text_color = 0x7f0604e3;
    splash_screen_background_color = 0x7f0604e6;
    splash_screen_spinner_color = 0x7f0604e7;
    unselected_filter = 0x7f060509;
    view_all = 0x7f06050d;
    white = 0x7f06050e;
  }
}
