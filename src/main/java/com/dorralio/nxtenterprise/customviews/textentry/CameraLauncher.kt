package com.dorralio.nxtenterprise.customviews.textentry

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.LsMediaManager
import com.dorralio.nxtenterprise.utils.ioContext
import kotlinx.coroutines.withContext

/**
 * Opens a chooser between taking a picture and recording a video. The picture is written to a
 * media store entry made before the camera opens; a video comes back in the result intent.
 */
class CameraLauncher(
    private val context: Context,
    private val startActivityForResult: (Intent, Int) -> Unit
) {
    private var imageUri: Uri? = null

    fun launchCameraChooser() {
        val uri = try {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            })
        } catch (e: Exception) {
            null
        }
        imageUri = uri
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            if (uri != null) putExtra(MediaStore.EXTRA_OUTPUT, uri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        val takeVideo = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        val chooser = Intent.createChooser(takePicture, null).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeVideo))
        }
        startActivityForResult(chooser, LsMediaManager.TAKE_PICTURE_OR_VIDEO_REQ)
    }

    /**
     * The video the camera returned, or null when the result holds none.
     */
    suspend fun videoFromIntent(data: Intent?): LsMedia? = withContext(ioContext) {
        data?.data?.let { LsMedia(it, context.contentResolver) }
            ?.takeIf { it.mediaType == LsMedia.MediaType.Video }
    }

    /**
     * The picture written to the entry made for it, or null when the camera wrote nothing.
     */
    suspend fun imageFromTempFile(): LsMedia? = withContext(ioContext) {
        val uri = imageUri ?: return@withContext null
        val written = try {
            context.contentResolver.openInputStream(uri)?.use { it.read() != -1 } ?: false
        } catch (e: Exception) {
            false
        }
        if (written) LsMedia(uri, LsMedia.MediaType.Image) else null
    }
}
