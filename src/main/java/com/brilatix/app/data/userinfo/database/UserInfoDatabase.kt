/*
 * Room database for a user's profile, roles, permissions, account and notification count,
 * alongside company and building tables, handed out as one lazily built instance from getInstance.
 * Callers get the DAO from userInfoDao on that instance, and every thread that calls getInstance
 * after the first build receives the same object. Migrations fall back to dropping tables, so a
 * schema change empties the database rather than failing.
 */
package com.brilatix.app.data.userinfo.database

import android.content.Context
import androidx.room.Room
import androidx.room.Database

import com.brilatix.app.data.shared.database.entities.CompanyDb
import com.brilatix.app.data.shared.database.entities.EmbeddedBuildingDb
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * Room compares the stored schema with this entity list and version. Changing any entity's columns
 * needs a new version number, and with the destructive fallback below, the old tables and their
 * rows are then dropped.
 */
@Database(
    entities = [
        CompanyDb::class,
        EmbeddedBuildingDb::class,
        UserInfoDb::class,
        UserInfoRoleDb::class,
        UserInfoRolePermissionDb::class,
        UserInfoRolePermissionRoleDb::class,
        UserInfoAccountDb::class,
        UserNotificationsDb::class
    ],
    version = 1713364029,
    exportSchema = false
)
abstract class UserInfoDatabase : BaseRoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao

    companion object {
        // Shared database instance
        @Volatile
        private var instance: UserInfoDatabase? = null

        /**
         * The one database of this kind, built on first use (same pattern as BuildingsModule).
         */
        fun getInstance(context: Context): UserInfoDatabase =
            instance ?: synchronized(this) {
                // This second null check runs inside the lock, so a thread that waited while
                // another built the database returns that one instead of building a second. Using
                // applicationContext stops the long-lived instance from holding a shorter-lived
                // context.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    UserInfoDatabase::class.java,
                    "UserInfoDatabase"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
