package com.brilatix.macmanager;

/**
 * Theme handle; setTheme must run before any views are inflated for it to take effect.
 */
public final class R$style {
  public static int Theme_MobileAccess = 2132018097;

  private R$style() {}
}
