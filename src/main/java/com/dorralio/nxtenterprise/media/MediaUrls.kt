package com.dorralio.nxtenterprise.media

import com.dorralio.nxtenterprise.network.LsRestAdapterNxt

/**
 * Builds media and thumbnail URLs plus the auth header needed to fetch them. Each factory fixes
 * one backend's path layout and auth scheme.
 */
interface MediaUrls {

    /**
     * Produce the URL of the media with the given [mediaId], or an empty string if one could not be determined
     */
    fun mediaUrl(mediaId: String): String

    /**
     * Produce the URL of the thumbnail of the media with the given [mediaId] and [thumbnailSize], or an empty string
     * if one could not be determined
     */
    fun thumbnailUrl(mediaId: String, thumbnailSize: LsThumbnailSize): String

    /**
     * Token used to authorize requests for the medias.
     */
    val authToken: String
    /**
     * Name of the authorization header, ie X-AUTH-TOKEN, Authorization, etc
     */
    val authHeaderName: String

    companion object {
        fun classicTip(tipId: String, authToken: String): MediaUrls {
            return object : MediaUrls {
                /**
                 * LsRestAdapterNxt.baseUrl is read on every call, not when the object is created.
                 */
                override fun mediaUrl(mediaId: String): String =
                    "${LsRestAdapterNxt.baseUrl}api/v1/tips/${tipId}/media/${mediaId}"

                /**
                 * thumbnailSize goes into the query through its string form.
                 */
                override fun thumbnailUrl(mediaId: String, thumbnailSize: LsThumbnailSize): String =
                    "${LsRestAdapterNxt.baseUrl}api/v1/tips/${tipId}/media/${mediaId}?thumbnailSize=${thumbnailSize}"

                override val authToken: String = authToken
                override val authHeaderName: String = "X-AUTH-TOKEN"
            }
        }

        /**
         * baseUrl must end with '/', because the path is appended directly after it.
         */
        fun ls7(baseUrl: String, userId: Long, tipId: Long, bearerToken: String): MediaUrls {
            return object : MediaUrls {
                override fun mediaUrl(mediaId: String): String =
                    "${baseUrl}users/${userId}/events/${tipId}/media/${mediaId}/data"

                /**
                 * This layout has no thumbnail endpoint, so thumbnailSize is ignored and the full
                 * media URL is returned.
                 */
                override fun thumbnailUrl(mediaId: String, thumbnailSize: LsThumbnailSize): String =
                    mediaUrl(mediaId)

                /**
                 * Holds the whole header value including the "Bearer " prefix, so callers send it
                 * unchanged.
                 */
                override val authToken: String = "Bearer $bearerToken"
                override val authHeaderName: String = "Authorization"
            }
        }

        /**
         * Every value is empty, which the interface defines as "could not be determined". Callers
         * must treat "" as no URL.
         */
        val none: MediaUrls = object : MediaUrls {
            override fun mediaUrl(mediaId: String): String = ""
            override fun thumbnailUrl(mediaId: String, thumbnailSize: LsThumbnailSize): String = ""

            override val authToken: String = ""
            override val authHeaderName: String = ""
        }

        fun connect(connectId: String, authToken: String): MediaUrls {
            return object : MediaUrls {
                override fun mediaUrl(mediaId: String): String =
                    "${LsRestAdapterNxt.baseUrl}api/v1/connect/conversations/${connectId}/media/$mediaId"

                /**
                 * Unlike classicTip, thumbnails use a separate /thumbnail path with a size
                 * parameter.
                 */
                override fun thumbnailUrl(mediaId: String, thumbnailSize: LsThumbnailSize): String =
                    "${LsRestAdapterNxt.baseUrl}api/v1/connect/conversations/${connectId}/media/$mediaId/thumbnail?size=$thumbnailSize"

                override val authToken: String = authToken
                override val authHeaderName: String = "X-AUTH-TOKEN"
            }
        }
    }
}
