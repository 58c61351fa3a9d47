/*
 * Loads every row of a role-permission query into a list of UserInfoRolePermissionDb inside a Room
 * transaction. Column indices are looked up by name once. Each row is then copied field by field,
 * and the nullable text columns are checked for NULL before they are read. The list is returned as
 * Any? after the transaction is marked successful, and the cursor and query are released before
 * the transaction ends.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb
import java.util.concurrent.Callable

internal class RolePermissionsCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        return try {
            val cursor = query(database, query, false, null)

            try {
                // If any of these eight names is missing from the result, getColumnIndexOrThrow
                // throws before any row is read, and the transaction then rolls back.
                val userInfoId = getColumnIndexOrThrow(cursor, "id")
                val userInfoName = getColumnIndexOrThrow(cursor, "name")
                val userInfoDisplayName = getColumnIndexOrThrow(cursor, "display_name")
                val userInfoDescription = getColumnIndexOrThrow(cursor, "description")
                val userInfoCreatedAt = getColumnIndexOrThrow(cursor, "created_at")
                val userInfoUpdatedAt = getColumnIndexOrThrow(cursor, "updated_at")
                val userInfoDeletedAt = getColumnIndexOrThrow(cursor, "deleted_at")
                val userInfoRoleId = getColumnIndexOrThrow(cursor, "role_id")

                // The list is presized to the row count. A query with no rows gives an empty list,
                // never null.
                val items = ArrayList<UserInfoRolePermissionDb>(cursor.count)
                // The cursor starts before the first row, so the first moveToNext lands on row
                // one. With 3 rows, the loop runs 3 times and adds 3 items.
                while (cursor.moveToNext()) {
                    val roleId: Long
                    val name: String?
                    val displayName: String?
                    val description: String?
                    val createdAt: String?
                    val updatedAt: String?
                    val deletedAt: String?
                    val id = cursor.getLong(userInfoId)
                    if (cursor.isNull(userInfoName)) {
                        name = null
                    } else {
                        name = cursor.getString(userInfoName)
                    }
                    if (cursor.isNull(userInfoDisplayName)) {
                        displayName = null
                    } else {
                        displayName = cursor.getString(userInfoDisplayName)
                    }
                    if (cursor.isNull(userInfoDescription)) {
                        description = null
                    } else {
                        description = cursor.getString(userInfoDescription)
                    }
                    if (cursor.isNull(userInfoCreatedAt)) {
                        createdAt = null
                    } else {
                        createdAt = cursor.getString(userInfoCreatedAt)
                    }
                    if (cursor.isNull(userInfoUpdatedAt)) {
                        updatedAt = null
                    } else {
                        updatedAt = cursor.getString(userInfoUpdatedAt)
                    }
                    if (cursor.isNull(userInfoDeletedAt)) {
                        deletedAt = null
                    } else {
                        deletedAt = cursor.getString(userInfoDeletedAt)
                    }
                    // id and roleId are read with getLong and no NULL check, because the entity
                    // takes both as non-null values.
                    roleId = cursor.getLong(userInfoRoleId)

                    // permissionRole is always null here, because this query has no columns for
                    // it.
                    val item = UserInfoRolePermissionDb(id, name, displayName, description, createdAt, updatedAt, deletedAt, permissionRole = null, roleId, )
                    items.add(item)

                }
                database.setTransactionSuccessful()
                items
            } finally {
                cursor.close()
                query.release()
            }

        } finally {
            database.endTransaction()
        }
    }
}
