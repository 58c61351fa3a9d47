/*
 * Holds one chat attachment as the API returns it and turns it into a ChatMedia that has no uri,
 * only the media id and content type.
 */
package com.dorralio.nxtenterprise.network.model

import com.dorralio.nxtenterprise.media.ChatMedia
import com.dorralio.nxtenterprise.media.LsMedia
import com.squareup.moshi.JsonClass
import java.util.Date

/** Chat attachment in Api Response */
@JsonClass(generateAdapter = true)
internal data class ApiAttachment(
    val mediaId: String,
    val contentLength: Int,
    val contentType: String,
    val createdAt: Date?,
) {

    /**
     * Recomputed from contentType on every read; the JSON adapter neither reads nor writes it.
     */
    val mediaType: LsMedia.MediaType
        get() = LsMedia.MediaType.from(contentType)

    fun toChatMedia(): ChatMedia {
        return ChatMedia(
            uri = null,
            mediaId = mediaId,
            mediaContentType = contentType
        )
    }
}
