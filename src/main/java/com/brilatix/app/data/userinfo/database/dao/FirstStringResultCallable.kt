/*
 * Reads column 0 of the first row as a String? inside a transaction and returns it as Any?, and
 * rows after the first are never visited. The cursor and query are released in a nested finally,
 * so they are freed even when getString throws.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class FirstStringResultCallable(
    private val daoImpl: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any?> {

    override fun call(): Any? {
        val database = daoImpl.database
        database.beginTransaction()
        try {
            val cursor = query(database, query, false, null)
            try {
                var result: String? = null
                if (cursor.moveToFirst()) {
                    val value: String?
                    value = if (cursor.isNull(0)) {
                        null
                    } else {
                        cursor.getString(0)
                    }
                    result = value
                }

                // This line is reached only when the read succeeded, so endTransaction commits;
                // otherwise the transaction rolls back.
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
