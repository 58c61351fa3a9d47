package com.brilatix.ixletra;

/**
 * getFraction scales the stored value by a base; for example a stored 30% with base 200 yields 60.
 */
public final class R$fraction {
  public static int addon_group_title_width_percent = 2131361792;

  private R$fraction() {
  }
}
