/*
 * Holds claim counters and status for one piece of content, one row per content_uuid in table
 * claims_details. As a data class it compares by value and offers copy().
 */
package com.brilatix.app.data.homecontent.database.entities.articles.universalcontent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "claims_details")
data class ClaimsDetailsDb(
    @PrimaryKey
    @ColumnInfo(name = "content_uuid")
    val contentUuid: String,
    @ColumnInfo(name = "count")
    val count: Int?,
    @ColumnInfo(name = "user_count")
    val userCount: Int?,
    @ColumnInfo(name = "status")
    val status: String?,
    @ColumnInfo(name = "is_claimable")
    val isClaimable: Boolean?,
)
