/*
 * A Room DAO for the payment_card table that reads every card, upserts a batch by id, or clears
 * the table.
 */
package com.brilatix.app.data.payments.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.payments.database.entities.PaymentCardDb

@Dao
abstract class PaymentCardDao {

    @Transaction
    @Query("select * from payment_card")
    abstract suspend fun getAll(): List<PaymentCardDb>

    /**
     * REPLACE overwrites rows whose id already exists, and the returned row ids follow the input
     * order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(paymentCard: ArrayList<PaymentCardDb>): List<Long>

    @Query("delete from payment_card")
    abstract suspend fun deleteAll()
}
