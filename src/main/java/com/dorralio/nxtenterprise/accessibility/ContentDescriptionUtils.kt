/*
 * Builds a spoken summary of an attachment list for screen readers.
 */
package com.dorralio.nxtenterprise.accessibility

import android.content.Context

import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.compoundui.AttachmentData
import com.dorralio.nxtenterprise.media.LsMedia

/**
 * Images and videos are counted separately, but the outer plural uses the full list size. For
 * example, 2 images and 1 video fill acc_this_and_that with both plural phrases, and acc_media
 * picks its form for 3. An empty list uses acc_none instead.
 */
fun List<AttachmentData>.mediaDescription(context: Context) = with(context.resources) {
    val nImages = count { it.contentType == LsMedia.MediaType.Image }
    val nVideos = count { it.contentType == LsMedia.MediaType.Video }

    val description = when {
        isEmpty() -> getString(R.string.acc_none)
        else -> getString(
                R.string.acc_this_and_that,
                getQuantityString(R.plurals.acc_images, nImages, nImages),
                getQuantityString(R.plurals.acc_videos, nVideos, nVideos))
    }

    getQuantityString(
            R.plurals.acc_media,
            size,
            description
    )
}
