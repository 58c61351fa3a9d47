package com.brilatix.macmanager;

/**
 * Launcher icon handles, kept in the mipmap resource type separately from drawables.
 */
public final class R$mipmap {
  public static int ic_launcher = 2131755009;

  public static int ic_launcher_round = 2131755011;

  private R$mipmap() {}
}
