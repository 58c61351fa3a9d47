package com.selbevia.hidcontroller;

public final class R$layout {
  public static int activity_main;

  static {
    activity_main = 2131623968;
  }

  private R$layout() {}
}
