package com.norvevik.openpathcontroller;

/**
 * Layout ID; the stid module's activity_main uses the same value.
 */
public final class R$layout {
  public static int activity_main = 2131623968;

  private R$layout() {}
}
