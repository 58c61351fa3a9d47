/*
 * Reads column 0 of the first row of a Room query as a nullable Int, inside a transaction that is
 * committed only if the read succeeds. The cursor is closed and the query released in the inner
 * finally, which runs before the outer finally ends the transaction, even when reading throws.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FirstIntCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        return try {
            val cursor = query(database, query, false, null)

            try {
                var result: Int? = null
                // No rows and a NULL first column both give null. A first row holding 7 gives 7,
                // and any later rows are ignored.
                if (cursor.moveToFirst()) {
                    val value: Int?
                    value = if (cursor.isNull(0)) {
                        null
                    } else {
                        cursor.getInt(0)
                    }
                    result = value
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
