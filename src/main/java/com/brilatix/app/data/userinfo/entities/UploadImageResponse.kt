/*
 * Carries an optional uploaded image path, mapped to the JSON key "path", serializable, and shown
 * by toString as path=value.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UploadImageResponse(@Json(name = "path") val uploadedImagePath: String? = null) : Serializable {
    override fun toString(): String = "UploadImageResponse(path=$uploadedImagePath)"
}
