package com.dorralio.nxtenterprise.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The enterprise SDK's local database: the enterprise (tenant) of the signed-in account, read by
 * EnterpriseRepository before it asks the network.
 */
@Database(entities = [Enterprise::class], version = 1, exportSchema = false)
abstract class EnterpriseDatabase : RoomDatabase() {
    abstract fun enterpriseDao(): EnterpriseDao

    companion object {
        private const val NAME = "nxtenterprise.db"

        @Volatile
        private var instance: EnterpriseDatabase? = null

        fun get(context: Context): EnterpriseDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, EnterpriseDatabase::class.java, NAME)
                    .build().also { instance = it }
            }
    }
}
