/*
 * Links a post id and a sender uuid; the timestamps stay as plain strings and are not parsed.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinUpdatePostEmailedStatusResponseEntity(
    val id: Long?,
    val postId: Long?,
    val senderUuid: String?,
    val updatedAt: String?,
    val createdAt: String?
) : Serializable
