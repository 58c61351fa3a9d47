/*
 * Carries a category's id, uuid, name and date fields, all nullable and unparsed.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinCategoryEntity(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?
): Serializable
