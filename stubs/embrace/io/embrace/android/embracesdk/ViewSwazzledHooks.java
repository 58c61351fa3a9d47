package io.embrace.android.embracesdk;

import android.view.View;

/**
 * Stand-in for the Embrace SDK's click hook (io.embrace.android.embracesdk.ViewSwazzledHooks),
 * which its build plugin puts at the top of every onClick. Embrace's SDK is not served; the hook
 * reports nothing here.
 */
public final class ViewSwazzledHooks {
    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {
        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }
}
