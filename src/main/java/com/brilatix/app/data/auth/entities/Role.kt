/*
 * Holds one role as read from JSON, including its optional list of permissions, and converts it
 * into the RoleEntity form from com.brilatix.entities.auth. Only id is required; every other
 * property may be null.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.entities.auth.PermissionEntity
import com.brilatix.entities.auth.PermissionRoleEntity
import com.brilatix.entities.auth.RoleEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Role(
    @Json(name = "id")
    val id: Long,
    @Json(name = "uuid")
    val uuid: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "display_name")
    val displayName: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "global")
    val global: Boolean?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "deleted_at")
    val deletedAt: String?,
    @Json(name = "permissions")
    val permissions: List<Permission>?
): Serializable {
    /**
     * Copies each field into RoleEntity unchanged. It maps every Permission to a PermissionEntity
     * and its optional permission-role link to a PermissionRoleEntity. A null permissions list
     * stays null, an empty list gives an empty list, and a permission without a link gets a null
     * permissionRole.
     */
    fun toEntity(): RoleEntity {
        return RoleEntity(
            id = id,
            uuid = uuid,
            name = name,
            displayName = displayName,
            description = description,
            global = global,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            permissions = permissions?.map { permission ->
                PermissionEntity(
                    id = permission.id,
                    name = permission.name,
                    displayName = permission.displayName,
                    description = permission.description,
                    createdAt = permission.createdAt,
                    updatedAt = permission.updatedAt,
                    deletedAt = permission.deletedAt,
                    permissionRole = permission.permissionRole?.let { permissionRole ->
                        PermissionRoleEntity(
                            permissionId = permissionRole.permissionId,
                            roleId = permissionRole.roleId
                        )
                    }
                )
            }
        )
    }
}
