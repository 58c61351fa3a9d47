package com.c.e.c.a;

/**
 * Holds an int value.
 */
public final class IntHolder {

    public final int wrapped;
    public static int wrapperCount = 1;

    public IntHolder(final int val) {
        wrapped = val;
    }

    public IntHolder(final int val, int ignored) {
        wrapped = val;
    }

    /**
     * Return the value held by this {@link IntHolder}.
     * @return The held value.
     */
    public final int getValue() {
        int counter = (wrapperCount + 104) - 1;
        wrapperCount = (counter % 128 + 15) % 128;
        return wrapped;
    }
}
