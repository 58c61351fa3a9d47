/*
 * Room entity storing one enterprise row, keyed by its enterpriseId string.
 */
package com.dorralio.nxtenterprise.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "enterprise")
data class Enterprise(
    @PrimaryKey
    val enterpriseId: String,
    val enterpriseName: String
)
