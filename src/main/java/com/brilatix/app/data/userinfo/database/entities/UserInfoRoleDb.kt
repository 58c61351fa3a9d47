/*
 * Maps a Role and its permissions to the user_info_role table and back. The row is keyed by the
 * role id alone, with user_id as a plain column, so one role id has one row whatever its user_id.
 * Permissions are @Ignore and held only on this object: the constructor converts them into
 * UserInfoRolePermissionDb entries, and toEntity converts them back, dropping userId.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.auth.entities.Role

@Entity(tableName = "user_info_role")
data class UserInfoRoleDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "uuid")
    val uuid: String?,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "display_name")
    val displayName: String?,

    @ColumnInfo(name = "description")
    val description: String?,

    @ColumnInfo(name = "global")
    val global: Boolean?,

    @ColumnInfo(name = "created_at")
    val createdAt: String?,

    @ColumnInfo(name = "updated_at")
    val updatedAt: String?,

    @ColumnInfo(name = "deleted_at")
    val deletedAt: String?,

    @Ignore
    val permissions: List<UserInfoRolePermissionDb>?,

    @ColumnInfo(name = "user_id")
    val userId: Long
) {

    /**
     * Each permission is given role id 0L, not role.id, and a null permission list stays null.
     */
    constructor(role: Role, userId: Long) : this(
        id = role.id,
        uuid = role.uuid,
        name = role.name,
        displayName = role.displayName,
        description = role.description,
        global = role.global,
        createdAt = role.createdAt,
        updatedAt = role.updatedAt,
        deletedAt = role.deletedAt,
        permissions = role.permissions?.map { UserInfoRolePermissionDb(it, 0L) },
        userId = userId
    )

    fun toEntity() = Role(
        id = id,
        uuid = uuid,
        name = name,
        displayName = displayName,
        description = description,
        global = global,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        permissions = permissions?.map(UserInfoRolePermissionDb::toEntity)
    )
}
