/*
 * Declares how a content Uri is compressed to a file, typed and sized; the default toRequestBody
 * chains compression and the Uri's content type into an OkHttp request body.
 */
package com.dorralio.nxtenterprise.media

import android.net.Uri
import com.dorralio.nxtenterprise.CoreResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

interface UriProcessor {
    /**
     * Compresses the content at the given [uri] into a file
     */
    suspend fun compressUriToFile(uri: Uri): CoreResponse<File>

    fun getContentType(uri: Uri): String

    fun getFileSize(uri: Uri): Long?

    suspend fun toRequestBody(uri: Uri): CoreResponse<RequestBody> =
        compressUriToFile(uri).map { file -> RequestBody.create(getContentType(uri).toMediaTypeOrNull(), file) }
}
