package com.brilatix.macmanager;

/**
 * String resource handles; resolve them with Context.getString, since the int itself holds no
 * text.
 */
public final class R$string {
  public static int app_name = 2131952406;

  public static int notification_ble_service_action_stop_service = 2131961611;

  public static int notification_channel_name_informative = 2131961612;

  public static int proxy_support_email_chooser = 2131961866;

  public static int proxy_support_no_email_clients = 2131961868;

  public static int unlock_notification_title = 2131962288;

  private R$string() {}
}
