/*
 * Builds the extras for a submitted message: its text length under "messageLength" and, under
 * "media", one map per attachment holding the content type and file size that uriProcessor reports
 * for its uri.
 */
package com.dorralio.nxtenterprise.analytics

import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.UriProcessor

object BaseAnalyticsExtras {

    private const val CONTENT_TYPE_KEY = "contentType"

    private const val MEDIA_KEY = "media"

    private const val MESSAGE_LENGTH_KEY = "messageLength"

    private const val SIZE_KEY = "size"

    fun textAndMediaSubmitted(text: String, media: List<LsMedia>, uriProcessor: UriProcessor): Map<String, Any> {
        val textLength = text.length
        val mediaInfo: List<Map<String, Any>> = media.map { lsMedia ->
            val contentType = uriProcessor.getContentType(lsMedia.uri)
            val fileSize = uriProcessor.getFileSize(lsMedia.uri)
            // A null file size is recorded as 0, so every media map always has both keys.
            mapOf(CONTENT_TYPE_KEY to contentType, SIZE_KEY to (fileSize ?: 0L))
        }

        return mapOf(MESSAGE_LENGTH_KEY to textLength, MEDIA_KEY to mediaInfo)
    }

}
