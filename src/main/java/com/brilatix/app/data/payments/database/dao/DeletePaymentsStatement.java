/*
 * Supplies Room with the SQL that deletes every row of payment; Room compiles it once and reuses
 * it across calls.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePaymentsStatement extends SharedSQLiteStatement {
  protected DeletePaymentsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from payment";
  }
}
