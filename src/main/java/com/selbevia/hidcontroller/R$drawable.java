package com.selbevia.hidcontroller;

public final class R$drawable {
  public static int ic_launcher_background;

  public static int ic_launcher_foreground;

  static {
    ic_launcher_background = 2131231283;
    ic_launcher_foreground = 2131231284;
  }

  private R$drawable() {}
}
