package com.sydalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of the draft mode overlays; screenshots leave windows of this type out.
 */
public class ALOverlayView extends FrameLayout {
    public ALOverlayView(Context context) {
        super(context);
    }

    public ALOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
