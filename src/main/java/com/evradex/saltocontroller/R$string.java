package com.evradex.saltocontroller;

/**
 * Holds only the app name string resource ID.
 */
public final class R$string {
  public static int app_name = 2131952406;

  private R$string() {}
}
