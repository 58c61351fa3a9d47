package com.sydalio.android;

/**
 * @exclude
 */

public interface DraftHost {
}
