/*
 * Implements the payment DAO on Room with two suspending operations: inserting one PaymentDb and
 * deleting every row of payment. Each operation wraps its work in a Callable passed to
 * CoroutinesRoom.execute, opens its own transaction, and commits only after the statement
 * succeeds. The insertion adapter and the pooled delete statement are built once in the
 * constructor and reused by every call.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentDb;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PaymentDao_Impl extends PaymentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PaymentDb> __insertionAdapterOfPaymentDb;

  public final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public PaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentDb = new PaymentInsertionAdapter(__db);
    this.__preparedStmtOfClearStatement = new DeletePaymentsStatement(__db);
  }

  @Override
  public final Object insert(final PaymentDb payment, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPaymentDb.insertAndReturnId(payment);
          // Reached only if insertAndReturnId returns normally; otherwise endTransaction rolls the
          // insert back and the exception propagates to the awaiting coroutine.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in the finally block,
        // so the shared statement is freed even when the delete fails and later calls can reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
