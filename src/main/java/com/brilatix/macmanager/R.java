package com.brilatix.macmanager;

public final class R {
  private R() {}

  /**
   * Color resource handles; pass them to ContextCompat.getColor to get the actual color values.
   */
  public static final class color {
    public static int black = 2131099725;

    public static int color_notification = 2131099802;

    public static int purple_200 = 2131100512;

    public static int purple_500 = 2131100513;

    public static int purple_700 = 2131100514;

    public static int teal_200 = 2131100917;

    public static int teal_700 = 2131100918;

    public static int white = 2131100942;

    private color() {}
  }

  /**
   * Drawable resource handles; resolve them through Resources or ContextCompat before drawing.
   */
  public static final class drawable {
    public static int ic_launcher_background = 2131231283;

    public static int ic_launcher_foreground = 2131231284;

    public static int ic_notification = 2131231319;

    private drawable() {}
  }

  /**
   * Launcher icon handles, kept in the mipmap resource type separately from drawables.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131755009;

    public static int ic_launcher_round = 2131755011;

    private mipmap() {}
  }

  /**
   * String resource handles; resolve them with Context.getString, since the int itself holds no
   * text.
   */
  public static final class string {
    public static int app_name = 2131952406;

    public static int notification_ble_service_action_stop_service = 2131961611;

    public static int notification_channel_name_informative = 2131961612;

    public static int proxy_support_email_chooser = 2131961866;

    public static int proxy_support_no_email_clients = 2131961868;

    public static int unlock_notification_title = 2131962288;

    private string() {}
  }

  /**
   * Theme handle; setTheme must run before any views are inflated for it to take effect.
   */
  public static final class style {
    public static int Theme_MobileAccess = 2132018097;

    private style() {}
  }
}
