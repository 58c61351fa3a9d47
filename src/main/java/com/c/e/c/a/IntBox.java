/*
 * Wraps one int, fixed at construction, in a final public field.
 */
package com.c.e.c.a;

public final class IntBox {

    public final int boxed;

    public IntBox(final int size) {
        this.boxed = size;
    }
}
