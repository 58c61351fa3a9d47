package com.brilatix;

/**
 * Layout IDs with type byte 0x0e, passed to LayoutInflater.inflate or setContentView. Names ending
 * in _v1 to _v4 are distinct layouts with distinct IDs, not aliases of one another.
 */
public final class R$layout {
  /**
   * Worked example: 0x7f0e0038 splits into package 0x7f, type 0x0e and entry 0x0038, which is 56.
   */
  public static int bottom_sheet_confirmation_v1 = 0x7f0e0038;

  public static int bottom_sheet_confirmation_v2 = 0x7f0e0039;

  public static int bottom_sheet_environment_selection = 0x7f0e003c;

  public static int bottom_sheet_rsvp = 0x7f0e003d;

  public static int building_selector_spinner_item = 0x7f0e003e;

  public static int content_article_view = 0x7f0e006d;

  public static int content_date_address = 0x7f0e006e;

  public static int dialog_developer_option_pin_input = 0x7f0e0082;

  public static int dropdown_item_country = 0x7f0e0084;

  public static int fragment_ab_tests_logger = 0x7f0e008f;

  public static int fragment_about_this_app = 0x7f0e0090;

  public static int fragment_add_payment = 0x7f0e0092;

  public static int fragment_amenities = 0x7f0e0093;

  public static int fragment_amenity_details = 0x7f0e0094;

  public static int fragment_article_view = 0x7f0e0095;

  public static int fragment_buildings_v1 = 0x7f0e0096;

  public static int fragment_buildings_v2 = 0x7f0e0097;

  public static int fragment_community_forum = 0x7f0e0098;

  public static int fragment_community_forum_create_post = 0x7f0e0099;

  public static int fragment_community_forum_email = 0x7f0e009a;

  public static int fragment_community_forum_post = 0x7f0e009b;

  public static int fragment_community_forum_post_comments = 0x7f0e009c;

  public static int fragment_community_forum_post_profile = 0x7f0e009d;

  public static int fragment_companies = 0x7f0e009e;

  public static int fragment_company_details = 0x7f0e009f;

  public static int fragment_company_details_v2 = 0x7f0e00a0;

  public static int fragment_discover = 0x7f0e00a5;

  public static int fragment_email = 0x7f0e00a6;

  public static int fragment_farms_dialog = 0x7f0e00a7;

  public static int fragment_farms_list = 0x7f0e00a8;

  public static int fragment_filters = 0x7f0e00a9;

  public static int fragment_forgot_password_enter_code = 0x7f0e00aa;

  public static int fragment_forgot_password_reset_password = 0x7f0e00ab;

  public static int fragment_guest_process_dialog = 0x7f0e00ad;

  public static int fragment_haptic_feedback_samples = 0x7f0e00ae;

  public static int fragment_home_v1 = 0x7f0e00b0;

  public static int fragment_home_v3 = 0x7f0e00b1;

  public static int fragment_home_v4 = 0x7f0e00b2;

  public static int fragment_languages_v1 = 0x7f0e00b8;

  public static int fragment_languages_v2 = 0x7f0e00b9;

  public static int fragment_local_logger = 0x7f0e00bd;

  public static int fragment_local_logger_details = 0x7f0e00be;

  public static int fragment_local_logger_info = 0x7f0e00bf;

  public static int fragment_local_logger_switch_dialog = 0x7f0e00c0;

  public static int fragment_main_v1 = 0x7f0e00c3;

  public static int fragment_main_v2 = 0x7f0e00c4;

  public static int fragment_maintenance = 0x7f0e00c5;

  public static int fragment_micro_frontend = 0x7f0e00c8;

  public static int fragment_missing_credentials_dialog = 0x7f0e00c9;

  public static int fragment_notification_settings_v1 = 0x7f0e00cf;

  public static int fragment_notification_settings_v2 = 0x7f0e00d0;

  public static int fragment_office_capacity = 0x7f0e00d1;

  public static int fragment_office_capacity_create = 0x7f0e00d2;

  public static int fragment_office_capacity_policies = 0x7f0e00d3;

  public static int fragment_open_source_licenses = 0x7f0e00d4;

  public static int fragment_password = 0x7f0e00d6;

  public static int fragment_path = 0x7f0e00d7;

  public static int fragment_paths = 0x7f0e00d8;

  public static int fragment_payments = 0x7f0e00da;

  public static int fragment_preferences = 0x7f0e00dc;

  public static int fragment_privacy_and_security = 0x7f0e00dd;

  public static int fragment_profile_v1 = 0x7f0e00de;

  public static int fragment_profile_v2 = 0x7f0e00df;

  public static int fragment_route_info = 0x7f0e00e3;

  public static int fragment_sdk_overview = 0x7f0e00e6;

  public static int fragment_settings = 0x7f0e00e7;

  public static int fragment_sign_up_congrats = 0x7f0e00e8;

  public static int fragment_sign_up_create_account = 0x7f0e00e9;

  public static int fragment_sign_up_create_password = 0x7f0e00ea;

  public static int fragment_sign_up_enter_code = 0x7f0e00eb;

  public static int fragment_sign_up_password = 0x7f0e00ec;

  public static int fragment_sign_up_policies = 0x7f0e00ed;

  public static int fragment_sign_up_select_building = 0x7f0e00ee;

  public static int fragment_sign_up_verify_account = 0x7f0e00ef;

  public static int fragment_splash_v1 = 0x7f0e00f0;

  public static int fragment_splash_v2 = 0x7f0e00f1;

  public static int fragment_spotlight = 0x7f0e00f2;

  public static int fragment_sso_sign_in = 0x7f0e00f3;

  public static int fragment_stop = 0x7f0e00f4;

  public static int fragment_update_blocker = 0x7f0e00f8;

  public static int fragment_update_password = 0x7f0e00f9;

  public static int fragment_update_password_dialog = 0x7f0e00fa;

  public static int fragment_view_all = 0x7f0e00fb;

  public static int fragment_web_view = 0x7f0e00fc;

  public static int item_ab_tests_variation = 0x7f0e0107;

  public static int item_amenity = 0x7f0e010b;

  public static int item_amenity_section = 0x7f0e010c;

  public static int item_app_option = 0x7f0e010d;

  public static int item_article = 0x7f0e010e;

  public static int item_article_discovery = 0x7f0e010f;

  public static int item_article_discovery_skeleton = 0x7f0e0110;

  public static int item_articles_section = 0x7f0e0111;

  public static int item_articles_section_skeleton = 0x7f0e0112;

  public static int item_articles_section_v4 = 0x7f0e0113;

  public static int item_build_overview = 0x7f0e0114;

  public static int item_building_main_selector_v1 = 0x7f0e0115;

  public static int item_building_main_selector_v2 = 0x7f0e0116;

  public static int item_building_v1 = 0x7f0e0117;

  public static int item_building_v2 = 0x7f0e0118;

  public static int item_calendar_date = 0x7f0e0119;

  public static int item_community_category = 0x7f0e011a;

  public static int item_community_create_post_category = 0x7f0e011b;

  public static int item_community_post = 0x7f0e011c;

  public static int item_community_reply = 0x7f0e011d;

  public static int item_company = 0x7f0e011e;

  public static int item_discover_filter = 0x7f0e011f;

  public static int item_farm = 0x7f0e0120;

  public static int item_filter = 0x7f0e0121;

  public static int item_haptic_feedback_sample = 0x7f0e0122;

  public static int item_home_module = 0x7f0e0123;

  public static int item_home_module_cicle = 0x7f0e0124;

  public static int item_home_module_cicle_skeleton = 0x7f0e0125;

  public static int item_home_module_grid = 0x7f0e0126;

  public static int item_home_module_grid_skeleton = 0x7f0e0127;

  public static int item_home_module_skeleton = 0x7f0e0128;

  public static int item_language = 0x7f0e0129;

  public static int item_local_logger = 0x7f0e012a;

  public static int item_local_logger_details = 0x7f0e012b;

  public static int item_maintenance_module = 0x7f0e012c;

  public static int item_office_capacity_priority = 0x7f0e012e;

  public static int item_office_capacity_request = 0x7f0e012f;

  public static int item_office_capacity_term = 0x7f0e0130;

  public static int item_open_source_lisense = 0x7f0e0131;

  public static int item_payments_add = 0x7f0e0136;

  public static int item_payments_card = 0x7f0e0137;

  public static int item_payments_mobile = 0x7f0e0138;

  public static int item_preferences = 0x7f0e013a;

  public static int item_promoted_post = 0x7f0e013b;

  public static int item_promoted_post_skeleton = 0x7f0e013c;

  public static int item_promoted_welcome_post_image_title = 0x7f0e013d;

  public static int item_promoted_welcome_post_image_title_fixed_size = 0x7f0e013e;

  public static int item_promoted_welcome_post_text_title = 0x7f0e013f;

  public static int item_route = 0x7f0e0141;

  public static int item_sdk_overview = 0x7f0e0142;

  public static int item_spotlight_articles_section = 0x7f0e0143;

  public static int item_stop = 0x7f0e0145;

  public static int item_stop_time = 0x7f0e0146;

  public static int item_update_cache_banner = 0x7f0e0149;

  public static int item_view_all_module = 0x7f0e014a;

  public static int item_view_all_module_v1 = 0x7f0e014b;

  public static int language_v2_selector_drop_down_view = 0x7f0e014f;

  public static int language_v2_selector_spinner_item = 0x7f0e0150;

  public static int main_navigation_drawer_view_v1 = 0x7f0e0188;

  public static int main_navigation_drawer_view_v2 = 0x7f0e0189;

  public static int nav_footer_main = 0x7f0e01b9;

  public static int nav_header_main_v1 = 0x7f0e01ba;

  public static int nav_header_main_v2 = 0x7f0e01bb;

  public static int nav_menu_item_layout = 0x7f0e01bc;

  public static int toolbar_web_view = 0x7f0e0210;

  public static int view_card_action = 0x7f0e0213;

  public static int view_new_profile_item = 0x7f0e0219;

  public static int view_profile_item = 0x7f0e021c;

  public static int view_profile_menu_item = 0x7f0e021d;

  public static int view_promo_tile = 0x7f0e021e;

  /**
   * The private constructor stops instantiation; the class only groups static IDs.
   */
  private R$layout() {
  }
}
