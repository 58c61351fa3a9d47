/*
 * A Room DAO that upserts single payment rows by id and empties the payment table.
 */
package com.brilatix.app.data.payments.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.payments.database.entities.PaymentDb

@Dao
abstract class PaymentDao {

    /**
     * Returns the row id, and an existing row with the same id is replaced.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(payment: PaymentDb): Long

    @Query("delete from payment")
    abstract suspend fun deleteAll()

}
