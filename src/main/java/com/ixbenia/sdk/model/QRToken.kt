/*
 * Room table row that can also be passed in a Parcel, keyed by its timestamp, holding payload text
 * for a user.
 */
package com.ixbenia.sdk.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "qr_token")
data class QRToken (
    @PrimaryKey
    var timestamp: Long = 0,
    val datetime: String,
    val payload: String,
    val userId: Int,
) : Parcelable
