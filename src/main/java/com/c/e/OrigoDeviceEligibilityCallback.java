package com.c.e;

public final class OrigoDeviceEligibilityCallback {

    public static int eligibilityState = 0;
    public static final Object lock = new Object();
}
