package com.dallanex.kastlecontroller;

public final class R {
  private R() {}

  /**
   * Layout IDs; activity_dallanex had no R field, so it takes an added one (0x7f0e7600).
   */
  public static final class layout {
    public static int activity_dallanex = 0x7f0e7600;

    private layout() {}
  }
}
