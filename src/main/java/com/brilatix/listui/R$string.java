package com.brilatix.listui;

/**
 * String resource ids; resolve the text with getString instead of using the number.
 */
public final class R$string {
  private R$string() {
  }

  public static int bg_active_key = 2131952600;

  public static int key_icon = 2131961173;

  public static int toolbar_back_button = 2131962271;

  public static int toolbar_close_button = 2131962272;
}
