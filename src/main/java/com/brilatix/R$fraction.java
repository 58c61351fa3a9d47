package com.brilatix;

/**
 * Fraction IDs with type byte 0x0a. Read values through Resources.getFraction; never use the ID
 * itself as a fraction.
 */
public final class R$fraction {
  public static int article_button_stroke_width = 0x7f0a0001;

  public static int article_share_button_stroke_width = 0x7f0a0002;

  public static int card_action_group_vertical_bias = 0x7f0a0003;

  public static int hamburger_icon_stroke_width = 0x7f0a0005;

  public static int stop_item_block_separator_position = 0x7f0a0007;

  private R$fraction() {
  }
}
