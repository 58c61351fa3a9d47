package com.ixtarex.stidcontroller;

/**
 * Unlike the other modules, this table also carries welcome_stid.
 */
public final class R$string {
  public static int app_name = 2131952406;

  public static int welcome_stid = 2131962316;

  private R$string() {}
}
