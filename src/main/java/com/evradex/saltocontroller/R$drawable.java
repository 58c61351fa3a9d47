package com.evradex.saltocontroller;

/**
 * Drawable IDs for the launcher icon's background and foreground layers.
 */
public final class R$drawable {
  public static int ic_launcher_background = 2131231283;

  public static int ic_launcher_foreground = 2131231284;

  private R$drawable() {}
}
