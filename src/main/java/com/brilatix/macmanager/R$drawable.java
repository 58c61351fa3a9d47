package com.brilatix.macmanager;

/**
 * Drawable resource handles; resolve them through Resources or ContextCompat before drawing.
 */
public final class R$drawable {
  public static int ic_launcher_background = 2131231283;

  public static int ic_launcher_foreground = 2131231284;

  public static int ic_notification = 2131231319;

  private R$drawable() {}
}
