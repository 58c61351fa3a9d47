package com.selbevia.hidcontroller;

public final class R {
  private R() {}

  public static final class color {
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

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background;

    public static int ic_launcher_foreground;

    static {
      ic_launcher_background = 2131231283;
      ic_launcher_foreground = 2131231284;
    }

    private drawable() {}
  }

  public static final class layout {
    public static int activity_main;

    static {
      activity_main = 2131623968;
    }

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher;

    public static int ic_launcher_round;

    static {
      ic_launcher = 2131755009;
      ic_launcher_round = 2131755011;
    }

    private mipmap() {}
  }

  public static final class string {
    public static int app_name;

    static {
      app_name = 2131952406;
    }

    private string() {}
  }

  public static final class style {
    public static int Theme_MobileAccess;

    static {
      Theme_MobileAccess = 2132018097;
    }

    private style() {}
  }
}
