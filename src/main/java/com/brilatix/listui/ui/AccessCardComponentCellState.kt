/*
 * Holds the card cell's observable inputs. Setting any field's value makes AccessCardComponentCell
 * recompose with it.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.MutableState

class AccessCardComponentCellState(
    val isLoading: MutableState<Boolean>,
    val imageUrl: MutableState<Any>,
    val placeholderRes: MutableState<Int>?,
    val fallbackImage: MutableState<Any?>?,
    val fallbackRes: MutableState<Int>?,
    val title: MutableState<String>?,
    val subtitle: MutableState<String>?,
) {
    companion object
}
