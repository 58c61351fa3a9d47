package com.c.e;

public final class nfcVerified {

    public static int nfcState = 0;
    public static final Object lock = new Object();
}
