package com.brilatix;

/**
 * Holds one int ID per drawable resource; pass it to Resources or ContextCompat.getDrawable, since
 * the field is an ID, not the image. Every ID here has type byte 0x08 in the Android 0xPPTTEEEE
 * layout, so it never equals an ID in the other R classes of this package, which use other type
 * bytes.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f0800d4 splits into package 0x7f, type 0x08 and entry 0x00d4, which is 212.
   * The fields are static but not final, so they are not compile-time constants: they cannot be
   * switch case labels or annotation values, and assigning one at runtime changes the ID for every
   * reader.
   */
  public static int action_button = 0x7f0800d4;

  public static int badge_download_android = 0x7f0800df;

  public static int bg_activate_card_rounded_button = 0x7f0800ef;

  public static int bg_bottom_nav_shadow = 0x7f0800f8;

  public static int bg_building_item = 0x7f0800f9;

  public static int bg_calendar_date = 0x7f0800fa;

  public static int bg_card_generate = 0x7f0800ff;

  public static int bg_community_category = 0x7f080109;

  public static int bg_community_create_post_category = 0x7f08010a;

  public static int bg_content_category_divider = 0x7f08010d;

  public static int bg_default_company_image = 0x7f08010e;

  public static int bg_default_image = 0x7f08010f;

  public static int bg_default_image_adjusted_corners = 0x7f080110;

  public static int bg_default_rounded_button = 0x7f080111;

  public static int bg_default_rounded_recycler = 0x7f080112;

  public static int bg_farms_dialog_rounded = 0x7f080113;

  public static int bg_filter_selected = 0x7f080114;

  public static int bg_filter_unselected = 0x7f080115;

  public static int bg_home_module_circle = 0x7f080116;

  public static int bg_home_module_circle_shadow = 0x7f080117;

  public static int bg_home_v4_promo_posts = 0x7f080118;

  public static int bg_languages_v2_spinner = 0x7f08011a;

  public static int bg_missing_cred_dialog = 0x7f08011b;

  public static int bg_new_profile_logout_button = 0x7f08011c;

  public static int bg_new_profile_share_button = 0x7f08011d;

  public static int bg_new_profile_user_initials = 0x7f08011e;

  public static int bg_notifications_count_bubble = 0x7f08011f;

  public static int bg_outlined_rounded_button = 0x7f080120;

  public static int bg_outlined_rounded_mini_button = 0x7f080122;

  public static int bg_round_top_corners_12 = 0x7f080127;

  public static int bg_round_top_corners_24 = 0x7f080128;

  public static int bg_round_top_corners_8 = 0x7f080129;

  public static int bg_route = 0x7f08012c;

  public static int bg_settings_item = 0x7f08012d;

  public static int bg_signin_bottom = 0x7f08012e;

  public static int bg_signin_top = 0x7f08012f;

  public static int bg_toolbar_shadow = 0x7f080131;

  public static int bottom_navigation_menu_icon_color = 0x7f080135;

  public static int com_braze_push_small_notification_icon = 0x7f080166;

  public static int default_button = 0x7f08017f;

  public static int default_dot = 0x7f080180;

  public static int fg_app_tile_gradient = 0x7f0801a7;

  public static int filter_checked_background = 0x7f0801a8;

  public static int filter_checked_text = 0x7f0801a9;

  public static int gold_cup = 0x7f0801ac;

  public static int ic_add_card = 0x7f0801b5;

  public static int ic_angle_arrow_down = 0x7f0801b6;

  public static int ic_articles_section_adapter_view_all = 0x7f0801bb;

  public static int ic_attention = 0x7f0801bc;

  public static int ic_attention_blue = 0x7f0801bd;

  public static int ic_back_arrow_article = 0x7f0801c0;

  public static int ic_back_arrow_black = 0x7f0801c1;

  public static int ic_building = 0x7f0801d1;

  public static int ic_button_progress = 0x7f0801d2;

  public static int ic_cache_banner_error = 0x7f0801d3;

  public static int ic_cache_banner_info = 0x7f0801d4;

  public static int ic_cache_banner_success = 0x7f0801d5;

  public static int ic_cache_banner_warning = 0x7f0801d6;

  public static int ic_calendar = 0x7f0801d7;

  public static int ic_calendar_next = 0x7f0801d8;

  public static int ic_calendar_previous = 0x7f0801d9;

  public static int ic_calendar_white = 0x7f0801da;

  public static int ic_card = 0x7f0801e3;

  public static int ic_card_action_circle_activated_layer = 0x7f0801e4;

  public static int ic_card_action_circle_default = 0x7f0801e5;

  public static int ic_card_action_circle_done_layer = 0x7f0801e6;

  public static int ic_card_action_done_mark = 0x7f0801e7;

  public static int ic_card_action_phone = 0x7f0801e8;

  public static int ic_card_add = 0x7f0801e9;

  public static int ic_card_applepay = 0x7f0801ea;

  public static int ic_card_hole = 0x7f0801eb;

  public static int ic_card_hole_background = 0x7f0801ec;

  public static int ic_card_mastercard = 0x7f0801ed;

  public static int ic_card_selected_checkmark = 0x7f0801ee;

  public static int ic_card_visa = 0x7f0801ef;

  public static int ic_check = 0x7f0801f2;

  public static int ic_check_circle = 0x7f0801f3;

  public static int ic_check_circle_checked = 0x7f0801f4;

  public static int ic_checkmark_update_password = 0x7f0801f7;

  public static int ic_chevron_down = 0x7f0801f8;

  public static int ic_chevron_right = 0x7f0801f9;

  public static int ic_chevron_web_left = 0x7f0801fa;

  public static int ic_chevron_web_left_disabled = 0x7f0801fb;

  public static int ic_chevron_web_right = 0x7f0801fc;

  public static int ic_chevron_web_right_disabled = 0x7f0801fd;

  public static int ic_close_black = 0x7f080201;

  public static int ic_close_error = 0x7f080202;

  public static int ic_close_filter = 0x7f080203;

  public static int ic_confirmation_v2_clear_cache = 0x7f080206;

  public static int ic_confirmation_v2_delete_account = 0x7f080207;

  public static int ic_congrats = 0x7f080208;

  public static int ic_default_app_bg = 0x7f08020a;

  public static int ic_dialog = 0x7f08020b;

  public static int ic_discover = 0x7f08020d;

  public static int ic_download = 0x7f08020e;

  public static int ic_drawer_my_profile = 0x7f08020f;

  public static int ic_drawer_notifications = 0x7f080210;

  public static int ic_drawer_settings = 0x7f080211;

  public static int ic_environment_general_error = 0x7f080213;

  public static int ic_environment_selector_error = 0x7f080214;

  public static int ic_filter_check = 0x7f080218;

  public static int ic_filter_uncheck = 0x7f080219;

  public static int ic_gecina_autopartage = 0x7f08021d;

  public static int ic_gecina_badge = 0x7f08021e;

  public static int ic_gecina_bureau = 0x7f08021f;

  public static int ic_gecina_colis = 0x7f080220;

  public static int ic_gecina_conciergerie = 0x7f080221;

  public static int ic_gecina_gestion_visiteurs = 0x7f080222;

  public static int ic_gecina_maintenance = 0x7f080223;

  public static int ic_gecina_salle_de_r_union = 0x7f080224;

  public static int ic_gecina_salle_de_sport = 0x7f080225;

  public static int ic_gecina_transport = 0x7f080226;

  public static int ic_gecina_youfirst_caf__and_frigo = 0x7f080227;

  public static int ic_gecina_youfirst_manager = 0x7f080228;

  public static int ic_hamburger = 0x7f08022a;

  public static int ic_home = 0x7f08022b;

  public static int ic_home_office = 0x7f08022c;

  public static int ic_home_v4_selected_building = 0x7f08022d;

  public static int ic_info = 0x7f08022f;

  public static int ic_key = 0x7f080231;

  public static int ic_location = 0x7f080237;

  public static int ic_location_outline = 0x7f08023a;

  public static int ic_lock = 0x7f08023b;

  public static int ic_logout_btn = 0x7f08023c;

  public static int ic_maintenance = 0x7f080240;

  public static int ic_map = 0x7f080241;

  public static int ic_new_lang_selector_toast_checkmark = 0x7f08024b;

  public static int ic_new_lang_selector_toast_close = 0x7f08024c;

  public static int ic_new_profile_about = 0x7f08024d;

  public static int ic_new_profile_building = 0x7f08024e;

  public static int ic_new_profile_community_forum = 0x7f08024f;

  public static int ic_new_profile_language = 0x7f080250;

  public static int ic_new_profile_notifications = 0x7f080251;

  public static int ic_new_profile_security = 0x7f080252;

  public static int ic_new_profile_share = 0x7f080253;

  public static int ic_new_user_profile = 0x7f080254;

  public static int ic_no_filtered_results = 0x7f080255;

  public static int ic_notifications_bell = 0x7f080259;

  public static int ic_office_request_approved = 0x7f08025a;

  public static int ic_office_request_denied = 0x7f08025b;

  public static int ic_person_outline = 0x7f08025c;

  public static int ic_phone = 0x7f08025d;

  public static int ic_posts = 0x7f080260;

  public static int ic_profile_v2_local_logger = 0x7f080261;

  public static int ic_promo_post_swipe_arrows = 0x7f080262;

  public static int ic_promo_tile_hint_arrow_left = 0x7f080263;

  public static int ic_promo_tile_hint_arrow_right = 0x7f080264;

  public static int ic_question_mark = 0x7f080265;

  public static int ic_rewards = 0x7f080267;

  public static int ic_route = 0x7f080268;

  public static int ic_send = 0x7f08026b;

  public static int ic_settings_round = 0x7f08026d;

  public static int ic_share = 0x7f08026e;

  public static int ic_shuttle = 0x7f08026f;

  public static int ic_signin_hqo_logo = 0x7f080271;

  public static int ic_spinner_drop_down = 0x7f080272;

  public static int ic_splash_bottom_logo = 0x7f080273;

  public static int ic_stop = 0x7f080274;

  public static int ic_tickets_resto = 0x7f080276;

  public static int ic_toolbar_edit_location = 0x7f08027b;

  public static int ic_user_avatar_placeholder = 0x7f08027e;

  public static int ic_user_picture_placeholder = 0x7f08027f;

  public static int ic_verify_account = 0x7f080280;

  public static int ic_visite_virtuelle = 0x7f080283;

  public static int ic_wallet_miniapp = 0x7f080284;

  public static int ic_www_globe = 0x7f080285;

  public static int list_separator = 0x7f08028e;

  public static int loading_image_progress_medium = 0x7f080291;

  public static int loading_image_transparent_progress_medium = 0x7f080292;

  public static int new_primary_building_loading_image_progress = 0x7f0802eb;

  public static int new_primary_building_selected_mark = 0x7f0802ec;

  public static int new_primary_building_selected_stroke = 0x7f0802ed;

  public static int profile_rounded_corners = 0x7f080301;

  public static int profile_v2_logout_button = 0x7f080302;

  public static int selected_dot = 0x7f080311;

  public static int selector_checked_text = 0x7f080312;

  public static int selector_checked_text_icon = 0x7f080313;

  public static int selector_web_chevron_left = 0x7f080314;

  public static int selector_web_chevron_right = 0x7f080315;

  public static int shape_building = 0x7f080317;

  public static int shape_building_selected = 0x7f080318;

  public static int shape_category_community = 0x7f080319;

  public static int shape_category_community_selected = 0x7f08031a;

  public static int shape_create_post_category = 0x7f08031b;

  public static int shape_frame_blue_selected = 0x7f08031c;

  public static int tab_selector = 0x7f08031f;

  public static int update_blocker_bg = 0x7f080329;

  /**
   * The private constructor stops instantiation; the class only groups static IDs.
   */
  private R$drawable() {
  }
}
