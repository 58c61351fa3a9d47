package com.brilatix.core;

/**
 * Non-final fields, so no value here can be a switch case label. The private constructor blocks
 * instances.
 */
public final class R$layout {
  public static int activity_base = 2131623964;

  public static int activity_base_web_view = 2131623965;

  public static int fragment_connectivity_warning_dialog = 2131624097;

  public static int fragment_connectivity_warning_dialog_v2 = 2131624098;

  public static int fragment_no_connection_dialog = 2131624142;

  public static int view_banner = 2131624466;

  public static int view_default_progress_view = 2131624468;

  public static int view_retry = 2131624479;

  public static int view_top_shadow = 2131624482;

  private R$layout() {
  }
}
