package com.zensarix.delegates

import android.os.Build

object IfTestUtil {
    internal val isRunningTests: Boolean
        get() = try {
            val device = Build.DEVICE
            // A null device, or the device name Robolectric reports, counts as a test run.
            device == null || device == "robolectric"
        } catch (error: NoClassDefFoundError) {
            /* this is unit testing; we don't want an error */
            true
        }
}
