package com.brilatix.utils.extensions

import java.util.Locale

// Kept in its own file (moved from GeneralExtensions.kt) so the data layer's headers and tracking
// can use it without the screen helpers.
fun getAppVersion(): String {
    // Gives "24.02.13.1713363828".
    return String.format(Locale.US, "%s.%d", "24.02.13", 1713363828)
}
