package com.c.e.c;

public final class ValueCountState {

    public static int value = 0;
    public static int count = 0;
    public static final Object lock = new Object();
}
