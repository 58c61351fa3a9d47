package com.evradex.saltocontroller;

/**
 * Theme ID; the other controller modules use the same value.
 */
public final class R$style {
  public static int Theme_MobileAccess = 2132018097;

  private R$style() {}
}
