/*
 * Bundles the five observable values a bottom alert reads: whether it is shown, and its image,
 * title, message and button text. Each field is a Compose MutableState, so writing one recomposes
 * whatever reads it. The constructor takes existing holders, so two instances can share them.
 * newInstance must run inside a composable because it creates the holders with remember.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString

class BottomAlertViewState {
    val visible: MutableState<Boolean>
    val image: MutableState<Any?>
    val title: MutableState<String?>
    val message: MutableState<AnnotatedString?>
    val buttonText: MutableState<String?>

    constructor(
        visible: MutableState<Boolean>,
        image: MutableState<Any?>,
        title: MutableState<String?>,
        message: MutableState<AnnotatedString?>,
        buttonText: MutableState<String?>
    ) {
        this.visible = visible
        this.image = image
        this.title = title
        this.message = message
        this.buttonText = buttonText
    }

    companion object {
        @Composable
        fun newInstance(
            visible: Boolean,
            image: Int,
            title: String?,
            message: AnnotatedString?,
            buttonText: String?
        ): BottomAlertViewState {
            // remember has no keys, so the arguments only seed the states on first composition;
            // later calls with other values get back holders that keep their current contents.
            val visibleState = remember { mutableStateOf(visible) }
            // The Int image is widened to Any? so the same holder can later store another kind of
            // image.
            val imageState = remember { mutableStateOf(image as Any?) }
            val titleState = remember { mutableStateOf(title) }
            val messageState = remember { mutableStateOf(message) }
            val buttonTextState = remember { mutableStateOf(buttonText) }
            return BottomAlertViewState(
                visible = visibleState,
                image = imageState,
                title = titleState,
                message = messageState,
                buttonText = buttonTextState
            )
        }
    }
}
