/*
 * Callback that reports only whether an operation succeeded.
 */
package com.sydalio.android;

/**
 * @exclude
 */

public interface SydalioCallback {
    void onResult(boolean success);
}
