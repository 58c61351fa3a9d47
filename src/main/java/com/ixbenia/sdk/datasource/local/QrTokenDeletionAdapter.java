/*
 * Tells Room how to delete a QRToken entity: rows are matched on the timestamp column alone, bound
 * from the token's timestamp.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixbenia.sdk.model.QRToken;

class QrTokenDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    QrTokenDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `qr_token` WHERE `timestamp` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                           Object value) {
        // The cast throws ClassCastException if anything other than a QRToken is passed.
        QRToken token = (QRToken) value;
        statement.bindLong(1, token.getTimestamp());
    }
}
