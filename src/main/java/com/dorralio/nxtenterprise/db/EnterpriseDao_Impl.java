/*
 * Implements EnterpriseDao on Room's runtime with one insert adapter, built once in the
 * constructor, and one parameterized query built on each call. insertEnterprise runs the adapter
 * inside a transaction. getEnterprise reads at most the first row into an Enterprise, then frees
 * the cursor and the statement. Both methods throw if called inside a suspending transaction.
 */
package com.dorralio.nxtenterprise.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for EnterpriseDao, written by hand in the shape Room's processor gives (the first
 * commit lacks it). The query takes the enterprise id as a bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EnterpriseDao_Impl implements EnterpriseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Enterprise> __insertionAdapterOfEnterprise;

  public EnterpriseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnterprise = new EntityInsertionAdapter<Enterprise>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, a row whose enterpriseId (the primary key) already exists is
        // overwritten, so inserting the same id twice leaves one row.
        return "INSERT OR REPLACE INTO `enterprise` (`enterpriseId`,`enterpriseName`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Enterprise entity) {
        statement.bindString(1, entity.getEnterpriseId());
        statement.bindString(2, entity.getEnterpriseName());
      }
    };
  }

  @Override
  public void insertEnterprise(final Enterprise enterprise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnterprise.insert(enterprise);
      // Without setTransactionSuccessful, the endTransaction in finally rolls the insert back, so
      // an exception leaves no row behind.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Enterprise getEnterprise(final String enterpriseId) {
    final String _sql = "SELECT * FROM enterprise WHERE enterpriseId = ?";
    // acquire takes a pooled query with one argument slot, and the release in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (enterpriseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, enterpriseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
      final int _cursorIndexOfEnterpriseName = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseName");
      final Enterprise _result;
      // Only the first row is read. enterpriseId is the primary key, so there is at most one row,
      // and no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new Enterprise(_cursor.getString(_cursorIndexOfEnterpriseId), _cursor.getString(_cursorIndexOfEnterpriseName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
