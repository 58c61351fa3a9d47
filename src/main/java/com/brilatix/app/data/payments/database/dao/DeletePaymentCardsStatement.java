/*
 * Supplies Room with the SQL that deletes every row of payment_card; Room compiles it once and
 * reuses it across calls.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePaymentCardsStatement extends SharedSQLiteStatement {
  protected DeletePaymentCardsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from payment_card";
  }
}
