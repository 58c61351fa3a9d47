package com.brilatix.ixletra;

/**
 * Ids are matched to views by value at lookup time, so a layout and the code reading it must refer
 * to the same name here.
 */
public final class R$id {
  public static int address = 2131427448;

  public static int address_block_root = 2131427451;

  public static int address_icon = 2131427454;

  public static int apartment = 2131427477;

  public static int apartment_input_field = 2131427478;

  public static int apartment_input_layout = 2131427479;

  public static int apartment_input_warn = 2131427480;

  public static int appbar = 2131427484;

  public static int apply = 2131427508;

  public static int arrow = 2131427515;

  public static int backdrop = 2131427561;

  public static int check_icon = 2131427705;

  /**
   * Address form entries use a base name plus _input_field, _input_layout and _input_warn;
   * renaming one means updating every reference to that name.
   */
  public static int city = 2131427731;

  public static int city_input_field = 2131427732;

  public static int city_input_layout = 2131427733;

  public static int city_input_warn = 2131427734;

  public static int close = 2131427742;

  public static int collapsing_toolbar_layout = 2131427759;

  public static int container = 2131427921;

  public static int country = 2131427937;

  public static int country_input_field = 2131427941;

  public static int country_input_layout = 2131427942;

  public static int country_input_warn = 2131427943;

  public static int country_picker = 2131427944;

  public static int delivery_notes = 2131427992;

  public static int delivery_notes_input_field = 2131427993;

  public static int delivery_notes_input_layout = 2131427994;

  public static int delivery_notes_input_warn = 2131427995;

  public static int description = 2131428003;

  public static int directions = 2131428026;

  public static int divider = 2131428039;

  public static int divider_description = 2131428041;

  public static int divider_optional_addons = 2131428042;

  public static int divider_quantity = 2131428043;

  public static int divider_required_addons = 2131428044;

  public static int empty_state_group = 2131428116;

  public static int empty_state_icon = 2131428117;

  public static int empty_state_subtitle = 2131428118;

  public static int empty_state_title = 2131428119;

  public static int floor = 2131428244;

  public static int floor_input_field = 2131428245;

  public static int floor_input_layout = 2131428246;

  public static int floor_input_warn = 2131428247;

  /**
   * This and progress below are distinct ids; a lookup with one will not find a view tagged with
   * the other.
   */
  public static int full_screen_progress = 2131428263;

  public static int icon = 2131428361;

  public static int image = 2131428374;

  public static int in_app_ordering_available = 2131428387;

  public static int location_icon = 2131428508;

  public static int minus_button = 2131428601;

  public static int more_info_description = 2131428616;

  public static int more_info_title = 2131428617;

  public static int nested_scroll_view = 2131428666;

  public static int open_hours = 2131428754;

  public static int open_in_maps = 2131428755;

  public static int optional_addons_group = 2131428759;

  public static int optional_addons_list = 2131428760;

  public static int optional_addons_title = 2131428761;

  public static int options_descriptions = 2131428762;

  public static int plus_button = 2131428853;

  public static int price = 2131428867;

  public static int progress = 2131428880;

  public static int quantity_title = 2131428910;

  public static int quantity_value = 2131428911;

  /**
   * recycler_list and recycler_view are separate ids; each must match the name used in its own
   * layout.
   */
  public static int recycler_list = 2131428930;

  public static int recycler_view = 2131428931;

  public static int required_addons_group = 2131429025;

  public static int required_addons_list = 2131429026;

  public static int required_addons_title = 2131429027;

  public static int shadow_view = 2131429158;

  public static int state = 2131429221;

  public static int state_input_field = 2131429222;

  public static int state_input_layout = 2131429223;

  public static int state_input_warn = 2131429224;

  public static int street_address = 2131429231;

  public static int street_address_input_field = 2131429232;

  public static int street_address_input_layout = 2131429233;

  public static int street_address_input_warn = 2131429234;

  public static int tabs = 2131429260;

  public static int tagline = 2131429275;

  public static int tap_to_enter_new_address = 2131429277;

  public static int title = 2131429336;

  public static int title_layout = 2131429339;

  public static int toolbar = 2131429352;

  public static int total = 2131429369;

  public static int total_price = 2131429371;

  public static int total_quantity = 2131429372;

  public static int view_card_button = 2131429470;

  public static int view_card_group = 2131429471;

  public static int view_pager = 2131429474;

  public static int web_view_host = 2131429493;

  public static int web_view_toolbar_title = 2131429494;

  public static int where_title = 2131429506;

  public static int zip_code = 2131429521;

  public static int zip_code_input_field = 2131429522;

  public static int zip_code_input_layout = 2131429523;

  public static int zip_code_input_warn = 2131429524;

  /**
   * Holds only identifiers; it is never instantiated.
   */
  private R$id() {
  }
}
