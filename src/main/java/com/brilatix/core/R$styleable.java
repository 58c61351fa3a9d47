package com.brilatix.core;

public final class R$styleable {
  public static int BannerView_bannerButton = 0;

  public static int BannerView_bannerButtonVisible = 1;

  public static int BannerView_bannerTitle = 2;

  public static int BannerView_bannerType = 3;

  /**
   * The index constants above point into this array. For example, BannerView_bannerType = 3
   * selects 2130968691, which is R$attr.bannerType.
   */
  public static int[] BannerView = new int[] { 2130968688, 2130968689, 2130968690, 2130968691 };

  private R$styleable() {
  }
}
