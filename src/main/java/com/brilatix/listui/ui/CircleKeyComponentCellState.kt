/*
 * Lists the five states a circle key cell can show.
 */
package com.brilatix.listui.ui

enum class CircleKeyComponentCellState {
    SKELETON, PROCESSING, NORMAL, COMPLETE, INACTIVE
}
