package com.c.e;

public final class supportsTap {
    public static int tapState;
    public static int tapIndexA = 0;
    public static int tapIndexB = 0;
    public static char tapCharA = 0;
    public static char tapCharB = 0;
    public static int tapIndexC = 0;
    public static int tapIndexD = 0;
    public static final Object lock = new Object();
}
