/*
 * Carries an optional error text and numeric status code from JSON keys "error" and "statusCode",
 * both defaulting to null.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ObjectMessage(
    @param:Json(name = "error")
    val error: String? = null,
    @param:Json(name = "statusCode")
    val statusCode: Int? = null
) : Serializable
