package com.dorralio.nxtenterprise.enterprisemodels.media

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Basic metadata describing a media file.
 */
@JsonClass(generateAdapter = true)
data class MediaDescriptor(
    /**
     * The ID of the media referenced.
     */
    val mediaId: String,
    /**
     * The length of the media's content.
     */
    val contentLength: Int,
    /**
     * The content type of the media.
     */
    val contentType: String,
    /**
     * The date that the media was created.
     */
    val createdAt: Date
)
