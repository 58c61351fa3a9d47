package com.brilatix.listui;

public final class R {
  private R() {}

  /**
   * Dimension resource ids resolved through Resources; text_size_17 is a lookup key, not 17 of any
   * unit.
   */
  public static final class dimen {
    private dimen() {
    }

    public static int text_size_17 = 2131166278;

    public static int text_size_18 = 2131166279;

    public static int text_size_24 = 2131166283;

    public static int text_size_28 = 2131166285;

    public static int text_size_32 = 2131166287;
  }

  /**
   * Drawable resource ids for this module; pass them to resource lookups, since the number itself is
   * neither an image nor a size.
   */
  public static final class drawable {
    private drawable() {
    }

    public static int bg_key_active = 2131231001;

    public static int ic_bottom_alert_view_bluetooth = 2131231180;

    public static int ic_bottom_alert_view_connection = 2131231181;

    public static int ic_bottom_alert_view_error = 2131231182;

    public static int ic_bottom_alert_view_key = 2131231183;

    public static int ic_bottom_alert_view_location = 2131231184;

    public static int ic_info_24 = 2131231280;

    public static int ic_key = 2131231281;

    public static int ic_navigation_back = 2131231305;

    public static int ic_navigation_close = 2131231306;

    public static int lock = 2131231380;

    public static int phonelink_ring = 2131231482;
  }

  /**
   * Raw resource ids for the key animation files; open them through Resources, as the number is only
   * a lookup key.
   */
  public static final class raw {
    private raw() {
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

  /**
   * String resource ids; resolve the text with getString instead of using the number.
   */
  public static final class string {
    private string() {
    }

    public static int bg_active_key = 2131952600;

    public static int key_icon = 2131961173;

    public static int toolbar_back_button = 2131962271;

    public static int toolbar_close_button = 2131962272;
  }
}
