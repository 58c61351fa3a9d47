/*
 * Supplies reusable SQL that deletes qr_token rows whose timestamp is below the single bound
 * value; a row whose timestamp equals that value is kept.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteOldQrTokensStatement extends SharedSQLiteStatement {
    DeleteOldQrTokensStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM qr_token WHERE timestamp<?";
    }
}
