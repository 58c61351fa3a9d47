/*
 * One reply to a post, tied to it by postId, with the sender's details embedded; every field may
 * be null.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinPostReplyEntity(
    val id: Long?,
    val uuid: String?,
    val senderUuid: String?,
    val postId: Long?,
    val body: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val senderInfo: WelteLinPostSenderInfoEntity?
) : Serializable
