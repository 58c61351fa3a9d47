/*
 * Top-level response envelope that holds the promoted content payload under data; data stays null
 * when the key is missing.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomePromotedContentResponse(
    @Json(name = DATA)
    val data: HomePromotedContentData? = null,
): Serializable {

    private companion object {
        const val DATA = "data"
    }
}
