package com.c.e.c;

/** Scratch state of the string decoder, guarded by {@link #lock}. */
public final class GridDecoderState {

    public static int index;
    public static char first = 0;
    public static char second = 0;
    public static int firstRow = 0;
    public static int secondRow = 0;
    public static int firstColumn = 0;
    public static int secondColumn = 0;
    public static final Object lock = new Object();
}
