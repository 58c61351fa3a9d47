/*
 * Defines the Room database that caches home-screen categories, content, promoted content,
 * article-related records and sanitized rich-text tags. Callers obtain one shared instance through
 * getInstance and then reach each table through the matching DAO accessor. Room generates the DAO
 * implementations and the schema from the entity list and type converters below. A version
 * mismatch is handled by wiping the tables, so everything here is treated as a rebuildable cache.
 */
package com.brilatix.app.data.homecontent.database

import android.content.Context
import androidx.room.Room
import androidx.room.Database
import androidx.room.TypeConverters
import com.brilatix.app.data.homecontent.database.dao.EventsDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao
import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb
import com.brilatix.app.data.homecontent.database.entities.articles.AttachableDb
import com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb
import com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb
import com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb
import com.brilatix.app.data.homecontent.database.entities.articles.HintDb
import com.brilatix.app.data.homecontent.database.entities.articles.OfferRulesDb
import com.brilatix.app.data.homecontent.database.entities.articles.ResolverDb
import com.brilatix.app.data.homecontent.database.entities.articles.TracingDb
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb
import com.brilatix.app.data.homecontent.database.entities.articles.events.UserDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.SpotlightCategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.SpotlightCategoryInfoDb
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao
import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * Every class listed here becomes a table. Adding a class, removing one or changing a column
 * requires a new version value, otherwise Room refuses to open the database because its stored
 * schema no longer matches. With exportSchema false, no schema JSON is written for migration
 * tests.
 */
@Database(
    entities = [
        CategoryDataDb::class,
        CategoryInfoDb::class,
        EventPostDb::class,
        UniversalContentDb::class,
        ClaimsDetailsDb::class,
        ArticleCompanyDb::class,
        UserDb::class,
        TracingDb::class,
        ExecutionDb::class,
        ResolverDb::class,
        CacheControlDb::class,
        HintDb::class,
        OfferRulesDb::class,
        ClaimerDb::class,
        AttachableDb::class,
        SpotlightCategoryDataDb::class,
        SpotlightCategoryInfoDb::class,
        HomeScreenCategoryDb::class,
        HomeScreenContentDb::class,
        HomeScreenPromotedContentDb::class,
        SanitizedTagDb::class
    ], version = 1713364029, exportSchema = false
)
/**
 * These converters apply to every entity and DAO in this database, so any CtaType column is read
 * through CtaTypeConverter.
 */
@TypeConverters(BaseConverters::class, CtaTypeConverter::class)
abstract class HomeScreenContentDatabase : BaseRoomDatabase() {

    /**
     * Room supplies the bodies of these accessors and returns DAOs bound to this database
     * instance.
     */
    abstract fun homeScreenContentDao(): HomeScreenContentDao

    abstract fun universalContentDao(): UniversalContentDao

    abstract fun eventsDao(): EventsDao

    abstract fun homePromotedContentDao(): HomePromotedContentDao

    abstract fun homeContentDao(): HomeContentDao

    abstract fun sanitizedTagDao(): SanitizedTagDao

    companion object {
        /**
         * The volatile field lets a thread that skips the lock still see an instance that another
         * thread has fully published.
         */
        @Volatile
        var instance: HomeScreenContentDatabase? = null

        /**
         * The one database of this kind, built on first use (same pattern as BuildingsModule).
         */
        fun getInstance(context: Context): HomeScreenContentDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases. Using the application context keeps an activity from
                // being held for the life of the singleton. Destructive fallback drops and
                // recreates all tables on a version change, so cached rows are lost rather than
                // migrated.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    HomeScreenContentDatabase::class.java,
                    "HomeScreenContentDatabase"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
