/*
 * Holds the three observable values that drive ContentTextPairComponentCell, plus a composable
 * factory that creates them.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class ContentTextPairComponentCellState(
    val isLoading: MutableState<Boolean>,
    val title :MutableState<String>,
    val description: MutableState<String>
){
    companion object{
        /**
         * Must be called inside composition. Title and description are remembered, so later calls
         * with new strings keep the first values, while isLoading stays owned by the caller and is
         * shared with it.
         */
        @Composable
        fun newInstance(isLoading: MutableState<Boolean>, title: String, description: String): ContentTextPairComponentCellState = ContentTextPairComponentCellState(
            isLoading = isLoading,
            title = remember { mutableStateOf(title)},
            description = remember { mutableStateOf(description)}
        )
    }
}
