package com.c.e;

public final class supportsTwistAndGo {

    public static int twistState;
    public static int twistCount = 0;

    public static final Object lock = new Object();
}
