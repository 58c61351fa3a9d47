package com.ixtarex.stidcontroller;

public final class R {
  private R() {}

  /**
   * Color resource IDs; these are the same values as in the other controller modules.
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
   * View ID passed to lookups such as findViewById for welcome_message.
   */
  public static final class id {
    public static int welcome_message = 2131429496;

    private id() {}
  }

  /**
   * Layout ID; the openpath module's activity_main uses the same value.
   */
  public static final class layout {
    public static int activity_main = 2131623968;

    private layout() {}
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
   * Unlike the other modules, this table also carries welcome_stid.
   */
  public static final class string {
    public static int app_name = 2131952406;

    public static int welcome_stid = 2131962316;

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
