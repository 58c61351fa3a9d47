package com.brilatix.ixletra;

/**
 * Style identifiers are applied as themes or view styles when views and dialogs are created.
 */
public final class R$style {
  public static int ActionBarStyle = 2132017152;

  public static int CustomBottomSheet = 2132017638;

  public static int CustomBottomSheetDialog = 2132017639;

  public static int CustomShapeAppearanceBottomSheetDialog = 2132017642;

  public static int DrawerArrowStyle = 2132017655;

  public static int TabLayoutTextAppearance = 2132017838;

  public static int ToolBarStyle = 2132018204;

  public static int ToolBarTheme = 2132018206;

  public static int ToolBarTitleStyle = 2132018207;

  /**
   * Holds only identifiers; it is never instantiated.
   */
  private R$style() {
  }
}
