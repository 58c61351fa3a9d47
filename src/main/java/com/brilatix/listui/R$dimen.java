package com.brilatix.listui;

/**
 * Dimension resource ids resolved through Resources; text_size_17 is a lookup key, not 17 of any
 * unit.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int text_size_17 = 2131166278;

  public static int text_size_18 = 2131166279;

  public static int text_size_24 = 2131166283;

  public static int text_size_28 = 2131166285;

  public static int text_size_32 = 2131166287;
}
