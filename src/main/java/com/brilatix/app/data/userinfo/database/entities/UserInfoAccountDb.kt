/*
 * Room row for a user's account, at most one per user_id key; the account's own id sits in the
 * column named id, which is not the key.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_info_account")
data class UserInfoAccountDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "user_id")
    val userId: Long,

    @ColumnInfo(name = "id")
    val accountId: String?,

    @ColumnInfo(name = "landlord")
    val landlord: String?
)
