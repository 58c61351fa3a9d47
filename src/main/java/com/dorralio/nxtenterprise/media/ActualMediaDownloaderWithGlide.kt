/*
 * Saves chat media to device storage and reports each outcome through CoreResponse. Images are
 * fetched as bitmaps through the Glide-backed loader and inserted into the MediaStore image
 * collection. Videos first have their MIME type mapped to a file extension; they are then fetched
 * with OkHttp, using the loader's auth header and URL builder, and written into a file in the
 * public Movies directory.
 */
package com.dorralio.nxtenterprise.media

import android.app.Application
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.network.LsRestAdapterNxt
import com.dorralio.nxtenterprise.utils.withIoContext
import com.dorralio.nxtenterprise.utils.webutils.toFile

import java.io.File

import okhttp3.Request

internal class ActualMediaDownloaderWithGlide(
    val imageLoader: GlideRemoteMediaImageLoader
) : MediaDownloader {
    val context: Application = AppSession.appDependencies.application

    private fun createVideoFile(mediaId: String, fileType: String): File {
        val myDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        )
        // For example, mediaId "42" with type "mp4" gives LS_VIDEO_42.mp4. If that file already
        // exists, createNewFile leaves it in place and the same file is returned.
        val file = File(myDir, "LS_VIDEO_${mediaId}.${fileType}")

        file.createNewFile()

        return file
    }

    /**
     * Only these exact MIME strings match. Any other value, including one that differs only in
     * letter case, becomes an Error, and no download is attempted.
     */
    private fun tryToDecodeMimeType(mimeType: String): CoreResponse<String> = when (mimeType) {
        "video/x-ms-wmv" -> CoreResponse.Success("wmv")
        "video/3gpp" -> CoreResponse.Success("3gp")
        "video/mpeg" -> CoreResponse.Success("mpeg")
        "video/webm" -> CoreResponse.Success("webm")
        "video/x-msvideo" -> CoreResponse.Success("avi")
        "video/quicktime" -> CoreResponse.Success("mov")
        "video/x-flv" -> CoreResponse.Success("flv")
        "video/mp4" -> CoreResponse.Success("mp4")
        "video/x-matroska" -> CoreResponse.Success("mkv")
        else -> CoreResponse.Error("Unsupported format: $mimeType")
    }

    override suspend fun downloadImage(media: ChatMedia): CoreResponse<Uri> {
        // Without an ID there is no URL to build, so this returns before any network call.
        if (media.mediaId == null) return CoreResponse.Error("Media ID missing")

        val mediaUrl = imageLoader.mediaUrls.mediaUrl(media.mediaId)
        return imageLoader.getBitmapFromUrl(context, mediaUrl).mapCatching { bitmap ->
            Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "LS_IMAGE_${media.mediaId}", ""))
        }
    }

    /**
     * An unsupported type short-circuits here, before any request is made. The downloaded File is
     * then turned into a file Uri.
     */
    override suspend fun downloadVideo(media: ChatMedia): CoreResponse<Uri> =
        tryToDecodeMimeType(media.mediaContentType).flatMapSuspending { fileType ->
            downloadVideoWithFileType(media, fileType)
        }.mapCatching { Uri.fromFile(it) }

    suspend fun downloadVideoWithFileType(
        media: ChatMedia,
        fileType: String,
    ): CoreResponse<File> = withIoContext {
        val client = LsRestAdapterNxt.baseClientBuilder().build()
        val request = Request.Builder()
            .header(imageLoader.mediaUrls.authHeaderName, imageLoader.mediaUrls.authToken)
            .url(imageLoader.mediaUrls.mediaUrl(media.mediaId.orEmpty()))
            .build()
        val response = client.newCall(request).execute()
        // The failed response is closed to release its connection. The returned error carries the
        // HTTP status message and code.
        if (!response.isSuccessful) {
            response.close()
            return@withIoContext CoreResponse.Error(
                message = response.message,
                code = response.code,
            )
        }

        try {
            // A missing body becomes an Error. An exception thrown while writing the file is also
            // caught and returned as an Error.
            response.body?.let { body ->
                body.toFile(createVideoFile(media.mediaId.orEmpty(), fileType))
            } ?: CoreResponse.Error("Response had no body")
        } catch (e: Exception) {
            CoreResponse.Error(e.message.orEmpty())
        }
    }
}
