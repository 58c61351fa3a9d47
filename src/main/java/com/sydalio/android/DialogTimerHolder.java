/*
 * Empty class whose instances DraftModeDialog passes to DialogDelayTimer.
 */
package com.sydalio.android;

public class DialogTimerHolder {
}
