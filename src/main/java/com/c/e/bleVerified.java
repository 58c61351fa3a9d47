package com.c.e;

public final class bleVerified {
    public static int bleState = 0;
    public static char bleFlagA = 0;
    public static char bleFlagB = 0;
    public static int bleCount = 0;
    public static final Object lock = new Object();
}
