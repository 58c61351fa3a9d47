/*
 * Room row holding one notification count per user, keyed by user_id.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_notifications")
class UserNotificationsDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "user_id")
    val userId: Long,

    @ColumnInfo(name = "notifications_count")
    val notificationsCount: Int
) {

    /**
     * The no-argument constructor yields user 0 with a count of 0.
     */
    constructor() : this(
        userId = 0L,
        notificationsCount = 0
    )
}
