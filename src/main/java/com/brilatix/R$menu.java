package com.brilatix;

/**
 * Menu IDs with type byte 0x0f, for use with MenuInflater.inflate.
 */
public final class R$menu {
  public static int activity_main_drawer = 0x7f0f0000;

  public static int menu_info = 0x7f0f0007;

  public static int menu_share = 0x7f0f0008;

  private R$menu() {
  }
}
