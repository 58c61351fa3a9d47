/*
 * Room row linking a permission to a role, keyed by permission_id. As a plain class rather than a
 * data class, two instances with equal ids are not equal.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.auth.entities.PermissionRole

@Entity(tableName = "user_info_role_permission_role")
class UserInfoRolePermissionRoleDb(

    @ColumnInfo(name = "role_permission_id")
    val rolePermissionId: Long,

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "permission_id")
    val permissionId: Long?,

    @ColumnInfo(name = "role_id")
    val roleId: Long?
) {

    /**
     * A null PermissionRole gives a null permissionId and a null roleId; only rolePermissionId
     * comes from the caller.
     */
    constructor(role: PermissionRole?, rolePermissionId: Long) : this(
        permissionId = role?.permissionId,
        roleId = role?.roleId,
        rolePermissionId = rolePermissionId
    )
}
