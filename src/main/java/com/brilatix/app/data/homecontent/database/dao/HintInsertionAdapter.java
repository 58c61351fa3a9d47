/*
 * Supplies Room with the insert SQL and bound values for rows of hints. Binding reads the outer
 * EventsDao_Impl's __converters before writing the path column.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.HintDb;
import com.brilatix.core.data.database.BaseConverters;

class HintInsertionAdapter extends EntityInsertionAdapter<HintDb> {
    public final EventsDao_Impl this$0;

    /**
     * The RoomDatabase goes to the base class, which prepares the statement on it. The DAO is kept
     * for its __converters field.
     */
    public HintInsertionAdapter(EventsDao_Impl eventsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = eventsDao_Impl;
    }

    @Override
    public final String createQuery() {
        // Only id is wrapped in nullif, so a bound 0 becomes NULL. maxAge, path and
        // cache_control_id are stored as bound.
        return "INSERT OR REPLACE INTO `hints` (`id`,`maxAge`,`path`,`cache_control_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, HintDb hintDb) {
        // Positions follow the column list: 1 id, 2 maxAge, 3 path, 4 cache_control_id.
        supportSQLiteStatement.bindLong(1, 0L);
        supportSQLiteStatement.bindNull(2);
        // getClass() throws NullPointerException if __converters is null, which stops binding
        // before positions 3 and 4 are written.
        this.this$0.__converters.getClass();
        // path receives the String returned by the static BaseConverters.emptyListToJson(), which
        // does not use the __converters instance.
        supportSQLiteStatement.bindString(3, BaseConverters.emptyListToJson());
        supportSQLiteStatement.bindLong(4, 0L);
    }
}
