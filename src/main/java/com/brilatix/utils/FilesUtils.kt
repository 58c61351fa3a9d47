package com.brilatix.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

/**
 * Files the profile and web view screens hand to the camera: a new image file in the app's files
 * folder (the FileProvider shares that folder), and its removal once it is uploaded or dropped.
 */
object FilesUtils {

    private const val FILE_PROVIDER = "com.vornado.hqo_app_fileprovider"
    private const val IMAGES_FOLDER = "images"

    /**
     * A new, empty JPEG file named after the current time, shared through the FileProvider so the
     * camera app may write into it.
     */
    fun createImageUri(context: Context): Uri {
        val folder = File(context.filesDir, IMAGES_FOLDER).apply { mkdirs() }
        val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg").apply { createNewFile() }
        return FileProvider.getUriForFile(context, FILE_PROVIDER, file)
    }

    /**
     * Deletes the content behind the uri; a uri that is gone already is only logged.
     */
    fun deleteUri(context: Context, uri: Uri) {
        runCatching { context.contentResolver.delete(uri, null, null) }
            .onFailure { Timber.d(it, "Unable to delete %s", uri) }
    }
}
