package com.selbevia.hidcontroller;

public final class R$style {
  public static int Theme_MobileAccess;

  static {
    Theme_MobileAccess = 2132018097;
  }

  private R$style() {}
}
