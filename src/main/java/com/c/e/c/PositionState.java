package com.c.e.c;

public final class PositionState {

    public static int position = 0;
    public static final Object lock = new Object();
}
