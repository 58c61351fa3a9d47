package com.c.e;

public final class valueOf {
    public static int decodeIndex;

    public static final Object lock = new Object();
}
