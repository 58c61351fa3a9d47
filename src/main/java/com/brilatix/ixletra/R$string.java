package com.brilatix.ixletra;

/**
 * Text is resolved per locale when read, so the same identifier can yield different strings.
 */
public final class R$string {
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
  private R$string() {
  }
}
