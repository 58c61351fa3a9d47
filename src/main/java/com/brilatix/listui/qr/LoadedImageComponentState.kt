/*
 * Holds the MutableState values that LoadedImageComponent reads: the shared loading flag, the data
 * handed to Coil, and whether a border is drawn and how wide. newInstance builds it inside
 * composition from remembered states. The image, border flag and width therefore survive
 * recomposition, while isLoading belongs to the caller.
 */
package com.brilatix.listui.qr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * The fields keep the exact MutableState references given, so writing imageData or showBorder
 * through this object recomposes the image.
 */
class LoadedImageComponentState(
    isLoading: MutableState<Boolean>,
    imageData: MutableState<Any?>,
    showBorder: MutableState<Boolean>,
    borderWidth: MutableState<Dp>
) {
    val isLoading: MutableState<Boolean>
    val imageData: MutableState<Any?>
    val showBorder: MutableState<Boolean>
    val borderWidth: MutableState<Dp>

    init {
        this.isLoading = isLoading
        this.imageData = imageData
        this.showBorder = showBorder
        this.borderWidth = borderWidth
    }

    companion object {
        /**
         * Shares the caller's loading state; no image yet, the border shown with the given width.
         */
        @Composable
        fun newInstance(isLoading: MutableState<Boolean>, borderWidth: Dp): LoadedImageComponentState {
            // imageData starts null and is typed Any?, so it can hold any model the image request
            // accepts.
            val imageState = remember { mutableStateOf<Any?>(null) }
            val showBorderState = remember { mutableStateOf(true) }
            // remember keeps the first borderWidth passed, so later calls with a different width
            // leave this state unchanged.
            val borderWidthState = remember { mutableStateOf(borderWidth) }
            return LoadedImageComponentState(isLoading, imageState, showBorderState, borderWidthState)
        }
    }
}
