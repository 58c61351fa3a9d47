package com.brilatix.listui;

/**
 * Raw resource ids for the key animation files; open them through Resources, as the number is only
 * a lookup key.
 */
public final class R$raw {
  private R$raw() {
  }

  public static int anim_key_complete_wkey = 2131886100;

  public static int anim_key_complete_wkey_small = 2131886101;

  public static int anim_key_inactive_small = 2131886102;

  public static int anim_key_loading_no_dots = 2131886103;

  public static int anim_key_loading_no_dots_small = 2131886104;

  public static int anim_key_normal_fade_small = 2131886105;

  public static int anim_key_normal_small = 2131886106;

  public static int anim_key_skeleton_small = 2131886107;
}
