package com.brilatix.zensarix;

/**
 * Resource ids for declarable attributes.
 */
public final class R$styleable {
  private R$styleable() {
  }

  /** Styleable IncidentView. */
  public static int[] IncidentView;


  /** Index 0 of IncidentView.iconUrl */
  public static int IncidentView_iconUrl = 0;

  /** Index 1 of IncidentView.title */
  public static int IncidentView_title = 1;


  static {
    // The order fixes the indexes: IncidentView[IncidentView_title] is 2130970035, equal to
    // R$attr.title. Reordering breaks the index fields.
    IncidentView = new int[] {
      2130969206, 2130970035
    };
  }
}
