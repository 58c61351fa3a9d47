package com.brilatix.core;

/**
 * The fields are non-final, so they are not compile-time constants and cannot serve as switch case
 * labels.
 */
public final class R$attr {
  public static int bannerButton = 2130968688;

  public static int bannerButtonVisible = 2130968689;

  public static int bannerTitle = 2130968690;

  public static int bannerType = 2130968691;

  private R$attr() {
  }
}
