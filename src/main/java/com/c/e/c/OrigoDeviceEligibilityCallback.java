package com.c.e.c;

public final class OrigoDeviceEligibilityCallback {

    public static int eligibilityStage;
    public static int eligibilityCount = 0;
    public static final Object lock = new Object();
}
