// Stand-in for ViewBinderHelper of SwipeRevealLayout (not served): remembers which layout is bound to
// which id; with the stand-in layout nothing is ever open.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();

    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        layouts.put(id, swipeLayout);
    }
}
