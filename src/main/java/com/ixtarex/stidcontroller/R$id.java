package com.ixtarex.stidcontroller;

/**
 * View ID passed to lookups such as findViewById for welcome_message.
 */
public final class R$id {
  public static int welcome_message = 2131429496;

  private R$id() {}
}
