package com.brilatix.zensarix;

/**
 * Drawable resource ids, looked up through Resources at runtime.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int bg_outlined_rounded_button = 2131231008;

  public static int list_separator = 2131231374;
}
