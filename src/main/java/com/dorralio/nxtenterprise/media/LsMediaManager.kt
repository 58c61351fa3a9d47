/*
 * Lists the device's images and videos from the external MediaStore Files table, newest first, as
 * a paged data source, and formats a video's length as text. Every load reruns the same query,
 * which has a fixed projection, selection and sort order. The initial load counts the rows first,
 * then reads one page starting at a cursor position; later ranges read from their own start
 * position. The duration helper opens the media through the content resolver and reads its
 * metadata, returning an empty text on any failure.
 */
package com.dorralio.nxtenterprise.media

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.paging.PositionalDataSource
import java.util.concurrent.TimeUnit

/**
 * Request codes for picking and capturing media, and access to the media on the device.
 */
object LsMediaManager {
    const val PICK_MEDIA_REQ = 4301
    const val TAKE_PICTURE_OR_VIDEO_REQ = 4302

    /**
     * The Files table on the external volume holds every kind of file, so each query filters it
     * with SELECTION and SELECTION_ARGS.
     */
    private val FILES_URI: Uri = MediaStore.Files.getContentUri("external")
    /**
     * The two placeholders take SELECTION_ARGS in order, so a row matches if it is either an image
     * or a video.
     */
    private const val SELECTION = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
    private val SELECTION_ARGS = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
    )

    /**
     * "m:ss" of a video, or an empty text when its length cannot be read.
     */
    fun getVideoDurationText(contentResolver: ContentResolver, uri: Uri?): String {
        // A null uri returns at once, before a retriever is created.
        if (uri == null) return ""
        val millis = try {
            val retriever = MediaMetadataRetriever()
            // When the resolver returns no descriptor, no data source is set; use closes the
            // descriptor once setDataSource has returned.
            contentResolver.openFileDescriptor(uri, "r")?.use { retriever.setDataSource(it.fileDescriptor) }
            // The duration metadata is milliseconds as text; a missing or non-numeric value
            // becomes null, and the method returns "".
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            retriever.release()
            duration
        } catch (e: Exception) {
            // Any failure, including opening the uri, yields null, which the elvis below turns
            // into "".
            null
        } ?: return ""
        // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so the text is "2:05".
        // Minutes are not capped, so 3725000 ms gives "62:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return "%d:%02d".format(minutes, seconds)
    }

    /**
     * The device's images and videos, newest first, a page at a time.
     */
    fun getMediaDataSource(contentResolver: ContentResolver, pageSize: Int): PositionalDataSource<LsMedia> =
        object : PositionalDataSource<LsMedia>() {
            // Counting first lets computeInitialLoadPosition clamp the requested position to the
            // row count; passing total to onResult gives paging the full list size.
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<LsMedia>) {
                val total = count(contentResolver)
                val start = computeInitialLoadPosition(params, total)
                callback.onResult(load(contentResolver, start, computeInitialLoadSize(params, start, total)), start, total)
            }

            // Each range reruns the query and moves to startPosition, so it can return fewer items
            // if rows were removed in the meantime.
            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<LsMedia>) {
                callback.onResult(load(contentResolver, params.startPosition, params.loadSize))
            }
        }

    /**
     * The projection order fixes the column indexes that load reads: 0 is the id and 1 is the
     * media type.
     */
    private fun query(contentResolver: ContentResolver): Cursor? = contentResolver.query(
        FILES_URI,
        arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE),
        SELECTION, SELECTION_ARGS,
        "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
    )

    /**
     * When the resolver returns no cursor, the count is 0.
     */
    private fun count(contentResolver: ContentResolver): Int = query(contentResolver)?.use { it.count } ?: 0

    /**
     * moveToPosition fails when start is past the last row, and an empty list is returned.
     * Otherwise the do-while reads the current row before it advances, and it stops at size items
     * or at the end. For example, start 20 with size 10 reads rows 20 to 29.
     */
    private fun load(contentResolver: ContentResolver, start: Int, size: Int): List<LsMedia> {
        val result = mutableListOf<LsMedia>()
        query(contentResolver)?.use { cursor ->
            if (!cursor.moveToPosition(start)) return result
            do {
                val id = cursor.getLong(0)
                // Any type other than video is treated as an image; the selection lets only these
                // two types through.
                val video = cursor.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                // The row id is appended to the collection for its type. For example, video id 42
                // becomes the video content uri followed by /42.
                val base = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                result.add(LsMedia(ContentUris.withAppendedId(base, id), if (video) LsMedia.MediaType.Video else LsMedia.MediaType.Image))
            } while (result.size < size && cursor.moveToNext())
        }
        return result
    }
}
