package com.brilatix;

/**
 * Mipmap IDs with type byte 0x10; the launcher, round and foreground icons are separate entries.
 */
public final class R$mipmap {
  public static int ic_landlord_branding = 0x7f100000;

  public static int ic_launcher = 0x7f100001;

  public static int ic_launcher_foreground = 0x7f100002;

  public static int ic_launcher_round = 0x7f100003;

  public static int ic_notification = 0x7f100004;

  private R$mipmap() {
  }
}
