/*
 * Maps a Permission to the user_info_role_permission table and back, keyed by the permission id
 * with role_id as a plain column. Its permission-role pair is @Ignore, so it is carried only on
 * this object.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.auth.entities.Permission
import com.brilatix.app.data.auth.entities.PermissionRole

@Entity(tableName = "user_info_role_permission")
data class UserInfoRolePermissionDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "display_name")
    val displayName: String?,

    @ColumnInfo(name = "description")
    val description: String?,

    @ColumnInfo(name = "created_at")
    val createdAt: String?,

    @ColumnInfo(name = "updated_at")
    val updatedAt: String?,

    @ColumnInfo(name = "deleted_at")
    val deletedAt: String?,

    @Ignore
    val permissionRole: UserInfoRolePermissionRoleDb?,

    @ColumnInfo(name = "role_id")
    val roleId: Long
) {

    /**
     * A permissionRole object is created even when permission.permissionRole is null, in which
     * case it holds a null permissionId and a null roleId. Its rolePermissionId is always 0L.
     */
    constructor(permission: Permission, roleId: Long) : this(
        id = permission.id,
        name = permission.name,
        displayName = permission.displayName,
        description = permission.description,
        createdAt = permission.createdAt,
        updatedAt = permission.updatedAt,
        deletedAt = permission.deletedAt,
        permissionRole = UserInfoRolePermissionRoleDb(permission.permissionRole, 0L),
        roleId = roleId
    )

    /**
     * Because of that, a round trip turns a null permissionRole into PermissionRole(null, null).
     * Neither this row's roleId nor the pair's rolePermissionId is carried back.
     */
    fun toEntity() = Permission(
        id = id,
        name = name,
        displayName = displayName,
        description = description,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        permissionRole = permissionRole?.let { PermissionRole(it.permissionId, it.roleId) }
    )
}
