package com.c.e.c;

public final class StageCountState {

    public static int stage;
    public static int count = 0;
    public static final Object lock = new Object();
}
