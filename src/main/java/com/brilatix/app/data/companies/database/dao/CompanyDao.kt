/*
 * Suspend Room access to the company table: getByUuid returns the matching row or null, insert
 * replaces any existing row with the same uuid and returns its row id, and deleteAll empties the
 * table.
 */
package com.brilatix.app.data.companies.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.companies.database.entities.CompanyDb

@Dao
abstract class CompanyDao {

    @Transaction
    @Query("select * from company WHERE uuid = :companyUuid LIMIT 1")
    abstract suspend fun getByUuid(companyUuid: String): CompanyDb?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(companyDb: CompanyDb): Long

    @Transaction
    @Query("delete from company")
    abstract suspend fun deleteAll()
}
