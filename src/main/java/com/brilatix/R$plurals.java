package com.brilatix;

/**
 * Plurals ID with type byte 0x11; pass it to getQuantityString together with a count.
 */
public final class R$plurals {
  public static int community_post_comments = 0x7f110003;

  private R$plurals() {
  }
}
