/*
 * Room database over the company table that exposes CompanyDao through one shared instance built
 * on first use. Because the schema version is paired with fallbackToDestructiveMigration, a
 * version change without a migration drops and recreates the table, losing stored companies.
 */
package com.brilatix.app.data.companies.database

import android.content.Context
import androidx.room.Room
import androidx.room.Database
import androidx.room.TypeConverters
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.database.entities.CompanyDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

@Database(entities = [CompanyDb::class], version = 1713364029, exportSchema = false)
@TypeConverters(BaseConverters::class)
abstract class CompaniesDatabase : BaseRoomDatabase() {
    abstract fun companyDao(): CompanyDao

    companion object {
        @Volatile
        var instance: CompaniesDatabase? = null

        /**
         * The one database of this kind, built on first use (same pattern as BuildingsModule).
         */
        fun getInstance(context: Context): CompaniesDatabase =
            instance ?: synchronized(this) {
                // Second check under the lock stops two threads that both saw null from building
                // two databases.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CompaniesDatabase::class.java,
                    "CompaniesDatabase"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
