package com.brilatix.miniappsdk;

/**
 * View ID handles; findViewById with one of these returns null when no view carries that ID.
 */
public final class R$id {
  public static int card_payment_bottom_line = 2131427675;

  public static int card_payment_icon = 2131427676;

  public static int card_payment_method_info = 2131427677;

  public static int mobile_payment_bottom_line = 2131428605;

  public static int mobile_payment_icon = 2131428606;

  public static int mobile_payment_method_info = 2131428607;

  public static int payment_methods_list = 2131428802;

  public static int title = 2131429336;

  private R$id() {}
}
