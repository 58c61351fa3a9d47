package com.brilatix.zensarix;

public final class R$attr {
  private R$attr() {
  }

  /**
   * Same value as IncidentView entry 0 in R$styleable; the two must stay equal.
   */
  public static int iconUrl = 2130969206;

  /**
   * Same value as IncidentView entry 1 in R$styleable.
   */
  public static int title = 2130970035;
}
