/*
 * Holds one reply to a post as read from JSON. Every property is nullable and has a default.
 * toEntity copies the reply into the entity types, converting the nested sender info as well.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.entities.weltelin.WelteLinPostSenderInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Suppress(
    "DataClassContainsFunctions",
    "EqualsOrHashCode",
)
/**
 * When a key is missing from the JSON, the ids and senderInfo default to null and the text and
 * timestamp fields default to empty strings. A key with an explicit JSON null still produces null.
 */
@JsonClass(generateAdapter = true)
data class WelteLinPostReply(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "sender_uuid")
    val senderUuid: String? = null,
    @Json(name = "post_id")
    val postId: Long? = null,
    @Json(name = "body")
    val body: String? = "",
    @Json(name = "created_at")
    val createdAt: String? = "",
    @Json(name = "updated_at")
    val updatedAt: String? = "",
    @Json(name = "deleted_at")
    val deletedAt: String? = "",
    @Json(name = "senderInfo")
    val senderInfo: WelteLinPostSenderInfo? = null,
) : Serializable {

    /**
     * Each reply field is copied unchanged. A null senderInfo stays null, and a present one is
     * copied field by field into a new WelteLinPostSenderInfoEntity.
     */
    fun toEntity(): WelteLinPostReplyEntity =
        WelteLinPostReplyEntity(
            id = id,
            uuid = uuid,
            senderUuid = senderUuid,
            postId = postId,
            body = body,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            senderInfo = senderInfo?.let { senderInfo ->
                WelteLinPostSenderInfoEntity(
                    uuid = senderInfo.uuid,
                    firstName = senderInfo.firstName,
                    lastName = senderInfo.lastName,
                    email = senderInfo.email,
                    companyName = senderInfo.companyName,
                    avatarUrl = senderInfo.avatarUrl,
                    isContactable = senderInfo.isContactable,
                    isNameHidden = senderInfo.isNameHidden
                )
            }
        )
}
