package com.brilatix;

/**
 * Each field holds a resource ID to pass to Resources array lookups, not the array itself.
 */
public final class R$array {
  public static int all_sdk_list;
  public static int feature_list;
  public static int gecina_buildings_uuids;
  public static int lincoln_center_buildings_uuids;
  public static int other_list;
  public static int payment_countries;
  public static int suffixes;
  public static int tools_list;

  private R$array() {}

  static {
    // Each ID packs package 0x7f, type 0x03 and an entry index; 0x7f030002 is entry 0x0002.
    all_sdk_list = 0x7f030002;
    feature_list = 0x7f030007;
    gecina_buildings_uuids = 0x7f030008;
    lincoln_center_buildings_uuids = 0x7f03000a;
    other_list = 0x7f03000b;
    payment_countries = 0x7f03000c;
    suffixes = 0x7f03000d;
    tools_list = 0x7f03000e;
  }
}
