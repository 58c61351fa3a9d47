/*
 * Supplies Room with the insert SQL and bound values for rows of resolvers, eight columns per row
 * ending with execution_id. Binding reads the outer EventsDao_Impl's __converters before writing
 * the path column.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ResolverDb;
import com.brilatix.core.data.database.BaseConverters;

class ResolverInsertionAdapter extends EntityInsertionAdapter<ResolverDb> {
    public final EventsDao_Impl this$0;

    /**
     * The RoomDatabase goes to the base class, which prepares the statement on it. The DAO is kept
     * for its __converters field.
     */
    public ResolverInsertionAdapter(EventsDao_Impl eventsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = eventsDao_Impl;
    }

    @Override
    public final String createQuery() {
        // There are eight placeholders, and only the first is wrapped in nullif, turning a bound 0
        // into NULL for id. The rest, including execution_id, store the bound value unchanged.
        return "INSERT OR REPLACE INTO `resolvers` (`id`,`parentType`,`fieldName`,`returnType`,`startOffset`,`duration`,`path`,`execution_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ResolverDb resolverDb) {
        // Positions: 1 id, 2 parentType, 3 fieldName, 4 returnType, 5 startOffset, 6 duration, 7
        // path, 8 execution_id.
        supportSQLiteStatement.bindLong(1, 0L);
        supportSQLiteStatement.bindNull(2);
        supportSQLiteStatement.bindNull(3);
        supportSQLiteStatement.bindNull(4);
        supportSQLiteStatement.bindNull(5);
        supportSQLiteStatement.bindNull(6);
        // Throws NullPointerException if __converters is null, so positions 7 and 8 are never
        // bound in that case.
        this.this$0.__converters.getClass();
        // path receives the String returned by the static BaseConverters.emptyListToJson().
        supportSQLiteStatement.bindString(7, BaseConverters.emptyListToJson());
        supportSQLiteStatement.bindLong(8, 0L);
    }
}
