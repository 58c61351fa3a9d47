/*
 * Builds one UserInfoAccountDb from the first row of a query, or returns null when there are no
 * rows. Column indices are looked up by name and the values are read inside a transaction. The
 * cursor and query are released before the transaction ends, whether or not reading throws.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb
import java.util.concurrent.Callable

internal class UserInfoAccountCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        return try {
            val cursor = query(database, query, false, null)

            try {
                val userInfoAccountUserId = getColumnIndexOrThrow(cursor, "user_id")
                val userInfoAccountId = getColumnIndexOrThrow(cursor, "id")
                val userInfoAccountLandlord = getColumnIndexOrThrow(cursor, "landlord")

                var result: UserInfoAccountDb? = null
                if (cursor.moveToFirst()) {
                    val id: String?
                    val landlord: String?
                    val userId: Long
                    // user_id is read as a non-null Long. id and landlord are text, and each
                    // becomes null when its column is NULL.
                    userId = cursor.getLong(userInfoAccountUserId)
                    if (cursor.isNull(userInfoAccountId)) {
                        id = null
                    } else {
                        id = cursor.getString(userInfoAccountId)
                    }
                    if (cursor.isNull(userInfoAccountLandlord)) {
                        landlord = null
                    } else {
                        landlord = cursor.getString(userInfoAccountLandlord)
                    }

                    // The id column holds the account id, which UserInfoAccountInsertionAdapter
                    // writes from accountId.
                    result = UserInfoAccountDb(userId, id, landlord, )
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
