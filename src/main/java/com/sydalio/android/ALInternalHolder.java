package com.sydalio.android;

/**
 * The draft menu's link back to the SDK instance that opened it.
 */
public class ALInternalHolder implements DraftHost {
    public final ALInternal internal;

    public ALInternalHolder(ALInternal internal) {
        this.internal = internal;
    }

    /**
     * Captures the visible screen under the given tag and uploads it; the callback gets a Boolean.
     */
    public final void uploadScreenshot(String screenTag, ScreenshotCallback callback) {
        internal.captureScreenshot(screenTag, false, callback);
    }
}
