package com.c.e;

public final class OrigoKeysApiFacade {

    public static int keysState;
    public static final Object lock = new Object();
}
