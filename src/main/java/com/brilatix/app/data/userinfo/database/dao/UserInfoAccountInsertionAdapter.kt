/*
 * Binds a UserInfoAccountDb into an INSERT OR REPLACE on user_info_account, so an existing row
 * with the same key is overwritten.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb

internal class UserInfoAccountInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<UserInfoAccountDb>(database) {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `user_info_account` (`user_id`,`id`,`landlord`) VALUES (?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: UserInfoAccountDb) {
        statement.bindLong(1, entity.userId)
        // accountId goes to the id column and landlord to column 3. Either one binds NULL when it
        // is null.
        if (entity.accountId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.accountId)
        }
        if (entity.landlord == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.landlord)
        }
    }
}
