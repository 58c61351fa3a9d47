/*
 * Bundles the five MutableState holders that CountdownComponent reads and writes. A caller holding
 * the same instance can set the time, cancel the countdown or watch isRunning from outside.
 * newInstance uses remember, so it must run inside composition. Its remembered states keep their
 * values across recompositions, while isLoading stays owned by the caller.
 */
package com.brilatix.listui.qr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Each field is the very MutableState passed in, so a write through this object and a write
 * through the caller's own reference are the same write.
 */
class CountdownComponentState(
    isLoading: MutableState<Boolean>,
    remainingMillis: MutableState<Long>,
    isCancelled: MutableState<Boolean>,
    formatPattern: MutableState<String>,
    isRunning: MutableState<Boolean>
) {
    val isLoading: MutableState<Boolean>
    val remainingMillis: MutableState<Long>
    val isCancelled: MutableState<Boolean>
    val formatPattern: MutableState<String>
    val isRunning: MutableState<Boolean>

    init {
        this.isLoading = isLoading
        this.remainingMillis = remainingMillis
        this.isCancelled = isCancelled
        this.formatPattern = formatPattern
        this.isRunning = isRunning
    }

    companion object {
        /**
         * Shares the caller's loading state; nothing to count down until a time is set.
         */
        @Composable
        fun newInstance(isLoading: MutableState<Boolean>): CountdownComponentState {
            // Starting at 0 makes CountdownComponent's effect return at once until a positive
            // value is written.
            val remainingState = remember { mutableStateOf(0L) }
            val cancelledState = remember { mutableStateOf(false) }
            // With mm:ss, hours fold into the minutes field and milliseconds are not shown.
            val formatState = remember { mutableStateOf("mm:ss") }
            // Starting false means onComplete needs one step that leaves time over before zero is
            // reported.
            val runningState = remember { mutableStateOf(false) }
            return CountdownComponentState(isLoading, remainingState, cancelledState, formatState, runningState)
        }
    }
}
