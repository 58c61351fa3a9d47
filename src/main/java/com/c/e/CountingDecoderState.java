package com.c.e;

public final class CountingDecoderState {
    public static int index;
    public static int count = 0;
    public static final Object lock = new Object();
}
