/*
 * Tells Room how to write a QRToken as a qr_token row, binding its four fields to the placeholders
 * in the order the columns are listed.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixbenia.sdk.model.QRToken;

class QrTokenInsertionAdapter extends EntityInsertionAdapter {
    QrTokenInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, SQLite skips a row that would break a constraint, such as a duplicate
        // key, and reports no error.
        return "INSERT OR IGNORE INTO `qr_token` (`timestamp`,`datetime`,`payload`,`userId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,
                           Object value) {
        QRToken token = (QRToken) value;
        statement.bindLong(1, token.getTimestamp());
        // Null text fields are bound as SQL NULL rather than passed to bindString.
        if (token.getDatetime() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, token.getDatetime());
        }
        if (token.getPayload() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, token.getPayload());
        }
        statement.bindLong(4, token.getUserId());
    }
}
