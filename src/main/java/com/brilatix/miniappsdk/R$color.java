package com.brilatix.miniappsdk;

/**
 * Color handles for this library; resolve them through ContextCompat.getColor when used.
 */
public final class R$color {
  public static int default_title_text_color = 2131099866;

  public static int payment_separator = 2131100477;

  private R$color() {}
}
