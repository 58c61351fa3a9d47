package com.brilatix.modules.main

/**
 * Place of a tab in the main screen's bottom navigation; ScreenItem sorts by [index].
 */
enum class ScreenItemPosition(val index: Int) {
    HOME(0),
    DISCOVER(1),
    SECONDARY_CONTENT(2),
    PROFILE(3)
}
