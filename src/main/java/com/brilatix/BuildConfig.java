package com.brilatix;

public final class BuildConfig {
    public static final String[] BUILD_VALUES = {"true", " 1.3.0"};
}
