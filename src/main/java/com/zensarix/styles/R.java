package com.zensarix.styles;

public final class R {
  private R() {}

  /** Attribute identifiers. */
  public static final class attr {
    /**
     * The constructor is private, so the class is never instantiated and only its static fields are
     * used.
     */
    private attr() {}

    /**
     * These fields are static but not final. Because of that, javac does not inline them into
     * callers as compile-time constants: every read fetches the value from this class at run time.
     * It also means none of them can be a case label in a switch statement. Any assignment to a
     * field changes the id that all later readers in the process see. Each value follows the Android
     * resource id layout: the top byte is the package, the next byte is the resource type, and the
     * low 16 bits are the entry index. For example, 2130968581 is 0x7F040005: package 0x7F, type
     * 0x04, entry 0x0005.
     */
    public static int actionBarDivider = 2130968581;

    public static int actionBarItemBackground = 2130968582;

    public static int actionBarPopupTheme = 2130968583;

    public static int actionBarSize = 2130968584;

    public static int actionBarSplitStyle = 2130968585;

    public static int actionBarStyle = 2130968586;

    public static int actionBarTabBarStyle = 2130968587;

    public static int actionBarTabStyle = 2130968588;

    public static int actionBarTabTextStyle = 2130968589;

    public static int actionBarTheme = 2130968590;

    public static int actionBarWidgetTheme = 2130968591;

    public static int actionButtonStyle = 2130968592;

    public static int actionDropDownStyle = 2130968593;

    public static int actionLayout = 2130968594;

    public static int actionMenuTextAppearance = 2130968595;

    public static int actionMenuTextColor = 2130968596;

    public static int actionModeBackground = 2130968597;

    public static int actionModeCloseButtonStyle = 2130968598;

    /**
     * The value 2130968599 has no field here, so ids in this class are not dense. A field's value
     * cannot be worked out from its position in the list or from its neighbour's value plus one.
     */
    public static int actionModeCloseDrawable = 2130968600;

    public static int actionModeCopyDrawable = 2130968601;

    public static int actionModeCutDrawable = 2130968602;

    public static int actionModeFindDrawable = 2130968603;

    public static int actionModePasteDrawable = 2130968604;

    public static int actionModePopupWindowStyle = 2130968605;

    public static int actionModeSelectAllDrawable = 2130968606;

    public static int actionModeShareDrawable = 2130968607;

    public static int actionModeSplitBackground = 2130968608;

    public static int actionModeStyle = 2130968609;

    public static int actionModeWebSearchDrawable = 2130968611;

    public static int actionOverflowButtonStyle = 2130968612;

    public static int actionOverflowMenuStyle = 2130968613;

    public static int actionProviderClass = 2130968614;

    public static int actionTextColorAlpha = 2130968615;

    public static int actionViewClass = 2130968616;

    public static int activityChooserViewStyle = 2130968618;

    public static int alertDialogButtonGroupStyle = 2130968624;

    public static int alertDialogCenterButtons = 2130968625;

    public static int alertDialogStyle = 2130968626;

    public static int alertDialogTheme = 2130968627;

    public static int allowStacking = 2130968634;

    public static int alpha = 2130968635;

    public static int alphabeticModifiers = 2130968636;

    public static int animationMode = 2130968642;

    public static int appBarLayoutStyle = 2130968643;

    public static int arrowHeadLength = 2130968647;

    public static int arrowShaftLength = 2130968648;

    public static int autoCompleteTextViewStyle = 2130968651;

    public static int autoSizeMaxTextSize = 2130968652;

    public static int autoSizeMinTextSize = 2130968653;

    public static int autoSizePresetSizes = 2130968654;

    public static int autoSizeStepGranularity = 2130968655;

    public static int autoSizeTextType = 2130968656;

    /**
     * Ids rise in the lexicographic order of the field names. "background" (2130968659) is a prefix
     * of "background0", so it sorts first and gets the lower id.
     */
    public static int background = 2130968659;

    /**
     * The background shades take twelve consecutive ids, 2130968660 to 2130968671, in string order
     * rather than numeric order. So background1000 (2130968662) comes before background200
     * (2130968663), and background50 (2130968666) falls between background400 and background500.
     * Code that turns a shade number into an id has to look the field up by name. Adding an offset
     * to background0 gives the wrong attribute for every shade past 100.
     */
    public static int background0 = 2130968660;

    public static int background100 = 2130968661;

    public static int background1000 = 2130968662;

    public static int background200 = 2130968663;

    public static int background300 = 2130968664;

    public static int background400 = 2130968665;

    /**
     * Since "50" sorts after "400" as a string, this shade sits at offset 6 from background0, not
     * offset 1.
     */
    public static int background50 = 2130968666;

    public static int background500 = 2130968667;

    public static int background600 = 2130968668;

    public static int background700 = 2130968669;

    public static int background800 = 2130968670;

    public static int background900 = 2130968671;

    public static int backgroundColor = 2130968672;

    public static int backgroundInsetBottom = 2130968673;

    public static int backgroundInsetEnd = 2130968674;

    public static int backgroundInsetStart = 2130968675;

    public static int backgroundInsetTop = 2130968676;

    public static int backgroundOverlayColorAlpha = 2130968677;

    public static int backgroundSplit = 2130968678;

    public static int backgroundStacked = 2130968679;

    public static int backgroundTint = 2130968680;

    public static int backgroundTintMode = 2130968681;

    public static int badgeGravity = 2130968682;

    public static int badgeStyle = 2130968684;

    public static int badgeTextColor = 2130968685;

    public static int barLength = 2130968692;

    public static int behavior_autoHide = 2130968697;

    public static int behavior_autoShrink = 2130968698;

    public static int behavior_draggable = 2130968699;

    public static int behavior_expandedOffset = 2130968700;

    public static int behavior_fitToContents = 2130968701;

    public static int behavior_halfExpandedRatio = 2130968702;

    public static int behavior_hideable = 2130968703;

    public static int behavior_overlapTop = 2130968704;

    public static int behavior_peekHeight = 2130968705;

    public static int behavior_saveFlags = 2130968706;

    public static int behavior_skipCollapsed = 2130968707;

    public static int borderWidth = 2130968711;

    public static int borderlessButtonStyle = 2130968712;

    public static int bottomAppBarStyle = 2130968713;

    public static int bottomNavigationStyle = 2130968715;

    public static int bottomSheetDialogTheme = 2130968716;

    public static int bottomSheetStyle = 2130968717;

    public static int boxBackgroundColor = 2130968718;

    public static int boxBackgroundMode = 2130968719;

    public static int boxCollapsedPaddingTop = 2130968720;

    public static int boxCornerRadiusBottomEnd = 2130968721;

    public static int boxCornerRadiusBottomStart = 2130968722;

    public static int boxCornerRadiusTopEnd = 2130968723;

    public static int boxCornerRadiusTopStart = 2130968724;

    public static int boxStrokeColor = 2130968725;

    public static int boxStrokeErrorColor = 2130968726;

    public static int boxStrokeWidth = 2130968727;

    public static int boxStrokeWidthFocused = 2130968728;

    public static int buttonBarButtonStyle = 2130968733;

    public static int buttonBarNegativeButtonStyle = 2130968734;

    public static int buttonBarNeutralButtonStyle = 2130968735;

    public static int buttonBarPositiveButtonStyle = 2130968736;

    public static int buttonBarStyle = 2130968737;

    public static int buttonCompat = 2130968738;

    public static int buttonGravity = 2130968739;

    public static int buttonIconDimen = 2130968740;

    public static int buttonPanelSideLayout = 2130968741;

    public static int buttonStyle = 2130968743;

    public static int buttonStyleSmall = 2130968744;

    public static int buttonTint = 2130968745;

    public static int buttonTintMode = 2130968746;

    public static int cardBackgroundColor = 2130968754;

    public static int cardCornerRadius = 2130968755;

    public static int cardElevation = 2130968756;

    public static int cardForegroundColor = 2130968757;

    public static int cardMaxElevation = 2130968758;

    public static int cardPreventCornerOverlap = 2130968759;

    public static int cardUseCompatPadding = 2130968760;

    public static int cardViewStyle = 2130968761;

    public static int checkboxStyle = 2130968778;

    public static int checkedButton = 2130968779;

    public static int checkedChip = 2130968780;

    public static int checkedIcon = 2130968781;

    public static int checkedIconEnabled = 2130968782;

    public static int checkedIconTint = 2130968786;

    public static int checkedIconVisible = 2130968787;

    public static int checkedTextViewStyle = 2130968788;

    public static int chipBackgroundColor = 2130968789;

    public static int chipCornerRadius = 2130968790;

    public static int chipEndPadding = 2130968791;

    public static int chipGroupStyle = 2130968792;

    public static int chipIcon = 2130968793;

    public static int chipIconEnabled = 2130968794;

    public static int chipIconSize = 2130968795;

    public static int chipIconTint = 2130968796;

    public static int chipIconVisible = 2130968797;

    public static int chipMinHeight = 2130968798;

    public static int chipMinTouchTargetSize = 2130968799;

    public static int chipSpacing = 2130968800;

    public static int chipSpacingHorizontal = 2130968801;

    public static int chipSpacingVertical = 2130968802;

    public static int chipStandaloneStyle = 2130968803;

    public static int chipStartPadding = 2130968804;

    public static int chipStrokeColor = 2130968805;

    public static int chipStrokeWidth = 2130968806;

    public static int chipStyle = 2130968807;

    public static int chipSurfaceColor = 2130968808;

    public static int closeIcon = 2130968824;

    public static int closeIconEnabled = 2130968825;

    public static int closeIconEndPadding = 2130968826;

    public static int closeIconSize = 2130968827;

    public static int closeIconStartPadding = 2130968828;

    public static int closeIconTint = 2130968829;

    public static int closeIconVisible = 2130968830;

    public static int closeItemLayout = 2130968831;

    public static int collapseContentDescription = 2130968832;

    public static int collapseIcon = 2130968833;

    public static int collapsedTitleGravity = 2130968836;

    public static int collapsedTitleTextAppearance = 2130968837;

    public static int color = 2130968844;

    public static int colorAccent = 2130968845;

    public static int colorBackgroundFloating = 2130968846;

    public static int colorButtonNormal = 2130968847;

    public static int colorControlActivated = 2130968849;

    public static int colorControlHighlight = 2130968850;

    public static int colorControlNormal = 2130968851;

    public static int colorError = 2130968852;

    public static int colorOnBackground = 2130968854;

    public static int colorOnError = 2130968856;

    public static int colorOnPrimary = 2130968858;

    public static int colorOnPrimarySurface = 2130968860;

    public static int colorOnSecondary = 2130968861;

    public static int colorOnSurface = 2130968863;

    public static int colorPrimary = 2130968870;

    public static int colorPrimaryDark = 2130968872;

    public static int colorPrimarySurface = 2130968874;

    public static int colorPrimaryVariant = 2130968875;

    public static int colorSecondary = 2130968877;

    public static int colorSecondaryVariant = 2130968879;

    public static int colorSurface = 2130968880;

    public static int colorSwitchThumbNormal = 2130968883;

    public static int commitIcon = 2130968886;

    public static int contentDescription = 2130968895;

    public static int contentInsetEnd = 2130968896;

    public static int contentInsetEndWithActions = 2130968897;

    public static int contentInsetLeft = 2130968898;

    public static int contentInsetRight = 2130968899;

    public static int contentInsetStart = 2130968900;

    public static int contentInsetStartWithNavigation = 2130968901;

    public static int contentPadding = 2130968902;

    public static int contentPaddingBottom = 2130968903;

    public static int contentPaddingLeft = 2130968905;

    public static int contentPaddingRight = 2130968906;

    public static int contentPaddingTop = 2130968908;

    public static int contentScrim = 2130968910;

    public static int controlBackground = 2130968912;

    public static int coordinatorLayoutStyle = 2130968914;

    public static int cornerFamily = 2130968915;

    public static int cornerFamilyBottomLeft = 2130968916;

    public static int cornerFamilyBottomRight = 2130968917;

    public static int cornerFamilyTopLeft = 2130968918;

    public static int cornerFamilyTopRight = 2130968919;

    public static int cornerRadius = 2130968920;

    public static int cornerSize = 2130968921;

    public static int cornerSizeBottomLeft = 2130968922;

    public static int cornerSizeBottomRight = 2130968923;

    public static int cornerSizeTopLeft = 2130968924;

    public static int cornerSizeTopRight = 2130968925;

    public static int counterEnabled = 2130968929;

    public static int counterMaxLength = 2130968930;

    public static int counterOverflowTextAppearance = 2130968931;

    public static int counterOverflowTextColor = 2130968932;

    public static int counterTextAppearance = 2130968933;

    public static int counterTextColor = 2130968934;

    public static int customNavigationLayout = 2130968944;

    public static int dayInvalidStyle = 2130968950;

    public static int daySelectedStyle = 2130968951;

    public static int dayStyle = 2130968952;

    public static int dayTodayStyle = 2130968953;

    public static int defaultQueryHint = 2130968959;

    public static int dialogCornerRadius = 2130968970;

    public static int dialogPreferredPadding = 2130968975;

    public static int dialogTheme = 2130968976;

    public static int displayOptions = 2130968986;

    public static int divider = 2130968987;

    public static int dividerHorizontal = 2130968992;

    public static int dividerPadding = 2130968995;

    public static int dividerVertical = 2130968997;

    public static int drawableBottomCompat = 2130969004;

    public static int drawableEndCompat = 2130969005;

    public static int drawableLeftCompat = 2130969006;

    public static int drawableRightCompat = 2130969007;

    public static int drawableSize = 2130969008;

    public static int drawableStartCompat = 2130969009;

    public static int drawableTint = 2130969010;

    public static int drawableTintMode = 2130969011;

    public static int drawableTopCompat = 2130969012;

    public static int drawerArrowStyle = 2130969013;

    public static int dropDownListViewStyle = 2130969016;

    public static int dropdownListPreferredItemHeight = 2130969017;

    public static int editTextBackground = 2130969021;

    public static int editTextColor = 2130969022;

    public static int editTextStyle = 2130969024;

    public static int elevation = 2130969025;

    public static int elevationOverlayColor = 2130969027;

    public static int elevationOverlayEnabled = 2130969028;

    public static int endIconCheckable = 2130969033;

    public static int endIconContentDescription = 2130969034;

    public static int endIconDrawable = 2130969035;

    public static int endIconMode = 2130969036;

    public static int endIconTint = 2130969037;

    public static int endIconTintMode = 2130969038;

    public static int enforceMaterialTheme = 2130969040;

    public static int enforceTextAppearance = 2130969041;

    public static int ensureMinTouchTargetSize = 2130969042;

    /**
     * The error shades use the same twelve-step string-ordered layout as the background shades, with
     * ids 2130969046 to 2130969057.
     */
    public static int error0 = 2130969046;

    public static int error100 = 2130969047;

    public static int error1000 = 2130969048;

    public static int error200 = 2130969049;

    public static int error300 = 2130969050;

    public static int error400 = 2130969051;

    public static int error50 = 2130969052;

    public static int error500 = 2130969053;

    public static int error600 = 2130969054;

    public static int error700 = 2130969055;

    public static int error800 = 2130969056;

    public static int error900 = 2130969057;

    public static int errorContentDescription = 2130969058;

    public static int errorEnabled = 2130969059;

    public static int errorIconDrawable = 2130969060;

    public static int errorIconTint = 2130969061;

    public static int errorIconTintMode = 2130969062;

    public static int errorTextAppearance = 2130969063;

    public static int errorTextColor = 2130969064;

    public static int expandActivityOverflowButtonDrawable = 2130969066;

    public static int expanded = 2130969067;

    public static int expandedTitleGravity = 2130969069;

    public static int expandedTitleMargin = 2130969070;

    public static int expandedTitleMarginBottom = 2130969071;

    public static int expandedTitleMarginEnd = 2130969072;

    public static int expandedTitleMarginStart = 2130969073;

    public static int expandedTitleMarginTop = 2130969074;

    public static int expandedTitleTextAppearance = 2130969075;

    public static int extendMotionSpec = 2130969077;

    public static int extendedFloatingActionButtonStyle = 2130969080;

    public static int fabAlignmentMode = 2130969084;

    public static int fabAnimationMode = 2130969085;

    public static int fabCradleMargin = 2130969086;

    public static int fabCradleRoundedCornerRadius = 2130969087;

    public static int fabCradleVerticalOffset = 2130969088;

    public static int fabCustomSize = 2130969089;

    public static int fabSize = 2130969090;

    public static int fastScrollEnabled = 2130969111;

    public static int fastScrollHorizontalThumbDrawable = 2130969112;

    public static int fastScrollHorizontalTrackDrawable = 2130969113;

    public static int fastScrollVerticalThumbDrawable = 2130969114;

    public static int fastScrollVerticalTrackDrawable = 2130969115;

    public static int firstBaselineToTopHeight = 2130969120;

    public static int floatingActionButtonStyle = 2130969131;

    public static int font = 2130969153;

    public static int fontFamily = 2130969154;

    public static int fontProviderAuthority = 2130969155;

    public static int fontProviderCerts = 2130969156;

    public static int fontProviderFetchStrategy = 2130969157;

    public static int fontProviderFetchTimeout = 2130969158;

    public static int fontProviderPackage = 2130969159;

    public static int fontProviderQuery = 2130969160;

    public static int fontStyle = 2130969162;

    public static int fontVariationSettings = 2130969163;

    public static int fontWeight = 2130969164;

    public static int foregroundInsidePadding = 2130969166;

    public static int gapBetweenBars = 2130969169;

    public static int gestureInsetBottomIgnored = 2130969170;

    public static int goIcon = 2130969171;

    public static int haloColor = 2130969174;

    public static int haloRadius = 2130969175;

    public static int headerLayout = 2130969176;

    public static int height = 2130969177;

    public static int helperText = 2130969178;

    public static int helperTextEnabled = 2130969179;

    public static int helperTextTextAppearance = 2130969180;

    public static int helperTextTextColor = 2130969181;

    public static int hideMotionSpec = 2130969183;

    public static int hideOnContentScroll = 2130969184;

    public static int hideOnScroll = 2130969185;

    public static int hintAnimationEnabled = 2130969188;

    public static int hintEnabled = 2130969189;

    public static int hintTextAppearance = 2130969190;

    public static int hintTextColor = 2130969191;

    public static int homeAsUpIndicator = 2130969192;

    public static int homeLayout = 2130969193;

    public static int horizontalOffset = 2130969194;

    public static int hoveredFocusedTranslationZ = 2130969196;

    public static int icon = 2130969197;

    public static int iconEndPadding = 2130969198;

    public static int iconGravity = 2130969199;

    public static int iconPadding = 2130969200;

    public static int iconSize = 2130969201;

    public static int iconStartPadding = 2130969203;

    public static int iconTint = 2130969204;

    public static int iconTintMode = 2130969205;

    public static int iconifiedByDefault = 2130969207;

    public static int imageButtonStyle = 2130969212;

    public static int indeterminateProgressStyle = 2130969222;

    public static int indicatorColor = 2130969224;

    public static int initialActivityCount = 2130969238;

    public static int insetForeground = 2130969241;

    public static int isLightTheme = 2130969242;

    public static int isMaterialTheme = 2130969244;

    public static int itemBackground = 2130969248;

    public static int itemFillColor = 2130969249;

    public static int itemHorizontalPadding = 2130969250;

    public static int itemHorizontalTranslationEnabled = 2130969251;

    public static int itemIconPadding = 2130969253;

    public static int itemIconSize = 2130969254;

    public static int itemIconTint = 2130969255;

    public static int itemMaxLines = 2130969256;

    public static int itemPadding = 2130969258;

    public static int itemRippleColor = 2130969261;

    public static int itemShapeAppearance = 2130969262;

    public static int itemShapeAppearanceOverlay = 2130969263;

    public static int itemShapeFillColor = 2130969264;

    public static int itemShapeInsetBottom = 2130969265;

    public static int itemShapeInsetEnd = 2130969266;

    public static int itemShapeInsetStart = 2130969267;

    public static int itemShapeInsetTop = 2130969268;

    public static int itemSpacing = 2130969269;

    public static int itemStrokeColor = 2130969270;

    public static int itemStrokeWidth = 2130969271;

    public static int itemTextAppearance = 2130969272;

    public static int itemTextAppearanceActive = 2130969273;

    public static int itemTextAppearanceInactive = 2130969274;

    public static int itemTextColor = 2130969275;

    public static int keylines = 2130969282;

    public static int labelBehavior = 2130969284;

    public static int labelStyle = 2130969285;

    public static int labelVisibilityMode = 2130969286;

    public static int lastBaselineToBottomHeight = 2130969287;

    public static int layout = 2130969294;

    public static int layoutManager = 2130969297;

    public static int layout_anchor = 2130969299;

    public static int layout_anchorGravity = 2130969300;

    public static int layout_behavior = 2130969301;

    public static int layout_collapseMode = 2130969302;

    public static int layout_collapseParallaxMultiplier = 2130969303;

    /**
     * From layout_collapseParallaxMultiplier (2130969303) to here, 46 ids are skipped. Large runs of
     * values belong to no field in this class.
     */
    public static int layout_dodgeInsetEdges = 2130969350;

    public static int layout_insetEdge = 2130969363;

    public static int layout_keyline = 2130969364;

    public static int layout_scrollFlags = 2130969373;

    public static int layout_scrollInterpolator = 2130969374;

    public static int liftOnScroll = 2130969377;

    public static int liftOnScrollTargetViewId = 2130969378;

    public static int lineHeight = 2130969380;

    public static int lineSpacing = 2130969381;

    public static int listChoiceBackgroundIndicator = 2130969383;

    public static int listChoiceIndicatorMultipleAnimated = 2130969384;

    public static int listChoiceIndicatorSingleAnimated = 2130969385;

    public static int listDividerAlertDialog = 2130969386;

    public static int listItemLayout = 2130969387;

    public static int listLayout = 2130969388;

    public static int listMenuViewStyle = 2130969389;

    public static int listPopupWindowStyle = 2130969390;

    public static int listPreferredItemHeight = 2130969391;

    public static int listPreferredItemHeightLarge = 2130969392;

    public static int listPreferredItemHeightSmall = 2130969393;

    public static int listPreferredItemPaddingEnd = 2130969394;

    public static int listPreferredItemPaddingLeft = 2130969395;

    public static int listPreferredItemPaddingRight = 2130969396;

    public static int listPreferredItemPaddingStart = 2130969397;

    public static int logo = 2130969399;

    public static int logoDescription = 2130969401;

    public static int materialAlertDialogBodyTextStyle = 2130969440;

    public static int materialAlertDialogTheme = 2130969442;

    public static int materialAlertDialogTitleIconStyle = 2130969443;

    public static int materialAlertDialogTitlePanelStyle = 2130969444;

    public static int materialAlertDialogTitleTextStyle = 2130969445;

    public static int materialButtonOutlinedStyle = 2130969446;

    public static int materialButtonStyle = 2130969447;

    public static int materialButtonToggleGroupStyle = 2130969448;

    public static int materialCalendarDay = 2130969449;

    public static int materialCalendarFullscreenTheme = 2130969451;

    public static int materialCalendarHeaderConfirmButton = 2130969453;

    public static int materialCalendarHeaderDivider = 2130969454;

    public static int materialCalendarHeaderLayout = 2130969455;

    public static int materialCalendarHeaderSelection = 2130969456;

    public static int materialCalendarHeaderTitle = 2130969457;

    public static int materialCalendarHeaderToggleButton = 2130969458;

    public static int materialCalendarStyle = 2130969461;

    public static int materialCalendarTheme = 2130969462;

    public static int materialCardViewStyle = 2130969467;

    public static int materialThemeOverlay = 2130969473;

    public static int maxActionInlineWidth = 2130969478;

    public static int maxButtonHeight = 2130969479;

    public static int maxCharacterCount = 2130969480;

    public static int maxImageSize = 2130969482;

    public static int maxLines = 2130969484;

    public static int measureWithLargestChild = 2130969487;

    public static int menu = 2130969488;

    /**
     * From menu (2130969488) to here, 47 ids are skipped. Neighbouring names do not imply
     * neighbouring ids.
     */
    public static int minTouchTargetSize = 2130969536;

    public static int multiChoiceItemLayout = 2130969574;

    public static int navigationContentDescription = 2130969576;

    public static int navigationIcon = 2130969577;

    public static int navigationMode = 2130969579;

    public static int navigationViewStyle = 2130969581;

    public static int number = 2130969589;

    public static int numericModifiers = 2130969590;

    /**
     * The onBackground shades use the same twelve-step string-ordered layout, with ids 2130969592 to
     * 2130969603.
     */
    public static int onBackground0 = 2130969592;

    public static int onBackground100 = 2130969593;

    public static int onBackground1000 = 2130969594;

    public static int onBackground200 = 2130969595;

    public static int onBackground300 = 2130969596;

    public static int onBackground400 = 2130969597;

    public static int onBackground50 = 2130969598;

    public static int onBackground500 = 2130969599;

    public static int onBackground600 = 2130969600;

    public static int onBackground700 = 2130969601;

    public static int onBackground800 = 2130969602;

    public static int onBackground900 = 2130969603;

    /**
     * The onSurface shades use the same layout, with ids 2130969610 to 2130969621. They are not
     * contiguous with the onBackground block: six ids lie between onBackground900 and onSurface0.
     */
    public static int onSurface0 = 2130969610;

    public static int onSurface100 = 2130969611;

    public static int onSurface1000 = 2130969612;

    public static int onSurface200 = 2130969613;

    public static int onSurface300 = 2130969614;

    public static int onSurface400 = 2130969615;

    public static int onSurface50 = 2130969616;

    public static int onSurface500 = 2130969617;

    public static int onSurface600 = 2130969618;

    public static int onSurface700 = 2130969619;

    public static int onSurface800 = 2130969620;

    public static int onSurface900 = 2130969621;

    public static int overlapAnchor = 2130969627;

    public static int paddingBottomNoButtons = 2130969630;

    public static int paddingBottomSystemWindowInsets = 2130969631;

    public static int paddingEnd = 2130969632;

    public static int paddingLeftSystemWindowInsets = 2130969633;

    public static int paddingRightSystemWindowInsets = 2130969634;

    public static int paddingStart = 2130969635;

    public static int paddingTopNoTitle = 2130969636;

    public static int panelBackground = 2130969638;

    public static int panelMenuListTheme = 2130969639;

    public static int panelMenuListWidth = 2130969640;

    public static int passwordToggleContentDescription = 2130969643;

    public static int passwordToggleDrawable = 2130969644;

    public static int passwordToggleEnabled = 2130969645;

    public static int passwordToggleTint = 2130969646;

    public static int passwordToggleTintMode = 2130969647;

    public static int placeholderText = 2130969661;

    public static int placeholderTextAppearance = 2130969662;

    public static int placeholderTextColor = 2130969663;

    public static int popupMenuBackground = 2130969673;

    public static int popupMenuStyle = 2130969674;

    public static int popupTheme = 2130969675;

    public static int popupWindowStyle = 2130969676;

    public static int prefixText = 2130969689;

    public static int prefixTextAppearance = 2130969690;

    public static int prefixTextColor = 2130969691;

    public static int preserveIconSpacing = 2130969692;

    public static int pressedTranslationZ = 2130969693;

    /**
     * The primary shades use the same twelve-step string-ordered layout, with ids 2130969694 to
     * 2130969705. As with the other families, primary1000 comes before primary200 and primary50
     * comes before primary500.
     */
    public static int primary0 = 2130969694;

    public static int primary100 = 2130969695;

    public static int primary1000 = 2130969696;

    public static int primary200 = 2130969697;

    public static int primary300 = 2130969698;

    public static int primary400 = 2130969699;

    public static int primary50 = 2130969700;

    public static int primary500 = 2130969701;

    public static int primary600 = 2130969702;

    public static int primary700 = 2130969703;

    public static int primary800 = 2130969704;

    public static int primary900 = 2130969705;

    public static int progressBarPadding = 2130969715;

    public static int progressBarStyle = 2130969716;

    public static int queryBackground = 2130969720;

    public static int queryHint = 2130969721;

    public static int radioButtonStyle = 2130969723;

    public static int rangeFillColor = 2130969724;

    public static int ratingBarStyle = 2130969725;

    public static int ratingBarStyleIndicator = 2130969726;

    public static int ratingBarStyleSmall = 2130969727;

    public static int recyclerViewStyle = 2130969732;

    public static int reverseLayout = 2130969739;

    public static int rippleColor = 2130969741;

    public static int scrimAnimationDuration = 2130969751;

    public static int scrimBackground = 2130969752;

    public static int scrimVisibleHeightTrigger = 2130969753;

    public static int searchHintIcon = 2130969760;

    public static int searchIcon = 2130969761;

    public static int searchViewStyle = 2130969763;

    /**
     * The secondary shades use the same layout, with ids 2130969764 to 2130969775.
     */
    public static int secondary0 = 2130969764;

    public static int secondary100 = 2130969765;

    public static int secondary1000 = 2130969766;

    public static int secondary200 = 2130969767;

    public static int secondary300 = 2130969768;

    public static int secondary400 = 2130969769;

    public static int secondary50 = 2130969770;

    public static int secondary500 = 2130969771;

    public static int secondary600 = 2130969772;

    public static int secondary700 = 2130969773;

    public static int secondary800 = 2130969774;

    public static int secondary900 = 2130969775;

    public static int seekBarStyle = 2130969785;

    public static int selectableItemBackground = 2130969787;

    public static int selectableItemBackgroundBorderless = 2130969788;

    public static int selectionRequired = 2130969789;

    public static int shapeAppearance = 2130969794;

    public static int shapeAppearanceLargeComponent = 2130969795;

    public static int shapeAppearanceMediumComponent = 2130969796;

    public static int shapeAppearanceOverlay = 2130969797;

    public static int shapeAppearanceSmallComponent = 2130969798;

    public static int showAsAction = 2130969806;

    public static int showDividers = 2130969811;

    public static int showMotionSpec = 2130969812;

    public static int showText = 2130969816;

    public static int showTitle = 2130969817;

    public static int shrinkMotionSpec = 2130969821;

    public static int singleChoiceItemLayout = 2130969825;

    public static int singleLine = 2130969826;

    public static int singleSelection = 2130969828;

    public static int sliderStyle = 2130969830;

    public static int snackbarButtonStyle = 2130969831;

    public static int snackbarStyle = 2130969832;

    public static int snackbarTextViewStyle = 2130969833;

    public static int spanCount = 2130969835;

    public static int spinBars = 2130969836;

    public static int spinnerDropDownItemStyle = 2130969837;

    public static int spinnerStyle = 2130969838;

    public static int splitTrack = 2130969844;

    public static int srcCompat = 2130969850;

    public static int stackFromEnd = 2130969851;

    public static int startIconCheckable = 2130969854;

    public static int startIconContentDescription = 2130969855;

    public static int startIconDrawable = 2130969856;

    public static int startIconTint = 2130969857;

    public static int startIconTintMode = 2130969858;

    public static int state_above_anchor = 2130969861;

    public static int state_collapsed = 2130969862;

    public static int state_collapsible = 2130969863;

    public static int state_dragged = 2130969864;

    public static int state_liftable = 2130969865;

    public static int state_lifted = 2130969866;

    public static int statusBarBackground = 2130969867;

    public static int statusBarForeground = 2130969868;

    public static int statusBarScrim = 2130969869;

    public static int strokeColor = 2130969870;

    public static int strokeWidth = 2130969871;

    public static int subMenuArrow = 2130969872;

    public static int submitBackground = 2130969877;

    public static int subtitle = 2130969879;

    public static int subtitleTextAppearance = 2130969881;

    public static int subtitleTextColor = 2130969882;

    public static int subtitleTextStyle = 2130969883;

    public static int suffixText = 2130969884;

    public static int suffixTextAppearance = 2130969885;

    public static int suffixTextColor = 2130969886;

    public static int suggestionRowLayout = 2130969887;

    /**
     * The surface shades use the same layout, with ids 2130969891 to 2130969902. This is the last of
     * the seven shade families, each made up of the steps 0, 50, 100 to 900, and 1000.
     */
    public static int surface0 = 2130969891;

    public static int surface100 = 2130969892;

    public static int surface1000 = 2130969893;

    public static int surface200 = 2130969894;

    public static int surface300 = 2130969895;

    public static int surface400 = 2130969896;

    public static int surface50 = 2130969897;

    public static int surface500 = 2130969898;

    public static int surface600 = 2130969899;

    public static int surface700 = 2130969900;

    public static int surface800 = 2130969901;

    public static int surface900 = 2130969902;

    public static int switchMinWidth = 2130969905;

    public static int switchPadding = 2130969906;

    public static int switchStyle = 2130969909;

    public static int switchTextAppearance = 2130969910;

    public static int tabBackground = 2130969913;

    public static int tabContentStart = 2130969914;

    public static int tabGravity = 2130969915;

    public static int tabIconTint = 2130969916;

    public static int tabIconTintMode = 2130969917;

    public static int tabIndicator = 2130969918;

    public static int tabIndicatorAnimationDuration = 2130969919;

    public static int tabIndicatorColor = 2130969921;

    public static int tabIndicatorFullWidth = 2130969922;

    public static int tabIndicatorGravity = 2130969923;

    public static int tabIndicatorHeight = 2130969924;

    public static int tabInlineLabel = 2130969925;

    public static int tabMaxWidth = 2130969926;

    public static int tabMinWidth = 2130969927;

    public static int tabMode = 2130969928;

    public static int tabPadding = 2130969929;

    public static int tabPaddingBottom = 2130969930;

    public static int tabPaddingEnd = 2130969931;

    public static int tabPaddingStart = 2130969932;

    public static int tabPaddingTop = 2130969933;

    public static int tabRippleColor = 2130969934;

    public static int tabSelectedTextColor = 2130969936;

    public static int tabStyle = 2130969937;

    public static int tabTextAppearance = 2130969938;

    public static int tabTextColor = 2130969939;

    public static int tabUnboundedRipple = 2130969940;

    public static int textAllCaps = 2130969946;

    public static int textAppearanceBody1 = 2130969947;

    public static int textAppearanceBody2 = 2130969948;

    public static int textAppearanceButton = 2130969952;

    public static int textAppearanceCaption = 2130969953;

    public static int textAppearanceDisplay1 = 2130969954;

    public static int textAppearanceDisplay2 = 2130969955;

    public static int textAppearanceDisplay3 = 2130969956;

    public static int textAppearanceHeadline1 = 2130969960;

    public static int textAppearanceHeadline2 = 2130969961;

    public static int textAppearanceHeadline3 = 2130969962;

    public static int textAppearanceHeadline4 = 2130969963;

    public static int textAppearanceHeadline5 = 2130969964;

    public static int textAppearanceHeadline6 = 2130969965;

    public static int textAppearanceLargePopupMenu = 2130969972;

    public static int textAppearanceLineHeightEnabled = 2130969973;

    public static int textAppearanceListItem = 2130969974;

    public static int textAppearanceListItemSecondary = 2130969975;

    public static int textAppearanceListItemSmall = 2130969976;

    public static int textAppearanceOverline = 2130969977;

    public static int textAppearancePopupMenuHeader = 2130969978;

    public static int textAppearanceSearchResultSubtitle = 2130969979;

    public static int textAppearanceSearchResultTitle = 2130969980;

    public static int textAppearanceSmallPopupMenu = 2130969981;

    public static int textAppearanceSubtitle1 = 2130969982;

    public static int textAppearanceSubtitle2 = 2130969983;

    public static int textColorAlertDialogListItem = 2130969993;

    public static int textColorSearchUrl = 2130969994;

    public static int textEndPadding = 2130969995;

    /**
     * The value 2130970000 has no special role; it is simply the next id in name order after
     * textColorSearchUrl and textEndPadding.
     */
    public static int textInputLayoutFocusedRectEnabled = 2130970000;

    public static int textInputStyle = 2130970004;

    public static int textLocale = 2130970005;

    public static int textStartPadding = 2130970010;

    public static int theme = 2130970015;

    public static int themeLineHeight = 2130970016;

    public static int thickness = 2130970017;

    public static int thumbColor = 2130970018;

    public static int thumbElevation = 2130970019;

    public static int thumbRadius = 2130970020;

    public static int thumbTextPadding = 2130970023;

    public static int thumbTint = 2130970024;

    public static int thumbTintMode = 2130970025;

    public static int tickColor = 2130970026;

    public static int tickColorActive = 2130970027;

    public static int tickColorInactive = 2130970028;

    public static int tickMark = 2130970029;

    public static int tickMarkTint = 2130970030;

    public static int tickMarkTintMode = 2130970031;

    public static int tint = 2130970033;

    public static int tintMode = 2130970034;

    public static int title = 2130970035;

    public static int titleEnabled = 2130970038;

    public static int titleMargin = 2130970039;

    public static int titleMarginBottom = 2130970040;

    public static int titleMarginEnd = 2130970041;

    public static int titleMarginStart = 2130970042;

    public static int titleMarginTop = 2130970043;

    public static int titleMargins = 2130970044;

    public static int titleTextAppearance = 2130970046;

    public static int titleTextColor = 2130970047;

    public static int titleTextStyle = 2130970048;

    public static int toolbarId = 2130970050;

    public static int toolbarNavigationButtonStyle = 2130970051;

    public static int toolbarStyle = 2130970052;

    public static int tooltipForegroundColor = 2130970054;

    public static int tooltipFrameBackground = 2130970055;

    public static int tooltipStyle = 2130970056;

    public static int tooltipText = 2130970057;

    public static int track = 2130970063;

    public static int trackColor = 2130970064;

    public static int trackColorActive = 2130970065;

    public static int trackColorInactive = 2130970066;

    public static int trackHeight = 2130970068;

    public static int trackTint = 2130970070;

    public static int trackTintMode = 2130970071;

    public static int transitionShapeAppearance = 2130970077;

    public static int ttcIndex = 2130970082;

    public static int useCompatPadding = 2130970095;

    public static int useMaterialThemeColors = 2130970096;

    public static int values = 2130970104;

    public static int verticalOffset = 2130970105;

    public static int viewInflaterClass = 2130970107;

    public static int voiceIcon = 2130970113;

    public static int windowActionBar = 2130970142;

    public static int windowActionBarOverlay = 2130970143;

    public static int windowActionModeOverlay = 2130970144;

    public static int windowFixedHeightMajor = 2130970145;

    public static int windowFixedHeightMinor = 2130970146;

    public static int windowFixedWidthMajor = 2130970147;

    public static int windowFixedWidthMinor = 2130970148;

    public static int windowMinWidthMajor = 2130970149;

    public static int windowMinWidthMinor = 2130970150;

    public static int windowNoTitle = 2130970151;

    public static int yearSelectedStyle = 2130970156;

    public static int yearStyle = 2130970157;

    /**
     * This is the highest id in the class: 2130970158 is 0x7F04062E. Its entry index, 0x062E (1582),
     * still fits in the low 16 bits, and the package and type bytes stay 0x7F and 0x04 like every
     * other field here.
     */
    public static int yearTodayStyle = 2130970158;
  }
}
