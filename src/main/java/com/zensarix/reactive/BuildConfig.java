/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zensarix.reactive;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zensarix.reactive";
  public static final String BUILD_TYPE = "release";
}
