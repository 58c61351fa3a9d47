package com.brilatix.core;

public final class R {
  private R() {}

  /**
   * The fields are non-final, so they are not compile-time constants and cannot serve as switch case
   * labels.
   */
  public static final class attr {
    public static int bannerButton = 2130968688;

    public static int bannerButtonVisible = 2130968689;

    public static int bannerTitle = 2130968690;

    public static int bannerType = 2130968691;

    private attr() {
    }
  }

  /**
   * Non-final fields: the values are read at run time and are not constant expressions, so they
   * cannot be switch case labels. The private constructor blocks instances.
   */
  public static final class color {
    public static int action_button = 2131099680;

    public static int banner_default_background = 2131099709;

    public static int banner_default_text_color = 2131099710;

    public static int banner_info_background = 2131099711;

    public static int banner_info_text_color = 2131099712;

    public static int banner_success_background = 2131099713;

    public static int banner_success_text_color = 2131099714;

    public static int banner_warning_background = 2131099715;

    public static int banner_warning_text_color = 2131099716;

    public static int circle_home_module_tile_text = 2131099794;

    public static int collapsed_toolbar_elements = 2131099800;

    public static int connectivity_warning_v2_text_color = 2131099854;

    public static int default_secondary_text = 2131099861;

    public static int default_text = 2131099864;

    public static int default_title_text_color = 2131099866;

    public static int expanded_toolbar_elements = 2131099929;

    public static int highlighter = 2131099954;

    public static int no_connection_dialog_background = 2131100469;

    public static int ripple = 2131100880;

    public static int top_shadow_end = 2131100934;

    public static int top_shadow_start = 2131100935;

    public static int white = 2131100942;

    private color() {
    }
  }

  /**
   * Non-final fields: the values are read at run time rather than inlined, and none can be a switch
   * case label. The numbers in names like text_size_12 are part of the names only; the stored ints
   * are resource IDs.
   */
  public static final class dimen {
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

    private dimen() {
    }
  }

  /**
   * Non-final fields, so no value here is a constant expression or a valid switch case label. The
   * private constructor blocks instances.
   */
  public static final class drawable {
    public static int bg_banner_button_default = 2131230960;

    public static int bg_banner_button_info = 2131230961;

    public static int bg_banner_button_success = 2131230962;

    public static int bg_banner_button_warning = 2131230963;

    public static int bg_banner_default = 2131230964;

    public static int bg_banner_info = 2131230965;

    public static int bg_banner_success = 2131230966;

    public static int bg_banner_warning = 2131230967;

    public static int bg_connectivity_warning_v2 = 2131230988;

    public static int bg_retry_button = 2131231013;

    public static int bg_rounded = 2131231018;

    public static int bg_rounded_button = 2131231019;

    public static int bg_toolbar_icon = 2131231024;

    public static int bg_view_top_shadow = 2131231026;

    public static int btn_action = 2131231031;

    public static int btn_action_white = 2131231032;

    public static int ic_banner_default = 2131231171;

    public static int ic_banner_info = 2131231172;

    public static int ic_banner_success = 2131231173;

    public static int ic_banner_warning = 2131231174;

    public static int ic_cf_concierge_no_connection_logo = 2131231217;

    public static int ic_error_no_connection = 2131231254;

    public static int ic_report_problem = 2131231334;

    public static int ic_toolbar_back = 2131231352;

    public static int ic_toolbar_back_arrow = 2131231353;

    public static int ic_toolbar_close = 2131231354;

    public static int ic_toolbar_hamburger = 2131231356;

    public static int ic_toolbar_share = 2131231357;

    private drawable() {
    }
  }

  /**
   * Non-final fields, so none is a constant expression.
   */
  public static final class font {
    public static int roboto_black = 2131296268;

    public static int roboto_bold = 2131296269;

    public static int roboto_light = 2131296270;

    public static int roboto_medium = 2131296271;

    public static int roboto_regular = 2131296272;

    public static int roboto_thin = 2131296273;

    private font() {
    }
  }

  /**
   * Non-final field, so it is not a constant expression.
   */
  public static final class fraction {
    public static int default_center = 2131361796;

    private fraction() {
    }
  }

  /**
   * Non-final fields, so no value here can be a switch case label. Look up views by these names,
   * never by the bare numbers, which belong to this build.
   */
  public static final class id {
    public static int banner_button = 2131427567;

    public static int banner_icon = 2131427568;

    public static int bannner_title = 2131427573;

    public static int confirmation_icon = 2131427906;

    public static int confirmation_message = 2131427907;

    public static int confirmation_positive_button = 2131427909;

    public static int confirmation_title = 2131427910;

    public static int connectivity_warning_dialog_button = 2131427911;

    public static int connectivity_warning_dialog_message = 2131427912;

    public static int connectivity_warning_dialog_title = 2131427913;

    public static int contact_support_button = 2131427918;

    public static int dialog_body = 2131428016;

    public static int dialog_full_screen_progress = 2131428020;

    public static int dialog_optional_logo = 2131428021;

    public static int dialog_retry_button = 2131428022;

    public static int dialog_title = 2131428023;

    public static int errorDescription = 2131428154;

    public static int errorTitle = 2131428156;

    public static int fragments_container = 2131428259;

    public static int full_screen_progress = 2131428263;

    public static int info = 2131428393;

    public static int listview_background_shape = 2131428488;

    public static int standard = 2131429216;

    public static int success = 2131429248;

    public static int try_again_button = 2131429385;

    public static int update_password_dialog_container = 2131429427;

    public static int warning = 2131429491;

    public static int warning_icon = 2131429492;

    private id() {
    }
  }

  /**
   * Non-final fields, so none is a constant expression.
   */
  public static final class integer {
    public static int building_name_main_selector_lines = 2131492873;

    public static int double_line = 2131492881;

    public static int single_line = 2131492945;

    private integer() {
    }
  }

  /**
   * Non-final fields, so no value here can be a switch case label. The private constructor blocks
   * instances.
   */
  public static final class layout {
    public static int activity_base = 2131623964;

    public static int activity_base_web_view = 2131623965;

    public static int fragment_connectivity_warning_dialog = 2131624097;

    public static int fragment_connectivity_warning_dialog_v2 = 2131624098;

    public static int fragment_no_connection_dialog = 2131624142;

    public static int view_banner = 2131624466;

    public static int view_default_progress_view = 2131624468;

    public static int view_retry = 2131624479;

    public static int view_top_shadow = 2131624482;

    private layout() {
    }
  }

  // Public static int resource identifiers for icon strings.
  public static final class string {

  	/**
  	 * None of these fields is final, so none is a compile-time constant. Java code cannot use them
  	 * as case labels in a switch, and every read fetches the current value at run time rather than
  	 * a copy fixed in the calling class.
  	 */
  	public static int fal_comment_alt_minus = 0x7f1310c3;
  	/**
  	 * Ids here rise by exactly one per field in listing order: 0x7f1310c3 above, 0x7f1310c4 here.
  	 * Read each field by name rather than working one id out from another.
  	 */
  	public static int fal_comment_alt_music = 0x7f1310c4;
  	/**
  	 * Because the fields are public and not final, an assignment from any class changes the id
  	 * that every later reader of that field gets.
  	 */
  	public static int fal_comment_alt_plus = 0x7f1310c5;
  	/**
  	 * Every value in this listing has a clear top bit, since 0x7f is below 0x80. They stay
  	 * positive as int, and signed comparison gives the same order as the listing.
  	 */
  	public static int fal_comment_alt_slash = 0x7f1310c6;
  	public static int fal_comment_alt_smile = 0x7f1310c7;
  	public static int fal_comment_alt_times = 0x7f1310c8;
  	public static int fal_comment_check = 0x7f1310c9;
  	public static int fal_comment_dollar = 0x7f1310ca;
  	public static int fal_comment_dots = 0x7f1310cb;
  	public static int fal_comment_edit = 0x7f1310cc;
  	public static int fal_comment_exclamation = 0x7f1310cd;
  	public static int fal_comment_lines = 0x7f1310ce;
  	public static int fal_comment_medical = 0x7f1310cf;
  	public static int fal_comment_minus = 0x7f1310d0;
  	public static int fal_comment_music = 0x7f1310d1;
  	public static int fal_comment_plus = 0x7f1310d2;
  	public static int fal_comment_slash = 0x7f1310d3;
  	public static int fal_comment_smile = 0x7f1310d4;
  	public static int fal_comment_times = 0x7f1310d5;
  	/**
  	 * The underscore sorts before letters, so every fal_comment_ name here comes before
  	 * fal_comments. Those names end at fal_comment_times, 0x7f1310d5, and this field takes the
  	 * next id, 0x7f1310d6.
  	 */
  	public static int fal_comments = 0x7f1310d6;
  	public static int fal_comments_alt = 0x7f1310d7;
  	/**
  	 * Character order places this field between fal_comments_alt and fal_comments_dollar, so names
  	 * that share a suffix are not always next to each other.
  	 */
  	public static int fal_comments_alt_dollar = 0x7f1310d8;
  	public static int fal_comments_dollar = 0x7f1310d9;
  	public static int fal_compact_disc = 0x7f1310da;
  	public static int fal_compass = 0x7f1310db;
  	public static int fal_compass_slash = 0x7f1310dc;
  	public static int fal_compress = 0x7f1310dd;
  	public static int fal_compress_alt = 0x7f1310de;
  	public static int fal_compress_arrows_alt = 0x7f1310df;
  	public static int fal_compress_wide = 0x7f1310e0;
  	public static int fal_computer_classic = 0x7f1310e1;
  	public static int fal_computer_speaker = 0x7f1310e2;
  	public static int fal_concierge_bell = 0x7f1310e3;
  	public static int fal_construction = 0x7f1310e4;
  	public static int fal_container_storage = 0x7f1310e5;
  	public static int fal_conveyor_belt = 0x7f1310e6;
  	public static int fal_conveyor_belt_alt = 0x7f1310e7;
  	public static int fal_cookie = 0x7f1310e8;
  	public static int fal_cookie_bite = 0x7f1310e9;
  	public static int fal_copy = 0x7f1310ea;
  	public static int fal_copyright = 0x7f1310eb;
  	public static int fal_corn = 0x7f1310ec;
  	public static int fal_couch = 0x7f1310ed;
  	public static int fal_cow = 0x7f1310ee;
  	public static int fal_cowbell = 0x7f1310ef;
  	public static int fal_cowbell_more = 0x7f1310f0;
  	public static int fal_credit_card = 0x7f1310f1;
  	public static int fal_credit_card_blank = 0x7f1310f2;
  	public static int fal_credit_card_front = 0x7f1310f3;
  	public static int fal_cricket = 0x7f1310f4;
  	public static int fal_croissant = 0x7f1310f5;
  	public static int fal_crop = 0x7f1310f6;
  	public static int fal_crop_alt = 0x7f1310f7;
  	public static int fal_cross = 0x7f1310f8;
  	public static int fal_crosshairs = 0x7f1310f9;
  	public static int fal_crow = 0x7f1310fa;
  	public static int fal_crown = 0x7f1310fb;
  	public static int fal_crutch = 0x7f1310fc;
  	public static int fal_crutches = 0x7f1310fd;
  	public static int fal_cube = 0x7f1310fe;
  	public static int fal_cubes = 0x7f1310ff;
  	/**
  	 * The step from fal_cubes at 0x7f1310ff to this field at 0x7f131100 carries into the next hex
  	 * digit. The low byte alone therefore does not order these ids, so compare whole int values.
  	 */
  	public static int fal_curling = 0x7f131100;
  	public static int fal_cut = 0x7f131101;
  	public static int fal_dagger = 0x7f131102;
  	public static int fal_database = 0x7f131103;
  	public static int fal_deaf = 0x7f131104;
  	public static int fal_debug = 0x7f131105;
  	public static int fal_deer = 0x7f131106;
  	public static int fal_deer_rudolph = 0x7f131107;
  	public static int fal_democrat = 0x7f131108;
  	public static int fal_desktop = 0x7f131109;
  	public static int fal_desktop_alt = 0x7f13110a;
  	public static int fal_dewpoint = 0x7f13110b;
  	public static int fal_dharmachakra = 0x7f13110c;
  	public static int fal_diagnoses = 0x7f13110d;
  	public static int fal_diamond = 0x7f13110e;
  	public static int fal_dice = 0x7f13110f;
  	/**
  	 * Names are in character order, not numeric order, so d10, d12 and d20 come before d4, d6 and
  	 * d8. Their ids follow that order: d10 is 0x7f131110 while d4 is 0x7f131113.
  	 */
  	public static int fal_dice_d10 = 0x7f131110;
  	public static int fal_dice_d12 = 0x7f131111;
  	public static int fal_dice_d20 = 0x7f131112;
  	public static int fal_dice_d4 = 0x7f131113;
  	public static int fal_dice_d6 = 0x7f131114;
  	public static int fal_dice_d8 = 0x7f131115;
  	/**
  	 * The spelled-out dice names sort alphabetically (five, four, one, six, three, two), not by
  	 * the number they name. fal_dice_one is 0x7f131118, above fal_dice_five at 0x7f131116.
  	 */
  	public static int fal_dice_five = 0x7f131116;
  	public static int fal_dice_four = 0x7f131117;
  	public static int fal_dice_one = 0x7f131118;
  	public static int fal_dice_six = 0x7f131119;
  	public static int fal_dice_three = 0x7f13111a;
  	public static int fal_dice_two = 0x7f13111b;
  	public static int fal_digging = 0x7f13111c;
  	public static int fal_digital_tachograph = 0x7f13111d;
  	public static int fal_diploma = 0x7f13111e;
  	public static int fal_directions = 0x7f13111f;
  	public static int fal_disc_drive = 0x7f131120;
  	public static int fal_disease = 0x7f131121;
  	public static int fal_divide = 0x7f131122;
  	public static int fal_dizzy = 0x7f131123;
  	public static int fal_dna = 0x7f131124;
  	public static int fal_do_not_enter = 0x7f131125;
  	public static int fal_dog = 0x7f131126;
  	public static int fal_dog_leashed = 0x7f131127;
  	public static int fal_dollar_sign = 0x7f131128;
  	public static int fal_dolly = 0x7f131129;
  	public static int fal_dolly_empty = 0x7f13112a;
  	public static int fal_dolly_flatbed = 0x7f13112b;
  	public static int fal_dolly_flatbed_alt = 0x7f13112c;
  	public static int fal_dolly_flatbed_empty = 0x7f13112d;
  	public static int fal_donate = 0x7f13112e;
  	public static int fal_door_closed = 0x7f13112f;
  	public static int fal_door_open = 0x7f131130;
  	public static int fal_dot_circle = 0x7f131131;
  	public static int fal_dove = 0x7f131132;
  	public static int fal_download = 0x7f131133;
  	public static int fal_drafting_compass = 0x7f131134;
  	public static int fal_dragon = 0x7f131135;
  	public static int fal_draw_circle = 0x7f131136;
  	public static int fal_draw_polygon = 0x7f131137;
  	public static int fal_draw_square = 0x7f131138;
  	public static int fal_dreidel = 0x7f131139;
  	public static int fal_drone = 0x7f13113a;
  	public static int fal_drone_alt = 0x7f13113b;
  	public static int fal_drum = 0x7f13113c;
  	public static int fal_drum_steelpan = 0x7f13113d;
  	public static int fal_drumstick = 0x7f13113e;
  	public static int fal_drumstick_bite = 0x7f13113f;
  	public static int fal_dryer = 0x7f131140;
  	public static int fal_dryer_alt = 0x7f131141;
  	public static int fal_duck = 0x7f131142;
  	public static int fal_dumbbell = 0x7f131143;
  	public static int fal_dumpster = 0x7f131144;
  	public static int fal_dumpster_fire = 0x7f131145;
  	public static int fal_dungeon = 0x7f131146;
  	public static int fal_ear = 0x7f131147;
  	public static int fal_ear_muffs = 0x7f131148;
  	public static int fal_eclipse = 0x7f131149;
  	public static int fal_eclipse_alt = 0x7f13114a;
  	public static int fal_edit = 0x7f13114b;
  	public static int fal_egg = 0x7f13114c;
  	public static int fal_egg_fried = 0x7f13114d;
  	public static int fal_eject = 0x7f13114e;
  	public static int fal_elephant = 0x7f13114f;
  	public static int fal_ellipsis_h = 0x7f131150;
  	public static int fal_ellipsis_h_alt = 0x7f131151;
  	public static int fal_ellipsis_v = 0x7f131152;
  	public static int fal_ellipsis_v_alt = 0x7f131153;
  	public static int fal_empty_set = 0x7f131154;
  	public static int fal_engine_warning = 0x7f131155;
  	public static int fal_envelope = 0x7f131156;
  	public static int fal_envelope_open = 0x7f131157;
  	public static int fal_envelope_open_dollar = 0x7f131158;
  	public static int fal_envelope_open_text = 0x7f131159;
  	public static int fal_envelope_square = 0x7f13115a;
  	public static int fal_equals = 0x7f13115b;
  	public static int fal_eraser = 0x7f13115c;
  	public static int fal_ethernet = 0x7f13115d;
  	public static int fal_euro_sign = 0x7f13115e;
  	public static int fal_exchange = 0x7f13115f;
  	public static int fal_exchange_alt = 0x7f131160;
  	public static int fal_exclamation = 0x7f131161;
  	public static int fal_exclamation_circle = 0x7f131162;
  	public static int fal_exclamation_square = 0x7f131163;
  	public static int fal_exclamation_triangle = 0x7f131164;
  	public static int fal_expand = 0x7f131165;
  	public static int fal_expand_alt = 0x7f131166;
  	public static int fal_expand_arrows = 0x7f131167;
  	public static int fal_expand_arrows_alt = 0x7f131168;
  	public static int fal_expand_wide = 0x7f131169;
  	public static int fal_external_link = 0x7f13116a;
  	public static int fal_external_link_alt = 0x7f13116b;
  	public static int fal_external_link_square = 0x7f13116c;
  	public static int fal_external_link_square_alt = 0x7f13116d;
  	/**
  	 * A plain name sorts before any longer name that starts with it. fal_eye at 0x7f13116e
  	 * precedes fal_eye_dropper, fal_eye_evil and fal_eye_slash.
  	 */
  	public static int fal_eye = 0x7f13116e;
  	public static int fal_eye_dropper = 0x7f13116f;
  	public static int fal_eye_evil = 0x7f131170;
  	public static int fal_eye_slash = 0x7f131171;
  	public static int fal_fan = 0x7f131172;
  	public static int fal_fan_table = 0x7f131173;
  	public static int fal_farm = 0x7f131174;
  	public static int fal_fast_backward = 0x7f131175;
  	public static int fal_fast_forward = 0x7f131176;
  	public static int fal_faucet = 0x7f131177;
  	public static int fal_faucet_drip = 0x7f131178;
  	public static int fal_fax = 0x7f131179;
  	public static int fal_feather = 0x7f13117a;
  	public static int fal_feather_alt = 0x7f13117b;
  	public static int fal_female = 0x7f13117c;
  	public static int fal_field_hockey = 0x7f13117d;
  	public static int fal_fighter_jet = 0x7f13117e;
  	/**
  	 * The fal_file_ names run from 0x7f13117f to 0x7f1311a2. fal_files_medical follows them at
  	 * 0x7f1311a3 because the underscore sorts before s.
  	 */
  	public static int fal_file = 0x7f13117f;
  	public static int fal_file_alt = 0x7f131180;
  	public static int fal_file_archive = 0x7f131181;
  	public static int fal_file_audio = 0x7f131182;
  	public static int fal_file_certificate = 0x7f131183;
  	public static int fal_file_chart_line = 0x7f131184;
  	public static int fal_file_chart_pie = 0x7f131185;
  	public static int fal_file_check = 0x7f131186;
  	public static int fal_file_code = 0x7f131187;
  	public static int fal_file_contract = 0x7f131188;
  	public static int fal_file_csv = 0x7f131189;
  	public static int fal_file_download = 0x7f13118a;
  	public static int fal_file_edit = 0x7f13118b;
  	public static int fal_file_excel = 0x7f13118c;
  	public static int fal_file_exclamation = 0x7f13118d;
  	public static int fal_file_export = 0x7f13118e;
  	public static int fal_file_image = 0x7f13118f;
  	public static int fal_file_import = 0x7f131190;
  	public static int fal_file_invoice = 0x7f131191;
  	public static int fal_file_invoice_dollar = 0x7f131192;
  	public static int fal_file_medical = 0x7f131193;
  	public static int fal_file_medical_alt = 0x7f131194;
  	public static int fal_file_minus = 0x7f131195;
  	public static int fal_file_music = 0x7f131196;
  	public static int fal_file_pdf = 0x7f131197;
  	public static int fal_file_plus = 0x7f131198;
  	public static int fal_file_powerpoint = 0x7f131199;
  	public static int fal_file_prescription = 0x7f13119a;
  	public static int fal_file_search = 0x7f13119b;
  	public static int fal_file_signature = 0x7f13119c;
  	public static int fal_file_spreadsheet = 0x7f13119d;
  	public static int fal_file_times = 0x7f13119e;
  	public static int fal_file_upload = 0x7f13119f;
  	public static int fal_file_user = 0x7f1311a0;
  	public static int fal_file_video = 0x7f1311a1;
  	public static int fal_file_word = 0x7f1311a2;
  	public static int fal_files_medical = 0x7f1311a3;
  	public static int fal_fill = 0x7f1311a4;
  	public static int fal_fill_drip = 0x7f1311a5;
  	public static int fal_film = 0x7f1311a6;
  	public static int fal_film_alt = 0x7f1311a7;
  	public static int fal_film_canister = 0x7f1311a8;
  	public static int fal_filter = 0x7f1311a9;
  	public static int fal_fingerprint = 0x7f1311aa;
  	public static int fal_fire = 0x7f1311ab;
  	public static int fal_fire_alt = 0x7f1311ac;
  	public static int fal_fire_extinguisher = 0x7f1311ad;
  	public static int fal_fire_smoke = 0x7f1311ae;
  	public static int fal_fireplace = 0x7f1311af;
  	public static int fal_first_aid = 0x7f1311b0;
  	public static int fal_fish = 0x7f1311b1;
  	public static int fal_fish_cooked = 0x7f1311b2;
  	public static int fal_fist_raised = 0x7f1311b3;
  	public static int fal_flag = 0x7f1311b4;
  	public static int fal_flag_alt = 0x7f1311b5;
  	public static int fal_flag_checkered = 0x7f1311b6;
  	public static int fal_flag_usa = 0x7f1311b7;
  	public static int fal_flame = 0x7f1311b8;
  	public static int fal_flashlight = 0x7f1311b9;
  	public static int fal_flask = 0x7f1311ba;
  	public static int fal_flask_poison = 0x7f1311bb;
  	public static int fal_flask_potion = 0x7f1311bc;
  	public static int fal_flower = 0x7f1311bd;
  	public static int fal_flower_daffodil = 0x7f1311be;
  	public static int fal_flower_tulip = 0x7f1311bf;
  	public static int fal_flushed = 0x7f1311c0;
  	public static int fal_flute = 0x7f1311c1;
  	public static int fal_flux_capacitor = 0x7f1311c2;
  	public static int fal_fog = 0x7f1311c3;
  	/**
  	 * fal_folders comes after every fal_folder_ name, at 0x7f1311cc, for the same reason: the
  	 * underscore sorts before s.
  	 */
  	public static int fal_folder = 0x7f1311c4;
  	public static int fal_folder_download = 0x7f1311c5;
  	public static int fal_folder_minus = 0x7f1311c6;
  	public static int fal_folder_open = 0x7f1311c7;
  	public static int fal_folder_plus = 0x7f1311c8;
  	public static int fal_folder_times = 0x7f1311c9;
  	public static int fal_folder_tree = 0x7f1311ca;
  	public static int fal_folder_upload = 0x7f1311cb;
  	public static int fal_folders = 0x7f1311cc;
  	public static int fal_font = 0x7f1311cd;
  	public static int fal_font_case = 0x7f1311ce;
  	public static int fal_football_ball = 0x7f1311cf;
  	public static int fal_football_helmet = 0x7f1311d0;
  	public static int fal_forklift = 0x7f1311d1;
  	public static int fal_forward = 0x7f1311d2;
  	public static int fal_fragile = 0x7f1311d3;
  	public static int fal_french_fries = 0x7f1311d4;
  	public static int fal_frog = 0x7f1311d5;
  	public static int fal_frosty_head = 0x7f1311d6;
  	public static int fal_frown = 0x7f1311d7;
  	public static int fal_frown_open = 0x7f1311d8;
  	public static int fal_function = 0x7f1311d9;
  	public static int fal_funnel_dollar = 0x7f1311da;
  	public static int fal_futbol = 0x7f1311db;
  	public static int fal_galaxy = 0x7f1311dc;
  	public static int fal_game_board = 0x7f1311dd;
  	public static int fal_game_board_alt = 0x7f1311de;
  	public static int fal_game_console_handheld = 0x7f1311df;
  	public static int fal_gamepad = 0x7f1311e0;
  	public static int fal_gamepad_alt = 0x7f1311e1;
  	public static int fal_garage = 0x7f1311e2;
  	public static int fal_garage_car = 0x7f1311e3;
  	public static int fal_garage_open = 0x7f1311e4;
  	public static int fal_gas_pump = 0x7f1311e5;
  	public static int fal_gas_pump_slash = 0x7f1311e6;
  	public static int fal_gavel = 0x7f1311e7;
  	public static int fal_gem = 0x7f1311e8;
  	public static int fal_genderless = 0x7f1311e9;
  	public static int fal_ghost = 0x7f1311ea;
  	public static int fal_gift = 0x7f1311eb;
  	public static int fal_gift_card = 0x7f1311ec;
  	public static int fal_gifts = 0x7f1311ed;
  	public static int fal_gingerbread_man = 0x7f1311ee;
  	public static int fal_glass = 0x7f1311ef;
  	public static int fal_glass_champagne = 0x7f1311f0;
  	public static int fal_glass_cheers = 0x7f1311f1;
  	public static int fal_glass_citrus = 0x7f1311f2;
  	public static int fal_glass_martini = 0x7f1311f3;
  	public static int fal_glass_martini_alt = 0x7f1311f4;
  	public static int fal_glass_whiskey = 0x7f1311f5;
  	public static int fal_glass_whiskey_rocks = 0x7f1311f6;
  	public static int fal_glasses = 0x7f1311f7;
  	public static int fal_glasses_alt = 0x7f1311f8;
  	public static int fal_globe = 0x7f1311f9;
  	public static int fal_globe_africa = 0x7f1311fa;
  	public static int fal_globe_americas = 0x7f1311fb;
  	public static int fal_globe_asia = 0x7f1311fc;
  	public static int fal_globe_europe = 0x7f1311fd;
  	public static int fal_globe_snow = 0x7f1311fe;
  	public static int fal_globe_stand = 0x7f1311ff;
  	/**
  	 * This is the same kind of carry: fal_globe_stand is 0x7f1311ff and this field is 0x7f131200.
  	 */
  	public static int fal_golf_ball = 0x7f131200;
  	public static int fal_golf_club = 0x7f131201;
  	public static int fal_gopuram = 0x7f131202;
  	public static int fal_graduation_cap = 0x7f131203;
  	public static int fal_gramophone = 0x7f131204;
  	public static int fal_greater_than = 0x7f131205;
  	public static int fal_greater_than_equal = 0x7f131206;
  	public static int fal_grimace = 0x7f131207;
  	public static int fal_grin = 0x7f131208;
  	public static int fal_grin_alt = 0x7f131209;
  	public static int fal_grin_beam = 0x7f13120a;
  	public static int fal_grin_beam_sweat = 0x7f13120b;
  	public static int fal_grin_hearts = 0x7f13120c;
  	public static int fal_grin_squint = 0x7f13120d;
  	public static int fal_grin_squint_tears = 0x7f13120e;
  	public static int fal_grin_stars = 0x7f13120f;
  	public static int fal_grin_tears = 0x7f131210;
  	public static int fal_grin_tongue = 0x7f131211;
  	public static int fal_grin_tongue_squint = 0x7f131212;
  	public static int fal_grin_tongue_wink = 0x7f131213;
  	public static int fal_grin_wink = 0x7f131214;
  	public static int fal_grip_horizontal = 0x7f131215;
  	public static int fal_grip_lines = 0x7f131216;
  	public static int fal_grip_lines_vertical = 0x7f131217;
  	public static int fal_grip_vertical = 0x7f131218;
  	public static int fal_guitar = 0x7f131219;
  	public static int fal_guitar_electric = 0x7f13121a;
  	public static int fal_guitars = 0x7f13121b;
  	/**
  	 * Digits sort before the underscore, so fal_h1 through fal_h4 (0x7f13121c to 0x7f13121f) come
  	 * ahead of fal_h_square at 0x7f131220.
  	 */
  	public static int fal_h1 = 0x7f13121c;
  	public static int fal_h2 = 0x7f13121d;
  	public static int fal_h3 = 0x7f13121e;
  	public static int fal_h4 = 0x7f13121f;
  	/**
  	 * fal_h_square sorts before fal_hamburger because the underscore sorts before a. Two-letter
  	 * prefixes therefore do not group by the word that follows.
  	 */
  	public static int fal_h_square = 0x7f131220;
  	public static int fal_hamburger = 0x7f131221;
  	public static int fal_hammer = 0x7f131222;
  	public static int fal_hammer_war = 0x7f131223;
  	public static int fal_hamsa = 0x7f131224;
  	public static int fal_hand_heart = 0x7f131225;
  	public static int fal_hand_holding = 0x7f131226;
  	public static int fal_hand_holding_box = 0x7f131227;
  	public static int fal_hand_holding_heart = 0x7f131228;
  	public static int fal_hand_holding_magic = 0x7f131229;
  	public static int fal_hand_holding_medical = 0x7f13122a;
  	public static int fal_hand_holding_seedling = 0x7f13122b;
  	public static int fal_hand_holding_usd = 0x7f13122c;
  	public static int fal_hand_holding_water = 0x7f13122d;
  	public static int fal_hand_lizard = 0x7f13122e;
  	public static int fal_hand_middle_finger = 0x7f13122f;
  	public static int fal_hand_paper = 0x7f131230;
  	public static int fal_hand_peace = 0x7f131231;
  	public static int fal_hand_point_down = 0x7f131232;
  	public static int fal_hand_point_left = 0x7f131233;
  	public static int fal_hand_point_right = 0x7f131234;
  	public static int fal_hand_point_up = 0x7f131235;
  	public static int fal_hand_pointer = 0x7f131236;
  	public static int fal_hand_receiving = 0x7f131237;
  	public static int fal_hand_rock = 0x7f131238;
  	public static int fal_hand_scissors = 0x7f131239;
  	public static int fal_hand_sparkles = 0x7f13123a;
  	public static int fal_hand_spock = 0x7f13123b;
  	/**
  	 * fal_hands at 0x7f13123c follows all fal_hand_ names, and fal_handshake at 0x7f131241 follows
  	 * the fal_hands_ names, because the underscore sorts before s.
  	 */
  	public static int fal_hands = 0x7f13123c;
  	public static int fal_hands_heart = 0x7f13123d;
  	public static int fal_hands_helping = 0x7f13123e;
  	public static int fal_hands_usd = 0x7f13123f;
  	public static int fal_hands_wash = 0x7f131240;
  	public static int fal_handshake = 0x7f131241;
  	public static int fal_handshake_alt = 0x7f131242;
  	public static int fal_handshake_alt_slash = 0x7f131243;
  	public static int fal_handshake_slash = 0x7f131244;
  	public static int fal_hanukiah = 0x7f131245;
  	public static int fal_hard_hat = 0x7f131246;
  	public static int fal_hashtag = 0x7f131247;
  	public static int fal_hat_chef = 0x7f131248;
  	public static int fal_hat_cowboy = 0x7f131249;
  	public static int fal_hat_cowboy_side = 0x7f13124a;
  	public static int fal_hat_santa = 0x7f13124b;
  	public static int fal_hat_winter = 0x7f13124c;
  	public static int fal_hat_witch = 0x7f13124d;
  	public static int fal_hat_wizard = 0x7f13124e;
  	public static int fal_hdd = 0x7f13124f;
  	public static int fal_head_side = 0x7f131250;
  	public static int fal_head_side_brain = 0x7f131251;
  	public static int fal_head_side_cough = 0x7f131252;
  	public static int fal_head_side_cough_slash = 0x7f131253;
  	public static int fal_head_side_headphones = 0x7f131254;
  	public static int fal_head_side_mask = 0x7f131255;
  	public static int fal_head_side_medical = 0x7f131256;
  	public static int fal_head_side_virus = 0x7f131257;
  	public static int fal_head_vr = 0x7f131258;
  	public static int fal_heading = 0x7f131259;
  	public static int fal_headphones = 0x7f13125a;
  	public static int fal_headphones_alt = 0x7f13125b;
  	public static int fal_headset = 0x7f13125c;
  	public static int fal_heart = 0x7f13125d;
  	public static int fal_heart_broken = 0x7f13125e;
  	public static int fal_heart_circle = 0x7f13125f;
  	public static int fal_heart_rate = 0x7f131260;
  	public static int fal_heart_square = 0x7f131261;
  	public static int fal_heartbeat = 0x7f131262;
  	public static int fal_heat = 0x7f131263;
  	public static int fal_helicopter = 0x7f131264;
  	public static int fal_helmet_battle = 0x7f131265;
  	public static int fal_hexagon = 0x7f131266;
  	public static int fal_highlighter = 0x7f131267;
  	public static int fal_hiking = 0x7f131268;
  	public static int fal_hippo = 0x7f131269;
  	public static int fal_history = 0x7f13126a;
  	public static int fal_hockey_mask = 0x7f13126b;
  	public static int fal_hockey_puck = 0x7f13126c;
  	public static int fal_hockey_sticks = 0x7f13126d;
  	public static int fal_holly_berry = 0x7f13126e;
  	public static int fal_home = 0x7f13126f;
  	public static int fal_home_alt = 0x7f131270;
  	public static int fal_home_heart = 0x7f131271;
  	/**
  	 * fal_home_lg comes after fal_home_heart because l sorts after h. Its id, 0x7f131272, is one
  	 * above fal_home_heart at 0x7f131271.
  	 */
  	public static int fal_home_lg = 0x7f131272;
  	public static int fal_home_lg_alt = 0x7f131273;
  	public static int fal_hood_cloak = 0x7f131274;
  	public static int fal_horizontal_rule = 0x7f131275;
  	public static int fal_horse = 0x7f131276;
  	public static int fal_horse_head = 0x7f131277;
  	public static int fal_horse_saddle = 0x7f131278;
  	public static int fal_hospital = 0x7f131279;
  	public static int fal_hospital_alt = 0x7f13127a;
  	public static int fal_hospital_symbol = 0x7f13127b;
  	public static int fal_hospital_user = 0x7f13127c;
  	public static int fal_hospitals = 0x7f13127d;
  	public static int fal_hot_tub = 0x7f13127e;
  	public static int fal_hotdog = 0x7f13127f;
  	public static int fal_hotel = 0x7f131280;
  	public static int fal_hourglass = 0x7f131281;
  	public static int fal_hourglass_end = 0x7f131282;
  	public static int fal_hourglass_half = 0x7f131283;
  	public static int fal_hourglass_start = 0x7f131284;
  	public static int fal_house = 0x7f131285;
  	public static int fal_house_damage = 0x7f131286;
  	public static int fal_house_day = 0x7f131287;
  	public static int fal_house_flood = 0x7f131288;
  	public static int fal_house_leave = 0x7f131289;
  	/**
  	 * This is the last field. 0x7f13128a minus 0x7f1310c3 is 455, so the 456 fields in this
  	 * listing take consecutive ids with no gaps and no repeats.
  	 */
  	public static int fal_house_night = 0x7f13128a;

  /**
   * Maps each string resource name to the int ID that Context.getString or Resources.getString
   * takes. The int is only a lookup key, never the text. The 481 fields run from 0x7f1317fb to
   * 0x7f1319db with no gaps: 0x19db − 0x17fb = 0x1e0 = 480 steps, plus the first entry, gives 481
   * IDs. Each is distinct and one above the entry before it.
   */

    /**
     * These fields are static but not final, so none is a compile-time constant. None can be a case
     * label in a switch, and callers read the current value at run time instead of having it copied
     * into their own code. Assigning to a field here would change what every later lookup through it
     * returns, across the whole process.
     */
    public static int far_building=0x7f1377d0;
    public static int far_comment_alt_edit=0x7f1317fb;
    public static int far_comment_alt_exclamation=0x7f1317fc;
    public static int far_comment_alt_lines=0x7f1317fd;
    public static int far_comment_alt_medical=0x7f1317fe;
    public static int far_comment_alt_minus=0x7f1317ff;
    /**
     * 0x7f1317ff + 1 = 0x7f131800. The run crosses from ff to 00 in the low byte without skipping a
     * value, so treat IDs as plain integers, not byte-split fields.
     */
    public static int far_comment_alt_music=0x7f131800;
    public static int far_comment_alt_plus=0x7f131801;
    public static int far_comment_alt_slash=0x7f131802;
    public static int far_comment_alt_smile=0x7f131803;
    public static int far_comment_alt_times=0x7f131804;
    public static int far_comment_check=0x7f131805;
    public static int far_comment_dollar=0x7f131806;
    public static int far_comment_dots=0x7f131807;
    public static int far_comment_edit=0x7f131808;
    public static int far_comment_exclamation=0x7f131809;
    public static int far_comment_lines=0x7f13180a;
    public static int far_comment_medical=0x7f13180b;
    public static int far_comment_minus=0x7f13180c;
    public static int far_comment_music=0x7f13180d;
    public static int far_comment_plus=0x7f13180e;
    public static int far_comment_slash=0x7f13180f;
    public static int far_comment_smile=0x7f131810;
    public static int far_comment_times=0x7f131811;
    /**
     * far_comments comes after every far_comment_* name because names here are in character order,
     * and '_' (0x5F) sorts below 's' (0x73). The IDs follow that same order.
     */
    public static int far_comments=0x7f131812;
    /**
     * A name sorts before any longer name that starts with it. So far_comments_alt,
     * far_comments_alt_dollar and far_comments_dollar take three consecutive IDs in that order.
     */
    public static int far_comments_alt=0x7f131813;
    public static int far_comments_alt_dollar=0x7f131814;
    public static int far_comments_dollar=0x7f131815;
    public static int far_compact_disc=0x7f131816;
    public static int far_compass=0x7f131817;
    public static int far_compass_slash=0x7f131818;
    public static int far_compress=0x7f131819;
    public static int far_compress_alt=0x7f13181a;
    public static int far_compress_arrows_alt=0x7f13181b;
    public static int far_compress_wide=0x7f13181c;
    public static int far_computer_classic=0x7f13181d;
    public static int far_computer_speaker=0x7f13181e;
    public static int far_concierge_bell=0x7f13181f;
    public static int far_construction=0x7f131820;
    public static int far_container_storage=0x7f131821;
    public static int far_conveyor_belt=0x7f131822;
    public static int far_conveyor_belt_alt=0x7f131823;
    public static int far_cookie=0x7f131824;
    public static int far_cookie_bite=0x7f131825;
    public static int far_copy=0x7f131826;
    public static int far_copyright=0x7f131827;
    public static int far_corn=0x7f131828;
    public static int far_couch=0x7f131829;
    public static int far_cow=0x7f13182a;
    public static int far_cowbell=0x7f13182b;
    public static int far_cowbell_more=0x7f13182c;
    public static int far_credit_card=0x7f13182d;
    public static int far_credit_card_blank=0x7f13182e;
    public static int far_credit_card_front=0x7f13182f;
    public static int far_cricket=0x7f131830;
    public static int far_croissant=0x7f131831;
    public static int far_crop=0x7f131832;
    public static int far_crop_alt=0x7f131833;
    public static int far_cross=0x7f131834;
    public static int far_crosshairs=0x7f131835;
    public static int far_crow=0x7f131836;
    public static int far_crown=0x7f131837;
    public static int far_crutch=0x7f131838;
    public static int far_crutches=0x7f131839;
    public static int far_cube=0x7f13183a;
    public static int far_cubes=0x7f13183b;
    public static int far_curling=0x7f13183c;
    public static int far_cut=0x7f13183d;
    public static int far_dagger=0x7f13183e;
    public static int far_database=0x7f13183f;
    public static int far_deaf=0x7f131840;
    public static int far_debug=0x7f131841;
    public static int far_deer=0x7f131842;
    public static int far_deer_rudolph=0x7f131843;
    public static int far_democrat=0x7f131844;
    public static int far_desktop=0x7f131845;
    public static int far_desktop_alt=0x7f131846;
    public static int far_dewpoint=0x7f131847;
    public static int far_dharmachakra=0x7f131848;
    public static int far_diagnoses=0x7f131849;
    public static int far_diamond=0x7f13184a;
    public static int far_dice=0x7f13184b;
    /**
     * The dice sizes are ordered by character, not by number. d10, d12 and d20 come before d4, d6
     * and d8 because '1' < '2' < '4'.
     */
    public static int far_dice_d10=0x7f13184c;
    public static int far_dice_d12=0x7f13184d;
    public static int far_dice_d20=0x7f13184e;
    public static int far_dice_d4=0x7f13184f;
    public static int far_dice_d6=0x7f131850;
    public static int far_dice_d8=0x7f131851;
    /**
     * The same character ordering puts the spelled-out numbers as five, four, one, six, three, two.
     * Adjacent IDs here say nothing about the numeric word in the name.
     */
    public static int far_dice_five=0x7f131852;
    public static int far_dice_four=0x7f131853;
    public static int far_dice_one=0x7f131854;
    public static int far_dice_six=0x7f131855;
    public static int far_dice_three=0x7f131856;
    public static int far_dice_two=0x7f131857;
    public static int far_digging=0x7f131858;
    public static int far_digital_tachograph=0x7f131859;
    public static int far_diploma=0x7f13185a;
    public static int far_directions=0x7f13185b;
    public static int far_disc_drive=0x7f13185c;
    public static int far_disease=0x7f13185d;
    public static int far_divide=0x7f13185e;
    public static int far_dizzy=0x7f13185f;
    public static int far_dna=0x7f131860;
    public static int far_do_not_enter=0x7f131861;
    public static int far_dog=0x7f131862;
    public static int far_dog_leashed=0x7f131863;
    public static int far_dollar_sign=0x7f131864;
    public static int far_dolly=0x7f131865;
    public static int far_dolly_empty=0x7f131866;
    public static int far_dolly_flatbed=0x7f131867;
    public static int far_dolly_flatbed_alt=0x7f131868;
    public static int far_dolly_flatbed_empty=0x7f131869;
    public static int far_donate=0x7f13186a;
    public static int far_door_closed=0x7f13186b;
    public static int far_door_open=0x7f13186c;
    public static int far_dot_circle=0x7f13186d;
    public static int far_dove=0x7f13186e;
    public static int far_download=0x7f13186f;
    public static int far_drafting_compass=0x7f131870;
    public static int far_dragon=0x7f131871;
    public static int far_draw_circle=0x7f131872;
    public static int far_draw_polygon=0x7f131873;
    public static int far_draw_square=0x7f131874;
    public static int far_dreidel=0x7f131875;
    public static int far_drone=0x7f131876;
    public static int far_drone_alt=0x7f131877;
    public static int far_drum=0x7f131878;
    public static int far_drum_steelpan=0x7f131879;
    public static int far_drumstick=0x7f13187a;
    public static int far_drumstick_bite=0x7f13187b;
    public static int far_dryer=0x7f13187c;
    public static int far_dryer_alt=0x7f13187d;
    public static int far_duck=0x7f13187e;
    public static int far_dumbbell=0x7f13187f;
    public static int far_dumpster=0x7f131880;
    public static int far_dumpster_fire=0x7f131881;
    public static int far_dungeon=0x7f131882;
    public static int far_ear=0x7f131883;
    public static int far_ear_muffs=0x7f131884;
    public static int far_eclipse=0x7f131885;
    public static int far_eclipse_alt=0x7f131886;
    public static int far_edit=0x7f131887;
    public static int far_egg=0x7f131888;
    public static int far_egg_fried=0x7f131889;
    public static int far_eject=0x7f13188a;
    public static int far_elephant=0x7f13188b;
    public static int far_ellipsis_h=0x7f13188c;
    public static int far_ellipsis_h_alt=0x7f13188d;
    public static int far_ellipsis_v=0x7f13188e;
    public static int far_ellipsis_v_alt=0x7f13188f;
    public static int far_empty_set=0x7f131890;
    public static int far_engine_warning=0x7f131891;
    public static int far_envelope=0x7f131892;
    public static int far_envelope_open=0x7f131893;
    public static int far_envelope_open_dollar=0x7f131894;
    public static int far_envelope_open_text=0x7f131895;
    public static int far_envelope_square=0x7f131896;
    public static int far_equals=0x7f131897;
    public static int far_eraser=0x7f131898;
    public static int far_ethernet=0x7f131899;
    public static int far_euro_sign=0x7f13189a;
    public static int far_exchange=0x7f13189b;
    public static int far_exchange_alt=0x7f13189c;
    public static int far_exclamation=0x7f13189d;
    public static int far_exclamation_circle=0x7f13189e;
    public static int far_exclamation_square=0x7f13189f;
    public static int far_exclamation_triangle=0x7f1318a0;
    public static int far_expand=0x7f1318a1;
    public static int far_expand_alt=0x7f1318a2;
    public static int far_expand_arrows=0x7f1318a3;
    public static int far_expand_arrows_alt=0x7f1318a4;
    public static int far_expand_wide=0x7f1318a5;
    public static int far_external_link=0x7f1318a6;
    public static int far_external_link_alt=0x7f1318a7;
    public static int far_external_link_square=0x7f1318a8;
    public static int far_external_link_square_alt=0x7f1318a9;
    public static int far_eye=0x7f1318aa;
    public static int far_eye_dropper=0x7f1318ab;
    public static int far_eye_evil=0x7f1318ac;
    public static int far_eye_slash=0x7f1318ad;
    public static int far_fan=0x7f1318ae;
    public static int far_fan_table=0x7f1318af;
    public static int far_farm=0x7f1318b0;
    public static int far_fast_backward=0x7f1318b1;
    public static int far_fast_forward=0x7f1318b2;
    public static int far_faucet=0x7f1318b3;
    public static int far_faucet_drip=0x7f1318b4;
    public static int far_fax=0x7f1318b5;
    public static int far_feather=0x7f1318b6;
    public static int far_feather_alt=0x7f1318b7;
    public static int far_female=0x7f1318b8;
    public static int far_field_hockey=0x7f1318b9;
    public static int far_fighter_jet=0x7f1318ba;
    public static int far_file=0x7f1318bb;
    public static int far_file_alt=0x7f1318bc;
    public static int far_file_archive=0x7f1318bd;
    public static int far_file_audio=0x7f1318be;
    public static int far_file_certificate=0x7f1318bf;
    public static int far_file_chart_line=0x7f1318c0;
    public static int far_file_chart_pie=0x7f1318c1;
    public static int far_file_check=0x7f1318c2;
    public static int far_file_code=0x7f1318c3;
    public static int far_file_contract=0x7f1318c4;
    public static int far_file_csv=0x7f1318c5;
    public static int far_file_download=0x7f1318c6;
    public static int far_file_edit=0x7f1318c7;
    public static int far_file_excel=0x7f1318c8;
    public static int far_file_exclamation=0x7f1318c9;
    public static int far_file_export=0x7f1318ca;
    public static int far_file_image=0x7f1318cb;
    public static int far_file_import=0x7f1318cc;
    public static int far_file_invoice=0x7f1318cd;
    public static int far_file_invoice_dollar=0x7f1318ce;
    public static int far_file_medical=0x7f1318cf;
    public static int far_file_medical_alt=0x7f1318d0;
    public static int far_file_minus=0x7f1318d1;
    public static int far_file_music=0x7f1318d2;
    public static int far_file_pdf=0x7f1318d3;
    public static int far_file_plus=0x7f1318d4;
    public static int far_file_powerpoint=0x7f1318d5;
    public static int far_file_prescription=0x7f1318d6;
    public static int far_file_search=0x7f1318d7;
    public static int far_file_signature=0x7f1318d8;
    public static int far_file_spreadsheet=0x7f1318d9;
    public static int far_file_times=0x7f1318da;
    public static int far_file_upload=0x7f1318db;
    public static int far_file_user=0x7f1318dc;
    public static int far_file_video=0x7f1318dd;
    public static int far_file_word=0x7f1318de;
    public static int far_files_medical=0x7f1318df;
    public static int far_fill=0x7f1318e0;
    public static int far_fill_drip=0x7f1318e1;
    public static int far_film=0x7f1318e2;
    public static int far_film_alt=0x7f1318e3;
    public static int far_film_canister=0x7f1318e4;
    public static int far_filter=0x7f1318e5;
    public static int far_fingerprint=0x7f1318e6;
    public static int far_fire=0x7f1318e7;
    public static int far_fire_alt=0x7f1318e8;
    public static int far_fire_extinguisher=0x7f1318e9;
    public static int far_fire_smoke=0x7f1318ea;
    public static int far_fireplace=0x7f1318eb;
    public static int far_first_aid=0x7f1318ec;
    public static int far_fish=0x7f1318ed;
    public static int far_fish_cooked=0x7f1318ee;
    public static int far_fist_raised=0x7f1318ef;
    public static int far_flag=0x7f1318f0;
    public static int far_flag_alt=0x7f1318f1;
    public static int far_flag_checkered=0x7f1318f2;
    public static int far_flag_usa=0x7f1318f3;
    public static int far_flame=0x7f1318f4;
    public static int far_flashlight=0x7f1318f5;
    public static int far_flask=0x7f1318f6;
    public static int far_flask_poison=0x7f1318f7;
    public static int far_flask_potion=0x7f1318f8;
    public static int far_flower=0x7f1318f9;
    public static int far_flower_daffodil=0x7f1318fa;
    public static int far_flower_tulip=0x7f1318fb;
    public static int far_flushed=0x7f1318fc;
    public static int far_flute=0x7f1318fd;
    public static int far_flux_capacitor=0x7f1318fe;
    public static int far_fog=0x7f1318ff;
    /**
     * 0x7f1318ff + 1 = 0x7f131900, another low-byte rollover with no gap between far_fog and
     * far_folder.
     */
    public static int far_folder=0x7f131900;
    public static int far_folder_download=0x7f131901;
    public static int far_folder_minus=0x7f131902;
    public static int far_folder_open=0x7f131903;
    public static int far_folder_plus=0x7f131904;
    public static int far_folder_times=0x7f131905;
    public static int far_folder_tree=0x7f131906;
    public static int far_folder_upload=0x7f131907;
    public static int far_folders=0x7f131908;
    public static int far_font=0x7f131909;
    public static int far_font_case=0x7f13190a;
    public static int far_football_ball=0x7f13190b;
    public static int far_football_helmet=0x7f13190c;
    public static int far_forklift=0x7f13190d;
    public static int far_forward=0x7f13190e;
    public static int far_fragile=0x7f13190f;
    public static int far_french_fries=0x7f131910;
    public static int far_frog=0x7f131911;
    public static int far_frosty_head=0x7f131912;
    public static int far_frown=0x7f131913;
    public static int far_frown_open=0x7f131914;
    public static int far_function=0x7f131915;
    public static int far_funnel_dollar=0x7f131916;
    public static int far_futbol=0x7f131917;
    public static int far_galaxy=0x7f131918;
    public static int far_game_board=0x7f131919;
    public static int far_game_board_alt=0x7f13191a;
    public static int far_game_console_handheld=0x7f13191b;
    public static int far_gamepad=0x7f13191c;
    public static int far_gamepad_alt=0x7f13191d;
    public static int far_garage=0x7f13191e;
    public static int far_garage_car=0x7f13191f;
    public static int far_garage_open=0x7f131920;
    public static int far_gas_pump=0x7f131921;
    public static int far_gas_pump_slash=0x7f131922;
    public static int far_gavel=0x7f131923;
    public static int far_gem=0x7f131924;
    public static int far_genderless=0x7f131925;
    public static int far_ghost=0x7f131926;
    public static int far_gift=0x7f131927;
    public static int far_gift_card=0x7f131928;
    public static int far_gifts=0x7f131929;
    public static int far_gingerbread_man=0x7f13192a;
    public static int far_glass=0x7f13192b;
    public static int far_glass_champagne=0x7f13192c;
    public static int far_glass_cheers=0x7f13192d;
    public static int far_glass_citrus=0x7f13192e;
    public static int far_glass_martini=0x7f13192f;
    public static int far_glass_martini_alt=0x7f131930;
    public static int far_glass_whiskey=0x7f131931;
    public static int far_glass_whiskey_rocks=0x7f131932;
    public static int far_glasses=0x7f131933;
    public static int far_glasses_alt=0x7f131934;
    public static int far_globe=0x7f131935;
    public static int far_globe_africa=0x7f131936;
    public static int far_globe_americas=0x7f131937;
    public static int far_globe_asia=0x7f131938;
    public static int far_globe_europe=0x7f131939;
    public static int far_globe_snow=0x7f13193a;
    public static int far_globe_stand=0x7f13193b;
    public static int far_golf_ball=0x7f13193c;
    public static int far_golf_club=0x7f13193d;
    public static int far_gopuram=0x7f13193e;
    public static int far_graduation_cap=0x7f13193f;
    public static int far_gramophone=0x7f131940;
    public static int far_greater_than=0x7f131941;
    public static int far_greater_than_equal=0x7f131942;
    public static int far_grimace=0x7f131943;
    public static int far_grin=0x7f131944;
    public static int far_grin_alt=0x7f131945;
    public static int far_grin_beam=0x7f131946;
    public static int far_grin_beam_sweat=0x7f131947;
    public static int far_grin_hearts=0x7f131948;
    public static int far_grin_squint=0x7f131949;
    public static int far_grin_squint_tears=0x7f13194a;
    public static int far_grin_stars=0x7f13194b;
    public static int far_grin_tears=0x7f13194c;
    public static int far_grin_tongue=0x7f13194d;
    public static int far_grin_tongue_squint=0x7f13194e;
    public static int far_grin_tongue_wink=0x7f13194f;
    public static int far_grin_wink=0x7f131950;
    public static int far_grip_horizontal=0x7f131951;
    public static int far_grip_lines=0x7f131952;
    public static int far_grip_lines_vertical=0x7f131953;
    public static int far_grip_vertical=0x7f131954;
    public static int far_guitar=0x7f131955;
    public static int far_guitar_electric=0x7f131956;
    public static int far_guitars=0x7f131957;
    /**
     * far_h1 through far_h4 come before far_h_square because digits (0x31 to 0x34) sort below '_'
     * (0x5F).
     */
    public static int far_h1=0x7f131958;
    public static int far_h2=0x7f131959;
    public static int far_h3=0x7f13195a;
    public static int far_h4=0x7f13195b;
    public static int far_h_square=0x7f13195c;
    public static int far_hamburger=0x7f13195d;
    public static int far_hammer=0x7f13195e;
    public static int far_hammer_war=0x7f13195f;
    public static int far_hamsa=0x7f131960;
    public static int far_hand_heart=0x7f131961;
    public static int far_hand_holding=0x7f131962;
    public static int far_hand_holding_box=0x7f131963;
    public static int far_hand_holding_heart=0x7f131964;
    public static int far_hand_holding_magic=0x7f131965;
    public static int far_hand_holding_medical=0x7f131966;
    public static int far_hand_holding_seedling=0x7f131967;
    public static int far_hand_holding_usd=0x7f131968;
    public static int far_hand_holding_water=0x7f131969;
    public static int far_hand_lizard=0x7f13196a;
    public static int far_hand_middle_finger=0x7f13196b;
    public static int far_hand_paper=0x7f13196c;
    public static int far_hand_peace=0x7f13196d;
    public static int far_hand_point_down=0x7f13196e;
    public static int far_hand_point_left=0x7f13196f;
    public static int far_hand_point_right=0x7f131970;
    public static int far_hand_point_up=0x7f131971;
    public static int far_hand_pointer=0x7f131972;
    public static int far_hand_receiving=0x7f131973;
    public static int far_hand_rock=0x7f131974;
    public static int far_hand_scissors=0x7f131975;
    public static int far_hand_sparkles=0x7f131976;
    public static int far_hand_spock=0x7f131977;
    /**
     * far_hands follows the whole far_hand_* run for the same reason as far_comments: '_' sorts
     * below 's'.
     */
    public static int far_hands=0x7f131978;
    public static int far_hands_heart=0x7f131979;
    public static int far_hands_helping=0x7f13197a;
    public static int far_hands_usd=0x7f13197b;
    public static int far_hands_wash=0x7f13197c;
    public static int far_handshake=0x7f13197d;
    public static int far_handshake_alt=0x7f13197e;
    public static int far_handshake_alt_slash=0x7f13197f;
    public static int far_handshake_slash=0x7f131980;
    public static int far_hanukiah=0x7f131981;
    public static int far_hard_hat=0x7f131982;
    public static int far_hashtag=0x7f131983;
    public static int far_hat_chef=0x7f131984;
    public static int far_hat_cowboy=0x7f131985;
    public static int far_hat_cowboy_side=0x7f131986;
    public static int far_hat_santa=0x7f131987;
    public static int far_hat_winter=0x7f131988;
    public static int far_hat_witch=0x7f131989;
    public static int far_hat_wizard=0x7f13198a;
    public static int far_hdd=0x7f13198b;
    public static int far_head_side=0x7f13198c;
    public static int far_head_side_brain=0x7f13198d;
    public static int far_head_side_cough=0x7f13198e;
    public static int far_head_side_cough_slash=0x7f13198f;
    public static int far_head_side_headphones=0x7f131990;
    public static int far_head_side_mask=0x7f131991;
    public static int far_head_side_medical=0x7f131992;
    public static int far_head_side_virus=0x7f131993;
    public static int far_head_vr=0x7f131994;
    public static int far_heading=0x7f131995;
    public static int far_headphones=0x7f131996;
    public static int far_headphones_alt=0x7f131997;
    public static int far_headset=0x7f131998;
    public static int far_heart=0x7f131999;
    public static int far_heart_broken=0x7f13199a;
    public static int far_heart_circle=0x7f13199b;
    public static int far_heart_rate=0x7f13199c;
    public static int far_heart_square=0x7f13199d;
    public static int far_heartbeat=0x7f13199e;
    public static int far_heat=0x7f13199f;
    public static int far_helicopter=0x7f1319a0;
    public static int far_helmet_battle=0x7f1319a1;
    public static int far_hexagon=0x7f1319a2;
    public static int far_highlighter=0x7f1319a3;
    public static int far_hiking=0x7f1319a4;
    public static int far_hippo=0x7f1319a5;
    public static int far_history=0x7f1319a6;
    public static int far_hockey_mask=0x7f1319a7;
    public static int far_hockey_puck=0x7f1319a8;
    public static int far_hockey_sticks=0x7f1319a9;
    public static int far_holly_berry=0x7f1319aa;
    public static int far_home=0x7f1319ab;
    public static int far_home_alt=0x7f1319ac;
    public static int far_home_heart=0x7f1319ad;
    public static int far_home_lg=0x7f1319ae;
    public static int far_home_lg_alt=0x7f1319af;
    public static int far_hood_cloak=0x7f1319b0;
    public static int far_horizontal_rule=0x7f1319b1;
    public static int far_horse=0x7f1319b2;
    public static int far_horse_head=0x7f1319b3;
    public static int far_horse_saddle=0x7f1319b4;
    public static int far_hospital=0x7f1319b5;
    public static int far_hospital_alt=0x7f1319b6;
    public static int far_hospital_symbol=0x7f1319b7;
    public static int far_hospital_user=0x7f1319b8;
    public static int far_hospitals=0x7f1319b9;
    public static int far_hot_tub=0x7f1319ba;
    public static int far_hotdog=0x7f1319bb;
    public static int far_hotel=0x7f1319bc;
    public static int far_hourglass=0x7f1319bd;
    public static int far_hourglass_end=0x7f1319be;
    public static int far_hourglass_half=0x7f1319bf;
    public static int far_hourglass_start=0x7f1319c0;
    public static int far_house=0x7f1319c1;
    public static int far_house_damage=0x7f1319c2;
    public static int far_house_day=0x7f1319c3;
    public static int far_house_flood=0x7f1319c4;
    public static int far_house_leave=0x7f1319c5;
    public static int far_house_night=0x7f1319c6;
    public static int far_house_return=0x7f1319c7;
    public static int far_house_signal=0x7f1319c8;
    public static int far_house_user=0x7f1319c9;
    public static int far_hryvnia=0x7f1319ca;
    public static int far_humidity=0x7f1319cb;
    public static int far_hurricane=0x7f1319cc;
    public static int far_i_cursor=0x7f1319cd;
    public static int far_ice_cream=0x7f1319ce;
    public static int far_ice_skate=0x7f1319cf;
    public static int far_icicles=0x7f1319d0;
    public static int far_icons=0x7f1319d1;
    public static int far_icons_alt=0x7f1319d2;
    public static int far_id_badge=0x7f1319d3;
    public static int far_id_card=0x7f1319d4;
    public static int far_id_card_alt=0x7f1319d5;
    public static int far_igloo=0x7f1319d6;
    public static int far_image=0x7f1319d7;
    public static int far_image_polaroid=0x7f1319d8;
    public static int far_images=0x7f1319d9;
    public static int far_inbox=0x7f1319da;
    /**
     * This is the highest ID in the table. 0x7f1319db − 0x7f1317fb = 480, matching its position as
     * the 481st field. No field here holds 0x7f1319dc.
     */
    public static int far_inbox_in=0x7f1319db;

  /**
   * Generated string resource identifiers for icon entries.
   */

      /**
       * These fields are static but not final, so they are not compile-time constants. Java reads
       * each value at run time instead of copying it into the classes that use it, and none of them
       * can serve as a case label in a switch. Every value follows the Android resource id layout
       * 0xPPTTEEEE. Here PP is 0x7f and TT is 0x13 for every field in this class. The low 16 bits
       * give the entry index; for fas_corn that is 0x1f67, or 8039.
       */
      public static int fas_corn=0x7f131f67;
      /**
       * Each field is exactly one above the field before it. fas_couch is 0x7f131f68, which is
       * fas_corn's 0x7f131f67 plus 1. A field's value therefore depends on how many names sort ahead
       * of it.
       */
      public static int fas_couch=0x7f131f68;
      public static int fas_cow=0x7f131f69;
      public static int fas_cowbell=0x7f131f6a;
      public static int fas_cowbell_more=0x7f131f6b;
      public static int fas_credit_card=0x7f131f6c;
      public static int fas_credit_card_blank=0x7f131f6d;
      public static int fas_credit_card_front=0x7f131f6e;
      public static int fas_cricket=0x7f131f6f;
      public static int fas_croissant=0x7f131f70;
      public static int fas_crop=0x7f131f71;
      public static int fas_crop_alt=0x7f131f72;
      public static int fas_cross=0x7f131f73;
      public static int fas_crosshairs=0x7f131f74;
      public static int fas_crow=0x7f131f75;
      public static int fas_crown=0x7f131f76;
      public static int fas_crutch=0x7f131f77;
      public static int fas_crutches=0x7f131f78;
      public static int fas_cube=0x7f131f79;
      public static int fas_cubes=0x7f131f7a;
      public static int fas_curling=0x7f131f7b;
      public static int fas_cut=0x7f131f7c;
      public static int fas_dagger=0x7f131f7d;
      public static int fas_database=0x7f131f7e;
      public static int fas_deaf=0x7f131f7f;
      public static int fas_debug=0x7f131f80;
      public static int fas_deer=0x7f131f81;
      public static int fas_deer_rudolph=0x7f131f82;
      public static int fas_democrat=0x7f131f83;
      public static int fas_desktop=0x7f131f84;
      public static int fas_desktop_alt=0x7f131f85;
      public static int fas_dewpoint=0x7f131f86;
      public static int fas_dharmachakra=0x7f131f87;
      public static int fas_diagnoses=0x7f131f88;
      public static int fas_diamond=0x7f131f89;
      public static int fas_dice=0x7f131f8a;
      /**
       * The names are ordered by character code, not by the numbers inside them. That is why
       * fas_dice_d10, d12 and d20 come before fas_dice_d4. The ids follow that same order, so
       * fas_dice_d4 (0x7f131f8e) is higher than fas_dice_d20 (0x7f131f8d).
       */
      public static int fas_dice_d10=0x7f131f8b;
      public static int fas_dice_d12=0x7f131f8c;
      public static int fas_dice_d20=0x7f131f8d;
      public static int fas_dice_d4=0x7f131f8e;
      public static int fas_dice_d6=0x7f131f8f;
      public static int fas_dice_d8=0x7f131f90;
      public static int fas_dice_five=0x7f131f91;
      public static int fas_dice_four=0x7f131f92;
      public static int fas_dice_one=0x7f131f93;
      public static int fas_dice_six=0x7f131f94;
      public static int fas_dice_three=0x7f131f95;
      public static int fas_dice_two=0x7f131f96;
      public static int fas_digging=0x7f131f97;
      public static int fas_digital_tachograph=0x7f131f98;
      public static int fas_diploma=0x7f131f99;
      public static int fas_directions=0x7f131f9a;
      public static int fas_disc_drive=0x7f131f9b;
      public static int fas_disease=0x7f131f9c;
      public static int fas_divide=0x7f131f9d;
      public static int fas_dizzy=0x7f131f9e;
      public static int fas_dna=0x7f131f9f;
      public static int fas_do_not_enter=0x7f131fa0;
      public static int fas_dog=0x7f131fa1;
      public static int fas_dog_leashed=0x7f131fa2;
      public static int fas_dollar_sign=0x7f131fa3;
      public static int fas_dolly=0x7f131fa4;
      public static int fas_dolly_empty=0x7f131fa5;
      public static int fas_dolly_flatbed=0x7f131fa6;
      public static int fas_dolly_flatbed_alt=0x7f131fa7;
      public static int fas_dolly_flatbed_empty=0x7f131fa8;
      public static int fas_donate=0x7f131fa9;
      public static int fas_door_closed=0x7f131faa;
      public static int fas_door_open=0x7f131fab;
      public static int fas_dot_circle=0x7f131fac;
      public static int fas_dove=0x7f131fad;
      public static int fas_download=0x7f131fae;
      public static int fas_drafting_compass=0x7f131faf;
      public static int fas_dragon=0x7f131fb0;
      public static int fas_draw_circle=0x7f131fb1;
      public static int fas_draw_polygon=0x7f131fb2;
      public static int fas_draw_square=0x7f131fb3;
      public static int fas_dreidel=0x7f131fb4;
      public static int fas_drone=0x7f131fb5;
      public static int fas_drone_alt=0x7f131fb6;
      public static int fas_drum=0x7f131fb7;
      public static int fas_drum_steelpan=0x7f131fb8;
      public static int fas_drumstick=0x7f131fb9;
      public static int fas_drumstick_bite=0x7f131fba;
      public static int fas_dryer=0x7f131fbb;
      public static int fas_dryer_alt=0x7f131fbc;
      public static int fas_duck=0x7f131fbd;
      public static int fas_dumbbell=0x7f131fbe;
      public static int fas_dumpster=0x7f131fbf;
      public static int fas_dumpster_fire=0x7f131fc0;
      public static int fas_dungeon=0x7f131fc1;
      public static int fas_ear=0x7f131fc2;
      public static int fas_ear_muffs=0x7f131fc3;
      public static int fas_eclipse=0x7f131fc4;
      public static int fas_eclipse_alt=0x7f131fc5;
      public static int fas_edit=0x7f131fc6;
      public static int fas_egg=0x7f131fc7;
      public static int fas_egg_fried=0x7f131fc8;
      public static int fas_eject=0x7f131fc9;
      public static int fas_elephant=0x7f131fca;
      public static int fas_ellipsis_h=0x7f131fcb;
      public static int fas_ellipsis_h_alt=0x7f131fcc;
      public static int fas_ellipsis_v=0x7f131fcd;
      public static int fas_ellipsis_v_alt=0x7f131fce;
      public static int fas_empty_set=0x7f131fcf;
      public static int fas_engine_warning=0x7f131fd0;
      public static int fas_envelope=0x7f131fd1;
      public static int fas_envelope_open=0x7f131fd2;
      public static int fas_envelope_open_dollar=0x7f131fd3;
      public static int fas_envelope_open_text=0x7f131fd4;
      public static int fas_envelope_square=0x7f131fd5;
      public static int fas_equals=0x7f131fd6;
      public static int fas_eraser=0x7f131fd7;
      public static int fas_ethernet=0x7f131fd8;
      public static int fas_euro_sign=0x7f131fd9;
      public static int fas_exchange=0x7f131fda;
      public static int fas_exchange_alt=0x7f131fdb;
      public static int fas_exclamation=0x7f131fdc;
      public static int fas_exclamation_circle=0x7f131fdd;
      public static int fas_exclamation_square=0x7f131fde;
      public static int fas_exclamation_triangle=0x7f131fdf;
      public static int fas_expand=0x7f131fe0;
      public static int fas_expand_alt=0x7f131fe1;
      public static int fas_expand_arrows=0x7f131fe2;
      public static int fas_expand_arrows_alt=0x7f131fe3;
      public static int fas_expand_wide=0x7f131fe4;
      public static int fas_external_link=0x7f131fe5;
      public static int fas_external_link_alt=0x7f131fe6;
      public static int fas_external_link_square=0x7f131fe7;
      public static int fas_external_link_square_alt=0x7f131fe8;
      public static int fas_eye=0x7f131fe9;
      public static int fas_eye_dropper=0x7f131fea;
      public static int fas_eye_evil=0x7f131feb;
      public static int fas_eye_slash=0x7f131fec;
      public static int fas_fan=0x7f131fed;
      public static int fas_fan_table=0x7f131fee;
      public static int fas_farm=0x7f131fef;
      public static int fas_fast_backward=0x7f131ff0;
      public static int fas_fast_forward=0x7f131ff1;
      public static int fas_faucet=0x7f131ff2;
      public static int fas_faucet_drip=0x7f131ff3;
      public static int fas_fax=0x7f131ff4;
      public static int fas_feather=0x7f131ff5;
      public static int fas_feather_alt=0x7f131ff6;
      public static int fas_female=0x7f131ff7;
      public static int fas_field_hockey=0x7f131ff8;
      public static int fas_fighter_jet=0x7f131ff9;
      public static int fas_file=0x7f131ffa;
      public static int fas_file_alt=0x7f131ffb;
      public static int fas_file_archive=0x7f131ffc;
      public static int fas_file_audio=0x7f131ffd;
      public static int fas_file_certificate=0x7f131ffe;
      public static int fas_file_chart_line=0x7f131fff;
      /**
       * The sequence carries from 0x7f131fff to 0x7f132000 with no gap. A comparison of ids by
       * numeric range still counts fas_file_chart_line and fas_file_chart_pie as neighbours.
       */
      public static int fas_file_chart_pie=0x7f132000;
      public static int fas_file_check=0x7f132001;
      public static int fas_file_code=0x7f132002;
      public static int fas_file_contract=0x7f132003;
      public static int fas_file_csv=0x7f132004;
      public static int fas_file_download=0x7f132005;
      public static int fas_file_edit=0x7f132006;
      public static int fas_file_excel=0x7f132007;
      public static int fas_file_exclamation=0x7f132008;
      public static int fas_file_export=0x7f132009;
      public static int fas_file_image=0x7f13200a;
      public static int fas_file_import=0x7f13200b;
      public static int fas_file_invoice=0x7f13200c;
      public static int fas_file_invoice_dollar=0x7f13200d;
      public static int fas_file_medical=0x7f13200e;
      public static int fas_file_medical_alt=0x7f13200f;
      public static int fas_file_minus=0x7f132010;
      public static int fas_file_music=0x7f132011;
      public static int fas_file_pdf=0x7f132012;
      public static int fas_file_plus=0x7f132013;
      public static int fas_file_powerpoint=0x7f132014;
      public static int fas_file_prescription=0x7f132015;
      public static int fas_file_search=0x7f132016;
      public static int fas_file_signature=0x7f132017;
      public static int fas_file_spreadsheet=0x7f132018;
      public static int fas_file_times=0x7f132019;
      public static int fas_file_upload=0x7f13201a;
      public static int fas_file_user=0x7f13201b;
      public static int fas_file_video=0x7f13201c;
      public static int fas_file_word=0x7f13201d;
      public static int fas_files_medical=0x7f13201e;
      public static int fas_fill=0x7f13201f;
      public static int fas_fill_drip=0x7f132020;
      public static int fas_film=0x7f132021;
      public static int fas_film_alt=0x7f132022;
      public static int fas_film_canister=0x7f132023;
      public static int fas_filter=0x7f132024;
      public static int fas_fingerprint=0x7f132025;
      public static int fas_fire=0x7f132026;
      public static int fas_fire_alt=0x7f132027;
      public static int fas_fire_extinguisher=0x7f132028;
      public static int fas_fire_smoke=0x7f132029;
      public static int fas_fireplace=0x7f13202a;
      public static int fas_first_aid=0x7f13202b;
      public static int fas_fish=0x7f13202c;
      public static int fas_fish_cooked=0x7f13202d;
      public static int fas_fist_raised=0x7f13202e;
      public static int fas_flag=0x7f13202f;
      public static int fas_flag_alt=0x7f132030;
      public static int fas_flag_checkered=0x7f132031;
      public static int fas_flag_usa=0x7f132032;
      public static int fas_flame=0x7f132033;
      public static int fas_flashlight=0x7f132034;
      public static int fas_flask=0x7f132035;
      public static int fas_flask_poison=0x7f132036;
      public static int fas_flask_potion=0x7f132037;
      public static int fas_flower=0x7f132038;
      public static int fas_flower_daffodil=0x7f132039;
      public static int fas_flower_tulip=0x7f13203a;
      public static int fas_flushed=0x7f13203b;
      public static int fas_flute=0x7f13203c;
      public static int fas_flux_capacitor=0x7f13203d;
      public static int fas_fog=0x7f13203e;
      public static int fas_folder=0x7f13203f;
      public static int fas_folder_download=0x7f132040;
      public static int fas_folder_minus=0x7f132041;
      public static int fas_folder_open=0x7f132042;
      public static int fas_folder_plus=0x7f132043;
      public static int fas_folder_times=0x7f132044;
      public static int fas_folder_tree=0x7f132045;
      public static int fas_folder_upload=0x7f132046;
      public static int fas_folders=0x7f132047;
      public static int fas_font=0x7f132048;
      public static int fas_font_case=0x7f132049;
      public static int fas_football_ball=0x7f13204a;
      public static int fas_football_helmet=0x7f13204b;
      public static int fas_forklift=0x7f13204c;
      public static int fas_forward=0x7f13204d;
      public static int fas_fragile=0x7f13204e;
      public static int fas_french_fries=0x7f13204f;
      public static int fas_frog=0x7f132050;
      public static int fas_frosty_head=0x7f132051;
      public static int fas_frown=0x7f132052;
      public static int fas_frown_open=0x7f132053;
      public static int fas_function=0x7f132054;
      public static int fas_funnel_dollar=0x7f132055;
      public static int fas_futbol=0x7f132056;
      public static int fas_galaxy=0x7f132057;
      public static int fas_game_board=0x7f132058;
      public static int fas_game_board_alt=0x7f132059;
      public static int fas_game_console_handheld=0x7f13205a;
      public static int fas_gamepad=0x7f13205b;
      public static int fas_gamepad_alt=0x7f13205c;
      public static int fas_garage=0x7f13205d;
      public static int fas_garage_car=0x7f13205e;
      public static int fas_garage_open=0x7f13205f;
      public static int fas_gas_pump=0x7f132060;
      public static int fas_gas_pump_slash=0x7f132061;
      public static int fas_gavel=0x7f132062;
      public static int fas_gem=0x7f132063;
      public static int fas_genderless=0x7f132064;
      public static int fas_ghost=0x7f132065;
      public static int fas_gift=0x7f132066;
      public static int fas_gift_card=0x7f132067;
      public static int fas_gifts=0x7f132068;
      public static int fas_gingerbread_man=0x7f132069;
      public static int fas_glass=0x7f13206a;
      public static int fas_glass_champagne=0x7f13206b;
      public static int fas_glass_cheers=0x7f13206c;
      public static int fas_glass_citrus=0x7f13206d;
      public static int fas_glass_martini=0x7f13206e;
      public static int fas_glass_martini_alt=0x7f13206f;
      public static int fas_glass_whiskey=0x7f132070;
      public static int fas_glass_whiskey_rocks=0x7f132071;
      public static int fas_glasses=0x7f132072;
      public static int fas_glasses_alt=0x7f132073;
      public static int fas_globe=0x7f132074;
      public static int fas_globe_africa=0x7f132075;
      public static int fas_globe_americas=0x7f132076;
      public static int fas_globe_asia=0x7f132077;
      public static int fas_globe_europe=0x7f132078;
      public static int fas_globe_snow=0x7f132079;
      public static int fas_globe_stand=0x7f13207a;
      public static int fas_golf_ball=0x7f13207b;
      public static int fas_golf_club=0x7f13207c;
      public static int fas_gopuram=0x7f13207d;
      public static int fas_graduation_cap=0x7f13207e;
      public static int fas_gramophone=0x7f13207f;
      public static int fas_greater_than=0x7f132080;
      public static int fas_greater_than_equal=0x7f132081;
      public static int fas_grimace=0x7f132082;
      public static int fas_grin=0x7f132083;
      public static int fas_grin_alt=0x7f132084;
      public static int fas_grin_beam=0x7f132085;
      public static int fas_grin_beam_sweat=0x7f132086;
      public static int fas_grin_hearts=0x7f132087;
      public static int fas_grin_squint=0x7f132088;
      public static int fas_grin_squint_tears=0x7f132089;
      public static int fas_grin_stars=0x7f13208a;
      public static int fas_grin_tears=0x7f13208b;
      public static int fas_grin_tongue=0x7f13208c;
      public static int fas_grin_tongue_squint=0x7f13208d;
      public static int fas_grin_tongue_wink=0x7f13208e;
      public static int fas_grin_wink=0x7f13208f;
      public static int fas_grip_horizontal=0x7f132090;
      public static int fas_grip_lines=0x7f132091;
      public static int fas_grip_lines_vertical=0x7f132092;
      public static int fas_grip_vertical=0x7f132093;
      public static int fas_guitar=0x7f132094;
      public static int fas_guitar_electric=0x7f132095;
      public static int fas_guitars=0x7f132096;
      /**
       * Digits sort ahead of '_' because '1' is 0x31 and '_' is 0x5f. That places fas_h1 through
       * fas_h4 before fas_h_square, and the ids climb from 0x7f132097 to 0x7f13209b.
       */
      public static int fas_h1=0x7f132097;
      public static int fas_h2=0x7f132098;
      public static int fas_h3=0x7f132099;
      public static int fas_h4=0x7f13209a;
      public static int fas_h_square=0x7f13209b;
      public static int fas_hamburger=0x7f13209c;
      public static int fas_hammer=0x7f13209d;
      public static int fas_hammer_war=0x7f13209e;
      public static int fas_hamsa=0x7f13209f;
      public static int fas_hand_heart=0x7f1320a0;
      public static int fas_hand_holding=0x7f1320a1;
      public static int fas_hand_holding_box=0x7f1320a2;
      public static int fas_hand_holding_heart=0x7f1320a3;
      public static int fas_hand_holding_magic=0x7f1320a4;
      public static int fas_hand_holding_medical=0x7f1320a5;
      public static int fas_hand_holding_seedling=0x7f1320a6;
      public static int fas_hand_holding_usd=0x7f1320a7;
      public static int fas_hand_holding_water=0x7f1320a8;
      public static int fas_hand_lizard=0x7f1320a9;
      public static int fas_hand_middle_finger=0x7f1320aa;
      public static int fas_hand_paper=0x7f1320ab;
      public static int fas_hand_peace=0x7f1320ac;
      public static int fas_hand_point_down=0x7f1320ad;
      public static int fas_hand_point_left=0x7f1320ae;
      public static int fas_hand_point_right=0x7f1320af;
      public static int fas_hand_point_up=0x7f1320b0;
      public static int fas_hand_pointer=0x7f1320b1;
      public static int fas_hand_receiving=0x7f1320b2;
      public static int fas_hand_rock=0x7f1320b3;
      public static int fas_hand_scissors=0x7f1320b4;
      public static int fas_hand_sparkles=0x7f1320b5;
      public static int fas_hand_spock=0x7f1320b6;
      /**
       * '_' (0x5f) sorts ahead of lowercase letters. So every fas_hand_ name comes before fas_hands,
       * and fas_hands_wash comes before fas_handshake.
       */
      public static int fas_hands=0x7f1320b7;
      public static int fas_hands_heart=0x7f1320b8;
      public static int fas_hands_helping=0x7f1320b9;
      public static int fas_hands_usd=0x7f1320ba;
      public static int fas_hands_wash=0x7f1320bb;
      public static int fas_handshake=0x7f1320bc;
      public static int fas_handshake_alt=0x7f1320bd;
      public static int fas_handshake_alt_slash=0x7f1320be;
      public static int fas_handshake_slash=0x7f1320bf;
      public static int fas_hanukiah=0x7f1320c0;
      public static int fas_hard_hat=0x7f1320c1;
      public static int fas_hashtag=0x7f1320c2;
      public static int fas_hat_chef=0x7f1320c3;
      public static int fas_hat_cowboy=0x7f1320c4;
      public static int fas_hat_cowboy_side=0x7f1320c5;
      public static int fas_hat_santa=0x7f1320c6;
      public static int fas_hat_winter=0x7f1320c7;
      public static int fas_hat_witch=0x7f1320c8;
      public static int fas_hat_wizard=0x7f1320c9;
      public static int fas_hdd=0x7f1320ca;
      public static int fas_head_side=0x7f1320cb;
      public static int fas_head_side_brain=0x7f1320cc;
      public static int fas_head_side_cough=0x7f1320cd;
      public static int fas_head_side_cough_slash=0x7f1320ce;
      public static int fas_head_side_headphones=0x7f1320cf;
      public static int fas_head_side_mask=0x7f1320d0;
      public static int fas_head_side_medical=0x7f1320d1;
      public static int fas_head_side_virus=0x7f1320d2;
      public static int fas_head_vr=0x7f1320d3;
      public static int fas_heading=0x7f1320d4;
      public static int fas_headphones=0x7f1320d5;
      public static int fas_headphones_alt=0x7f1320d6;
      public static int fas_headset=0x7f1320d7;
      public static int fas_heart=0x7f1320d8;
      public static int fas_heart_broken=0x7f1320d9;
      public static int fas_heart_circle=0x7f1320da;
      public static int fas_heart_rate=0x7f1320db;
      public static int fas_heart_square=0x7f1320dc;
      public static int fas_heartbeat=0x7f1320dd;
      public static int fas_heat=0x7f1320de;
      public static int fas_helicopter=0x7f1320df;
      public static int fas_helmet_battle=0x7f1320e0;
      public static int fas_hexagon=0x7f1320e1;
      public static int fas_highlighter=0x7f1320e2;
      public static int fas_hiking=0x7f1320e3;
      public static int fas_hippo=0x7f1320e4;
      public static int fas_history=0x7f1320e5;
      public static int fas_hockey_mask=0x7f1320e6;
      public static int fas_hockey_puck=0x7f1320e7;
      public static int fas_hockey_sticks=0x7f1320e8;
      public static int fas_holly_berry=0x7f1320e9;
      public static int fas_home=0x7f1320ea;
      public static int fas_home_alt=0x7f1320eb;
      public static int fas_home_heart=0x7f1320ec;
      public static int fas_home_lg=0x7f1320ed;
      public static int fas_home_lg_alt=0x7f1320ee;
      public static int fas_hood_cloak=0x7f1320ef;
      public static int fas_horizontal_rule=0x7f1320f0;
      public static int fas_horse=0x7f1320f1;
      public static int fas_horse_head=0x7f1320f2;
      public static int fas_horse_saddle=0x7f1320f3;
      public static int fas_hospital=0x7f1320f4;
      public static int fas_hospital_alt=0x7f1320f5;
      public static int fas_hospital_symbol=0x7f1320f6;
      public static int fas_hospital_user=0x7f1320f7;
      public static int fas_hospitals=0x7f1320f8;
      public static int fas_hot_tub=0x7f1320f9;
      public static int fas_hotdog=0x7f1320fa;
      public static int fas_hotel=0x7f1320fb;
      public static int fas_hourglass=0x7f1320fc;
      public static int fas_hourglass_end=0x7f1320fd;
      public static int fas_hourglass_half=0x7f1320fe;
      public static int fas_hourglass_start=0x7f1320ff;
      /**
       * This is another carry with no gap, from 0x7f1320ff to 0x7f132100. The type byte 0x13 stays
       * the same, so every field in the class shares the prefix 0x7f13.
       */
      public static int fas_house=0x7f132100;
      public static int fas_house_damage=0x7f132101;
      public static int fas_house_day=0x7f132102;
      public static int fas_house_flood=0x7f132103;
      public static int fas_house_leave=0x7f132104;
      public static int fas_house_night=0x7f132105;
      public static int fas_house_return=0x7f132106;
      public static int fas_house_signal=0x7f132107;
      public static int fas_house_user=0x7f132108;
      public static int fas_hryvnia=0x7f132109;
      public static int fas_humidity=0x7f13210a;
      public static int fas_hurricane=0x7f13210b;
      public static int fas_i_cursor=0x7f13210c;
      public static int fas_ice_cream=0x7f13210d;
      public static int fas_ice_skate=0x7f13210e;
      public static int fas_icicles=0x7f13210f;
      public static int fas_icons=0x7f132110;
      public static int fas_icons_alt=0x7f132111;
      public static int fas_id_badge=0x7f132112;
      public static int fas_id_card=0x7f132113;
      public static int fas_id_card_alt=0x7f132114;
      public static int fas_igloo=0x7f132115;
      public static int fas_image=0x7f132116;
      public static int fas_image_polaroid=0x7f132117;
      public static int fas_images=0x7f132118;
      public static int fas_inbox=0x7f132119;
      public static int fas_inbox_in=0x7f13211a;
      public static int fas_inbox_out=0x7f13211b;
      public static int fas_indent=0x7f13211c;
      public static int fas_industry=0x7f13211d;
      public static int fas_industry_alt=0x7f13211e;
      public static int fas_infinity=0x7f13211f;
      public static int fas_info=0x7f132120;
      public static int fas_info_circle=0x7f132121;
      public static int fas_info_square=0x7f132122;
      public static int fas_inhaler=0x7f132123;
      public static int fas_integral=0x7f132124;
      public static int fas_intersection=0x7f132125;
      public static int fas_inventory=0x7f132126;
      public static int fas_island_tropical=0x7f132127;
      public static int fas_italic=0x7f132128;
      public static int fas_jack_o_lantern=0x7f132129;
      public static int fas_jedi=0x7f13212a;
      public static int fas_joint=0x7f13212b;
      public static int fas_journal_whills=0x7f13212c;
      public static int fas_joystick=0x7f13212d;
      public static int fas_jug=0x7f13212e;
      public static int fas_kaaba=0x7f13212f;
      public static int fas_kazoo=0x7f132130;
      public static int fas_kerning=0x7f132131;
      /**
       * Together the fields form one contiguous block. From fas_corn at 0x7f131f67 to fas_key at
       * 0x7f132132 there are 0x2132 - 0x1f67 + 1 = 8498 - 8039 + 1 = 460 values, one for each field.
       */
      public static int fas_key=0x7f132132;
  }

  /**
   * Non-final fields, so no value here is a constant expression or a valid switch case label. The
   * private constructor blocks instances.
   */
  public static final class style {
    public static int ActionBarStyle = 2132017152;

    public static int CollapsedAppBar = 2132017633;

    public static int ConnectivityWarningDialog = 2132017637;

    public static int DefaultAnnouncementDialogTheme = 2132017643;

    public static int DefaultBaseText = 2132017644;

    public static int DefaultBoldText = 2132017645;

    public static int DefaultMediumText = 2132017646;

    public static int DefaultProgressBarStyle = 2132017647;

    public static int DefaultSecondaryText = 2132017649;

    public static int DefaultText = 2132017651;

    public static int DrawerArrowStyle = 2132017655;

    public static int ExpandedAppBar = 2132017666;

    public static int NoConnectionDialog = 2132017703;

    public static int NoConnectionDialogText = 2132017704;

    public static int ProfileMenuSectionTitle = 2132017759;

    public static int ProgressBarStyle = 2132017760;

    public static int ToolBarStyle = 2132018204;

    public static int ToolBarTheme = 2132018206;

    public static int ToolBarTitleStyle = 2132018207;

    public static int WarningTextTitle = 2132018211;

    private style() {
    }
  }

  public static final class styleable {
    public static int BannerView_bannerButton = 0;

    public static int BannerView_bannerButtonVisible = 1;

    public static int BannerView_bannerTitle = 2;

    public static int BannerView_bannerType = 3;

    /**
     * The index constants above point into this array. For example, BannerView_bannerType = 3
     * selects 2130968691, which is R$attr.bannerType.
     */
    public static int[] BannerView = new int[] { 2130968688, 2130968689, 2130968690, 2130968691 };

    private styleable() {
    }
  }
}
