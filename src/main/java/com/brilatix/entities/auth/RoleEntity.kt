/*
 * Describes a role with names, a global flag, string timestamps and the list of permissions it
 * holds.
 */
package com.brilatix.entities.auth

import java.io.Serializable

/**
 * Only id is non-nullable; permissions nests full PermissionEntity values.
 */
data class RoleEntity(val id: Long,
                      val uuid: String?,
                      val name: String?,
                      val displayName: String?,
                      val description: String?,
                      val global: Boolean?,
                      val createdAt: String?,
                      val updatedAt: String?,
                      val deletedAt: String?,
                      val permissions: List<PermissionEntity>?) : Serializable
