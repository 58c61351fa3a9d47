/*
 * Binds the fields of a UserInfoRoleDb to a ten-placeholder INSERT OR REPLACE statement for the
 * user_info_role table, so Room can write role rows through EntityInsertionAdapter; nullable
 * fields become SQL NULL and the nullable global flag becomes 1, 0 or NULL.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb

class UserInfoRoleInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<UserInfoRoleDb>(database) {
    override fun createQuery(): String {
        // OR REPLACE means a new row whose key or unique column clashes with an existing row
        // replaces that row instead of failing; the column order here fixes the placeholder
        // indexes that bind uses.
        return "INSERT OR REPLACE INTO `user_info_role` (`id`,`uuid`,`name`,`display_name`,`description`,`global`,`created_at`,`updated_at`,`deleted_at`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Placeholder indexes start at 1 and must follow the column list in createQuery; id and userId
     * are bound directly as longs, and every other field gets bindNull when it is null.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: UserInfoRoleDb) {
        statement.bindLong(1, entity.id)

        val uuid = entity.uuid
        if (uuid == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, uuid)
        }

        val name = entity.name
        if (name == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, name)
        }

        val displayName = entity.displayName
        if (displayName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, displayName)
        }

        val description = entity.description
        if (description == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, description)
        }

        // true binds 1, false binds 0 and null binds NULL, which matches how the role list read
        // turns a nonzero global back into true.
        val tmpGlobal = entity.global?.let { if (it) 1 else 0 }
        if (tmpGlobal == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, tmpGlobal.toLong())
        }

        val createdAt = entity.createdAt
        if (createdAt == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, createdAt)
        }

        val updatedAt = entity.updatedAt
        if (updatedAt == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, updatedAt)
        }

        val deletedAt = entity.deletedAt
        if (deletedAt == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, deletedAt)
        }

        statement.bindLong(10, entity.userId)
    }
}
