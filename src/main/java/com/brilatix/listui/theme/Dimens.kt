/*
 * Collects spacing, size and text-size constants for the list components, plus three composable
 * getters that read text sizes from Android dimension resources, some from the core module. Role
 * names at the end alias the raw values so a role can be retuned without touching the others.
 */
package com.brilatix.listui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brilatix.listui.R
import com.brilatix.core.R as CoreR

val spacingZero = 0.dp
val spacing4 = 4.dp
val spacing8 = 8.dp
val spacing12 = 12.dp
val spacing16 = 16.dp
val spacing24 = 24.dp
val spacing32 = 32.dp

val padding8 = 8.dp
val margin8 = 8.dp
val padding4 = 4.dp
val size45 = 45.dp
val radius8 = 8.dp
val padding24 = 24.dp
val margin24 = 24.dp
val lineCountOne = 1
val spanCountOne = 1
val stroke1 = 1.dp
val gap8 = 8.dp
val fullWeight = 1f
val margin4 = 4.dp
val dimen240 = 240.dp
val dimen244 = 244.dp
val dimen245 = 245.dp
val dimen190 = 190.dp
val dimen130 = 130.dp
val dimen80 = 80.dp
val dimen110 = 110.dp
val dimen53 = 53.dp
val dimen39 = 39.dp
val dimen28 = 28.dp
val dimen23 = 23.dp
val dimen50 = 50.dp
val dimen80b = 80.dp
val dimen22 = 22.dp
val textSize22 = 22.sp
val textSize28 = 28.sp
val size100 = 100.dp
val size50 = 50.dp
/**
 * Negative, so it shifts content up or left rather than down or right.
 */
val offsetMinus50 = (-50).dp

/**
 * Reads the resource as dp and reuses its number as sp, so a 28dp resource yields 28.sp, which
 * then scales with the user's font size; it may only be read during composition.
 */
val TextSize28: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = dimensionResource(id = R.dimen.text_size_28).value.sp

val TextSize14: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = dimensionResource(id = CoreR.dimen.text_size_14).value.sp

val TextSize16: TextUnit
    @Composable
    @ReadOnlyComposable
    get() = dimensionResource(id = CoreR.dimen.text_size_16).value.sp

// Sizes the list components and the mobile access screens read.
val cornerRadius = radius8
val buttonCornerRadius = radius8
val shimmerCornerRadius = radius8
val sheetCornerRadius = 16.dp
val borderWidth = stroke1
/**
 * A collapsed banner takes no height, against 53.dp when expanded.
 */
val bannerHeightCollapsed = spacingZero
val bannerHeightExpanded = dimen53
val errorImageSize = dimen80
val imageSize = dimen80
val iconSize = spacing24
val circleAspectRatio = 1f
val circleCardAspectRatio = 1f
val contentWeight = fullWeight
val titleMaxLines = 2
val iterations = 1
val textSize16 = 16.sp

