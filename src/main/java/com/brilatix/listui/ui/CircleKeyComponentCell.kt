/*
 * Draws a key icon as a Lottie animation whose file and looping depend on the cell state. The
 * composable maps the state to a raw resource and loads it with rememberLottieComposition. A
 * matching branch then drives progress with animateLottieCompositionAsState and hands it to
 * LottieAnimation. Callers own both inputs: changing cellState swaps the file and the branch, and
 * playing starts or stops the animation.
 */
package com.brilatix.listui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brilatix.listui.R
import com.brilatix.listui.theme.iterations

@Composable
fun CircleKeyComponentCell(
    modifier: Modifier,
    cellState: MutableState<CircleKeyComponentCellState>,
    playing: MutableState<Boolean>,
) {
    stringResource(id = R.string.key_icon)
    // PROCESSING has no case of its own and falls to the else branch, so a cell in that state uses
    // the plain normal key file rather than the fade one.
    val resourceId: Int = when (cellState.value) {
        CircleKeyComponentCellState.SKELETON -> {
            R.raw.anim_key_skeleton_small
        }
        CircleKeyComponentCellState.NORMAL -> {
            R.raw.anim_key_normal_fade_small
        }
        CircleKeyComponentCellState.COMPLETE -> {
            R.raw.anim_key_complete_wkey_small
        }
        CircleKeyComponentCellState.INACTIVE -> {
            R.raw.anim_key_inactive_small
        }
        else -> {
            R.raw.anim_key_normal_small
        }
    }

    // composition.value stays null until the raw file has loaded, and a different resourceId
    // starts a new load.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(resourceId))

    // Each branch reads the progress once more during composition.
    when(cellState.value){
        CircleKeyComponentCellState.SKELETON -> {
            // With Int.MAX_VALUE iterations the skeleton loops for as long as it stays playing;
            // Immediately means that setting playing to false halts progress at once instead of at
            // the end of a loop.
            val skeletonAnimationState = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = playing.value,
                iterations = Int.MAX_VALUE,
                cancellationBehavior = LottieCancellationBehavior.Immediately
            )
            // Progress is passed as a lambda, so LottieAnimation reads the animated value itself
            // while drawing each frame.
            LottieAnimation(
                composition = composition.value,
                progress = { skeletonAnimationState.value },
                modifier = modifier
            )
            skeletonAnimationState.value
        }
        CircleKeyComponentCellState.NORMAL -> {
            // Each branch calls animateLottieCompositionAsState at its own place in the
            // composition, so moving to another state begins a fresh animation from zero;
            // iterations comes from the theme package.
            val animatable = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = playing.value,
                iterations = iterations,
                cancellationBehavior = LottieCancellationBehavior.Immediately
            )
            LottieAnimation(
                composition = composition.value,
                progress = { animatable.value },
                modifier = modifier
            )
            animatable.value
        }
        CircleKeyComponentCellState.COMPLETE -> {
            val animatable = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = playing.value,
                iterations = iterations,
                cancellationBehavior = LottieCancellationBehavior.Immediately
            )
            LottieAnimation(
                composition = composition.value,
                progress = { animatable.value },
                modifier = modifier
            )
            animatable.value
        }
        CircleKeyComponentCellState.INACTIVE -> {
            val animatable = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = playing.value,
                iterations = iterations,
                cancellationBehavior = LottieCancellationBehavior.Immediately
            )
            LottieAnimation(
                composition = composition.value,
                progress = { animatable.value },
                modifier = modifier
            )
            animatable.value
        }
        else -> {
            // PROCESSING lands here and loops like the skeleton, with the same effectively
            // unbounded iteration count.
            val skeletonAnimationState = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = playing.value,
                iterations = Int.MAX_VALUE,
                cancellationBehavior = LottieCancellationBehavior.Immediately
            )
            LottieAnimation(
                composition = composition.value,
                progress = { skeletonAnimationState.value },
                modifier = modifier
            )
            skeletonAnimationState.value
        }
    }
}
