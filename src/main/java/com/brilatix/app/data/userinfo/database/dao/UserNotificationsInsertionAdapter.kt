/*
 * Writes a user's notification count to user_notifications, replacing any conflicting row. user_id
 * is bound at index 1 and the count at index 2.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb

internal class UserNotificationsInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<UserNotificationsDb>(database) {

    override fun createQuery(): String {

        return "INSERT OR REPLACE INTO `user_notifications` (`user_id`,`notifications_count`) VALUES (?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: UserNotificationsDb) {

        statement.bindLong(1, entity.userId)

        // The count is widened to Long because bindLong is the only integer binder that
        // SupportSQLiteStatement offers.
        statement.bindLong(2, entity.notificationsCount.toLong())
    }
}
