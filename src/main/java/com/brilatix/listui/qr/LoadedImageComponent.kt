/*
 * Draws a square image that Coil loads asynchronously from LoadedImageComponentState, with a
 * shimmer while the shared isLoading flag is set. imageData goes straight into the image request,
 * so changing it recomposes with a new request. A border and inner padding are added only while
 * showBorder is true.
 */
package com.brilatix.listui.qr

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilatix.listui.shimmer.shimmer
import com.brilatix.listui.theme.borderColor
import com.brilatix.listui.theme.cornerRadius
import com.brilatix.listui.theme.spacing16
import com.brilatix.listui.utils.alphaVisibility

@Composable
fun LoadedImageComponent(
    modifier: Modifier = Modifier,
    state: LoadedImageComponentState
) {
    // FillBounds stretches the image to the square without keeping its own proportions. The null
    // contentDescription leaves it unannounced by accessibility services, and crossfade fades the
    // image in once loaded.
    AsyncImage(
        modifier = modifier
            .shimmer(
                state.isLoading.value,
                RoundedCornerShape(cornerRadius)
            )
            .alphaVisibility(!state.isLoading.value)
            .aspectRatio(1f)
            .let { currentModifier ->
                if (state.showBorder.value) {
                    // The border is applied before the padding, so the image sits spacing16 inside
                    // the border line within the same square.
                    currentModifier
                        .border(state.borderWidth.value, borderColor)
                        .padding(spacing16)
                } else {
                    // Without the border, the image fills the whole square.
                    currentModifier
                }
            },
        model = ImageRequest.Builder(LocalContext.current)
            .data(state.imageData.value)
            .crossfade(true)
            .build(),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
}
