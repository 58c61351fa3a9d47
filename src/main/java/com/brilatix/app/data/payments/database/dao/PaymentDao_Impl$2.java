/*
 * Shared DELETE with no WHERE clause, so each run removes every row of payment. PaymentDao_Impl
 * acquires it and releases it per use.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PaymentDao_Impl$2 extends SharedSQLiteStatement {
  protected PaymentDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String _query = "delete from payment";
    return _query;
  }
}
