/*
 * Serializable wrapper around one required status field, decoded as ResponseStatus.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StatusResponse(@Json(name = "status") val status: ResponseStatus) : Serializable
