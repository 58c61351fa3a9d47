package com.evradex.saltocontroller;

/**
 * Color resource IDs; these are the same values as in the openpath and stid modules.
 */
public final class R$color {
  public static int black = 2131099725;

  public static int purple_200 = 2131100512;

  public static int purple_500 = 2131100513;

  public static int purple_700 = 2131100514;

  public static int teal_200 = 2131100917;

  public static int teal_700 = 2131100918;

  public static int white = 2131100942;

  private R$color() {}
}
