/*
 * Returns column 0 of the first row as a nullable String, running the read inside a Room
 * transaction. The result is typed Any?, so callers must cast it back to String?.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FirstStringCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        return try {
            val cursor = query(database, query, false, null)

            try {
                var result: String? = null
                // An empty result and a NULL first column look the same to callers, because both
                // come back as null.
                if (cursor.moveToFirst()) {
                    val value: String?
                    value = if (cursor.isNull(0)) {
                        null
                    } else {
                        cursor.getString(0)
                    }
                    result = value
                }

                database.setTransactionSuccessful()
                result
            } finally {
                // Runs before endTransaction in the outer finally, so the cursor is never left
                // open after the transaction ends.
                cursor.close()
                query.release()
            }

        } finally {
            database.endTransaction()
        }
    }
}
