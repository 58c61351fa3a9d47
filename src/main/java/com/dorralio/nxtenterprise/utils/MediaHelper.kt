/*
 * Turns a media Uri into a readable local File, re-encoding videos into the app cache and
 * otherwise using the original or a copy of it. compressMedia picks the route by MIME type.
 * compressVideo drives the asynchronous Transcoder and turns its listener callbacks into a suspend
 * result through a CompletableDeferred. getAsFile and copyFile supply the fallback by reading the
 * Uri directly. Each result is a path String wrapped in CoreResponse until compressMedia checks
 * that it exists on disk, while tryToGetPath separately queries the provider's _data column.
 */
package com.dorralio.nxtenterprise.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.getMimeType
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.TranscoderOptions
import com.otaliastudios.transcoder.source.UriDataSource
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.otaliastudios.transcoder.resize.AtMostResizer
import com.otaliastudios.transcoder.validator.WriteVideoValidator
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Names transcoded outputs in the cache directory, followed by a random UUID and .mp4.
 */
private const val PREFIX = "LS_VIDEO_"
suspend fun Uri.compressMedia(context: Context): CoreResponse<File> {
    // Only videos are transcoded; every other media type goes straight to getAsFile.
    val response = when (LsMedia.MediaType.from(getMimeType(context.contentResolver))) {
        is LsMedia.MediaType.Video -> when (val videoResponse = compressVideo(context)) {
            is CoreResponse.Success -> videoResponse
            is CoreResponse.Error -> {
                // Fall back to the original media when compression fails
                Timber.e(videoResponse.message)
                getAsFile(context)
            }
        }

        else -> getAsFile(context)
    }
    return response.flatMap {
        val file = File(it)
        if (file.exists()) {
            CoreResponse.Success(file)
        } else {
            CoreResponse.Error("Error compressing file: output file does not exist")
        }
    }
}

suspend fun Uri.compressVideo(context: Context): CoreResponse<String> {
    val deferredResult: CompletableDeferred<CoreResponse<String>> = CompletableDeferred()
    // A fresh UUID per call keeps concurrent compressions from writing to the same cache file.
    val outPath = File(context.cacheDir, "$PREFIX${UUID.randomUUID()}.mp4").path
    try {
        // transcode() only starts the work; the outcome arrives later through the listener below.
        Transcoder.into(outPath)
            .addDataSource(UriDataSource(context, this))
            .setVideoTrackStrategy(
                DefaultVideoStrategy.Builder(AtMostResizer(1280))
                    .bitRate(Long.MIN_VALUE)
                    .build()
            )
            .setValidator(WriteVideoValidator())
            .setListener(object : TranscoderListener {
                override fun onTranscodeProgress(progress: Double) {}
                override fun onTranscodeCompleted(successCode: Int) {
                    // getAsFile is a suspend function, so this non-suspending callback starts a
                    // coroutine to compute the fallback before completing the result.
                    launchCoroutineOnIO {
                        deferredResult.complete(
                            if (successCode == Transcoder.SUCCESS_TRANSCODED) {
                                CoreResponse.Success(outPath)
                            } else {
                                // Any other success code, such as the validator deciding no
                                // transcode is needed, falls back to the unmodified source.
                                getAsFile(context)
                            }
                        )
                    }
                }

                override fun onTranscodeCanceled() {
                    deferredResult.complete(CoreResponse.Error("Video compression was canceled"))
                }

                override fun onTranscodeFailed(exception: Throwable) {
                    deferredResult.complete(
                        CoreResponse.Error("Video compression failed: ${exception.message.orEmpty()}")
                    )
                }
            }).transcode()
    } catch (e: Exception) {
        // An exception while building or starting the job completes the result here, so the await
        // below does not wait forever.
        deferredResult.complete(CoreResponse.Error(e))
    }
    // Suspends until one listener callback or the catch block above completes the deferred.
    return deferredResult.await()
}

suspend fun Uri.copyFile(context: Context): CoreResponse<String> {
    // The copy gets a random name with no extension inside the cache directory.
    val file = File(context.cacheDir, UUID.randomUUID().toString())
    return try {
        // copyTo returns the byte count, so copied is null only when openInputStream gave null; an
        // empty source yields 0 and still succeeds.
        val copied = context.contentResolver.openInputStream(this).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream?.copyTo(outputStream)
            }
        }

        if (copied == null) {
            CoreResponse.Error("Error copying file")
        } else {
            CoreResponse.Success(file.path)
        }
    } catch (e: Exception) {
        CoreResponse.Error(e)
    }
}

suspend fun Uri.getAsFile(context: Context): CoreResponse<String> = when (this.scheme) {
    ContentResolver.SCHEME_CONTENT -> copyFile(context)
    ContentResolver.SCHEME_FILE -> {
        this.path?.let { CoreResponse.Success(it) }
            ?: CoreResponse.Error("File URI with null path")
    }
    else -> CoreResponse.Error("Unable to process URI")
}

/**
 * Best-effort lookup in which any exception, including a null cursor or a missing column, leaves
 * path null.
 */
fun Uri.tryToGetPath(context: Context): String? {
    var cursor: Cursor? = null
    var path: String? = null
    try {
        val column = "_data"
        val projection = arrayOf(column)
        cursor = context.contentResolver.query(this, projection, null, null, null)
        val column_index = cursor!!.getColumnIndexOrThrow(column)
        // Reads the first row only; with no rows getString throws and the result stays null.
        cursor.moveToFirst()
        path = cursor.getString(column_index)
    } catch (ignored: Exception) { } finally {
        cursor?.close()
    }
    return path
}
