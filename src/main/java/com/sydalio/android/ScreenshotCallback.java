/*
 * Single-method callback receiving a result of type T.
 */
package com.sydalio.android;

/**
 * @exclude
 */

public interface ScreenshotCallback<T> {
    void onResult(T result);
}
