/*
 * Implements the DAO's clear operation: the constructor builds statement helpers on the given Room
 * database, and clear() runs the shared delete-all statement in its own transaction and returns
 * the number of rows removed, which is zero on an empty table.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IxbeNiaDao_Impl implements IxbeNiaDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public IxbeNiaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Only the clear statement is kept; the other statements are created but not stored.
    new QrTokenInsertionAdapter(__db);
    new QrTokenDeletionAdapter(__db);
    this.__preparedStmtOfClear = new DeleteAllQrTokensStatement(__db);
    new DeleteOldQrTokensStatement(__db);
  }

  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so every path must return it through
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      // Committing happens only if this line is reached; if the delete throws, endTransaction
      // rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
