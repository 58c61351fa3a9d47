/*
 * Turns UserInfoRolePermissionRoleDb objects into rows of user_info_role_permission_role. Room
 * builds the statement from createQuery and calls bind once for each entity.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb

internal class PermissionRoleInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<UserInfoRolePermissionRoleDb>(database) {

    override fun createQuery(): String {

        // With OR REPLACE, a row that conflicts with an existing one overwrites it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `user_info_role_permission_role` (`permission_id`,`role_id`,`role_permission_id`) VALUES (?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: UserInfoRolePermissionRoleDb) {

        // Placeholder indices start at 1 and follow the column list: 1 is permission_id, 2 is
        // role_id and 3 is role_permission_id.
        if (entity.permissionId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.permissionId)
        }

        if (entity.roleId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.roleId)
        }

        statement.bindLong(3, entity.rolePermissionId)
    }
}
