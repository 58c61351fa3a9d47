package com.brilatix;

public final class R$bool {
  public static int com_braze_enable_location_collection;
  public static int com_braze_firebase_cloud_messaging_registration_enabled;
  public static int com_braze_handle_push_deep_links_automatically;

  private R$bool() {}

  static {
    // These are IDs, not flags; read each value with Resources.getBoolean.
    com_braze_enable_location_collection = 0x7f050002;
    com_braze_firebase_cloud_messaging_registration_enabled = 0x7f050003;
    com_braze_handle_push_deep_links_automatically = 0x7f050004;
  }
}
