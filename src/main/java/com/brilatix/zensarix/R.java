package com.brilatix.zensarix;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {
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

  /**
   * Color resource ids, not ARGB values; resolve them through Resources or ContextCompat.getColor
   * before drawing anything.
   */
  public static final class color {
    private color() {
    }

    public static int contact_us = 2131099855;

    public static int divider_bg = 2131099910;

    public static int emergency_button = 2131099914;

    public static int emergency_options_image_bg = 2131099915;

    public static int incident_image_background = 2131099964;

    public static int no_activity_found = 2131100467;

    public static int no_activity_found_description = 2131100468;

    public static int report_incident_button = 2131100873;

    public static int report_incident_image_bg = 2131100874;

    public static int report_incident_screen_background = 2131100875;

    public static int ripple = 2131100880;

    public static int screen_background = 2131100884;

    public static int tab_text = 2131100913;

    public static int tab_text_selected = 2131100914;

    public static int tabs_background = 2131100915;

    /**
     * Only an id; the actual color comes from the resource table, not from this number.
     */
    public static int white = 2131100942;
  }

  /**
   * Dimension resource ids; text_size_10, for example, is an id to look up, not 10 of any unit.
   */
  public static final class dimen {
    private dimen() {
    }

    public static int action_tab_background_size = 2131165273;

    public static int action_tab_image_size = 2131165274;

    public static int contact_us_padding = 2131165422;

    public static int divider_height = 2131165516;

    public static int incident_icon_size = 2131165606;

    public static int no_activity_found_icon_size = 2131166104;

    public static int no_activity_found_margin = 2131166105;

    public static int text_size_10 = 2131166270;

    public static int text_size_16 = 2131166277;

    public static int text_size_20 = 2131166281;
  }

  /**
   * Drawable resource ids, looked up through Resources at runtime.
   */
  public static final class drawable {
    private drawable() {
    }

    public static int bg_outlined_rounded_button = 2131231008;

    public static int list_separator = 2131231374;
  }

  /**
   * View ids for findViewById and the binding classes. Names such as title and contact_us also
   * appear in R$attr, R$color or R$string with different values, so an id from one class never works
   * in place of another.
   */
  public static final class id {
    private id() {
    }

    /**
     * Shares its name with R$string.call_security_operations_center but holds a different value.
     */
    public static int call_security_operations_center = 2131427654;

    public static int contact_us = 2131427919;

    public static int date = 2131427976;

    public static int description = 2131428003;

    public static int emergency_options_action = 2131428105;

    public static int emergency_options_background = 2131428106;

    public static int emergency_options_description = 2131428107;

    public static int emergency_options_divider = 2131428108;

    public static int emergency_options_group = 2131428109;

    public static int emergency_options_image = 2131428110;

    public static int emergency_options_subtitle = 2131428111;

    public static int emergency_options_title = 2131428112;

    public static int icon = 2131428361;

    public static int no_activity_found_description_line1 = 2131428710;

    public static int no_activity_found_description_line2 = 2131428711;

    public static int no_activity_found_group = 2131428712;

    public static int no_activity_found_icon = 2131428713;

    public static int no_activity_found_title = 2131428714;

    public static int other_questions_title = 2131428769;

    public static int recycler_view = 2131428931;

    public static int report_incident_background = 2131428941;

    public static int report_incident_description = 2131428942;

    public static int report_incident_divider = 2131428943;

    public static int report_incident_group = 2131428944;

    public static int report_incident_image = 2131428945;

    public static int report_incident_title = 2131428946;

    public static int security_banner = 2131429126;

    public static int tabs = 2131429260;

    public static int time = 2131429327;

    public static int title = 2131429336;

    public static int toolbar = 2131429352;

    public static int view_pager = 2131429474;
  }

  public static final class integer {
    private integer() {
    }

    /**
     * Integer resource id; read the column count with getInteger, not from this field.
     */
    public static int tip_types_column_count = 2131492949;
  }

  /**
   * Layout resource ids to hand to LayoutInflater.inflate when building each screen or list row.
   */
  public static final class layout {
    private layout() {
    }

    public static int fragment_zensarix_emergency_options = 2131624123;

    public static int fragment_zensarix_parent = 2131624124;

    public static int fragment_report_incident = 2131624160;

    public static int fragment_reports = 2131624161;

    public static int fragment_take_action = 2131624183;

    public static int item_tip = 2131624263;

    public static int item_tip_type = 2131624264;
  }

  /**
   * String resource ids; resolve the text with getString, because the numbers carry no text
   * themselves.
   */
  public static final class string {
    private string() {
    }

    /**
     * Capitalized unlike the other names; Java names are case-sensitive, so references must use
     * R$string.OK exactly.
     */
    public static int OK = 2131951844;

    public static int accident = 2131952285;

    public static int after_you_submit = 2131952380;

    public static int call_or_message = 2131952643;

    public static int call_security_failure = 2131952644;

    public static int call_security_format = 2131952645;

    /**
     * Shares its name with R$id.call_security_operations_center but holds a different value; the two
     * are not interchangeable.
     */
    public static int call_security_operations_center = 2131952646;

    public static int calling = 2131952647;

    public static int contact_us = 2131952911;

    /**
     * Only an id like the others; the URL text itself lives in the resource table, not here.
     */
    public static int default_server_base_url = 2131952990;

    public static int did_something_happen = 2131953005;

    public static int embrace_emergency_call_failure = 2131953028;

    public static int emergency_options = 2131953032;

    public static int emergency_options_call_911 = 2131953033;

    public static int emergency_options_calling = 2131953034;

    public static int emergency_options_denied_description = 2131953035;

    public static int emergency_options_number = 2131953036;

    public static int emergency_options_subtitle = 2131953037;

    public static int emergency_options_title = 2131953038;

    public static int it_will_be = 2131961158;

    public static int zensarix_not_found_organization = 2131961241;

    public static int zensarix_not_found_organization_title = 2131961242;

    public static int my_reports = 2131961561;

    public static int no_activity = 2131961594;

    public static int other = 2131961652;

    public static int other_questions = 2131961653;

    public static int permission_denied_title = 2131961719;

    public static int report_incident = 2131961888;

    public static int report_incident_title = 2131961889;

    public static int safety = 2131961951;

    public static int security_call_denied_description = 2131962041;

    public static int support_zensarix_have_questions = 2131962208;

    public static int suspicious_activity = 2131962216;

    public static int take_action = 2131962220;

    public static int vandalism = 2131962297;
  }

  /**
   * Style resource ids, applied through theme or style attributes rather than used as numbers.
   */
  public static final class style {
    private style() {
    }

    public static int ActionBarStyle = 2132017152;

    public static int DrawerArrowStyle = 2132017655;

    public static int ReportIncidentButton = 2132017761;

    public static int TabLayoutTextAppearance = 2132017838;

    public static int ToolBarStyle = 2132018204;

    public static int ToolBarTheme = 2132018206;

    public static int ToolBarTitleStyle = 2132018207;
  }

  /**
   * Resource ids for declarable attributes.
   */
  public static final class styleable {
    private styleable() {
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
}
