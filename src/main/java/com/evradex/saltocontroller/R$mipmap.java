package com.evradex.saltocontroller;

/**
 * Mipmap IDs for the square and round launcher icons.
 */
public final class R$mipmap {
  public static int ic_launcher = 2131755009;

  public static int ic_launcher_round = 2131755011;

  private R$mipmap() {}
}
