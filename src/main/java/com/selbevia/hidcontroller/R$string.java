package com.selbevia.hidcontroller;

public final class R$string {
  public static int app_name;

  static {
    app_name = 2131952406;
  }

  private R$string() {}
}
