package com.c.e.c;

public final class supportsSeamless {

    public static int seamlessStateValue = 0;
    public static final Object lock = new Object();
}
