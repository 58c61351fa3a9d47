package com.brilatix.zensarix;

/**
 * Style resource ids, applied through theme or style attributes rather than used as numbers.
 */
public final class R$style {
  private R$style() {
  }

  public static int ActionBarStyle = 2132017152;

  public static int DrawerArrowStyle = 2132017655;

  public static int ReportIncidentButton = 2132017761;

  public static int TabLayoutTextAppearance = 2132017838;

  public static int ToolBarStyle = 2132018204;

  public static int ToolBarTheme = 2132018206;

  public static int ToolBarTitleStyle = 2132018207;
}
