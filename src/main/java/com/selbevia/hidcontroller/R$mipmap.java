package com.selbevia.hidcontroller;

public final class R$mipmap {
  public static int ic_launcher;

  public static int ic_launcher_round;

  static {
    ic_launcher = 2131755009;
    ic_launcher_round = 2131755011;
  }

  private R$mipmap() {}
}
