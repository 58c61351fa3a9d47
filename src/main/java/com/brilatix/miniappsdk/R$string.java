package com.brilatix.miniappsdk;

/**
 * String handles; Context.getString throws Resources.NotFoundException if an ID is unknown.
 */
public final class R$string {
  public static int apple = 2131952432;

  public static int apple_pay = 2131952433;

  public static int card_payment_method = 2131952665;

  public static int mastercard = 2131961307;

  public static int mobile_payment_method = 2131961519;

  public static int payments_card_last_four = 2131961715;

  public static int please_choose_payment_method = 2131961748;

  public static int visa = 2131962311;

  private R$string() {}
}
