package com.brilatix.core;

// Public static int resource identifiers for icon strings.
public final class R$string {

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
}
