// Stand-in for ViewBinderHelper of SwipeRevealLayout (not served): keeps whether each id's row is open,
// so a row bound again (rebound, or recycled for another id) shows its own id's state; with
// setOpenOnlyOne(true), a row that opens closes the others.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Map<String, Boolean> opened = new HashMap<>();

    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        // a recycled layout no longer shows the id it showed before
        layouts.values().remove(swipeLayout);
        layouts.put(id, swipeLayout);
        swipeLayout.stateListener = null;
        if (Boolean.TRUE.equals(opened.get(id))) swipeLayout.open(false); else swipeLayout.close(false);
        swipeLayout.stateListener = (layout, open) -> {
            if (open && openOnlyOne) {
                opened.clear();
                for (SwipeRevealLayout other : layouts.values()) if (other != layout) other.close(true);
            }
            opened.put(id, open);
        };
    }
}
