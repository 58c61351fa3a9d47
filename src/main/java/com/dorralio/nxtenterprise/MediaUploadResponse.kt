/*
 * Holds the media id returned for an uploaded item.
 */
package com.dorralio.nxtenterprise

data class MediaUploadResponse(
        val mediaId: String
)
