package com.brilatix.miniappsdk;

/**
 * Card icon handles; resolve them with ContextCompat.getDrawable before setting them on an
 * ImageView.
 */
public final class R$drawable {
  public static int ic_card_applepay = 2131231210;

  public static int ic_card_mastercard = 2131231213;

  public static int ic_card_visa = 2131231215;

  private R$drawable() {}
}
