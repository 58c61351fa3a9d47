package com.c.e;

public final class StagedDecoderState {

    public static int stage;
    public static int count = 0;
    public static int flags;
    public static final Object lock = new Object();
}
