/*
 * Reusable statement that deletes qr_token rows whose timestamp is strictly below a value, which
 * must be bound at index 1.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class IxbeNiaDao_Impl$4 extends SharedSQLiteStatement {
    IxbeNiaDao_Impl$4(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM qr_token WHERE timestamp<?";
    }
}
