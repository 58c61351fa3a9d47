/*
 * Joins one permission id to one role id; both may be null.
 */
package com.brilatix.entities.auth

import java.io.Serializable

data class PermissionRoleEntity(val permissionId: Long?,
                                val roleId: Long?) : Serializable
