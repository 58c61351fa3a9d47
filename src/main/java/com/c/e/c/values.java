package com.c.e.c;

public final class values {

    public static int holderValue = 0;
    public static int holderCount = 0;
    public static final Object lock = new Object();
}
