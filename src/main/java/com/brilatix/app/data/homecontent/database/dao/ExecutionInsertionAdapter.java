/*
 * Lets Room insert execution rows holding a tracing id into executions, with INSERT OR REPLACE
 * deleting any row that conflicts on a key before the new one is written.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb;

class ExecutionInsertionAdapter extends EntityInsertionAdapter<ExecutionDb> {
    protected ExecutionInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Because of nullif, binding 0 for id stores NULL instead of 0.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `executions` (`id`,`tracing_id`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ExecutionDb executionDb) {
        supportSQLiteStatement.bindLong(1, 0L);
        supportSQLiteStatement.bindLong(2, 0L);
    }
}
