/*
 * Describes one command. The verb, base URL and rurl are required, while params, headers,
 * operation and payload default to null when they are absent.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.data.api.annotations.RequestPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The RequestPayload qualifier on payload makes the generated adapter ask Moshi for an Any adapter
 * that carries that qualifier.
 */
@JsonClass(generateAdapter = true)
data class MiniAppCommand(
    @Json(name = "verb")
    val verb: Verb,
    @Json(name = "base_url")
    val baseUrl: String,
    @Json(name = "rurl")
    val rurl: String,
    @Json(name = "params")
    val params: Map<String, String>? = null,
    @Json(name = "headers")
    val headers: Map<String, String>? = null,
    @Json(name = "operation")
    val operation: Operation? = null,
    @Json(name = "payload")
    @RequestPayload
    val payload: Any? = null
)
