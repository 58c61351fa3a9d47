/*
 * Draws a card in a 3:2 aspect ratio with rounded corners. It has a stretched background image, an
 * optional overlay image at its natural size, and white title and subtitle text at the
 * bottom-left. All content comes from AccessCardComponentCellState. Its MutableState fields are
 * read during composition, so changing their values redraws the card. The isLoading flag goes to
 * shimmer, and its negation goes to alphaVisibility.
 */
package com.brilatix.listui.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilatix.listui.shimmer.shimmer
import com.brilatix.listui.theme.fontFamily
import com.brilatix.listui.theme.TextSize16
import com.brilatix.listui.theme.spacing12
import com.brilatix.listui.theme.spacing24
import com.brilatix.listui.theme.spacing4
import com.brilatix.listui.theme.spacing8
import com.brilatix.listui.utils.alphaVisibility

/**
 * Null title or subtitle states show empty text. A null fallbackImage or fallbackRes state skips
 * that part.
 */
@Composable
fun AccessCardComponentCell(
    modifier: Modifier = Modifier,
    state: AccessCardComponentCellState
) {
    // The aspect ratio gives width to height as 1.5, so a 300dp-wide cell is 200dp tall. Shimmer
    // gets the same RoundedCornerShape as clip, so both use matching corners.
    Box(
        modifier = modifier
            .aspectRatio(1.5f)
            .clip(shape = RoundedCornerShape(spacing12))
            .shimmer(state.isLoading.value, RoundedCornerShape(spacing12))
            .alphaVisibility(!state.isLoading.value)
    ) {
        // FillBounds stretches the image to the full box and ignores its own proportions. A
        // placeholder painter is built only when placeholderRes is non-null.
        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
            .data(state.imageUrl.value)
            .crossfade(true)
            .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            placeholder = state.placeholderRes?.let { painterResource(state.placeholderRes.value) },
            contentScale = ContentScale.FillBounds
        )

        // Optional overlay image drawn on top of the card background
        state.fallbackImage?.value?.let {
            // The overlay is drawn after the background, so it sits on top. Box places it at the
            // top-start, inset by spacing8, and ContentScale.None keeps it unscaled.
            AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                .data(it)
                .crossfade(true)
                .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(spacing8),
                placeholder = state.fallbackRes?.value?.let { res -> painterResource(res) },
                contentScale = ContentScale.None
            )
        }

        // The text column comes last among the children, so it draws above both images, anchored
        // to the bottom-left corner.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(spacing8)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The title is indented by spacing24 more than the subtitle below it.
            Text(text = state.title?.value ?: "",
                modifier = Modifier.padding(start = spacing24),
                color = Color.White,
                fontSize = TextSize16,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(spacing4))

            Text(
                text = state.subtitle?.value ?: "",
                color = Color.White,
                fontSize = TextSize16,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
