// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, served by no
// registry the build uses): a layout whose last child (the main view) lies over the child under it (the
// layer). A horizontal drag toward the drag edge slides the main view aside by up to the layer's width,
// which lies at that edge, and shows the layer; a drag back closes it; on release it settles open or
// closed, whichever is nearer. A tap (no drag past the touch slop) reaches the child under the finger.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public static final int DRAG_EDGE_LEFT = 0x1;
    public static final int DRAG_EDGE_RIGHT = 0x1 << 1;

    /** Told when the layout settles open or closed (the binder helper keeps the state by id). */
    interface StateListener { void onStateChanged(SwipeRevealLayout layout, boolean open); }

    private int dragEdge = DRAG_EDGE_LEFT;
    private boolean open;
    private boolean dragging;
    private float downX, downY, downOffset;
    private final int touchSlop;
    StateListener stateListener;

    public SwipeRevealLayout(Context context) { this(context, null); }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(int dragEdge) {
        if (this.dragEdge != dragEdge) {
            this.dragEdge = dragEdge;
            requestLayout();
        }
    }

    public int getDragEdge() { return dragEdge; }

    boolean isOpened() { return open; }

    void open(boolean animate) { settle(true, animate); }

    void close(boolean animate) { settle(false, animate); }

    private View main() { return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1); }

    /** How far the main view moves to open: the width of the layer under it, toward the drag edge. */
    private float openOffset() {
        View main = main();
        if (main == null) return 0;
        int width = getChildAt(getChildCount() - 2).getWidth();
        return dragEdge == DRAG_EDGE_RIGHT ? -width : width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = main();
        if (main == null) return;
        // the layer lies at the drag edge, where the main view uncovers it
        View layer = getChildAt(getChildCount() - 2);
        int x = dragEdge == DRAG_EDGE_RIGHT ? right - left - getPaddingRight() - layer.getWidth() : getPaddingLeft();
        layer.offsetLeftAndRight(x - layer.getLeft());
        if (!dragging) {
            main.animate().cancel();
            main.setTranslationX(open ? openOffset() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (main() == null || openOffset() == 0) return false;
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (main() == null || openOffset() == 0) return super.onTouchEvent(ev);
        track(ev);
        return true;
    }

    /** Follows the finger; answers whether a horizontal drag is under way (the events then are this layout's). */
    private boolean track(MotionEvent ev) {
        View main = main();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = main.getTranslationX();
                dragging = false;
                main.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // the list scrolls no more while the row is dragged
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float to = openOffset();
                    main.setTranslationX(Math.max(Math.min(downOffset + dx, Math.max(0, to)), Math.min(0, to)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(Math.abs(main.getTranslationX()) > Math.abs(openOffset()) / 2, true);
                }
                break;
        }
        return dragging;
    }

    private void settle(boolean open, boolean animate) {
        boolean changed = this.open != open;
        this.open = open;
        View main = main();
        if (main != null) {
            main.animate().cancel();
            float to = open ? openOffset() : 0;
            if (animate) main.animate().translationX(to).setDuration(200).start();
            else main.setTranslationX(to);
        }
        if (changed && stateListener != null) stateListener.onStateChanged(this, open);
    }
}
