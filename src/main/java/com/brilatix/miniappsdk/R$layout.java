package com.brilatix.miniappsdk;

/**
 * Layout handles passed to LayoutInflater.inflate; the int alone holds no view structure.
 */
public final class R$layout {
  public static int fragment_payment_method = 2131624153;

  public static int item_payment_method_card = 2131624244;

  public static int item_payment_method_mobile = 2131624245;

  private R$layout() {}
}
