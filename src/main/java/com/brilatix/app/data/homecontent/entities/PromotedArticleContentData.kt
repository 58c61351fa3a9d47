/*
 * Wraps a PromotedArticleContent read from the JSON key "data"; it is null when that key is
 * absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class PromotedArticleContentData(
    @Json(name = "data")
    val data: PromotedArticleContent? = null,
) : Serializable
