package com.brilatix.miniappsdk;

/**
 * Font handle; load it through ResourcesCompat.getFont to get a Typeface.
 */
public final class R$font {
  public static int roboto_regular = 2131296272;

  private R$font() {}
}
