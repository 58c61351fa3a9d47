package com.brilatix.liftoff;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099725;

    public static int purple_200 = 2131100512;

    public static int purple_500 = 2131100513;

    public static int purple_700 = 2131100514;

    public static int teal_200 = 2131100917;

    public static int teal_700 = 2131100918;

    public static int white = 2131100942;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_attention_grey = 2131231166;

    public static int ic_launcher_background = 2131231283;

    public static int ic_launcher_foreground = 2131231284;

    private drawable() {
    }
  }

  public static final class layout {
    public static int fragment_liftoff_main = 2131624122;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755009;

    public static int ic_launcher_round = 2131755011;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131952406;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Elevator = 2132018020;

    private style() {
    }
  }
}
