/*
 * Returns column 0 of the first row as a nullable Long, read inside a Room transaction. Closing
 * the cursor and releasing the query happen in the inner finally, ahead of endTransaction, whether
 * or not reading throws.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FirstLongCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        try {
            val cursor = query(database, query, false, null)
            try {
                var result: Long? = null
                if (cursor.moveToFirst()) {
                    val value: Long?
                    value = if (cursor.isNull(0)) {
                        null
                    } else {
                        cursor.getLong(0)
                    }
                    result = value
                }

                // Marking success before the return lets endTransaction commit. If the cursor
                // throws, this line is skipped and the transaction rolls back.
                database.setTransactionSuccessful()
                return result

            } finally {
                cursor.close()
                query.release()
            }

        } finally {
            database.endTransaction()
        }
    }
}
