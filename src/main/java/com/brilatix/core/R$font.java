package com.brilatix.core;

/**
 * Non-final fields, so none is a constant expression.
 */
public final class R$font {
  public static int roboto_black = 2131296268;

  public static int roboto_bold = 2131296269;

  public static int roboto_light = 2131296270;

  public static int roboto_medium = 2131296271;

  public static int roboto_regular = 2131296272;

  public static int roboto_thin = 2131296273;

  private R$font() {
  }
}
