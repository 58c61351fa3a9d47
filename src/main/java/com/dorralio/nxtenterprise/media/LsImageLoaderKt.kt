/*
 * Gives ImageView a showImage shortcut that hands the media's uri to the loader, or null when the
 * media is null, with black as the default placeholder.
 */
@file:JvmName("LsImageLoaderKt")

package com.dorralio.nxtenterprise.media

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dorralio.nxtenterprise.R

fun ImageView.showImage(
    media: LsMedia?,
    imageLoader: LsImageLoader,
    @DrawableRes id: Int = R.drawable.color_black,
) = imageLoader.loadImageFromUri(this, media?.uri, id)
