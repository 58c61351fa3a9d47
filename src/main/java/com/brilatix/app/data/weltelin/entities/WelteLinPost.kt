/*
 * Holds one post as received in JSON, with its sender, category and timestamp strings, and
 * converts it to WelteLinPostEntity through toEntity.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WelteLinPost(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "senderInfo") val senderInfo: WelteLinPostSenderInfo? = null,
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "category_id") val categoryId: Long? = null,
    @Json(name = "reply_count") val replyCount: Int? = 0,
    @Json(name = "body") val body: String? = "",
    @Json(name = "subject") val subject: String? = "",
    @Json(name = "category") val category: WelteLinCategory? = null,
    @Json(name = "emailed_at") val emailedAt: String? = ""
) : Serializable {

    /**
     * Copies each field across unchanged. The nested sender info and category are converted with
     * their own toEntity only when they are present, so a null stays null instead of failing.
     */
    fun toEntity() = WelteLinPostEntity(
        uuid = uuid,
        senderInfo = senderInfo?.toEntity(),
        createdAt = createdAt,
        categoryId = categoryId,
        body = body,
        subject = subject,
        replyCount = replyCount,
        category = category?.toEntity(),
        emailedAt = emailedAt
    )
}
