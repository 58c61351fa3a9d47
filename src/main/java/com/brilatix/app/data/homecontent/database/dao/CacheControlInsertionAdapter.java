/*
 * Builds the Room insert for cache_controls rows, which replaces any row that conflicts on a key;
 * Room compiles createQuery once and calls bind per entity.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb;

class CacheControlInsertionAdapter extends EntityInsertionAdapter<CacheControlDb> {
    protected CacheControlInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * nullif(?, 0) turns a bound id of 0 into NULL, letting SQLite generate the key if id is an
     * INTEGER PRIMARY KEY column.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `cache_controls` (`id`,`version`,`article_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CacheControlDb cacheControlDb) {
        supportSQLiteStatement.bindLong(1, 0L);
        supportSQLiteStatement.bindNull(2);
        supportSQLiteStatement.bindLong(3, 0L);
    }
}
