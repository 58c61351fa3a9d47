/*
 * Pairs two drawable resource IDs with loading, success and failure callbacks that take a View and
 * default to no-ops.
 */
package com.dorralio.nxtenterprise.media

import android.view.View
import androidx.annotation.DrawableRes
import com.dorralio.nxtenterprise.R

data class ImageLoaderConfig(
    @DrawableRes val default: Int,
    @DrawableRes val placeholder: Int,
    val onLoading: (View) -> Unit = {},
    val onSuccess: (View) -> Unit = {},
    val onFailure: (View) -> Unit = {}
) {
    companion object {
        /**
         * Both IDs name the same drawable, so default and placeholder look alike.
         */
        val default = ImageLoaderConfig(R.drawable.attachment_placeholder, R.drawable.attachment_placeholder)
    }
}
