package com.c.e;

public final class supportsSeamless {
    public static int seamlessState;
    public static int seamlessCount = 0;
    public static final Object lock = new Object();
}
