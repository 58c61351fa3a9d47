/*
 * Describes one permission: names, timestamps kept as strings, and an optional role link.
 */
package com.brilatix.entities.auth

import java.io.Serializable

/**
 * id is the only non-nullable property, so construction needs a real value.
 */
data class PermissionEntity(val id: Long,
                            val name: String?,
                            val displayName: String?,
                            val description: String?,
                            val createdAt: String?,
                            val updatedAt: String?,
                            val deletedAt: String?,
                            val permissionRole: PermissionRoleEntity?) : Serializable
