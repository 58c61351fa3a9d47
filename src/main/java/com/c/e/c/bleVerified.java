package com.c.e.c;

public final class bleVerified {

    public static int bleStateValue;
    public static final Object lock = new Object();
}
