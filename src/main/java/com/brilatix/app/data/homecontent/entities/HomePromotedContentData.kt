/*
 * Wraps the list of promoted content entries under the contents key; an absent key gives an empty
 * list, while an explicit null stays null.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomePromotedContentData(
    @Json(name = CONTENTS)
    val contents: List<HomePromotedContent>? = emptyList(),
): Serializable {

    private companion object {
        const val CONTENTS = "contents"
    }
}
