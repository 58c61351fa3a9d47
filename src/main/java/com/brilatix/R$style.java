package com.brilatix;

/**
 * Style and theme IDs with type byte 0x14, used by setTheme, ContextThemeWrapper or a view's
 * defStyleRes. Names starting in lowercase follow the same ID layout.
 */
public final class R$style {
  public static int ActionBarStyle = 0x7f140000;

  public static int AppBarLayoutProfileV2Style = 0x7f140009;

  public static int AppSplashTheme = 0x7f14000a;

  /**
   * A theme passed to Activity.setTheme applies only to views inflated afterwards, so it must be
   * set before setContentView.
   */
  public static int AppTheme = 0x7f14000b;

  public static int BottomNavigationViewActive = 0x7f14011f;

  public static int BottomNavigationViewInActive = 0x7f140120;

  public static int CollapsedAppBarV2 = 0x7f1401e2;

  public static int CollapsingToolbarLayoutProfileV2Style = 0x7f1401e3;

  public static int CollapsingToolbarProfileV2Style = 0x7f1401e4;

  public static int CustomBottomSheet = 0x7f1401e6;

  public static int CustomBottomSheetDialog = 0x7f1401e7;

  public static int CustomBottomSheetDialogTheme = 0x7f1401e8;

  public static int CustomBottomSheetStyle = 0x7f1401e9;

  public static int CustomShapeAppearanceBottomSheetDialog = 0x7f1401ea;

  public static int DefaultRecyclerView = 0x7f1401f0;

  public static int DefaultSkeletonShimmerStyle = 0x7f1401f2;

  public static int DrawerArrowStyle = 0x7f1401f7;

  public static int EnvironmentErrorTextAppearance = 0x7f1401f9;

  public static int ExpandedAppBarV2 = 0x7f140203;

  public static int ExpandedCompaniesAppBar = 0x7f140204;

  public static int ExpandedDiscoverAppBar = 0x7f140205;

  public static int FarmsDialog = 0x7f140206;

  public static int HorizontalRecyclerView = 0x7f140209;

  public static int NextButton = 0x7f140226;

  public static int PasswordValidationCheckedText = 0x7f140229;

  public static int RoundedImageView = 0x7f140262;

  public static int SettingTextView = 0x7f140274;

  public static int SignInBubbleStyle = 0x7f1402a7;

  public static int SignUpToolBarStyle = 0x7f1402a8;

  public static int SignUpToolBarTitleStyle = 0x7f1402a9;

  public static int TitleEditStyle = 0x7f14041a;

  public static int ToolBarStyle = 0x7f14041c;

  public static int ToolBarSubTitleStyle = 0x7f14041d;

  public static int ToolBarTheme = 0x7f14041e;

  public static int ToolBarTitleStyle = 0x7f14041f;

  public static int ToolbarColoredElements = 0x7f140420;

  public static int ViewAllText = 0x7f140422;

  public static int defaultCornerImageView = 0x7f1405c3;

  public static int newBuildingsItemCornerImageView = 0x7f1405c5;

  public static int newProfileAvatarImageView = 0x7f1405c6;

  public static int smallCornerImageView = 0x7f1405cc;

  public static int spinnerDropDownItemStyle = 0x7f1405cd;

  public static int spinnerItemStyle = 0x7f1405ce;

  private R$style() {
  }
}
