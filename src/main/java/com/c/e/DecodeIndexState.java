/*
 * Holds one shared static int index beside a static lock object.
 */
package com.c.e;

public final class DecodeIndexState {
    public static int decodeIndex;

    public static final Object lock = new Object();
}
