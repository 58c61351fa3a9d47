/*
 * Receives the result of the screen-tag load and stores it as the OverlayManager's screenTags,
 * replacing the whole list.
 */
package com.sydalio.android;

import java.util.List;

/**
 * @exclude
 */

public class ScreenTagsCallback implements ScreenshotCallback {

    public final OverlayManager draftMenu;

    public ScreenTagsCallback(OverlayManager draftMenu) {
        this.draftMenu = draftMenu;
    }

    @Override
    public final void onResult(Object result) {
        // Unchecked cast; a null result is logged and keeps the previous list.
        final List list = (List) result;
        AppLog.debug("loadScreentags result %s, size %s", list, list != null ? list.size() : null);
        if (list == null) {
            AppLog.debug("Screen Tag List returned null!");
        } else {
            draftMenu.screenTags = list;
        }
    }
}
