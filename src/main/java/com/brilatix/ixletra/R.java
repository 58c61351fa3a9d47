package com.brilatix.ixletra;

public final class R {
  private R() {}

  /**
   * Fields are static but not final, so callers read them at run time instead of having the values
   * inlined into their own code.
   */
  public static final class color {
    /**
     * Shares its name with an id and a dimen, but each resource type has its own class and value, so
     * the three never collide.
     */
    public static int address_icon = 2131099682;

    public static int attention_color = 2131099702;

    public static int button_active = 2131099754;

    public static int button_inactive = 2131099755;

    public static int checkbox_filter_tint = 2131099769;

    public static int circle_pink = 2131099798;

    public static int contact_us = 2131099855;

    public static int default_divider = 2131099858;

    public static int default_image_loading_bg = 2131099860;

    public static int default_text = 2131099864;

    public static int divider_bg = 2131099910;

    public static int empty_vendors_state_text = 2131099916;

    public static int in_app_ordering_available = 2131099963;

    public static int mtrl_textinput_default_box_stroke_color = 2131100450;

    public static int no_activity_found = 2131100467;

    public static int no_activity_found_description = 2131100468;

    public static int open_in_maps = 2131100474;

    public static int open_today = 2131100475;

    public static int report_incident_image_bg = 2131100874;

    public static int ripple = 2131100880;

    public static int screen_background = 2131100884;

    public static int secondary_text = 2131100885;

    public static int tab_text = 2131100913;

    public static int tab_text_selected = 2131100914;

    public static int tabs_background = 2131100915;

    public static int vendor_image = 2131100940;

    /**
     * Holds only identifiers; it is never instantiated.
     */
    private color() {
    }
  }

  /**
   * Identifiers for dimensions. getDimensionPixelSize rounds to whole pixels; for example 8dp on a
   * density of 2.0 gives 16 px.
   */
  public static final class dimen {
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
    private dimen() {
    }
  }

  /**
   * Identifiers are resolved to drawables at run time, so the drawn result can depend on the current
   * theme and configuration.
   */
  public static final class drawable {
    public static int bg_category_indicator_default = 2131230981;

    public static int bg_category_indicator_selected = 2131230982;

    public static int bg_category_tab = 2131230983;

    public static int bg_default_image = 2131230991;

    public static int bg_default_rounded_button = 2131230993;

    public static int bg_outlined_rounded_end_button = 2131231009;

    public static int bg_outlined_rounded_start_button = 2131231011;

    public static int bg_round_top_corners = 2131231014;

    public static int ic_angle_arrow_down = 2131231158;

    public static int ic_arrow_down = 2131231161;

    public static int ic_attention = 2131231164;

    public static int ic_back_arrow_black = 2131231169;

    public static int ic_check = 2131231218;

    public static int ic_close_black = 2131231233;

    public static int ic_empty_vendors = 2131231250;

    public static int ic_location_outline = 2131231290;

    public static int list_separator = 2131231374;

    public static int loading_image_progress_medium = 2131231377;

    /**
     * Holds only identifiers; it is never instantiated.
     */
    private drawable() {
    }
  }

  /**
   * getFraction scales the stored value by a base; for example a stored 30% with base 200 yields 60.
   */
  public static final class fraction {
    public static int addon_group_title_width_percent = 2131361792;

    private fraction() {
    }
  }

  /**
   * Ids are matched to views by value at lookup time, so a layout and the code reading it must refer
   * to the same name here.
   */
  public static final class id {
    // the item screen's add-to-cart action (0x7f0b7ac0)
    public static int add_to_cart = 2131458752;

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
    private id() {
    }
  }

  /**
   * Each identifier names one layout file to inflate; the views inside it are found through the ids
   * in R$id.
   */
  public static final class layout {
    public static int bottom_sheet_country = 2131623994;

    public static int content_address = 2131624044;

    public static int content_menu_item = 2131624047;

    public static int fragment_add_address_delivery = 2131624081;

    public static int fragment_delivery = 2131624099;

    public static int fragment_delivery_details = 2131624100;

    public static int fragment_in_person = 2131624115;

    public static int fragment_main_menu = 2131624130;

    public static int fragment_menu = 2131624134;

    public static int fragment_menu_item = 2131624135;

    public static int fragment_order_ahead_parent = 2131624149;

    public static int fragment_pick_up = 2131624155;

    /**
     * The web view screen pairs with toolbar_web_view and the web_view_host and
     * web_view_toolbar_title ids.
     */
    public static int fragment_web_view = 2131624188;

    public static int item_addon = 2131624200;

    public static int item_addon_group = 2131624201;

    public static int item_address = 2131624202;

    public static int item_menu_item = 2131624237;

    public static int item_order_ahead_company = 2131624242;

    public static int item_order_ahead_company_in_person = 2131624243;

    public static int toolbar_web_view = 2131624464;

    /**
     * Holds only identifiers; it is never instantiated.
     */
    private layout() {
    }
  }

  /**
   * Text is resolved per locale when read, so the same identifier can yield different strings.
   */
  public static final class string {
    // the item screen's add-to-cart action (0x7f137ac0)
    public static int add_to_cart = 2131983040;

    public static int default_image_url_builder = 2131952987;

    public static int default_server_base_url = 2131952990;

    public static int delivery = 2131952995;

    public static int minus_symbol = 2131961367;

    public static int order_ahead_estimate_time = 2131961644;

    public static int order_ahead_localized_string_key_format = 2131961645;

    public static int pick_up = 2131961734;

    public static int plus_symbol = 2131961751;

    public static int price_format = 2131961756;

    /**
     * Holds only identifiers; it is never instantiated.
     */
    private string() {
    }
  }

  /**
   * Style identifiers are applied as themes or view styles when views and dialogs are created.
   */
  public static final class style {
    public static int ActionBarStyle = 2132017152;

    public static int CustomBottomSheet = 2132017638;

    public static int CustomBottomSheetDialog = 2132017639;

    public static int CustomShapeAppearanceBottomSheetDialog = 2132017642;

    public static int DrawerArrowStyle = 2132017655;

    public static int TabLayoutTextAppearance = 2132017838;

    public static int ToolBarStyle = 2132018204;

    public static int ToolBarTheme = 2132018206;

    public static int ToolBarTitleStyle = 2132018207;

    /**
     * Holds only identifiers; it is never instantiated.
     */
    private style() {
    }
  }
}
