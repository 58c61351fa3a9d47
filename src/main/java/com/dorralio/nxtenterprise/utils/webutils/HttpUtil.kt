/*
 * Streams a response body into a file and closes both streams. It returns Success with that file,
 * or an Error carrying the exception's message, which is empty when there is none.
 */
package com.dorralio.nxtenterprise.utils.webutils

import com.dorralio.nxtenterprise.CoreResponse
import java.io.File
import okhttp3.ResponseBody

/**
 * Writes the given ResponseBody into the specified file
 */
fun ResponseBody.toFile(file: File): CoreResponse<File> {
    return try {
        byteStream().use { inputStream ->
            file.outputStream().use { output ->
                inputStream.copyTo(output)
            }
        }
        return CoreResponse.Success(file)
    } catch (e: Exception) {
        CoreResponse.Error(e.message.orEmpty())
    }
}
