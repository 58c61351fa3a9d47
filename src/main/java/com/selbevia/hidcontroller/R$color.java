package com.selbevia.hidcontroller;

public final class R$color {
  public static int black;

  public static int purple_200;

  public static int purple_500;

  public static int purple_700;

  public static int teal_200;

  public static int teal_700;

  public static int white;

  static {
    white = 2131100942;
    black = 2131099725;
    purple_200 = 2131100512;
    purple_500 = 2131100513;
    teal_200 = 2131100917;
    teal_700 = 2131100918;
    purple_700 = 2131100514;
  }

  private R$color() {}
}
