// Stand-in for RipplePulseLayout (ripple-pulse-background, served only by JitPack): a plain
// layout that remembers whether its pulse animation runs.
package com.gauravbhola.ripplepulsebackground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RipplePulseLayout extends RelativeLayout {
    private boolean animating;

    public RipplePulseLayout(Context context) { super(context); }

    public RipplePulseLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public RipplePulseLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void startRippleAnimation() { animating = true; }

    public void stopRippleAnimation() { animating = false; }

    public boolean isRippleAnimationRunning() { return animating; }
}
