/*
 * Shows a countdown from CountdownComponentState and reports when it reaches zero. A
 * LaunchedEffect lowers remainingMillis in steps of at most one second and marks isRunning
 * whenever a step leaves time over. It calls onComplete on reaching zero only after such a step.
 * The Text reads the same state and formats remainingMillis with formatPattern, so each decrement
 * recomposes the shown time. Because remainingMillis and isCancelled are the effect's keys,
 * writing either from outside restarts or stops the countdown.
 */
package com.brilatix.listui.qr

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.brilatix.listui.shimmer.shimmer
import com.brilatix.listui.theme.cornerRadius
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.textColor
import com.brilatix.listui.theme.textSize28
import com.brilatix.listui.utils.alphaVisibility
import kotlinx.coroutines.delay
import org.apache.commons.lang3.time.DurationFormatUtils

@Composable
fun CountdownComponent(
    modifier: Modifier = Modifier,
    state: CountdownComponentState,
    fontSize: TextUnit = textSize28,
    color: Color = textColor,
    onComplete: (timeRemaining: Long) -> Unit
) {
    // Both values are keys, so any change to them cancels the running coroutine and relaunches
    // this block from the current values on the next recomposition, including the writes this loop
    // makes.
    LaunchedEffect(key1 = state.remainingMillis.value, key2 = state.isCancelled.value) {
        when {
            // A zero, negative or cancelled state leaves nothing to count, and a cancel set from
            // outside also ends up here after the relaunch.
            state.remainingMillis.value <= 0 || state.isCancelled.value -> return@LaunchedEffect
            else -> {
                // The first step waits at most one second, or less when under a second remains:
                // 2500 ms waits 1000, and 400 ms waits 400.
                var periodMs = minOf(state.remainingMillis.value, 1000)
                delay(timeMillis = periodMs)

                while (true) {
                    val newRemaining = state.remainingMillis.value - periodMs
                    // The stored value is clamped at 0 because formatDuration rejects negative
                    // durations; the unclamped newRemaining is what onComplete receives.
                    state.remainingMillis.value = maxOf(newRemaining, 0)

                    when {
                        newRemaining <= 0 -> {
                            // onComplete fires only if an earlier step already set isRunning: a
                            // countdown started at 400 ms reaches 0 in one step and reports
                            // nothing, while one started at 2500 ms goes to 1500, then 500, then
                            // 0, and reports 0.
                            if (state.isRunning.value) {
                                onComplete(newRemaining)
                            }
                        }
                        else -> {
                            // Any step that leaves time over marks the countdown as running, and
                            // nothing in this function sets it back to false.
                            state.isRunning.value = true
                        }
                    }

                    // Stops at zero, or when cancelled between steps.
                    if (state.remainingMillis.value <= 0 || state.isCancelled.value) break

                    // Later steps use the same one-second cap, so the last step shrinks to
                    // whatever remains.
                    periodMs = minOf(state.remainingMillis.value, 1000)
                    delay(timeMillis = periodMs)
                }
            }
        }
    }

    // With the default mm:ss pattern, 2500 ms shows 00:02 and 3725000 ms shows 62:05.
    // formatDuration truncates to whole seconds and folds hours into minutes when the pattern has
    // no hour field.
    Text(
        text = DurationFormatUtils.formatDuration(
            state.remainingMillis.value,
            state.formatPattern.value
        ),
        modifier = modifier
            .shimmer(
                state.isLoading.value,
                RoundedCornerShape(cornerRadius)
            )
            .alphaVisibility(!state.isLoading.value),
        color = color,
        fontSize = fontSize,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center
    )
}
