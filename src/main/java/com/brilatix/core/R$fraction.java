package com.brilatix.core;

/**
 * Non-final field, so it is not a constant expression.
 */
public final class R$fraction {
  public static int default_center = 2131361796;

  private R$fraction() {
  }
}
