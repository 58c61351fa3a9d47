package com.c.e;

public final class onStartUpComplete {

    public static int startupStage;
    public static int startupCount = 0;
    public static int startupFlags;
    public static final Object lock = new Object();
}
