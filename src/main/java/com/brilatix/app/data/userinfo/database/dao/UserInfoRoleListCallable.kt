/*
 * Runs a prepared Room query inside a transaction and maps every row of the resulting cursor into
 * a list of UserInfoRoleDb, returning an empty list when no rows match. Column indexes are looked
 * up by name once, then each row is read in cursor order. As in the single user read, the cursor
 * is closed and the query released in an inner finally before the transaction ends. The
 * transaction commits only after all rows have been mapped.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb
import java.util.concurrent.Callable

/**
 * Each instance wraps one query and releases it when call finishes, so it is meant to be called
 * only once.
 */
class UserInfoRoleListCallable(
    private val userInfoDao: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<UserInfoRoleDb>> {

    /**
     * Never returns null: an empty result gives an empty list, and any failure throws instead of
     * returning a partial list.
     */
    override fun call(): List<UserInfoRoleDb> {
        val db = userInfoDao.database

        db.beginTransaction()
        try {
            val cursor = query(db, query, false, null)
            try {
                // A missing column name makes getColumnIndexOrThrow throw before a single row is
                // read, and the transaction is then never marked successful.
                val columnIndexRoleId = getColumnIndexOrThrow(cursor, "id")

                val columnIndexRoleUuid = getColumnIndexOrThrow(cursor, "uuid")

                val columnIndexRoleName = getColumnIndexOrThrow(cursor, "name")

                val columnIndexRoleDisplayName = getColumnIndexOrThrow(cursor, "display_name")

                val columnIndexRoleDescription = getColumnIndexOrThrow(cursor, "description")

                val columnIndexRoleGlobal = getColumnIndexOrThrow(cursor, "global")

                val columnIndexRoleCreatedAt = getColumnIndexOrThrow(cursor, "created_at")

                val columnIndexRoleUpdatedAt = getColumnIndexOrThrow(cursor, "updated_at")

                val columnIndexRoleDeletedAt = getColumnIndexOrThrow(cursor, "deleted_at")

                val columnIndexRoleUserId = getColumnIndexOrThrow(cursor, "user_id")

                // Presized to the row count so adding rows does not grow the list; a count of zero
                // gives an empty list that is returned as is.
                val roleList = ArrayList<UserInfoRoleDb>(cursor.count)

                // The cursor starts before the first row, so moveToNext visits every row in order,
                // including the first, and returns false after the last.
                while (cursor.moveToNext()) {
                    val roleId = cursor.getLong(columnIndexRoleId)

                    val roleUuid = if (cursor.isNull(columnIndexRoleUuid)) null else cursor.getString(columnIndexRoleUuid)

                    val roleName = if (cursor.isNull(columnIndexRoleName)) null else cursor.getString(columnIndexRoleName)

                    val roleDisplayName =
                        if (cursor.isNull(columnIndexRoleDisplayName)) null else cursor.getString(columnIndexRoleDisplayName)

                    val roleDescription =
                        if (cursor.isNull(columnIndexRoleDescription)) null else cursor.getString(columnIndexRoleDescription)

                    val tmpRoleGlobal = if (cursor.isNull(columnIndexRoleGlobal)) null else cursor.getInt(columnIndexRoleGlobal)

                    // A stored 0 becomes false, any other integer such as 1 becomes true, and NULL
                    // stays null.
                    val roleGlobal: Boolean? = if (tmpRoleGlobal != null) tmpRoleGlobal != 0 else null

                    val roleCreatedAt =
                        if (cursor.isNull(columnIndexRoleCreatedAt)) null else cursor.getString(columnIndexRoleCreatedAt)

                    val roleUpdatedAt =
                        if (cursor.isNull(columnIndexRoleUpdatedAt)) null else cursor.getString(columnIndexRoleUpdatedAt)

                    val roleDeletedAt =
                        if (cursor.isNull(columnIndexRoleDeletedAt)) null else cursor.getString(columnIndexRoleDeletedAt)

                    // user_id, like id, is read without a null check and passed as the last
                    // constructor argument; the literal null before it fills a slot that no column
                    // here supplies.
                    val roleUserId = cursor.getLong(columnIndexRoleUserId)

                    roleList.add(
                            UserInfoRoleDb(
                                roleId,
                                roleUuid,
                                roleName,
                                roleDisplayName,
                                roleDescription,
                                roleGlobal,
                                roleCreatedAt,
                                roleUpdatedAt,
                                roleDeletedAt,
                                null,
                                roleUserId
                            )
                    )
                }

                // Reached only after every row has been mapped, so a failure on any row returns
                // nothing and leaves the transaction uncommitted.
                db.setTransactionSuccessful()
                return roleList
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            db.endTransaction()
        }
    }
}
