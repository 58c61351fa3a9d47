package com.brilatix;

/**
 * Attribute IDs used as keys when reading styled values from layouts or themes. A field holds the
 * ID, never the attribute's value.
 */
public final class R$attr {
  public static int additionalTranslationY;
  public static int collapsedTarget;
  public static int defaultValueAttr;
  public static int description;
  public static int indicator_dotColor;
  public static int indicator_dotMinimumSize;
  public static int indicator_dotSelectedColor;
  public static int indicator_dotSelectedSize;
  public static int indicator_dotSize;
  public static int indicator_dotSpacing;
  public static int indicator_looped;
  public static int indicator_visibleDotCount;
  public static int indicator_visibleDotThreshold;
  public static int isSeparatorVisible;
  public static int itemIcon;
  public static int offsetDependency;
  public static int overlapTopUi;
  public static int profileDescription;
  public static int profileIcon;
  public static int profileItemDescription;
  public static int profileItemIcon;
  public static int profileItemSingleLine;
  public static int profileItemTitle;
  public static int profileSingleLine;
  public static int profileTitle;
  public static int startMovingLogoFraction;
  public static int title;

  private R$attr() {}

  static {
    // All share type byte 0x04 and differ only in the low 16 bits, e.g. 0x7f04002e is entry
    // 0x002e.
    additionalTranslationY = 0x7f04002e;
    collapsedTarget = 0x7f040103;
    defaultValueAttr = 0x7f040182;
    description = 0x7f040188;
    // The indicator_ IDs run from 0x28d to 0x295 without gaps, in name order. Arrays passed to
    // obtainStyledAttributes must list IDs in ascending order.
    indicator_dotColor = 0x7f04028d;
    indicator_dotMinimumSize = 0x7f04028e;
    indicator_dotSelectedColor = 0x7f04028f;
    indicator_dotSelectedSize = 0x7f040290;
    indicator_dotSize = 0x7f040291;
    indicator_dotSpacing = 0x7f040292;
    indicator_looped = 0x7f040293;
    indicator_visibleDotCount = 0x7f040294;
    indicator_visibleDotThreshold = 0x7f040295;
    isSeparatorVisible = 0x7f04029e;
    itemIcon = 0x7f0402a4;
    offsetDependency = 0x7f0403f7;
    overlapTopUi = 0x7f04041c;
    profileDescription = 0x7f04046b;
    profileIcon = 0x7f04046c;
    profileItemDescription = 0x7f04046d;
    profileItemIcon = 0x7f04046e;
    profileItemSingleLine = 0x7f04046f;
    profileItemTitle = 0x7f040470;
    profileSingleLine = 0x7f040471;
    profileTitle = 0x7f040472;
    startMovingLogoFraction = 0x7f040503;
    title = 0x7f0405b3;
  }
}
