/*
 * Room access to the enterprise table: it looks up one row by id and inserts rows.
 */
package com.dorralio.nxtenterprise.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EnterpriseDao {
    @Query("SELECT * FROM enterprise WHERE enterpriseId = :enterpriseId")
    fun getEnterprise(enterpriseId: String): Enterprise

    /**
     * REPLACE overwrites any existing row that has the same enterpriseId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEnterprise(enterprise: Enterprise)
}
