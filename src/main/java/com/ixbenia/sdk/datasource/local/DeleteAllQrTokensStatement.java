/*
 * Supplies the fixed SQL that Room compiles once and can reuse to remove every row from the
 * qr_token table.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllQrTokensStatement extends SharedSQLiteStatement {
    DeleteAllQrTokensStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM qr_token";
    }
}
