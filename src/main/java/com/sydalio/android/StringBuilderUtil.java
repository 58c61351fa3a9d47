/*
 * Creates a StringBuilder preloaded with a given string for chained appends.
 */
package com.sydalio.android;

/**
 * @exclude
 */

public final class StringBuilderUtil {

    public static StringBuilder createBuilder(final String value) {
        return new StringBuilder(value);
    }
}
