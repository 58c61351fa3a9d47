/*
 * Inserts a batch of payment cards in one transaction through the DAO's insertion adapter and
 * returns the new row ids in input order. If any insert throws, setTransactionSuccessful is
 * skipped and endTransaction rolls back the whole batch.
 */
package com.brilatix.app.data.payments.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class InsertPaymentCardsCallable implements Callable {
  public final PaymentCardDao_Impl dao;
  public final List cards;

  public InsertPaymentCardsCallable(PaymentCardDao_Impl dao, ArrayList cards) {
    this.dao = dao;
    this.cards = cards;
  }

  @Override
  public final Object call() throws Exception {
    this.dao.__db.beginTransaction();

    List _result;
    try {
      _result = this.dao.__insertionAdapterOfPaymentCardDb.insertAndReturnIdsList(this.cards);
      this.dao.__db.setTransactionSuccessful();
    } finally {
      this.dao.__db.endTransaction();
    }

    return _result;
  }
}
