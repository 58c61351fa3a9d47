/*
 * Holds the observable inputs for InfoPanelComponentCell. The composable newInstance factory wraps
 * text, color and painter in remembered state, while the caller supplies and keeps the isLoading
 * state itself.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.brilatix.listui.R
import com.brilatix.listui.theme.defaultColor

class InfoPanelComponentCellState(
    val isLoading: MutableState<Boolean>,
    val text: MutableState<AnnotatedString>,
    val color: MutableState<Color>,
    val painter: MutableState<Painter>,
    val isCentered: Boolean
) {

    companion object {
        /**
         * Must be called during composition. Because each remember has no keys, later
         * recompositions with different text, color or painter arguments keep the first values, so
         * updates must go through the returned MutableState fields.
         */
        @Composable
        fun newInstance(
            isLoading: MutableState<Boolean>,
            text: AnnotatedString = AnnotatedString.Builder().apply { append("") }.toAnnotatedString(),
            color: Color = defaultColor,
            painter: Painter = painterResource(id = R.drawable.ic_info_24),
            isCentered: Boolean = false,
        ) = InfoPanelComponentCellState(isLoading, remember { mutableStateOf(text) }, remember { mutableStateOf(color) }, remember { mutableStateOf(painter) }, isCentered)
    }
}
