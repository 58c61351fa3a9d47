package com.brilatix;

/**
 * Integer resource IDs with type byte 0x0c. A field holds the ID, never the configured number, so
 * read values through Resources.getInteger.
 */
public final class R$integer {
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

  private R$integer() {
  }
}
