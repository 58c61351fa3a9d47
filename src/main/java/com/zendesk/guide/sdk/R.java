package com.zendesk.guide.sdk;

public final class R {
  private R() {}

  /**
   * Holds Android resource IDs for drawables, one static int per drawable name. Each value packs
   * three parts as 0xPPTTEEEE: package 0x7f, type 0x08 and a 16-bit entry index. Every field here
   * shares the 0x7f08 prefix, so all of them refer to the same resource type. Pass a field to the
   * Resources or ContextCompat drawable lookups. Do not use the raw number outside that API.
   */
  public static final class drawable {
      /**
       * Worked example: 0x7f080085 splits into package 0x7f, type 0x08 and entry 0x0085, which is
       * entry 133 of that type. The fields are not final, so javac does not fold their values into
       * calling code. That also means they cannot be used as case labels in a switch. Compare them
       * with if/else instead.
       */
      public static int abc_ab_share_pack_mtrl_alpha = 0x7f080085;
      public static int abc_action_bar_item_background_material = 0x7f080086;
      public static int abc_btn_borderless_material = 0x7f080087;
      public static int abc_btn_check_material = 0x7f080088;
      public static int abc_btn_check_material_anim = 0x7f080089;
      public static int abc_btn_check_to_on_mtrl_000 = 0x7f08008a;
      public static int abc_btn_check_to_on_mtrl_015 = 0x7f08008b;
      public static int abc_btn_colored_material = 0x7f08008c;
      public static int abc_btn_default_mtrl_shape = 0x7f08008d;
      public static int abc_btn_radio_material = 0x7f08008e;
      public static int abc_btn_radio_material_anim = 0x7f08008f;
      public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080090;
      public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080091;
      public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080092;
      public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080093;
      public static int abc_cab_background_internal_bg = 0x7f080094;
      public static int abc_cab_background_top_material = 0x7f080095;
      public static int abc_cab_background_top_mtrl_alpha = 0x7f080096;
      public static int abc_control_background_material = 0x7f080097;
      public static int abc_dialog_material_background = 0x7f080098;
      public static int abc_edit_text_material = 0x7f080099;
      public static int abc_ic_ab_back_material = 0x7f08009a;
      public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08009b;
      public static int abc_ic_clear_material = 0x7f08009c;
      public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08009d;
      public static int abc_ic_go_search_api_material = 0x7f08009e;
      public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08009f;
      public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a0;
      public static int abc_ic_menu_overflow_material = 0x7f0800a1;
      public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a2;
      public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a3;
      public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800a4;
      public static int abc_ic_search_api_material = 0x7f0800a5;
      public static int abc_ic_voice_search_api_material = 0x7f0800a6;
      public static int abc_item_background_holo_dark = 0x7f0800a7;
      public static int abc_item_background_holo_light = 0x7f0800a8;
      public static int abc_list_divider_material = 0x7f0800a9;
      public static int abc_list_divider_mtrl_alpha = 0x7f0800aa;
      public static int abc_list_focused_holo = 0x7f0800ab;
      public static int abc_list_longpressed_holo = 0x7f0800ac;
      public static int abc_list_pressed_holo_dark = 0x7f0800ad;
      public static int abc_list_pressed_holo_light = 0x7f0800ae;
      public static int abc_list_selector_background_transition_holo_dark = 0x7f0800af;
      public static int abc_list_selector_background_transition_holo_light = 0x7f0800b0;
      public static int abc_list_selector_disabled_holo_dark = 0x7f0800b1;
      public static int abc_list_selector_disabled_holo_light = 0x7f0800b2;
      public static int abc_list_selector_holo_dark = 0x7f0800b3;
      public static int abc_list_selector_holo_light = 0x7f0800b4;
      public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b5;
      public static int abc_popup_background_mtrl_mult = 0x7f0800b6;
      public static int abc_ratingbar_indicator_material = 0x7f0800b7;
      public static int abc_ratingbar_material = 0x7f0800b8;
      public static int abc_ratingbar_small_material = 0x7f0800b9;
      public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ba;
      public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800bb;
      public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800bc;
      public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800bd;
      public static int abc_scrubber_track_mtrl_alpha = 0x7f0800be;
      public static int abc_seekbar_thumb_material = 0x7f0800bf;
      public static int abc_seekbar_tick_mark_material = 0x7f0800c0;
      public static int abc_seekbar_track_material = 0x7f0800c1;
      public static int abc_spinner_mtrl_am_alpha = 0x7f0800c2;
      public static int abc_spinner_textfield_background_material = 0x7f0800c3;
      /**
       * The entry index jumps from 0x00c3 to 0xc6 here, and again before 0x00ce and 0x00dd below.
       * IDs rise in name order but are not contiguous. Never derive one drawable's ID by adding an
       * offset to another's. Always read the named field.
       */
      public static int abc_switch_thumb_material = 0x7f0800c6;
      public static int abc_switch_track_mtrl_alpha = 0x7f0800c7;
      public static int abc_tab_indicator_material = 0x7f0800c8;
      public static int abc_tab_indicator_mtrl_alpha = 0x7f0800c9;
      public static int abc_text_cursor_material = 0x7f0800ca;
      public static int abc_textfield_activated_mtrl_alpha = 0x7f0800ce;
      public static int abc_textfield_default_mtrl_alpha = 0x7f0800cf;
      public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d0;
      public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800d1;
      public static int abc_textfield_search_material = 0x7f0800d2;
      public static int abc_vector_test = 0x7f0800d3;
      /**
       * Because the fields are non-final, the value in a field is whatever is stored at run time,
       * not a constant fixed into callers. Read the field at the point of use rather than caching
       * the number across builds.
       */
      public static int avd_hide_password = 0x7f0800dd;
      public static int avd_show_password = 0x7f0800de;
      public static int belvedere_fam_icon_add = 0x7f0800e0;
      public static int belvedere_fam_icon_add_file = 0x7f0800e1;
      public static int belvedere_fam_icon_close = 0x7f0800e2;
      public static int belvedere_fam_icon_send = 0x7f0800e3;
      public static int belvedere_ic_camera = 0x7f0800e4;
      public static int belvedere_ic_camera_black = 0x7f0800e5;
      public static int belvedere_ic_check_bg = 0x7f0800e6;
      public static int belvedere_ic_check_circle = 0x7f0800e7;
      public static int belvedere_ic_close = 0x7f0800e8;
      public static int belvedere_ic_collections = 0x7f0800e9;
      public static int belvedere_ic_file = 0x7f0800ea;
      public static int belvedere_ic_image = 0x7f0800eb;
      public static int belvedere_round_corner_background = 0x7f0800ec;
      public static int belvedere_toolbar_shadow = 0x7f0800ed;
      /**
       * The entry index skips from 0x00ed to 0x0139 between these groups. The values above and below
       * do not share one running count, so code that steps through a range of IDs would land on
       * entries not named in this class.
       */
      public static int btn_checkbox_checked_mtrl = 0x7f080139;
      public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08013a;
      public static int btn_checkbox_unchecked_mtrl = 0x7f08013b;
      public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08013c;
      public static int btn_radio_off_mtrl = 0x7f08013d;
      public static int btn_radio_off_to_on_mtrl_animation = 0x7f08013e;
      public static int btn_radio_on_mtrl = 0x7f08013f;
      public static int btn_radio_on_to_off_mtrl_animation = 0x7f080140;
      public static int design_fab_background = 0x7f080181;
      public static int design_ic_visibility = 0x7f080182;
      public static int design_ic_visibility_off = 0x7f080183;
      public static int design_password_eye = 0x7f080184;
      public static int design_snackbar_background = 0x7f080185;
      public static int ic_clock_black_24dp = 0x7f0801ff;
      public static int ic_keyboard_black_24dp = 0x7f080232;
      public static int ic_mtrl_checked_circle = 0x7f080244;
      public static int ic_mtrl_chip_checked_black = 0x7f080245;
      public static int ic_mtrl_chip_checked_circle = 0x7f080246;
      public static int ic_mtrl_chip_close_circle = 0x7f080247;
      public static int material_cursor_drawable = 0x7f0802d5;
      public static int material_ic_calendar_black_24dp = 0x7f0802d6;
      public static int material_ic_clear_black_24dp = 0x7f0802d7;
      public static int material_ic_edit_black_24dp = 0x7f0802d8;
      public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802d9;
      public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802da;
      public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802db;
      public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802dc;
      public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802dd;
      public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802de;
      public static int mtrl_dialog_background = 0x7f0802e0;
      public static int mtrl_dropdown_arrow = 0x7f0802e1;
      public static int mtrl_ic_arrow_drop_down = 0x7f0802e2;
      public static int mtrl_ic_arrow_drop_up = 0x7f0802e3;
      public static int mtrl_ic_cancel = 0x7f0802e4;
      public static int mtrl_ic_error = 0x7f0802e5;
      public static int mtrl_navigation_bar_item_background = 0x7f0802e6;
      public static int mtrl_popupmenu_background = 0x7f0802e7;
      public static int mtrl_tabs_default_indicator = 0x7f0802e9;
      public static int navigation_empty_icon = 0x7f0802ea;
      public static int notification_action_background = 0x7f0802ee;
      public static int notification_bg = 0x7f0802ef;
      public static int notification_bg_low = 0x7f0802f0;
      public static int notification_bg_low_normal = 0x7f0802f1;
      public static int notification_bg_low_pressed = 0x7f0802f2;
      public static int notification_bg_normal = 0x7f0802f3;
      public static int notification_bg_normal_pressed = 0x7f0802f4;
      public static int notification_icon_background = 0x7f0802f5;
      public static int notification_template_icon_bg = 0x7f0802f6;
      public static int notification_template_icon_low_bg = 0x7f0802f7;
      public static int notification_tile_bg = 0x7f0802f8;
      public static int notify_panel_notification_icon_bg = 0x7f0802f9;
      public static int test_custom_background = 0x7f080320;
      public static int tooltip_frame_dark = 0x7f080325;
      public static int tooltip_frame_light = 0x7f080326;
      public static int zg_toolbar_shadow = 0x7f080331;
      public static int zs_create_ticket_fab = 0x7f080333;
      public static int zs_help_conversations_icon_dark = 0x7f080334;
      public static int zs_help_conversations_icon_light = 0x7f080335;
      public static int zs_help_ic_expand_more = 0x7f080336;
      public static int zs_help_ic_expand_more_black_24dp = 0x7f080337;
      public static int zs_help_ic_list_dark = 0x7f080338;
      public static int zs_help_ic_list_light = 0x7f080339;
      public static int zs_help_separator = 0x7f08033a;
      public static int zs_ic_thumb_down = 0x7f08033b;
      public static int zs_ic_thumb_up = 0x7f08033c;
      public static int zs_toolbar_search_icon = 0x7f080351;
      public static int zs_toolbar_search_icon_disabled = 0x7f080352;
      public static int zs_toolbar_search_selector = 0x7f080353;
      public static int zs_vote_button_disabled_shadow = 0x7f080354;
      public static int zs_vote_button_enabled_shadow = 0x7f080355;
      public static int zs_vote_button_shadow_selector = 0x7f080356;
      /**
       * The zui_ entries run from 0x0358 to 0x0376 with no gaps. That holds only for this stretch
       * and may not hold for any other group of names.
       */
      public static int zui_avatar_bot_default = 0x7f080358;
      public static int zui_avd_typing_indicator = 0x7f080359;
      public static int zui_background_agent_cell = 0x7f08035a;
      public static int zui_background_attachments_indicator_counter = 0x7f08035b;
      public static int zui_background_cell_errored = 0x7f08035c;
      public static int zui_background_cell_file = 0x7f08035d;
      public static int zui_background_cell_options_content = 0x7f08035e;
      public static int zui_background_cell_options_footer = 0x7f08035f;
      public static int zui_background_composer_disabled = 0x7f080360;
      public static int zui_background_composer_inactive = 0x7f080361;
      public static int zui_background_composer_pressed = 0x7f080362;
      public static int zui_background_composer_selected = 0x7f080363;
      public static int zui_background_end_user_cell = 0x7f080364;
      public static int zui_background_progressbar = 0x7f080365;
      public static int zui_background_response_option = 0x7f080366;
      public static int zui_background_response_option_selected = 0x7f080367;
      public static int zui_background_supplementary_label = 0x7f080368;
      public static int zui_background_typing_indicator_dot = 0x7f080369;
      public static int zui_cell_option_background = 0x7f08036a;
      public static int zui_composer = 0x7f08036b;
      public static int zui_ic_article = 0x7f08036c;
      public static int zui_ic_attach_file = 0x7f08036d;
      public static int zui_ic_back = 0x7f08036e;
      public static int zui_ic_default_avatar_16 = 0x7f08036f;
      public static int zui_ic_insert_drive_file = 0x7f080370;
      public static int zui_ic_send = 0x7f080371;
      public static int zui_ic_status_fail = 0x7f080372;
      public static int zui_ic_status_pending = 0x7f080373;
      public static int zui_ic_status_sent = 0x7f080374;
      public static int zui_shadow_toolbar = 0x7f080375;
      public static int zui_view_stacked_response_options_divider = 0x7f080376;

      /**
       * The private constructor stops anyone creating an instance. The class is only a holder for
       * static fields.
       */
      private drawable() {
      }
  }
}
