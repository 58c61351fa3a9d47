/*
 * Handles UriProcessor operations by delegating to Uri helpers with the held context. It
 * compresses media into a file and reads the MIME type and size through the content resolver.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.net.Uri

import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.utils.compressMedia

import java.io.File

class ActualUriProcessor internal constructor(val context: Context) : UriProcessor {
    override suspend fun compressUriToFile(uri: Uri): CoreResponse<File> =
        uri.compressMedia(context)

    /**
     * An unknown MIME type becomes an empty string, while an unknown size stays null.
     */
    override fun getContentType(uri: Uri): String =
        uri.getMimeType(context.contentResolver) ?: ""

    override fun getFileSize(uri: Uri): Long? =
        uri.getSize(context.contentResolver)
}
