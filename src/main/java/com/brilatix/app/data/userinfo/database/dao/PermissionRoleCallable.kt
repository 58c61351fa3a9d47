/*
 * Maps the first row of a query to a UserInfoRolePermissionRoleDb, or returns null when there is
 * no row. Column positions are looked up by name first, so the SELECT order does not matter. The
 * values are then read inside a transaction that commits only if mapping succeeds.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb
import java.util.concurrent.Callable

internal class PermissionRoleCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        return try {
            val cursor = query(database, query, false, null)

            try {
                // getColumnIndexOrThrow throws when a column is absent from the result, so a query
                // that omits any of these three columns fails before any row is read, and the
                // transaction rolls back.
                val userInfoPermissionId = getColumnIndexOrThrow(cursor, "permission_id")
                val userInfoRoleId = getColumnIndexOrThrow(cursor, "role_id")
                val userInfoRolePermissionId = getColumnIndexOrThrow(cursor, "role_permission_id")

                var result: UserInfoRolePermissionRoleDb? = null
                if (cursor.moveToFirst()) {
                    val rolePermissionId: Long
                    val roleId: Long?
                    val permissionId: Long?
                    if (cursor.isNull(userInfoPermissionId)) {
                        permissionId = null
                    } else {
                        permissionId = cursor.getLong(userInfoPermissionId)
                    }
                    if (cursor.isNull(userInfoRoleId)) {
                        roleId = null
                    } else {
                        roleId = cursor.getLong(userInfoRoleId)
                    }
                    // This value is read without a null check, unlike the two ids above, because
                    // the entity takes it as a non-null Long.
                    rolePermissionId = cursor.getLong(userInfoRolePermissionId)

                    // Arguments go in constructor order, not column order: role_permission_id
                    // first, then permission_id, then role_id.
                    result = UserInfoRolePermissionRoleDb(rolePermissionId, permissionId, roleId, )
                }
                database.setTransactionSuccessful()
                result
            } finally {
                cursor.close()
                query.release()
            }

        } finally {
            database.endTransaction()
        }
    }
}
