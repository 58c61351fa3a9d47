package com.brilatix.miniappsdk;

public final class R {
  private R() {}

  /**
   * Color handles for this library; resolve them through ContextCompat.getColor when used.
   */
  public static final class color {
    public static int default_title_text_color = 2131099866;

    public static int payment_separator = 2131100477;

    private color() {}
  }

  /**
   * Dimension handles; read them with getDimensionPixelSize for whole pixels or getDimension for
   * float values.
   */
  public static final class dimen {
    public static int default_bar_shadow_height = 2131165433;

    public static int default_bottom_navigation_height = 2131165434;

    public static int default_center = 2131165440;

    public static int default_corners_radius = 2131165442;

    public static int default_divider_height = 2131165445;

    public static int default_double_margin = 2131165446;

    public static int default_double_padding = 2131165447;

    public static int default_elevation = 2131165450;

    public static int default_half_margin = 2131165451;

    public static int default_half_padding = 2131165452;

    public static int default_margin = 2131165453;

    public static int default_padding = 2131165458;

    public static int default_quarter_margin = 2131165459;

    public static int default_quarter_padding = 2131165460;

    public static int default_stroke_width = 2131165462;

    public static int payment_item_icon_size = 2131166139;

    public static int payment_item_vertical_padding = 2131166140;

    /**
     * These fields are static but not final, so callers read them at runtime instead of inlining
     * them as constants.
     */
    public static int text_size_10 = 2131166270;

    public static int text_size_12 = 2131166272;

    public static int text_size_14 = 2131166275;

    public static int text_size_16 = 2131166277;

    public static int text_size_17 = 2131166278;

    public static int text_size_18 = 2131166279;

    public static int text_size_20 = 2131166281;

    public static int text_size_32 = 2131166287;

    public static int text_size_39 = 2131166288;

    private dimen() {}
  }

  /**
   * Card icon handles; resolve them with ContextCompat.getDrawable before setting them on an
   * ImageView.
   */
  public static final class drawable {
    public static int ic_card_applepay = 2131231210;

    public static int ic_card_mastercard = 2131231213;

    public static int ic_card_visa = 2131231215;

    private drawable() {}
  }

  /**
   * Font handle; load it through ResourcesCompat.getFont to get a Typeface.
   */
  public static final class font {
    public static int roboto_regular = 2131296272;

    private font() {}
  }

  /**
   * View ID handles; findViewById with one of these returns null when no view carries that ID.
   */
  public static final class id {
    public static int card_payment_bottom_line = 2131427675;

    public static int card_payment_icon = 2131427676;

    public static int card_payment_method_info = 2131427677;

    public static int mobile_payment_bottom_line = 2131428605;

    public static int mobile_payment_icon = 2131428606;

    public static int mobile_payment_method_info = 2131428607;

    public static int payment_methods_list = 2131428802;

    public static int title = 2131429336;

    private id() {}
  }

  /**
   * Layout handles passed to LayoutInflater.inflate; the int alone holds no view structure.
   */
  public static final class layout {
    public static int fragment_payment_method = 2131624153;

    public static int item_payment_method_card = 2131624244;

    public static int item_payment_method_mobile = 2131624245;

    private layout() {}
  }

  /**
   * String handles; Context.getString throws Resources.NotFoundException if an ID is unknown.
   */
  public static final class string {
    public static int apple = 2131952432;

    public static int apple_pay = 2131952433;

    public static int card_payment_method = 2131952665;

    public static int mastercard = 2131961307;

    public static int mobile_payment_method = 2131961519;

    public static int payments_card_last_four = 2131961715;

    public static int please_choose_payment_method = 2131961748;

    public static int visa = 2131962311;

    private string() {}
  }
}
