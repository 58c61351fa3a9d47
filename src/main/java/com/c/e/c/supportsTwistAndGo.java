package com.c.e.c;

public final class supportsTwistAndGo {

    public static int twistStateValue = 0;
    public static final Object lock = new Object();
}
