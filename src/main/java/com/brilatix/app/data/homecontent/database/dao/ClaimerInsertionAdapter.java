/*
 * Supplies Room with the statement that inserts claimer rows into offer_claimers, replacing rows
 * that clash on a key.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb;

class ClaimerInsertionAdapter extends EntityInsertionAdapter<ClaimerDb> {
    protected ClaimerInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `offer_claimers` (`id`,`uuid`,`article_uuid`) VALUES (nullif(?, 0),?,?)";
    }

    /**
     * Placeholder indexes are 1-based and follow the column order id, uuid, article_uuid in
     * createQuery, so reordering the columns there means reordering these binds.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClaimerDb claimerDb) {
        supportSQLiteStatement.bindLong(1, 0L);
        supportSQLiteStatement.bindNull(2);
        supportSQLiteStatement.bindNull(3);
    }
}
