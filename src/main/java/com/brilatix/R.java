package com.brilatix;

public final class R {
  private R() {}

  /**
   * Each field holds a resource ID to pass to Resources array lookups, not the array itself.
   */
  public static final class array {
    public static int all_sdk_list;
    public static int feature_list;
    public static int gecina_buildings_uuids;
    public static int lincoln_center_buildings_uuids;
    public static int other_list;
    public static int payment_countries;
    public static int suffixes;
    public static int tools_list;

    private array() {}

    static {
      // Each ID packs package 0x7f, type 0x03 and an entry index; 0x7f030002 is entry 0x0002.
      all_sdk_list = 0x7f030002;
      feature_list = 0x7f030007;
      gecina_buildings_uuids = 0x7f030008;
      lincoln_center_buildings_uuids = 0x7f03000a;
      other_list = 0x7f03000b;
      payment_countries = 0x7f03000c;
      suffixes = 0x7f03000d;
      tools_list = 0x7f03000e;
    }
  }

  /**
   * Attribute IDs used as keys when reading styled values from layouts or themes. A field holds the
   * ID, never the attribute's value.
   */
  public static final class attr {
    public static int additionalTranslationY;
    public static int collapsedTarget;
    public static int defaultValueAttr;
    public static int description;
    public static int indicator_dotColor;
    public static int indicator_dotMinimumSize;
    public static int indicator_dotSelectedColor;
    public static int indicator_dotSelectedSize;
    public static int indicator_dotSize;
    public static int indicator_dotSpacing;
    public static int indicator_looped;
    public static int indicator_visibleDotCount;
    public static int indicator_visibleDotThreshold;
    public static int isSeparatorVisible;
    public static int itemIcon;
    public static int offsetDependency;
    public static int overlapTopUi;
    public static int profileDescription;
    public static int profileIcon;
    public static int profileItemDescription;
    public static int profileItemIcon;
    public static int profileItemSingleLine;
    public static int profileItemTitle;
    public static int profileSingleLine;
    public static int profileTitle;
    public static int startMovingLogoFraction;
    public static int title;

    private attr() {}

    static {
      // All share type byte 0x04 and differ only in the low 16 bits, e.g. 0x7f04002e is entry
      // 0x002e.
      additionalTranslationY = 0x7f04002e;
      collapsedTarget = 0x7f040103;
      defaultValueAttr = 0x7f040182;
      description = 0x7f040188;
      // The indicator_ IDs run from 0x28d to 0x295 without gaps, in name order. Arrays passed to
      // obtainStyledAttributes must list IDs in ascending order.
      indicator_dotColor = 0x7f04028d;
      indicator_dotMinimumSize = 0x7f04028e;
      indicator_dotSelectedColor = 0x7f04028f;
      indicator_dotSelectedSize = 0x7f040290;
      indicator_dotSize = 0x7f040291;
      indicator_dotSpacing = 0x7f040292;
      indicator_looped = 0x7f040293;
      indicator_visibleDotCount = 0x7f040294;
      indicator_visibleDotThreshold = 0x7f040295;
      isSeparatorVisible = 0x7f04029e;
      itemIcon = 0x7f0402a4;
      offsetDependency = 0x7f0403f7;
      overlapTopUi = 0x7f04041c;
      profileDescription = 0x7f04046b;
      profileIcon = 0x7f04046c;
      profileItemDescription = 0x7f04046d;
      profileItemIcon = 0x7f04046e;
      profileItemSingleLine = 0x7f04046f;
      profileItemTitle = 0x7f040470;
      profileSingleLine = 0x7f040471;
      profileTitle = 0x7f040472;
      startMovingLogoFraction = 0x7f040503;
      title = 0x7f0405b3;
    }
  }

  public static final class bool {
    public static int com_braze_enable_location_collection;
    public static int com_braze_firebase_cloud_messaging_registration_enabled;
    public static int com_braze_handle_push_deep_links_automatically;

    private bool() {}

    static {
      // These are IDs, not flags; read each value with Resources.getBoolean.
      com_braze_enable_location_collection = 0x7f050002;
      com_braze_firebase_cloud_messaging_registration_enabled = 0x7f050003;
      com_braze_handle_push_deep_links_automatically = 0x7f050004;
    }
  }

  /**
   * IDs of color resources. A field is a resource ID, not an ARGB color, so passing it straight to
   * setColor or setTextColor paints an unrelated color. Resolve it first with ContextCompat.getColor
   * or Resources.getColor.
   */
  public static final class color {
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
    private color() {}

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
    // screens: 0x7f067700 upwards
    public static int slate36 = 0x7f067700;
  }

  /**
   * Holds one int ID per drawable resource; pass it to Resources or ContextCompat.getDrawable, since
   * the field is an ID, not the image. Every ID here has type byte 0x08 in the Android 0xPPTTEEEE
   * layout, so it never equals an ID in the other R classes of this package, which use other type
   * bytes.
   */
  public static final class drawable {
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
    private drawable() {
    }
    // screens: 0x7f087700 upwards
    public static int bg_toolbar_icon = 0x7f080130;
    public static int ic_toolbar_back = 0x7f080278;
    public static int ic_toolbar_hamburger = 0x7f08027c;
  }

  /**
   * Fraction IDs with type byte 0x0a. Read values through Resources.getFraction; never use the ID
   * itself as a fraction.
   */
  public static final class fraction {
    public static int article_button_stroke_width = 0x7f0a0001;

    public static int article_share_button_stroke_width = 0x7f0a0002;

    public static int card_action_group_vertical_bias = 0x7f0a0003;

    public static int hamburger_icon_stroke_width = 0x7f0a0005;

    public static int stop_item_block_separator_position = 0x7f0a0007;

    private fraction() {
    }
  }

  /**
   * Holds the integer view IDs that layouts and code use to find views. Each value follows the
   * Android resource ID layout 0xPPTTEEEE: the top byte is the package (0x7f for the app's own
   * resources), the next byte is the resource type, and the low 16 bits are the entry index. For
   * example, 0x7f0b0019 splits into package 0x7f, type 0x0b and entry 0x0019, which is 25. Every
   * field here shares the prefix 0x7f0b, so all of them belong to the same package and the same
   * type. The values rise strictly from top to bottom, so no two names share an ID.
   */
  public static final class id {
      /**
       * The private constructor stops instances being made, because the class only carries static
       * fields.
       */
      private id() {}
      /**
       * None of these fields is final, so none of them is a compile-time constant. Code cannot use
       * them as case labels in a switch statement and has to compare them with if/else chains
       * instead. Each use reads the field when it runs instead of having the number copied into the
       * caller. The value ties a layout entry to the code that looks it up, so a layout and the code
       * using it must refer to the same field name. Renaming a field here without changing the
       * matching layout name breaks that lookup.
       */
      public static int ab_tests_list = 0x7f0b0019;
      /**
       * The entries run in byte order of their names, and each entry index is one higher than the
       * one before it, except where the numbering skips. For example, about_app_version is 0x0022
       * and access_sdk_name is 0x0025, so indices 0x0023 and 0x0024 fall in a gap. Callers should
       * never compute one ID from another by adding an offset.
       */
      public static int ab_tests_search = 0x7f0b001a;
      public static int ab_variation_bottom_line = 0x7f0b001b;
      public static int ab_variation_key = 0x7f0b001c;
      public static int ab_variation_value = 0x7f0b001d;
      public static int ab_variation_value_type = 0x7f0b001e;
      public static int about_app_os_button = 0x7f0b001f;
      public static int about_app_pp_button = 0x7f0b0020;
      public static int about_app_tos_button = 0x7f0b0021;
      public static int about_app_version = 0x7f0b0022;
      public static int access_sdk_name = 0x7f0b0025;
      public static int action_button = 0x7f0b0052;
      public static int action_layout = 0x7f0b0057;
      public static int active_sdks_items = 0x7f0b0062;
      public static int active_sdks_line = 0x7f0b0063;
      public static int add_to_calendar = 0x7f0b0077;
      public static int address = 0x7f0b0078;
      public static int address_1_line = 0x7f0b0079;
      public static int address_2_line = 0x7f0b007a;
      public static int amenities_list = 0x7f0b0088;
      public static int amenity_share_button = 0x7f0b0089;
      public static int amenity_toolbar_title = 0x7f0b008a;
      public static int app_option_icon = 0x7f0b0099;
      public static int app_option_title = 0x7f0b009a;
      public static int app_settings_container = 0x7f0b009b;
      public static int appbar = 0x7f0b009c;
      public static int sydalio_mode = 0x7f0b00af;
      /**
       * Capital letters sort before the underscore in byte order. That is why arrivalTimeError comes
       * ahead of arrival_time_title, at 0x00b6 and then 0x00b7, even though it looks out of place
       * next to names that use underscores.
       */
      public static int arrivalTimeError = 0x7f0b00b6;
      public static int arrival_time_title = 0x7f0b00b7;
      public static int arrival_time_value = 0x7f0b00b8;
      public static int arrival_time_value_edit = 0x7f0b00b9;
      public static int arrive_minutes = 0x7f0b00ba;
      public static int arrow = 0x7f0b00bb;
      public static int article_share_button = 0x7f0b00be;
      public static int articles_category_container = 0x7f0b00c1;
      public static int articles_list = 0x7f0b00c2;
      public static int articles_sections_list = 0x7f0b00c3;
      public static int attend_attending = 0x7f0b00cf;
      public static int attend_cancel = 0x7f0b00d0;
      public static int attend_description = 0x7f0b00d1;
      public static int attend_title = 0x7f0b00d2;
      public static int back = 0x7f0b00e2;
      public static int back_button = 0x7f0b00e4;
      public static int backdrop = 0x7f0b00e9;
      public static int background = 0x7f0b00ea;
      public static int banner_image = 0x7f0b00f1;
      public static int banner_text = 0x7f0b00f3;
      public static int barrier = 0x7f0b00f6;
      public static int ble_permission_button = 0x7f0b0109;
      public static int ble_permission_state = 0x7f0b010a;
      public static int blocks_separator = 0x7f0b010c;
      public static int bluetooth_permission_button = 0x7f0b010d;
      public static int bluetooth_permission_state = 0x7f0b010e;
      public static int body = 0x7f0b010f;
      /**
       * The same byte ordering puts bottomStroke at 0x0112, just before bottom_line at 0x0113.
       */
      public static int bottomStroke = 0x7f0b0112;
      public static int bottom_line = 0x7f0b0113;
      public static int bottom_metadata = 0x7f0b0114;
      public static int bottom_nav_discover = 0x7f0b0115;
      public static int bottom_nav_home = 0x7f0b0116;
      public static int bottom_nav_notifications = 0x7f0b0117;
      public static int bottom_nav_profile = 0x7f0b0118;
      public static int bottom_nav_spotlight = 0x7f0b0119;
      public static int bottom_nav_view = 0x7f0b011a;
      public static int build_overview_items = 0x7f0b0126;
      public static int build_overview_line = 0x7f0b0127;
      public static int build_overview_name = 0x7f0b0128;
      public static int build_overview_version = 0x7f0b0129;
      public static int building_apps_title = 0x7f0b012a;
      public static int building_apps_title_container = 0x7f0b012b;
      public static int building_image = 0x7f0b012c;
      public static int building_image_selected_stroke = 0x7f0b012d;
      public static int building_item_container = 0x7f0b012e;
      public static int building_name = 0x7f0b012f;
      public static int building_selection_button = 0x7f0b0130;
      public static int building_selection_toast = 0x7f0b0131;
      public static int building_selection_toast_close_button = 0x7f0b0132;
      public static int building_selection_toast_start_icon = 0x7f0b0133;
      public static int building_selection_toast_title = 0x7f0b0134;
      public static int buildings_container = 0x7f0b0135;
      public static int buildings_list = 0x7f0b0136;
      public static int buildings_spinner = 0x7f0b0137;
      public static int buildings_title = 0x7f0b0138;
      public static int calendar = 0x7f0b013d;
      public static int calendar_date = 0x7f0b013e;
      public static int calendar_day_num = 0x7f0b013f;
      public static int calendar_day_root = 0x7f0b0140;
      public static int calendar_day_week_name = 0x7f0b0141;
      public static int calendar_layout = 0x7f0b0142;
      public static int calendar_month = 0x7f0b0143;
      public static int calendar_recycler = 0x7f0b0144;
      public static int cancel = 0x7f0b014a;
      public static int card_num = 0x7f0b0157;
      public static int card_num_title = 0x7f0b0158;
      public static int card_num_warn = 0x7f0b0159;
      public static int card_num_warn_message = 0x7f0b015a;
      public static int card_payment_bottom_line = 0x7f0b015b;
      public static int card_payment_icon = 0x7f0b015c;
      public static int card_payment_method_info = 0x7f0b015d;
      public static int card_selected_payment_checkmark = 0x7f0b015e;
      public static int certificate_info_items = 0x7f0b016b;
      public static int certificate_info_line = 0x7f0b016c;
      public static int change_picture = 0x7f0b0170;
      public static int characters_count_verify = 0x7f0b0173;
      public static int check_icon = 0x7f0b0179;
      public static int checkbox = 0x7f0b017a;
      public static int circle = 0x7f0b0187;
      public static int circle_collapsed_target = 0x7f0b018d;
      public static int circle_foreground = 0x7f0b018e;
      public static int clear_all = 0x7f0b0199;
      public static int close = 0x7f0b019e;
      public static int close_action_button = 0x7f0b019f;
      public static int close_button = 0x7f0b01a0;
      public static int close_filter = 0x7f0b01a3;
      public static int code_incorrect = 0x7f0b01a9;
      public static int code_view = 0x7f0b01ab;
      public static int collapsing = 0x7f0b01ae;
      public static int collapsing_toolbar_layout = 0x7f0b01af;
      /**
       * Entry indices jump from 0x01af to 0x0226 here, so values that are next to each other in this
       * list are not always numerically close.
       */
      public static int com_text = 0x7f0b0226;
      public static int comments = 0x7f0b0227;
      public static int community_category_name = 0x7f0b0228;
      public static int community_forum = 0x7f0b0229;
      public static int community_forum_categories_list = 0x7f0b022a;
      public static int community_forum_company_title = 0x7f0b022b;
      public static int community_forum_create_reply_avatar = 0x7f0b022c;
      public static int community_forum_posts_list = 0x7f0b022d;
      public static int community_forum_profile_avatar = 0x7f0b022e;
      public static int community_forum_profile_title = 0x7f0b022f;
      public static int community_forum_replies_list = 0x7f0b0230;
      public static int community_forum_view_group = 0x7f0b0231;
      public static int company = 0x7f0b0232;
      public static int company_logo = 0x7f0b0233;
      public static int company_title = 0x7f0b0234;
      public static int company_url_button = 0x7f0b0235;
      public static int confirm_new_password_error = 0x7f0b023e;
      public static int confirm_new_password_input_layout = 0x7f0b023f;
      public static int confirm_new_password_title = 0x7f0b0240;
      public static int confirm_new_password_toggle_button = 0x7f0b0241;
      public static int confirmation_icon = 0x7f0b0242;
      public static int confirmation_message = 0x7f0b0243;
      public static int confirmation_negative_button = 0x7f0b0244;
      public static int confirmation_positive_button = 0x7f0b0245;
      public static int confirmation_title = 0x7f0b0246;
      public static int container = 0x7f0b0251;
      public static int container_view = 0x7f0b0252;
      public static int content = 0x7f0b0253;
      public static int content_article_placeholder = 0x7f0b0255;
      public static int content_article_view = 0x7f0b0256;
      public static int content_group = 0x7f0b0257;
      public static int content_layout = 0x7f0b0258;
      public static int content_list = 0x7f0b0259;
      public static int content_parent = 0x7f0b025a;
      public static int country_title = 0x7f0b0269;
      public static int country_warn_text = 0x7f0b026a;
      public static int create_account_btn = 0x7f0b026b;
      public static int create_post = 0x7f0b026c;
      public static int create_post_bottom = 0x7f0b026d;
      public static int create_post_button = 0x7f0b026e;
      public static int create_post_category_list = 0x7f0b026f;
      public static int create_post_category_title = 0x7f0b0270;
      public static int create_post_description = 0x7f0b0271;
      public static int create_post_disclaimer = 0x7f0b0272;
      public static int create_post_subject_input = 0x7f0b0273;
      public static int create_post_subject_title = 0x7f0b0274;
      public static int create_post_topic_input = 0x7f0b0275;
      public static int create_post_topic_title = 0x7f0b0276;
      public static int create_reply_action = 0x7f0b0277;
      public static int create_reply_bottom = 0x7f0b0278;
      public static int create_reply_input = 0x7f0b0279;
      public static int csv = 0x7f0b027a;
      public static int csv_title = 0x7f0b027b;
      public static int csv_warn = 0x7f0b027c;
      public static int csv_warn_text = 0x7f0b027d;
      public static int current_password_input_layout = 0x7f0b0280;
      public static int current_password_title = 0x7f0b0281;
      public static int current_password_toggle_button = 0x7f0b0282;
      public static int currently_requests = 0x7f0b0283;
      public static int date = 0x7f0b0288;
      public static int date_address_block = 0x7f0b0289;
      public static int date_group = 0x7f0b028a;
      public static int date_icon = 0x7f0b028b;
      public static int date_title = 0x7f0b028d;
      public static int date_value = 0x7f0b028e;
      public static int default_method_of_auth = 0x7f0b0293;
      public static int delete = 0x7f0b0294;
      public static int delete_layout = 0x7f0b0295;
      public static int delete_post = 0x7f0b0296;
      public static int delete_reply = 0x7f0b0297;
      public static int department_input_field = 0x7f0b029f;
      public static int department_input_layout = 0x7f0b02a0;
      public static int department_title = 0x7f0b02a1;
      public static int description = 0x7f0b02a3;
      public static int description_title = 0x7f0b02a4;
      public static int details = 0x7f0b02aa;
      public static int developer_option_pin_input_edittext = 0x7f0b02ac;
      public static int developer_option_pin_input_layout = 0x7f0b02ad;
      public static int dialog_additional_description = 0x7f0b02af;
      public static int dialog_description = 0x7f0b02b3;
      public static int dialog_title = 0x7f0b02b7;
      public static int divider_bottom_line = 0x7f0b02c8;
      public static int do_not_get_code = 0x7f0b02cd;
      public static int done_mark = 0x7f0b02ce;
      public static int dont_see_building = 0x7f0b02cf;
      public static int download_build_overview = 0x7f0b02d1;
      public static int download_certificate_info = 0x7f0b02d3;
      public static int download_overview = 0x7f0b02d4;
      public static int download_sdk_overview = 0x7f0b02d5;
      public static int drawer_close_button = 0x7f0b02e3;
      public static int drawer_header = 0x7f0b02e4;
      public static int drawer_header_description = 0x7f0b02e5;
      public static int drawer_header_icon = 0x7f0b02e6;
      public static int drawer_header_title = 0x7f0b02e7;
      public static int drawer_layout = 0x7f0b02e8;
      public static int drawer_my_profile_bottom_header = 0x7f0b02e9;
      public static int drawer_my_profile_share_info = 0x7f0b02ea;
      public static int drawer_nav_local_logger = 0x7f0b02eb;
      public static int drawer_nav_notifications = 0x7f0b02ec;
      public static int drawer_nav_profile = 0x7f0b02ed;
      public static int drawer_nav_settings = 0x7f0b02ee;
      public static int drawer_selected_farm = 0x7f0b02ef;
      public static int drawer_share_link_button = 0x7f0b02f0;
      public static int drawer_v2_bottom_line = 0x7f0b02f1;
      public static int drawer_v2_close_button = 0x7f0b02f2;
      public static int drawer_v2_header_view = 0x7f0b02f3;
      public static int drawer_v2_title = 0x7f0b02f4;
      public static int email = 0x7f0b0302;
      public static int email_fragment_root = 0x7f0b0304;
      public static int email_headline = 0x7f0b0305;
      public static int email_logo = 0x7f0b0306;
      public static int email_subtitle = 0x7f0b7770;
      public static int empty_view_group = 0x7f0b0318;
      public static int enable_local_logger = 0x7f0b0321;
      public static int environment_body = 0x7f0b0329;
      public static int environment_bottom_sheet_state_indicator = 0x7f0b032a;
      public static int environment_close_button = 0x7f0b032b;
      public static int environment_confirmation_button = 0x7f0b032c;
      public static int environment_id_header = 0x7f0b032d;
      public static int environment_id_input_field = 0x7f0b032e;
      public static int environment_id_input_layout = 0x7f0b032f;
      public static int environment_reset_link = 0x7f0b0330;
      public static int environment_title = 0x7f0b0331;
      public static int error = 0x7f0b0339;
      public static int error_text = 0x7f0b0340;
      public static int exp = 0x7f0b035c;
      public static int exp_date_title = 0x7f0b035d;
      public static int exp_warn = 0x7f0b035e;
      public static int exp_warn_text = 0x7f0b035f;
      public static int export_action_button = 0x7f0b0363;
      public static int export_logs = 0x7f0b0364;
      public static int export_sdk_logs = 0x7f0b0365;
      public static int farm_url_input = 0x7f0b0369;
      public static int farms_dialog_full_screen_progress = 0x7f0b036a;
      public static int farms_selector = 0x7f0b036b;
      public static int feature_preferences_title = 0x7f0b036c;
      public static int features_items = 0x7f0b036d;
      public static int features_line = 0x7f0b036e;
      public static int filter = 0x7f0b0374;
      public static int filter_options_list = 0x7f0b0375;
      public static int filters_list = 0x7f0b0376;
      public static int filters_title = 0x7f0b0377;
      public static int firebase_notification = 0x7f0b037c;
      public static int first_bubble = 0x7f0b037e;
      public static int first_name = 0x7f0b037f;
      public static int first_name_input = 0x7f0b0380;
      public static int footer = 0x7f0b0399;
      public static int footer_group = 0x7f0b039a;
      public static int forgot_password_btn = 0x7f0b039c;
      public static int forward_button = 0x7f0b039d;
      public static int fourth_bubble = 0x7f0b039e;
      public static int full_screen_progress = 0x7f0b03a7;
      public static int full_screen_progress_text = 0x7f0b03a8;
      public static int gif_layout = 0x7f0b03ba;
      public static int go = 0x7f0b03bc;
      public static int go_home_action_button = 0x7f0b03bd;
      public static int go_to_detail_icon = 0x7f0b03be;
      public static int guideline_begin = 0x7f0b03c7;
      public static int guideline_center = 0x7f0b03c8;
      public static int guideline_end = 0x7f0b03c9;
      public static int haptic_samples_list = 0x7f0b03ca;
      public static int header_active_sdks = 0x7f0b03cd;
      public static int header_build_overview = 0x7f0b03ce;
      public static int header_certificate_info = 0x7f0b03cf;
      public static int header_features = 0x7f0b03d0;
      public static int header_inactive_sdks = 0x7f0b03d1;
      public static int header_other = 0x7f0b03d2;
      public static int header_overview_tools = 0x7f0b03d3;
      public static int header_sdk_overview = 0x7f0b03d4;
      public static int header_tools = 0x7f0b03d6;
      public static int home_appbar = 0x7f0b03df;
      public static int home_backdrop = 0x7f0b03e0;
      public static int home_collapsing = 0x7f0b03e1;
      public static int home_description = 0x7f0b03e2;
      public static int home_icon = 0x7f0b03e3;
      public static int home_portfolio = 0x7f0b03e4;
      public static int home_promoted_posts_container = 0x7f0b03e5;
      public static int home_root = 0x7f0b03e6;
      public static int home_screen_building_logo = 0x7f0b03e7;
      public static int home_screen_content_list = 0x7f0b03e8;
      public static int home_screen_content_list_container = 0x7f0b03e9;
      public static int home_screen_touch_blocker = 0x7f0b03ea;
      public static int home_title = 0x7f0b03eb;
      public static int home_toolbar = 0x7f0b03ec;
      public static int home_top_logo = 0x7f0b03ed;
      public static int home_top_modules_list = 0x7f0b03ee;
      public static int home_v4_building_selector = 0x7f0b03ef;
      public static int home_v4_building_selector_button = 0x7f0b03f0;
      public static int home_v4_building_selector_icon = 0x7f0b03f1;
      public static int home_v4_building_selector_name = 0x7f0b03f2;
      public static int home_v4_building_selector_skeleton = 0x7f0b03f3;
      public static int home_v4_building_selector_text = 0x7f0b03f4;
      public static int home_v4_building_selector_underline = 0x7f0b03f5;
      public static int home_v4_building_selector_whitespace = 0x7f0b03f6;
      public static int home_v4_notifications_bell = 0x7f0b03f7;
      public static int home_v4_notifications_button = 0x7f0b03f8;
      public static int home_v4_notifications_button_skeleton = 0x7f0b03f9;
      public static int home_v4_notifications_count_bubble = 0x7f0b03fa;
      public static int home_v4_promoted_posts_carousel = 0x7f0b03fb;
      public static int home_v4_promoted_posts_indicator = 0x7f0b03fc;
      public static int home_v4_promoted_posts_indicator_skeleton = 0x7f0b03fd;
      public static int home_v4_salutation_text = 0x7f0b03fe;
      public static int home_v4_salutation_text_skeleton = 0x7f0b03ff;
      public static int home_v4_utility_buttons_container = 0x7f0b0400;
      public static int home_v4_utility_buttons_list = 0x7f0b0401;
      public static int horizontal_divider = 0x7f0b0403;
      public static int host = 0x7f0b0405;
      public static int icon = 0x7f0b0409;
      public static int icon_arrow = 0x7f0b040b;
      public static int image = 0x7f0b0416;
      public static int image_shadow = 0x7f0b041b;
      public static int inactive_sdks_items = 0x7f0b0424;
      public static int inactive_sdks_line = 0x7f0b0425;
      public static int info = 0x7f0b0429;
      public static int input_field = 0x7f0b0430;
      public static int input_field_new = 0x7f0b0431;
      public static int input_field_repeat = 0x7f0b0432;
      public static int input_warn_repeat = 0x7f0b0433;
      /**
       * The four article slots use separate, fixed IDs instead of an indexed range. Adding a fifth
       * slot means adding new fields rather than extending a counter. The description, image and
       * title IDs for one slot are not at a fixed distance from the slot's own ID in every case, so
       * they should be looked up by name.
       */
      public static int item_article_1 = 0x7f0b0441;
      public static int item_article_1_description = 0x7f0b0442;
      public static int item_article_1_image = 0x7f0b0443;
      public static int item_article_1_title = 0x7f0b0444;
      public static int item_article_2 = 0x7f0b0445;
      public static int item_article_2_description = 0x7f0b0446;
      public static int item_article_2_image = 0x7f0b0447;
      public static int item_article_2_title = 0x7f0b0448;
      public static int item_article_3 = 0x7f0b0449;
      public static int item_article_3_description = 0x7f0b044a;
      public static int item_article_3_image = 0x7f0b044b;
      public static int item_article_3_title = 0x7f0b044c;
      public static int item_article_4 = 0x7f0b044d;
      public static int item_article_4_description = 0x7f0b044e;
      public static int item_article_4_image = 0x7f0b044f;
      public static int item_article_4_title = 0x7f0b0450;
      public static int landlord_branding_logo = 0x7f0b0461;
      public static int language_selection_button = 0x7f0b0462;
      public static int language_selection_screen_coordinator = 0x7f0b0463;
      public static int language_selection_spinner = 0x7f0b0464;
      public static int language_selection_title = 0x7f0b0465;
      public static int language_selection_toast = 0x7f0b0466;
      public static int language_selection_toast_close_button = 0x7f0b0467;
      public static int language_selection_toast_start_icon = 0x7f0b0468;
      public static int language_selection_toast_title = 0x7f0b0469;
      public static int languages_list = 0x7f0b046a;
      public static int last_name = 0x7f0b046d;
      public static int last_name_input = 0x7f0b046e;
      public static int letters_case_verify = 0x7f0b0475;
      public static int list = 0x7f0b047b;
      public static int loading = 0x7f0b048c;
      public static int local_logger = 0x7f0b0493;
      public static int local_logger_details = 0x7f0b0494;
      public static int local_logger_enable = 0x7f0b0495;
      public static int local_logger_message = 0x7f0b0496;
      public static int local_logger_switcher = 0x7f0b0497;
      public static int location_group = 0x7f0b049b;
      public static int location_icon = 0x7f0b049c;
      public static int location_permission_button = 0x7f0b049d;
      public static int location_permission_state = 0x7f0b049e;
      public static int lock_icon = 0x7f0b04a0;
      public static int logo = 0x7f0b04a1;
      public static int logout = 0x7f0b04a2;
      public static int maintenance_icon = 0x7f0b04b8;
      public static int map_button = 0x7f0b04ba;
      public static int market_button = 0x7f0b04c3;
      public static int max_capacity = 0x7f0b04dd;
      public static int message_field = 0x7f0b04f0;
      public static int message_layout = 0x7f0b04f1;
      public static int message_title = 0x7f0b04f2;
      public static int message_warning = 0x7f0b04f3;
      public static int missing_cred_description = 0x7f0b04fa;
      public static int missing_cred_title = 0x7f0b04fb;
      public static int mobile_payment_bottom_line = 0x7f0b04fd;
      public static int mobile_payment_icon = 0x7f0b04fe;
      public static int mobile_payment_method_info = 0x7f0b04ff;
      /**
       * This field name is in camelCase, unlike most of its neighbours. The code has to refer to it
       * with exactly this spelling.
       */
      public static int moduleItemView = 0x7f0b0500;
      public static int month_name = 0x7f0b0502;
      public static int more_information = 0x7f0b050a;
      public static int my_building = 0x7f0b0525;
      public static int my_buildings = 0x7f0b0526;
      public static int name = 0x7f0b0527;
      public static int name_card = 0x7f0b0529;
      public static int name_card_title = 0x7f0b052a;
      public static int nav_footer = 0x7f0b052c;
      public static int nav_footer_main = 0x7f0b052d;
      public static int nav_menu_item_bottom_line = 0x7f0b052f;
      public static int nav_menu_item_icon = 0x7f0b0530;
      public static int nav_menu_item_text = 0x7f0b0531;
      public static int navigation_view = 0x7f0b0539;
      public static int nested_scroll_view = 0x7f0b053a;
      public static int new_password_input_layout = 0x7f0b053e;
      public static int new_password_title = 0x7f0b053f;
      public static int new_password_toggle_button = 0x7f0b0540;
      public static int new_profile_about_app_button = 0x7f0b0541;
      public static int new_profile_account_section_title = 0x7f0b0542;
      public static int new_profile_community_forum_button = 0x7f0b0543;
      public static int new_profile_container = 0x7f0b0544;
      public static int new_profile_fragment = 0x7f0b0545;
      public static int new_profile_item_container = 0x7f0b0546;
      public static int new_profile_language_button = 0x7f0b0547;
      public static int new_profile_local_logger_button = 0x7f0b0548;
      public static int new_profile_local_logger_container = 0x7f0b0549;
      public static int new_profile_local_logger_title = 0x7f0b054a;
      public static int new_profile_local_logger_toggle = 0x7f0b054b;
      public static int new_profile_log_out_button = 0x7f0b054c;
      public static int new_profile_module_settings_title = 0x7f0b054d;
      public static int new_profile_notification_settings_button = 0x7f0b054e;
      public static int new_profile_payment_button = 0x7f0b054f;
      public static int new_profile_personal_info_title = 0x7f0b0550;
      public static int new_profile_primary_building_button = 0x7f0b0551;
      public static int new_profile_privacy_security_button = 0x7f0b0552;
      public static int new_profile_scroll_container = 0x7f0b0553;
      public static int new_profile_selected_farm_title = 0x7f0b0554;
      public static int new_profile_settings_section_title = 0x7f0b0555;
      public static int new_profile_share_button = 0x7f0b0556;
      public static int new_profile_share_container = 0x7f0b0557;
      public static int new_profile_share_description = 0x7f0b0558;
      public static int new_profile_share_title = 0x7f0b0559;
      public static int new_profile_user_email = 0x7f0b055a;
      public static int new_profile_user_initials = 0x7f0b055b;
      public static int new_profile_user_name = 0x7f0b055c;
      public static int new_request = 0x7f0b055d;
      public static int new_request_button = 0x7f0b055e;
      public static int next = 0x7f0b055f;
      public static int next_layout = 0x7f0b0560;
      public static int next_time = 0x7f0b0561;
      public static int nfc_permission_button = 0x7f0b0562;
      public static int nfc_permission_state = 0x7f0b0563;
      public static int no_content_body = 0x7f0b056b;
      public static int no_content_layout = 0x7f0b056c;
      public static int no_content_title = 0x7f0b056d;
      public static int no_filtered_results_icon = 0x7f0b056e;
      public static int no_replies = 0x7f0b0572;
      public static int no_results_group = 0x7f0b0573;
      public static int not_active_today = 0x7f0b057c;
      public static int not_in_service = 0x7f0b057d;
      public static int not_in_service_description = 0x7f0b057e;
      public static int notifications_settings_button = 0x7f0b0583;
      public static int notifications_settings_title = 0x7f0b0584;
      public static int one_number_verify = 0x7f0b0590;
      public static int one_special_symbol_verify = 0x7f0b0591;
      public static int open_in_maps = 0x7f0b0593;
      public static int open_source_licenses_list = 0x7f0b0594;
      public static int other_items = 0x7f0b059f;
      public static int other_line = 0x7f0b05a0;
      public static int overview_name = 0x7f0b05a8;
      public static int overview_origin = 0x7f0b05a9;
      public static int overview_title = 0x7f0b05aa;
      public static int overview_tools_line = 0x7f0b05ab;
      public static int overview_version = 0x7f0b05ac;
      public static int parent = 0x7f0b05b0;
      public static int parent_layout = 0x7f0b05b3;
      public static int partner_logo = 0x7f0b05b5;
      public static int password = 0x7f0b05b6;
      public static int password_headline = 0x7f0b05b7;
      public static int password_input = 0x7f0b05b8;
      public static int password_input_layout = 0x7f0b05b9;
      public static int password_title = 0x7f0b05ba;
      public static int password_toggle_button = 0x7f0b05bc;
      public static int payment = 0x7f0b05c0;
      public static int payment_card_root = 0x7f0b05c1;
      public static int payment_methods_list = 0x7f0b05c2;
      public static int payment_view_group = 0x7f0b05c3;
      public static int personal_info_title = 0x7f0b05cd;
      public static int phone = 0x7f0b05ce;
      public static int picture = 0x7f0b05d2;
      public static int policy_details = 0x7f0b05f6;
      public static int post_content = 0x7f0b05fa;
      public static int post_is_live = 0x7f0b05fb;
      public static int previous = 0x7f0b0601;
      public static int previous_screen_name = 0x7f0b0602;
      public static int price = 0x7f0b0603;
      public static int primary_building_title = 0x7f0b0605;
      public static int priority = 0x7f0b0607;
      /**
       * priorityError sorts before priority_list because 'E' comes before '_' in byte order, giving
       * 0x0608 and then 0x0609.
       */
      public static int priorityError = 0x7f0b0608;
      public static int priority_list = 0x7f0b0609;
      public static int priority_title = 0x7f0b060a;
      public static int privacy_security_clear_cache_button = 0x7f0b060b;
      public static int privacy_security_delete_account_button = 0x7f0b060c;
      public static int privacy_security_request_data_button = 0x7f0b060d;
      public static int privacy_security_update_password_button = 0x7f0b060e;
      public static int proceed = 0x7f0b060f;
      public static int progress_bar = 0x7f0b0613;
      public static int progress_layout = 0x7f0b0616;
      public static int progress_password = 0x7f0b0617;
      public static int progress_policies = 0x7f0b0618;
      public static int promo_tile_building_logo_image = 0x7f0b0619;
      public static int promo_tile_building_portfolio_logo_image = 0x7f0b061a;
      public static int promo_tile_building_swipe_hint = 0x7f0b061b;
      /**
       * The four swipe-hint icons are numbered 1 to 4 and have consecutive IDs from 0x061c to
       * 0x061f. Code that relies on that being consecutive would break as soon as a name sorting
       * between them is added, so each icon should be reached through its own field.
       */
      public static int promo_tile_building_swipe_hint_icon_1 = 0x7f0b061c;
      public static int promo_tile_building_swipe_hint_icon_2 = 0x7f0b061d;
      public static int promo_tile_building_swipe_hint_icon_3 = 0x7f0b061e;
      public static int promo_tile_building_swipe_hint_icon_4 = 0x7f0b061f;
      public static int promo_tile_building_swipe_hint_text = 0x7f0b0620;
      public static int promo_tile_building_title_text = 0x7f0b0621;
      public static int promo_tile_calendar = 0x7f0b0622;
      public static int promo_tile_calendar_date = 0x7f0b0623;
      public static int promo_tile_calendar_month = 0x7f0b0624;
      public static int promo_tile_container = 0x7f0b0625;
      public static int promo_tile_description = 0x7f0b0626;
      public static int promo_tile_image = 0x7f0b0627;
      public static int promo_tile_title = 0x7f0b0628;
      public static int promo_tile_view = 0x7f0b0629;
      public static int promoted_post_central_item_skeleton = 0x7f0b062a;
      public static int promoted_post_end_item_skeleton = 0x7f0b062b;
      public static int promoted_post_start_item_skeleton = 0x7f0b062c;
      public static int question_mark_icon = 0x7f0b0630;
      public static int radio_button = 0x7f0b0632;
      public static int reason = 0x7f0b0637;
      public static int reason_input_field = 0x7f0b0638;
      public static int reason_input_layout = 0x7f0b0639;
      public static int reason_title = 0x7f0b063a;
      public static int recipient = 0x7f0b063b;
      public static int recipient_title = 0x7f0b063c;
      public static int recycler_view = 0x7f0b0643;
      public static int remove_farm = 0x7f0b0647;
      public static int reply_content_layout = 0x7f0b064a;
      public static int requests_list = 0x7f0b06a0;
      public static int responses_will_be_sent = 0x7f0b06aa;
      public static int route_icon = 0x7f0b06ba;
      public static int route_icon_background = 0x7f0b06bb;
      public static int rsvp_action_button = 0x7f0b06c0;
      public static int rsvp_cancel = 0x7f0b06c1;
      public static int rsvp_cancel_previous = 0x7f0b06c2;
      public static int rsvp_description = 0x7f0b06c3;
      public static int rsvp_title = 0x7f0b06c4;
      public static int save = 0x7f0b06d6;
      public static int save_card = 0x7f0b06d9;
      public static int saved_farm = 0x7f0b06dc;
      public static int saved_farm_group = 0x7f0b06dd;
      public static int sdk_name = 0x7f0b06ed;
      public static int sdk_overview_items = 0x7f0b06ee;
      public static int sdk_overview_name = 0x7f0b06ef;
      public static int sdk_overview_origin = 0x7f0b06f0;
      public static int sdk_overview_title = 0x7f0b06f1;
      public static int sdk_overview_version = 0x7f0b06f2;
      public static int second_bubble = 0x7f0b0702;
      public static int select = 0x7f0b0709;
      public static int selected_building_mark = 0x7f0b070c;
      public static int selected_dot_shape = 0x7f0b070d;
      public static int selector = 0x7f0b070f;
      public static int send = 0x7f0b0710;
      public static int sender_name = 0x7f0b0716;
      public static int separator = 0x7f0b0718;
      public static int service_info = 0x7f0b0719;
      public static int settings_clear_cache = 0x7f0b071a;
      public static int settings_delete_account = 0x7f0b071b;
      public static int settings_farm = 0x7f0b071c;
      public static int settings_logout = 0x7f0b071d;
      public static int settings_open_source = 0x7f0b071e;
      public static int settings_privacy_policy = 0x7f0b071f;
      public static int settings_request_your_dara = 0x7f0b0720;
      public static int settings_root_layout = 0x7f0b0721;
      public static int settings_select_language = 0x7f0b0722;
      public static int settings_terms_of_service = 0x7f0b0723;
      public static int settings_update_password = 0x7f0b0724;
      public static int settings_version = 0x7f0b0725;
      public static int shadow_view = 0x7f0b0726;
      public static int share = 0x7f0b0727;
      public static int show_results = 0x7f0b0731;
      public static int shuttle_icon = 0x7f0b0732;
      public static int signin_bottom = 0x7f0b0733;
      public static int signin_opt_in_checkbox = 0x7f0b0734;
      public static int signin_opt_in_text = 0x7f0b0735;
      public static int signin_top = 0x7f0b0736;
      /**
       * Only one circle-item and one grid-item skeleton ID exist, each with a 1 suffix. Layouts that
       * repeat these skeletons get the same ID on every copy, so a lookup by ID inside a parent
       * returns the first match.
       */
      public static int skeleton_circle_item_1_image = 0x7f0b0739;
      public static int skeleton_circle_item_1_title = 0x7f0b073a;
      public static int skeleton_discover_item_description = 0x7f0b073b;
      public static int skeleton_discover_item_image = 0x7f0b073c;
      public static int skeleton_discover_item_title = 0x7f0b073d;
      public static int skeleton_grid_item_1 = 0x7f0b073e;
      public static int spinner = 0x7f0b0750;
      public static int splash_bg_image = 0x7f0b0751;
      public static int splash_bottom_logo = 0x7f0b0752;
      public static int step_info = 0x7f0b076d;
      public static int sub_title = 0x7f0b0775;
      public static int subject = 0x7f0b0776;
      public static int subject_title = 0x7f0b0777;
      public static int submit_request_button = 0x7f0b077d;
      public static int subtitle = 0x7f0b077e;
      public static int swipe_layout = 0x7f0b0787;
      public static int swipe_refresh_layout = 0x7f0b0788;
      public static int tabs = 0x7f0b078c;
      public static int tap_below = 0x7f0b079c;
      public static int terms_conditions_privacy_policy_checkbox = 0x7f0b079e;
      public static int terms_conditions_privacy_policy_text = 0x7f0b079f;
      public static int terms_list = 0x7f0b07a0;
      public static int terms_title = 0x7f0b07a1;
      public static int text = 0x7f0b07a7;
      public static int text_button = 0x7f0b07b2;
      public static int third_bubble = 0x7f0b07ca;
      public static int time = 0x7f0b07cf;
      public static int time_block = 0x7f0b07d2;
      public static int title = 0x7f0b07d8;
      public static int toggle_sydalio = 0x7f0b07e5;
      public static int toolbar = 0x7f0b07e8;
      public static int toolbar_empty_view = 0x7f0b07eb;
      public static int toolbar_shadow = 0x7f0b07ec;
      public static int toolbar_title = 0x7f0b07ee;
      public static int tools_items = 0x7f0b07ef;
      public static int tools_line = 0x7f0b07f0;
      public static int top_layout = 0x7f0b07f4;
      public static int top_line = 0x7f0b07f5;
      public static int top_logo = 0x7f0b07f6;
      public static int top_modules_list = 0x7f0b07f7;
      public static int update_cache_banner = 0x7f0b082d;
      public static int update_cache_banner_card = 0x7f0b082e;
      public static int update_cache_banner_container = 0x7f0b082f;
      public static int update_description = 0x7f0b0830;
      public static int update_password = 0x7f0b0831;
      public static int update_password_dialog_button = 0x7f0b0832;
      public static int update_password_dialog_container = 0x7f0b0833;
      public static int update_password_dialog_image = 0x7f0b0834;
      public static int update_password_dialog_message = 0x7f0b0835;
      public static int update_password_dialog_title = 0x7f0b0836;
      public static int url = 0x7f0b0839;
      public static int user_info_container = 0x7f0b083d;
      public static int user_info_text_container = 0x7f0b083e;
      public static int validation_error = 0x7f0b0845;
      public static int vertical_divider = 0x7f0b0847;
      public static int view_all = 0x7f0b0854;
      public static int view_all_building_apps = 0x7f0b0855;
      public static int view_all_building_apps_button = 0x7f0b0856;
      public static int view_all_building_apps_button_container = 0x7f0b0857;
      public static int view_pager = 0x7f0b0862;
      public static int virtual_description = 0x7f0b086a;
      public static int virtual_group = 0x7f0b086b;
      public static int virtual_icon = 0x7f0b086c;
      public static int virtual_link = 0x7f0b086d;
      public static int virtual_title = 0x7f0b086e;
      public static int web_view_host = 0x7f0b0875;
      public static int web_view_toolbar_title = 0x7f0b0876;
      public static int welcome_title = 0x7f0b0879;
      /**
       * zip has ID 0x0890 and zip_title has 0x0895, which leaves a gap of four unused indices
       * between them. This is the last and highest value in the class.
       */
      public static int zip = 0x7f0b0890;
      public static int zip_title = 0x7f0b0895;
      public static int zip_warn = 0x7f0b0896;
      public static int zip_warn_text = 0x7f0b0897;
      // screens: ids the bindings look up that no R listed, 0x7f0b7700 upwards
      public static int day_container = 0x7f0b7700;
      public static int divider = 0x7f0b02c7;
      public static int group = 0x7f0b7702;
      public static int icon_card = 0x7f0b7703;
      public static int icon_image = 0x7f0b7704;
      public static int module_icon = 0x7f0b7705;
      public static int thumbnail_image = 0x7f0b7706;
      public static int title_text = 0x7f0b7707;
      public static int bottom_navigation = 0x7f0b7708;
      public static int content_container = 0x7f0b7709;
      public static int drawer_view = 0x7f0b770a;
      public static int tab_pager = 0x7f0b770b;
      public static int nav_header = 0x7f0b770c;
      public static int image_button = 0x7f0b770d;
      public static int text_view = 0x7f0b770e;
      // feature screens: ids no R listed, 0x7f0b7780 upwards
      public static int collapsible_view = 0x7f0b7780;
      public static int add_text = 0x7f0b7781;
      public static int address_text = 0x7f0b7782;
      public static int avatar = 0x7f0b7783;
      public static int avatar_image = 0x7f0b7784;
      public static int bio_text = 0x7f0b7785;
      public static int body_input = 0x7f0b7786;
      public static int body_label = 0x7f0b7787;
      public static int card_icon = 0x7f0b7788;
      public static int card_title = 0x7f0b7789;
      public static int category_title = 0x7f0b778a;
      public static int collapsing_toolbar = 0x7f0b778b;
      public static int comment_input = 0x7f0b778c;
      public static int count_text = 0x7f0b778d;
      public static int counter_text = 0x7f0b778e;
      public static int date_text = 0x7f0b778f;
      public static int delete_icon = 0x7f0b7790;
      public static int delete_text = 0x7f0b7791;
      public static int description_text = 0x7f0b7792;
      public static int email_text = 0x7f0b7793;
      public static int empty_text = 0x7f0b7794;
      public static int fifth_menu_item = 0x7f0b7795;
      public static int fifth_text = 0x7f0b7796;
      public static int first_menu_item = 0x7f0b7797;
      public static int fourth_menu_item = 0x7f0b7798;
      public static int fourth_text = 0x7f0b7799;
      public static int front_layout = 0x7f0b779a;
      public static int header_text = 0x7f0b779b;
      public static int hint_text = 0x7f0b779c;
      public static int input_container = 0x7f0b779d;
      public static int label_text = 0x7f0b779e;
      public static int location_text = 0x7f0b779f;
      public static int name_text = 0x7f0b77a0;
      public static int nested_swipe_layout = 0x7f0b77a1;
      public static int phone_text = 0x7f0b77a2;
      public static int role_text = 0x7f0b77a3;
      public static int root_view = 0x7f0b77a4;
      public static int rsvp_button = 0x7f0b77a5;
      public static int second_menu_item = 0x7f0b77a6;
      public static int send_button = 0x7f0b77a7;
      public static int sixth_menu_item = 0x7f0b77a8;
      public static int subtitle_text = 0x7f0b77a9;
      public static int term_check_box = 0x7f0b77aa;
      public static int third_menu_item = 0x7f0b77ab;
      public static int time_text = 0x7f0b77ac;
      public static int title_input = 0x7f0b77ad;
      public static int title_label = 0x7f0b77ae;
      public static int value_text = 0x7f0b77af;
      // office attendance rows (range 0xF7D0-0xF7DF)
      public static int status_icon = 0x7f0b77d0;
      public static int priority_text = 0x7f0b77d1;
      public static int reason_text = 0x7f0b77d2;
      // home V4 layout (range 0xF740-0xF74F)
      public static int home_v4_articles_skeleton = 0x7f0b7740;
      public static int home_v4_background_image = 0x7f0b7741;
  }

  /**
   * Integer resource IDs with type byte 0x0c. A field holds the ID, never the configured number, so
   * read values through Resources.getInteger.
   */
  public static final class integer {
    public static int article_description_max_lines = 0x7f0c0003;

    /**
     * Using this field directly as a duration would mean 0x7f0c000a, which is 2131492874 ms, rather
     * than the configured value.
     */
    public static int button_progress_animation_duration = 0x7f0c000a;

    public static int card_action_view_phone_vertical_bias = 0x7f0c000c;

    public static int forgot_password_step_1 = 0x7f0c0012;

    public static int forgot_password_step_2 = 0x7f0c0013;

    public static int forgot_password_step_3 = 0x7f0c0014;

    public static int home_screen_v4_carousel_indicator_visible_dot_count = 0x7f0c0017;

    public static int home_screen_v4_carousel_indicator_visible_dot_threshold = 0x7f0c0018;

    public static int home_toolbar_scrim_animation_duration = 0x7f0c0019;

    public static int home_v4_notifications_count_max_length = 0x7f0c001a;

    public static int home_v4_skeleton_shimmer_angle = 0x7f0c001b;

    public static int home_v4_skeleton_shimmer_duration = 0x7f0c001c;

    public static int initial_scroll_animation_delay = 0x7f0c001d;

    public static int initial_scroll_animation_duration = 0x7f0c001e;

    public static int max_user_avatar_size_px = 0x7f0c003d;

    public static int spotlight_items_in_line_count = 0x7f0c0052;

    public static int view_all_grid_list_span_count = 0x7f0c0056;

    private integer() {
    }
  }

  /**
   * Layout IDs with type byte 0x0e, passed to LayoutInflater.inflate or setContentView. Names ending
   * in _v1 to _v4 are distinct layouts with distinct IDs, not aliases of one another.
   */
  public static final class layout {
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
    private layout() {
    }
  }

  /**
   * Menu IDs with type byte 0x0f, for use with MenuInflater.inflate.
   */
  public static final class menu {
    public static int activity_main_drawer = 0x7f0f0000;

    public static int menu_info = 0x7f0f0007;

    public static int menu_share = 0x7f0f0008;

    private menu() {
    }
  }

  /**
   * Mipmap IDs with type byte 0x10; the launcher, round and foreground icons are separate entries.
   */
  public static final class mipmap {
    public static int ic_landlord_branding = 0x7f100000;

    public static int ic_launcher = 0x7f100001;

    public static int ic_launcher_foreground = 0x7f100002;

    public static int ic_launcher_round = 0x7f100003;

    public static int ic_notification = 0x7f100004;

    private mipmap() {
    }
  }

  /**
   * Plurals ID with type byte 0x11; pass it to getQuantityString together with a count.
   */
  public static final class plurals {
    public static int community_post_comments = 0x7f110003;

    private plurals() {
    }
  }

  /**
   * Raw resource IDs with type byte 0x12; openRawResource returns the file as an InputStream.
   */
  public static final class raw {
    public static int sydalio_settings = 0x7f12001c;

    public static int keep = 0x7f12001d;

    private raw() {
    }
  }

  /**
   * Style and theme IDs with type byte 0x14, used by setTheme, ContextThemeWrapper or a view's
   * defStyleRes. Names starting in lowercase follow the same ID layout.
   */
  public static final class style {
    public static int ActionBarStyle = 0x7f140000;

    public static int AppBarLayoutProfileV2Style = 0x7f140009;

    public static int AppSplashTheme = 0x7f14000a;

    /**
     * A theme passed to Activity.setTheme applies only to views inflated afterwards, so it must be
     * set before setContentView.
     */
    public static int AppTheme = 0x7f14000b;

    public static int BottomNavigationViewActive = 0x7f14011f;

    public static int BottomNavigationViewInActive = 0x7f140120;

    public static int CollapsedAppBarV2 = 0x7f1401e2;

    public static int CollapsingToolbarLayoutProfileV2Style = 0x7f1401e3;

    public static int CollapsingToolbarProfileV2Style = 0x7f1401e4;

    public static int CustomBottomSheet = 0x7f1401e6;

    public static int CustomBottomSheetDialog = 0x7f1401e7;

    public static int CustomBottomSheetDialogTheme = 0x7f1401e8;

    public static int CustomBottomSheetStyle = 0x7f1401e9;

    public static int CustomShapeAppearanceBottomSheetDialog = 0x7f1401ea;

    public static int DefaultRecyclerView = 0x7f1401f0;

    public static int DefaultSkeletonShimmerStyle = 0x7f1401f2;

    public static int DrawerArrowStyle = 0x7f1401f7;

    public static int EnvironmentErrorTextAppearance = 0x7f1401f9;

    public static int ExpandedAppBarV2 = 0x7f140203;

    public static int ExpandedCompaniesAppBar = 0x7f140204;

    public static int ExpandedDiscoverAppBar = 0x7f140205;

    public static int FarmsDialog = 0x7f140206;

    public static int HorizontalRecyclerView = 0x7f140209;

    public static int NextButton = 0x7f140226;

    public static int PasswordValidationCheckedText = 0x7f140229;

    public static int RoundedImageView = 0x7f140262;

    public static int SettingTextView = 0x7f140274;

    public static int SignInBubbleStyle = 0x7f1402a7;

    public static int SignUpToolBarStyle = 0x7f1402a8;

    public static int SignUpToolBarTitleStyle = 0x7f1402a9;

    public static int TitleEditStyle = 0x7f14041a;

    public static int ToolBarStyle = 0x7f14041c;

    public static int ToolBarSubTitleStyle = 0x7f14041d;

    public static int ToolBarTheme = 0x7f14041e;

    public static int ToolBarTitleStyle = 0x7f14041f;

    public static int ToolbarColoredElements = 0x7f140420;

    public static int ViewAllText = 0x7f140422;

    public static int defaultCornerImageView = 0x7f1405c3;

    public static int newBuildingsItemCornerImageView = 0x7f1405c5;

    public static int newProfileAvatarImageView = 0x7f1405c6;

    public static int smallCornerImageView = 0x7f1405cc;

    public static int spinnerDropDownItemStyle = 0x7f1405cd;

    public static int spinnerItemStyle = 0x7f1405ce;

    private style() {
    }
  }

  // Types that code uses and the first commit's R lists none of: new fields go in here, with ids
  // in the part's own range (build/parts/README.md).
  public static final class anim {
    private anim() {}
  }

  public static final class dimen {
    private dimen() {}
    // screens: 0x7f077700 upwards
    public static int article_item_image_height = 0x7f077700;
    public static int article_item_image_top_margin_adjusted = 0x7f077701;
    public static int article_item_image_width = 0x7f077702;
    public static int circle_module_tile_size = 0x7f077703;
    public static int default_bottom_navigation_height = 0x7f0700fa;
    public static int default_corners_radius = 0x7f070102;
    public static int default_double_margin = 0x7f070106;
    public static int default_half_margin = 0x7f07010b;
    public static int default_half_padding = 0x7f07010c;
    public static int default_margin = 0x7f07010d;
    public static int default_none_margin = 0x7f07770a;
    public static int default_padding = 0x7f070112;
    public static int default_quarter_margin = 0x7f070113;
    public static int default_toolbar_height = 0x7f07770d;
    public static int environment_selector_resize_indicator_height = 0x7f07770e;
    public static int home_screen_v4_article_item_image_height_big = 0x7f07770f;
    public static int home_screen_v4_article_item_image_height_small = 0x7f077710;
    public static int home_screen_v4_article_item_image_width_big = 0x7f077711;
    public static int home_screen_v4_article_item_image_width_small = 0x7f077712;
    public static int home_screen_v4_carousel_current_item_horizontal_margin = 0x7f077713;
    public static int home_screen_v4_carousel_item_corners_radius = 0x7f077714;
    public static int home_screen_v4_carousel_next_item_visible = 0x7f077715;
    public static int home_toolbar_building_logo_width = 0x7f077716;
    public static int home_toolbar_building_text_width = 0x7f077717;
    public static int image_corners_radius = 0x7f0701a5;
    public static int loading_image_progress_medium_size = 0x7f0701b6;
    public static int logo_size_gecina = 0x7f07771a;
    public static int logo_size_v1 = 0x7f07771b;
    public static int main_drawer_nav_footer_margin_start = 0x7f07771c;
    public static int main_drawer_start_margin = 0x7f07771d;
    public static int module_circle_radius = 0x7f07771e;
    public static int module_grid_radius = 0x7f07771f;
    public static int module_radius_v1 = 0x7f077720;
    public static int module_text_margin_default_gecina_v1 = 0x7f077721;
    public static int module_text_margin_v1 = 0x7f077722;
    public static int module_tile_height_gecina_v1 = 0x7f077723;
    public static int module_tile_height_v1 = 0x7f077724;
    public static int module_tile_image_corners_radius = 0x7f0702b9;
    public static int module_tile_width_gecina_v1 = 0x7f077726;
    public static int module_tile_width_v1 = 0x7f077727;
    public static int promo_tile_card_radius = 0x7f077728;
    public static int splash_building_logo_height = 0x7f077729;
    public static int splash_building_logo_home_width = 0x7f07772a;
    public static int splash_building_logo_width = 0x7f07772b;
    public static int text_size_14 = 0x7f070443;
    public static int text_size_28 = 0x7f07044d;
    public static int text_size_32 = 0x7f07044f;
    // feature screens: 0x7f077780 upwards
    public static int community_post_create_reply_avatar_margin = 0x7f077780;
    public static int companies_app_bar_height_v2 = 0x7f077781;
    public static int companies_list_logo_radius = 0x7f077782;
    public static int company_logo_radius = 0x7f077783;
    public static int default_card_corners_radius = 0x7f077784;
    public static int margin_top_logout = 0x7f077785;
    public static int new_language_picker_toast_radius = 0x7f077786;
    // feature screens: the same resources as com.brilatix.core.R lists, with its ids
    public static int default_double_padding = 0x7f070107;
    public static int default_quarter_padding = 0x7f070114;
  }

  public static final class font {
    private font() {}
  }

  public static final class string {
    public static int anonymous_id;
    public static int app_name;
    public static int hqo_secret_pref;
    public static int user_id;

    private string() {}

    static {
      // data layer: 0x7f137400 upwards
      anonymous_id = 0x7f137400;
      app_name = 0x7f130316; // the id the controllers' R classes give app_name
      hqo_secret_pref = 0x7f137402;
      user_id = 0x7f137403;
    }
    // screens: 0x7f137700 upwards
    public static int Contact_Us = 0x7f137700;
    public static int app_version = 0x7f137701;
    public static int auth_contact_us_body_default = 0x7f137702;
    public static int auth_contact_us_body_with_user_name = 0x7f137703;
    public static int auth_resend_error_message = 0x7f137704;
    public static int auth_tap_to_type_password = 0x7f137705;
    public static int branch_link_properties_channel = 0x7f137706;
    public static int branch_link_properties_feature = 0x7f137707;
    public static int branch_universal_object_identifier = 0x7f137708;
    public static int build_id = 0x7f137709;
    public static int buildings_spinner_hint = 0x7f13770a;
    public static int bundle_id = 0x7f13770b;
    public static int button_format = 0x7f13770c;
    public static int cannot_react = 0x7f13770d;
    public static int current_env = 0x7f13770e;
    public static int current_user_id = 0x7f13770f;
    public static int current_user_uuid = 0x7f137710;
    public static int custom_body_black_font = 0x7f137711;
    public static int custom_body_bold_font = 0x7f137712;
    public static int custom_body_font = 0x7f137713;
    public static int custom_body_light_font = 0x7f137714;
    public static int custom_body_regular_font = 0x7f137715;
    public static int custom_fonts_file = 0x7f137716;
    public static int custom_header_font = 0x7f137717;
    public static int custom_title_font = 0x7f137718;
    public static int default_description_format = 0x7f137719;
    public static int default_description_format_localize = 0x7f13771a;
    public static int dialog_acceptances_description = 0x7f13771b;
    public static int environment_selector_enter_valid_id = 0x7f13771c;
    public static int firebase_notifications_channel_id = 0x7f13771d;
    public static int firebase_notifications_channel_name = 0x7f13771e;
    public static int font_asset_path_format = 0x7f13771f;
    public static int generate_file = 0x7f137720;
    public static int home_content_date = 0x7f137721;
    public static int is_real_sdk = 0x7f137722;
    public static int jwt_version = 0x7f137723;
    public static int local_logger = 0x7f137724;
    public static int local_logger_data = 0x7f137725;
    public static int login_to_app = 0x7f137726;
    public static int logs_for_sdk = 0x7f137727;
    public static int nav_bottom_Discover = 0x7f137728;
    public static int nav_bottom_HOME = 0x7f137729;
    public static int nav_bottom_Profile = 0x7f13772a;
    public static int navigation_drawer_close = 0x7f13772b;
    public static int navigation_drawer_open = 0x7f13772c;
    public static int no_logs = 0x7f13772d;
    public static int permission_state_denied = 0x7f13772e;
    public static int permission_state_formatter = 0x7f13772f;
    public static int permission_state_granted = 0x7f137730;
    public static int permission_state_not_exists = 0x7f137731;
    public static int region = 0x7f137732;
    public static int registration_with_code = 0x7f137733;
    public static int see_more = 0x7f137734;
    public static int support_details_format_logged_in = 0x7f137735;
    public static int support_details_format_logged_out = 0x7f137736;
    public static int support_subject_cant_see_my_buildings = 0x7f137737;
    public static int support_user_name = 0x7f137738;
    public static int title_maintenance = 0x7f137739;
    public static int title_update_blocker = 0x7f13773a;
    public static int transition_app_logo = 0x7f13773b;
    public static int transition_screen_background = 0x7f13773c;
    public static int verification_code_hint = 0x7f13773d;
    public static int verify_account_description = 0x7f13773e;
    public static int whitelabel_id = 0x7f13773f;
    // splash, main screen, listener classes: 0x7f137770 upwards
    public static int mobile_access_error_get_cards = 0x7f137770;
    public static int share_link_subject = 0x7f137771;
    // feature screens: 0x7f137780 upwards
    public static int add_card_screen_add_new_card = 0x7f137780;
    public static int are_you_sure = 0x7f137781;
    public static int back_add_payment_mess = 0x7f137782;
    public static int claim_event_description = 0x7f137783;
    public static int community_error_empty_post_uuid = 0x7f137784;
    public static int community_forum_re_subject = 0x7f137785;
    public static int community_forum_terms_of_use = 0x7f137786;
    public static int community_forum_yes_post = 0x7f137787;
    public static int community_post_name = 0x7f137788;
    public static int community_post_short_lastname = 0x7f137789;
    public static int community_reply_body = 0x7f13778a;
    public static int company_View_details = 0x7f13778b;
    public static int constants_Go_Back = 0x7f13778c;
    public static int developer_mode_pin_popup_title = 0x7f13778d;
    public static int dialog_create_post_acceptances_description = 0x7f13778e;
    public static int inbound = 0x7f13778f;
    public static int inbound_id_format = 0x7f137790;
    public static int invalid_password = 0x7f137791;
    public static int mins_format = 0x7f137792;
    public static int next_at_format = 0x7f137793;
    public static int office_request_priority_format = 0x7f137794;
    public static int office_request_reason_format = 0x7f137795;
    public static int open_source_item_title = 0x7f137796;
    public static int outbound = 0x7f137797;
    public static int outbound_id_format = 0x7f137798;
    public static int password_Cancel = 0x7f137799;
    public static int password_Submit = 0x7f13779a;
    public static int payments_card_last_four = 0x7f132773;
    public static int rsvp_event_description = 0x7f13779c;
    public static int stay_here = 0x7f13779d;
    public static int stop_name_format = 0x7f13779e;
    public static int title_amenities = 0x7f13779f;
    public static int webview_no_connection = 0x7f1377a0;
    public static int yes_go_back = 0x7f1377a1;
    public static int zendesk_url = 0x7f137800;
    public static int zendesk_app_id = 0x7f137801;
    public static int zendesk_client_id = 0x7f137802;
  }

  public static final class styleable {
    private styleable() {}
    // screens: attribute ids are numbered by aapt (see README), so these styleables are taken
    // from the R class aapt writes for com.brilatix.views (build/r-packages.txt).
    public static final int[] NewProfileItemView = com.brilatix.views.R.styleable.NewProfileItemView;
    public static final int NewProfileItemView_profileItemIcon = com.brilatix.views.R.styleable.NewProfileItemView_profileItemIcon;
    public static final int NewProfileItemView_profileItemTitle = com.brilatix.views.R.styleable.NewProfileItemView_profileItemTitle;
    public static final int NewProfileItemView_profileItemDescription = com.brilatix.views.R.styleable.NewProfileItemView_profileItemDescription;
    public static final int NewProfileItemView_profileItemSingleLine = com.brilatix.views.R.styleable.NewProfileItemView_profileItemSingleLine;
    public static final int[] ProfileItemView = com.brilatix.views.R.styleable.ProfileItemView;
    public static final int ProfileItemView_profileIcon = com.brilatix.views.R.styleable.ProfileItemView_profileIcon;
    public static final int ProfileItemView_profileTitle = com.brilatix.views.R.styleable.ProfileItemView_profileTitle;
    public static final int ProfileItemView_profileDescription = com.brilatix.views.R.styleable.ProfileItemView_profileDescription;
    public static final int ProfileItemView_profileSingleLine = com.brilatix.views.R.styleable.ProfileItemView_profileSingleLine;
    public static final int[] ProfileMenuItemView = com.brilatix.views.R.styleable.ProfileMenuItemView;
    public static final int ProfileMenuItemView_itemIcon = com.brilatix.views.R.styleable.ProfileMenuItemView_itemIcon;
    public static final int ProfileMenuItemView_title = com.brilatix.views.R.styleable.ProfileMenuItemView_title;
    public static final int ProfileMenuItemView_description = com.brilatix.views.R.styleable.ProfileMenuItemView_description;
    public static final int ProfileMenuItemView_defaultValueAttr = com.brilatix.views.R.styleable.ProfileMenuItemView_defaultValueAttr;
    public static final int ProfileMenuItemView_isSeparatorVisible = com.brilatix.views.R.styleable.ProfileMenuItemView_isSeparatorVisible;
    public static final int[] IxroTorBehavior = com.brilatix.views.R.styleable.IxroTorBehavior;
    public static final int IxroTorBehavior_collapsedTarget = com.brilatix.views.R.styleable.IxroTorBehavior_collapsedTarget;
    public static final int IxroTorBehavior_overlapTopUi = com.brilatix.views.R.styleable.IxroTorBehavior_overlapTopUi;
    public static final int IxroTorBehavior_additionalTranslationY = com.brilatix.views.R.styleable.IxroTorBehavior_additionalTranslationY;
    public static final int IxroTorBehavior_offsetDependency = com.brilatix.views.R.styleable.IxroTorBehavior_offsetDependency;
    public static final int IxroTorBehavior_startMovingLogoFraction = com.brilatix.views.R.styleable.IxroTorBehavior_startMovingLogoFraction;
    public static final int[] PromoPostsPagerIndicator = com.brilatix.views.R.styleable.PromoPostsPagerIndicator;
    public static final int PromoPostsPagerIndicator_indicator_dotColor = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_dotColor;
    public static final int PromoPostsPagerIndicator_indicator_dotSelectedColor = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_dotSelectedColor;
    public static final int PromoPostsPagerIndicator_indicator_dotSize = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_dotSize;
    public static final int PromoPostsPagerIndicator_indicator_dotSelectedSize = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_dotSelectedSize;
    public static final int PromoPostsPagerIndicator_indicator_dotMinimumSize = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_dotMinimumSize;
    public static final int PromoPostsPagerIndicator_indicator_dotSpacing = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_dotSpacing;
    public static final int PromoPostsPagerIndicator_indicator_looped = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_looped;
    public static final int PromoPostsPagerIndicator_indicator_visibleDotCount = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_visibleDotCount;
    public static final int PromoPostsPagerIndicator_indicator_visibleDotThreshold = com.brilatix.views.R.styleable.PromoPostsPagerIndicator_indicator_visibleDotThreshold;
  }
}
