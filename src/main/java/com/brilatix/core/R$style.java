package com.brilatix.core;

/**
 * Non-final fields, so no value here is a constant expression or a valid switch case label. The
 * private constructor blocks instances.
 */
public final class R$style {
  public static int ActionBarStyle = 2132017152;

  public static int CollapsedAppBar = 2132017633;

  public static int ConnectivityWarningDialog = 2132017637;

  public static int DefaultAnnouncementDialogTheme = 2132017643;

  public static int DefaultBaseText = 2132017644;

  public static int DefaultBoldText = 2132017645;

  public static int DefaultMediumText = 2132017646;

  public static int DefaultProgressBarStyle = 2132017647;

  public static int DefaultSecondaryText = 2132017649;

  public static int DefaultText = 2132017651;

  public static int DrawerArrowStyle = 2132017655;

  public static int ExpandedAppBar = 2132017666;

  public static int NoConnectionDialog = 2132017703;

  public static int NoConnectionDialogText = 2132017704;

  public static int ProfileMenuSectionTitle = 2132017759;

  public static int ProgressBarStyle = 2132017760;

  public static int ToolBarStyle = 2132018204;

  public static int ToolBarTheme = 2132018206;

  public static int ToolBarTitleStyle = 2132018207;

  public static int WarningTextTitle = 2132018211;

  private R$style() {
  }
}
