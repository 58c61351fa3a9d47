package com.brilatix.app.data.companies.database

import androidx.room.Database
import androidx.room.TypeConverters
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.database.entities.CompanyDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * Room compares this version with the one on disk. Any change to CompanyDb needs a higher value.
 * No schema file is exported.
 */
@Database(entities = [CompanyDb::class], version = 1713364029, exportSchema = false)
@TypeConverters(BaseConverters::class)
abstract class CompaniesDatabase : BaseRoomDatabase() {
    abstract fun companyDao(): CompanyDao

    companion object {
        /**
         * Volatile so an instance set on one thread is visible to all others.
         */
        @Volatile
        var instance: CompaniesDatabase? = null
    }
}
