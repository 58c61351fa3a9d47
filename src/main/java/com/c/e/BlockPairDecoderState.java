package com.c.e;

public final class BlockPairDecoderState {

    public static int index = 0;
    public static final Object lock = new Object();
}
