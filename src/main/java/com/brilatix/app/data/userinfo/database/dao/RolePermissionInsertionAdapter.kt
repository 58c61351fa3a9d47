/*
 * Writes UserInfoRolePermissionDb rows into user_info_role_permission with INSERT OR REPLACE, so a
 * row whose key already exists is overwritten instead of failing. The eight placeholders are bound
 * in the same order as the column list.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb

internal class RolePermissionInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<UserInfoRolePermissionDb>(database) {

    override fun createQuery(): String {

        return "INSERT OR REPLACE INTO `user_info_role_permission` (`id`,`name`,`display_name`,`description`,`created_at`,`updated_at`,`deleted_at`,`role_id`) VALUES (?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: UserInfoRolePermissionDb) {

        // id and role_id (index 8) are bound directly as longs. Each of the six text columns
        // between them binds NULL when its field is null.
        statement.bindLong(1, entity.id)

        if (entity.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.name)
        }

        if (entity.displayName == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.displayName)
        }

        if (entity.description == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.description)
        }

        if (entity.createdAt == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.createdAt)
        }

        if (entity.updatedAt == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.updatedAt)
        }

        if (entity.deletedAt == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.deletedAt)
        }

        // permissionRole is not a column in this statement, so it is not stored.
        // RolePermissionsCallable reads rows back with permissionRole set to null.
        statement.bindLong(8, entity.roleId)
    }
}
