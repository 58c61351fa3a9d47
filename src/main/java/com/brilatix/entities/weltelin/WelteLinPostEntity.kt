package com.brilatix.entities.weltelin

import java.io.Serializable

/**
 * Serializing needs the sender-info type Serializable too; WelteLinCategoryEntity already
 * is.
 */
data class WelteLinPostEntity(
    val uuid: String?,
    val senderInfo: WelteLinPostSenderInfoEntity?,
    val createdAt: String?,
    val categoryId: Long?,
    val body: String?,
    val subject: String?,
    val replyCount: Int?,
    val category: WelteLinCategoryEntity?,
    val emailedAt: String?
): Serializable
