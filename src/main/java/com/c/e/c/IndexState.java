/*
 * Holds one shared static int index beside a static lock object.
 */
package com.c.e.c;

public final class IndexState {

    public static int index;
    public static final Object lock = new Object();
}
