package com.c.e.c;

/** Scratch state of the string decoder, guarded by {@link #lock}. */
public final class valueOf {

    public static int tapStateValue;
    public static char tapCharA = 0;
    public static char tapCharB = 0;
    public static int tapIndexA = 0;
    public static int tapIndexB = 0;
    public static int tapIndexC = 0;
    public static int tapIndexD = 0;
    public static final Object lock = new Object();
}
