package com.brilatix.zensarix;

/**
 * Layout resource ids to hand to LayoutInflater.inflate when building each screen or list row.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int fragment_zensarix_emergency_options = 2131624123;

  public static int fragment_zensarix_parent = 2131624124;

  public static int fragment_report_incident = 2131624160;

  public static int fragment_reports = 2131624161;

  public static int fragment_take_action = 2131624183;

  public static int item_tip = 2131624263;

  public static int item_tip_type = 2131624264;
}
