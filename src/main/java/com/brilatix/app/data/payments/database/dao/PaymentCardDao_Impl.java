/*
 * Implements the payment-card DAO on a Room database: inserting a batch of cards, deleting every
 * card, and reading all cards back. Each operation is wrapped in a Callable handed to
 * CoroutinesRoom.execute, which runs it as a suspending call and resumes the given Continuation
 * with the callable's result. Inserts go through PaymentCardInsertionAdapter by way of
 * InsertPaymentCardsCallable, deletes go through the pooled DeletePaymentCardsStatement, and reads
 * map each row of payment_card onto a new PaymentCardDb. Each callable opens its own transaction
 * and marks it successful only after its last database step, so a thrown exception rolls the work
 * back.
 */
package com.brilatix.app.data.payments.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentCardDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one database handle and two helpers that are built once in the constructor and reused by
 * every call; InsertPaymentCardsCallable reads __db and the insertion adapter directly, so those
 * fields must stay visible to the package.
 */
public final class PaymentCardDao_Impl extends PaymentCardDao {
  /**
   * The database that every statement, transaction and query in this DAO runs against; it is the
   * same instance that is passed to both helpers.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and rebinds it for each card, so a card whose
   * key collides with a stored row replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<PaymentCardDb> __insertionAdapterOfPaymentCardDb;

  /**
   * Pooled delete-all statement; each acquire must be paired with a release, otherwise the shared
   * statement stays locked and every later call compiles a fresh one.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearStatement;

  /**
   * Builds both helpers from the same database, so their statements are compiled against it.
   */
  public PaymentCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentCardDb = new PaymentCardInsertionAdapter(__db);
    this.__preparedStmtOfClearStatement = new DeletePaymentCardsStatement(__db);
  }

  /**
   * Takes the cards as a raw ArrayList and resolves to the list of row ids from the batch insert;
   * the whole write runs as one transaction inside InsertPaymentCardsCallable.
   */
  @Override
  public final Object insert(final ArrayList cards, final Continuation continuation) {
    // The true flag asks CoroutinesRoom for a transaction context; the callable still calls
    // beginTransaction itself, which nests inside any transaction already open.
    return CoroutinesRoom.execute(__db, true, new InsertPaymentCardsCallable(this, cards), continuation);
  }

  /**
   * Resolves to Unit once every row of payment_card is gone; the deleted-row count returned by
   * executeUpdateDelete is discarded.
   */
  @Override
  public final Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only after it ends,
        // in the finally block, so the pooled statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Skipped when executeUpdateDelete throws, so endTransaction then rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first, committing only if setTransactionSuccessful ran, and only
          // then hands the statement back to the pool.
          __db.endTransaction();
          __preparedStmtOfClearStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Resolves to every stored card in the order SQLite returns the rows, or to an empty list when
   * the table has no rows, but never to null.
   */
  @Override
  public final Object getAll(final Continuation<? super List<PaymentCardDb>> continuation) {
    final String _sql = "select * from payment_card";
    // Borrowed from Room's query pool with zero bind arguments, because the SQL has no
    // placeholders; the inner finally releases it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PaymentCardDb>>() {
      @Override
      public List<PaymentCardDb> call() throws Exception {
        // The read runs inside a transaction, so every row comes from one consistent view of the
        // table while the cursor is walked.
        __db.beginTransaction();
        try {
          // maybeCopy is false, so the live cursor is read directly; every row is consumed before
          // the transaction ends.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Looking up all 23 columns by name before the loop means that if any column is
            // missing, IllegalArgumentException is thrown before a single PaymentCardDb is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
            final int _cursorIndexOfPaymentMethodStripeSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_stripe_source_id");
            final int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_token");
            final int _cursorIndexOfPaymentMethodTokenizationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_tokenization_method");
            final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
            final int _cursorIndexOfPaymentMethodAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_city");
            final int _cursorIndexOfPaymentMethodAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_country");
            final int _cursorIndexOfPaymentMethodAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_line1");
            final int _cursorIndexOfPaymentMethodAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_line2");
            final int _cursorIndexOfPaymentMethodAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_state");
            final int _cursorIndexOfPaymentMethodAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_zip");
            final int _cursorIndexOfPaymentMethodCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_country");
            final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
            final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "card_last_four");
            final int _cursorIndexOfCardExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp_month");
            final int _cursorIndexOfCardExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp_year");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfPaymentGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            // Sized from getCount, so the list does not grow while rows are added.
            final List<PaymentCardDb> _result = new ArrayList<PaymentCardDb>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and exits
            // at once on an empty result.
            while (_cursor.moveToNext()) {
              final PaymentCardDb _item;
              final long _tmpId;
              // id is read without a null check because the entity takes a primitive long for it.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
              // Each nullable column is checked with isNull first, because the primitive getters
              // have no way to return null; checking first keeps a stored NULL as a null field.
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final String _tmpPaymentMethodType;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
                _tmpPaymentMethodType = null;
              } else {
                _tmpPaymentMethodType = _cursor.getString(_cursorIndexOfPaymentMethodType);
              }
              // Whole-number columns such as this one and payment_gateway_id are read with getInt
              // and boxed, matching the int values that PaymentCardInsertionAdapter widens and
              // writes with bindLong.
              final Integer _tmpPaymentMethodStripeSourceId;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodStripeSourceId)) {
                _tmpPaymentMethodStripeSourceId = null;
              } else {
                _tmpPaymentMethodStripeSourceId = _cursor.getInt(_cursorIndexOfPaymentMethodStripeSourceId);
              }
              final String _tmpPaymentToken;
              if (_cursor.isNull(_cursorIndexOfPaymentToken)) {
                _tmpPaymentToken = null;
              } else {
                _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
              }
              final String _tmpPaymentMethodTokenizationMethod;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodTokenizationMethod)) {
                _tmpPaymentMethodTokenizationMethod = null;
              } else {
                _tmpPaymentMethodTokenizationMethod = _cursor.getString(_cursorIndexOfPaymentMethodTokenizationMethod);
              }
              final String _tmpPaymentMethodName;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
                _tmpPaymentMethodName = null;
              } else {
                _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
              }
              final String _tmpPaymentMethodAddressCity;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressCity)) {
                _tmpPaymentMethodAddressCity = null;
              } else {
                _tmpPaymentMethodAddressCity = _cursor.getString(_cursorIndexOfPaymentMethodAddressCity);
              }
              final String _tmpPaymentMethodAddressCountry;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressCountry)) {
                _tmpPaymentMethodAddressCountry = null;
              } else {
                _tmpPaymentMethodAddressCountry = _cursor.getString(_cursorIndexOfPaymentMethodAddressCountry);
              }
              final String _tmpPaymentMethodAddressLine1;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressLine1)) {
                _tmpPaymentMethodAddressLine1 = null;
              } else {
                _tmpPaymentMethodAddressLine1 = _cursor.getString(_cursorIndexOfPaymentMethodAddressLine1);
              }
              final String _tmpPaymentMethodAddressLine2;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressLine2)) {
                _tmpPaymentMethodAddressLine2 = null;
              } else {
                _tmpPaymentMethodAddressLine2 = _cursor.getString(_cursorIndexOfPaymentMethodAddressLine2);
              }
              final String _tmpPaymentMethodAddressState;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressState)) {
                _tmpPaymentMethodAddressState = null;
              } else {
                _tmpPaymentMethodAddressState = _cursor.getString(_cursorIndexOfPaymentMethodAddressState);
              }
              final String _tmpPaymentMethodAddressZip;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressZip)) {
                _tmpPaymentMethodAddressZip = null;
              } else {
                _tmpPaymentMethodAddressZip = _cursor.getString(_cursorIndexOfPaymentMethodAddressZip);
              }
              final String _tmpPaymentMethodCountry;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodCountry)) {
                _tmpPaymentMethodCountry = null;
              } else {
                _tmpPaymentMethodCountry = _cursor.getString(_cursorIndexOfPaymentMethodCountry);
              }
              final String _tmpCardBrand;
              if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                _tmpCardBrand = null;
              } else {
                _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
              }
              final String _tmpCardLastFour;
              if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                _tmpCardLastFour = null;
              } else {
                _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
              }
              // Expiry month and year are strings here, matching the bindString calls in the
              // insertion adapter, so code that compares them numerically must parse them first.
              final String _tmpCardExpMonth;
              if (_cursor.isNull(_cursorIndexOfCardExpMonth)) {
                _tmpCardExpMonth = null;
              } else {
                _tmpCardExpMonth = _cursor.getString(_cursorIndexOfCardExpMonth);
              }
              final String _tmpCardExpYear;
              if (_cursor.isNull(_cursorIndexOfCardExpYear)) {
                _tmpCardExpYear = null;
              } else {
                _tmpCardExpYear = _cursor.getString(_cursorIndexOfCardExpYear);
              }
              final String _tmpCardId;
              if (_cursor.isNull(_cursorIndexOfCardId)) {
                _tmpCardId = null;
              } else {
                _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
              }
              final Integer _tmpPaymentGatewayId;
              if (_cursor.isNull(_cursorIndexOfPaymentGatewayId)) {
                _tmpPaymentGatewayId = null;
              } else {
                _tmpPaymentGatewayId = _cursor.getInt(_cursorIndexOfPaymentGatewayId);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
              }
              // The arguments are positional and must follow the PaymentCardDb constructor order
              // exactly; swapping two fields of the same type, such as the two address lines,
              // would still compile but would put the values in the wrong fields.
              _item = new PaymentCardDb(_tmpId,_tmpUserId,_tmpPaymentMethodType,_tmpPaymentMethodStripeSourceId,_tmpPaymentToken,_tmpPaymentMethodTokenizationMethod,_tmpPaymentMethodName,_tmpPaymentMethodAddressCity,_tmpPaymentMethodAddressCountry,_tmpPaymentMethodAddressLine1,_tmpPaymentMethodAddressLine2,_tmpPaymentMethodAddressState,_tmpPaymentMethodAddressZip,_tmpPaymentMethodCountry,_tmpCardBrand,_tmpCardLastFour,_tmpCardExpMonth,_tmpCardExpYear,_tmpCardId,_tmpPaymentGatewayId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              _result.add(_item);
            }
            // Marked successful only after the whole cursor has been mapped, so an exception while
            // building any row ends the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor before returning the pooled query, on success and on failure
            // alike.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs after the cursor and the query are released, so the transaction closes last
          // whether the mapping succeeded or threw.
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
