// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, served by no
// registry the build uses): a plain FrameLayout that keeps its drag edge and does not swipe.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public static final int DRAG_EDGE_LEFT = 0x1;
    public static final int DRAG_EDGE_RIGHT = 0x1 << 1;

    private int dragEdge = DRAG_EDGE_LEFT;

    public SwipeRevealLayout(Context context) { super(context); }

    public SwipeRevealLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDragEdge(int dragEdge) { this.dragEdge = dragEdge; }

    public int getDragEdge() { return dragEdge; }
}
