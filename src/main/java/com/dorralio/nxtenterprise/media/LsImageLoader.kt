/*
 * Abstracts loading images into an ImageView, either from a drawable resource or from a nullable
 * Uri with a placeholder.
 */
package com.dorralio.nxtenterprise.media

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes

interface LsImageLoader {
    fun loadImageFromDrawable(imageView: ImageView, @DrawableRes id: Int)

    /**
     * onError defaults to an empty lambda, so callers may ignore failures.
     */
    fun loadImageFromUri(
        imageView: ImageView,
        uri: Uri?,
        @DrawableRes placeholderRes: Int,
        onError: (Throwable) -> Unit = {}
    )
}
