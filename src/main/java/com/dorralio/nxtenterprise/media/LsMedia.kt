package com.dorralio.nxtenterprise.media

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import com.dorralio.nxtenterprise.R
import android.webkit.MimeTypeMap
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A local piece of media (picked from the gallery or taken with the camera), known by its uri.
 */
data class LsMedia(
    val uri: Uri,
    val mediaType: MediaType
) {
    constructor(uri: Uri, contentResolver: ContentResolver) : this(uri, MediaType.from(uri.getMimeType(contentResolver)))

    val contentType: MediaType
        get() = mediaType

    sealed class MediaType(val name: String) {
        object Image : MediaType("image")
        object Video : MediaType("video")
        object Invalid : MediaType("invalid")

        override fun toString(): String = name

        /**
         * A mime type for this kind of media: the kind followed by a wildcard subtype.
         */
        fun toMimeType(): String = "$name/*"

        /**
         * The spoken name of this kind of media.
         */
        fun getContentDescription(resources: Resources): String = resources.getString(
            when (this) {
                Image -> R.string.acc_media_type_image
                Video -> R.string.acc_media_type_video
                Invalid -> R.string.acc_media_type_invalid
            }
        )

        companion object {
            /**
             * Maps a mime type ("image/jpeg", "video/mp4", ...) to its kind.
             */
            fun from(contentType: String?): MediaType = when {
                contentType == null -> Invalid
                contentType.startsWith("image") -> Image
                contentType.startsWith("video") -> Video
                else -> Invalid
            }
        }

        class MoshiAdapter {
            @ToJson
            fun toJson(type: MediaType): String = type.name

            @FromJson
            fun fromJson(json: String): MediaType = from(json)
        }
    }
}

/**
 * The mime type the content resolver gives, or the one of the file extension.
 */
fun Uri.getMimeType(contentResolver: ContentResolver): String? =
    contentResolver.getType(this)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(toString()).lowercase())

/**
 * The size in bytes the content resolver reports, or null when it does not know it.
 */
fun Uri.getSize(contentResolver: ContentResolver): Long? =
    contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
    }
