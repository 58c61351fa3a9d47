package com.evradex.saltocontroller;

public final class R {
  private R() {}

  /**
   * Color resource IDs; these are the same values as in the openpath and stid modules.
   */
  public static final class color {
    public static int black = 2131099725;

    public static int purple_200 = 2131100512;

    public static int purple_500 = 2131100513;

    public static int purple_700 = 2131100514;

    public static int teal_200 = 2131100917;

    public static int teal_700 = 2131100918;

    public static int white = 2131100942;

    private color() {}
  }

  /**
   * Drawable IDs for the launcher icon's background and foreground layers.
   */
  public static final class drawable {
    public static int ic_launcher_background = 2131231283;

    public static int ic_launcher_foreground = 2131231284;

    private drawable() {}
  }

  /**
   * Mipmap IDs for the square and round launcher icons.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131755009;

    public static int ic_launcher_round = 2131755011;

    private mipmap() {}
  }

  /**
   * Holds only the app name string resource ID.
   */
  public static final class string {
    public static int app_name = 2131952406;

    private string() {}
  }

  /**
   * Theme ID; the other controller modules use the same value.
   */
  public static final class style {
    public static int Theme_MobileAccess = 2132018097;

    private style() {}
  }
}
