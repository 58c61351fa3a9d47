package com.c.e.c;

/** Entry point implemented in native code. */
public final class NativeBridge {

    public static native int c();
}
