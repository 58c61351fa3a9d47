package com.c.e;

public final class CharPairDecoderState {
    public static int index = 0;
    public static char first = 0;
    public static char second = 0;
    public static int count = 0;
    public static final Object lock = new Object();
}
