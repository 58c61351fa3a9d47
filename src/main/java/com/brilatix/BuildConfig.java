package com.brilatix;

public final class BuildConfig {
    public static final String[] BUILD_VALUES = {"true", " 1.3.0"};
    // The developer PIN the About screen asks for after five taps on the version.
    public static final String PIN = "2580";
}
