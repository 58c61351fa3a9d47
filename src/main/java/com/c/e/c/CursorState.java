package com.c.e.c;

public final class CursorState {

    public static int cursor = 0;
    public static final Object lock = new Object();
}
