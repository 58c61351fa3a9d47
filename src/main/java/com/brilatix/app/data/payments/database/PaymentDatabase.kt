/*
 * A Room database that holds the payment and payment_card tables and converts values through
 * BaseConverters. getInstance creates one shared instance per process, lazily, on first use.
 */
package com.brilatix.app.data.payments.database

import android.content.Context
import androidx.room.Database
import androidx.room.TypeConverters
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.database.entities.PaymentCardDb
import com.brilatix.app.data.payments.database.entities.PaymentDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * With exportSchema false, no schema file is written. The version must rise whenever an entity
 * changes, or Room fails to open the existing database.
 */
@Database(entities = [PaymentDb::class, PaymentCardDb::class], version = 1713364029, exportSchema = false)
@TypeConverters(BaseConverters::class)
abstract class PaymentDatabase : BaseRoomDatabase() {
    abstract fun paymentDao(): PaymentDao
    abstract fun cardDao(): PaymentCardDao

    companion object {
        @Volatile
        private var INSTANCE: PaymentDatabase? = null

        /**
         * The one database of this kind, built on first use (same pattern as BuildingsModule).
         */
        fun getInstance(
            buildDatabaseTask: (Context) -> PaymentDatabase,
            context: Context,
            lastVersion: Int
        ): PaymentDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check under the lock stops two racing callers from both building
                // the database. Only the first caller's builder runs, and the arguments of later
                // calls are ignored.
                INSTANCE ?: buildDatabaseTask(context.applicationContext).also { INSTANCE = it }
            }
    }
}
