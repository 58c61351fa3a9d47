package com.brilatix.ixletra;

/**
 * Each identifier names one layout file to inflate; the views inside it are found through the ids
 * in R$id.
 */
public final class R$layout {
  public static int bottom_sheet_country = 2131623994;

  public static int content_address = 2131624044;

  public static int content_menu_item = 2131624047;

  public static int fragment_add_address_delivery = 2131624081;

  public static int fragment_delivery = 2131624099;

  public static int fragment_delivery_details = 2131624100;

  public static int fragment_in_person = 2131624115;

  public static int fragment_main_menu = 2131624130;

  public static int fragment_menu = 2131624134;

  public static int fragment_menu_item = 2131624135;

  public static int fragment_order_ahead_parent = 2131624149;

  public static int fragment_pick_up = 2131624155;

  /**
   * The web view screen pairs with toolbar_web_view and the web_view_host and
   * web_view_toolbar_title ids.
   */
  public static int fragment_web_view = 2131624188;

  public static int item_addon = 2131624200;

  public static int item_addon_group = 2131624201;

  public static int item_address = 2131624202;

  public static int item_menu_item = 2131624237;

  public static int item_order_ahead_company = 2131624242;

  public static int item_order_ahead_company_in_person = 2131624243;

  public static int toolbar_web_view = 2131624464;

  /**
   * Holds only identifiers; it is never instantiated.
   */
  private R$layout() {
  }
}
