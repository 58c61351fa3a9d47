/*
 * Stores `TraitDb` rows in the `trait` table and reads them back through Room. The constructor
 * compiles two reusable statements against the shared database: an insert adapter and a
 * whole-table delete. The insert adapter's `bind` step copies the seventeen getters into the
 * placeholders at the same positions as its column list. `findByBuildingAndLocale` binds its two
 * filters and runs the query through `CoroutinesRoom` as a non-transactional read. It then
 * rebuilds one `TraitDb` per cursor row, turning SQL NULL into null. `insert` and `deleteAll` pass
 * true as the transaction flag, so Room runs them on its transaction dispatcher.
 */
package com.brilatix.app.data.traits.database.dao;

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
import com.brilatix.app.data.homecontent.entities.CtaType;
import com.brilatix.app.data.traits.database.entities.TraitDb;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for UtilityButtonDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UtilityButtonDao_Impl extends UtilityButtonDao {
  // The database that every query and statement here runs against. The insert adapter and the
  // shared delete statement are built on this same instance in the constructor.
  public final RoomDatabase __db;

  // Compiled once and reused for every insert. Because the SQL is INSERT OR REPLACE, a row that
  // clashes on a unique or primary key is deleted and the new row takes its place, instead of the
  // insert failing.
  public final EntityInsertionAdapter<TraitDb> __insertionAdapterOfTraitDb;
  // Holds the compiled DELETE so repeated `deleteAll` calls can reuse it. Each use must pair
  // `acquire` with `release`, or later calls compile a fresh statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UtilityButtonDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraitDb = new EntityInsertionAdapter<TraitDb>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes each placeholder's position, and `bind` must use the
        // same numbers. For example, `content_locale` is the seventeenth column, so
        // `getContentLocale` is bound at index 17.
        return "INSERT OR REPLACE INTO `trait` (`uuid`,`type`,`name`,`url`,`icon`,`text`,`additional_type`,`modal`,`order`,`route`,`vertical`,`max_version`,`min_version`,`utility_name`,`building_uuid`,`header_title`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraitDb entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }
        if (entity.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getType());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIcon());
        }
        if (entity.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getText());
        }
        if (entity.getAdditionalType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getAdditionalType());
        }
        if (entity.getModal() == null) {
          stmt.bindNull(8);
        } else {
          // The `Boolean` is stored as an integer: true becomes 1, false becomes 0 and null
          // becomes NULL. When read back, any non-zero value becomes true.
          stmt.bindLong(8, entity.getModal() ? 1L : 0L);
        }
        if (entity.getOrder() == null) {
          stmt.bindNull(9);
        } else {
          // The `Integer` is widened to long for binding. The read path uses `getInt`, so stored
          // values are expected to fit in an int.
          stmt.bindLong(9, entity.getOrder());
        }
        if (entity.getRoute() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getRoute());
        }
        if (entity.getVertical() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getVertical());
        }
        if (entity.getMaxVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getMaxVersion());
        }
        if (entity.getMinVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getMinVersion());
        }
        if (entity.getUtilityName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getUtilityName());
        }
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getBuildingUuid());
        }
        if (entity.getHeaderTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getHeaderTitle());
        }
        if (entity.getContentLocale() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getContentLocale());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every trait row whatever its building or
        // locale.
        return "DELETE FROM trait";
      }
    };
  }

  @Override
  public Object findByBuildingAndLocale(final String buildingUuid, final String locale, final Continuation<? super List<TraitDb>> $completion) {
    final String _sql = "SELECT * FROM trait WHERE building_uuid = ? AND content_locale = ?";
    // The query object is taken from Room's pool, sized for two arguments. It is given back in the
    // finally block after the cursor closes, so it must not be touched after `call` returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The bind order follows the placeholders in the SQL: `buildingUuid` fills the first `?` and
    // `locale` fills the second. Swapping them would silently match no rows.
    _statement.bindString(_argIndex, buildingUuid);
    _argIndex++;
    _statement.bindString(_argIndex, locale);
    // `CoroutinesRoom.execute` cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TraitDb>>() {
      @Override
      public List<TraitDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop rather than on every row.
          // `getColumnIndexOrThrow` throws `IllegalArgumentException` if the table lacks a column,
          // so a renamed column fails here instead of yielding wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAdditionalType = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_type");
          final int _cursorIndexOfModal = CursorUtil.getColumnIndexOrThrow(_cursor, "modal");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
          final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
          final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
          final int _cursorIndexOfUtilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "utility_name");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title");
          final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
          // The list is pre-sized to the row count. With no matching rows it stays empty and is
          // still returned.
          final List<TraitDb> _result = new ArrayList<TraitDb>(_cursor.getCount());
          // Each column is tested with `isNull` before it is read, because `getString` or `getInt`
          // on a NULL would not give back a null field.
          while (_cursor.moveToNext()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAdditionalType;
            if (_cursor.isNull(_cursorIndexOfAdditionalType)) {
              _tmpAdditionalType = null;
            } else {
              _tmpAdditionalType = _cursor.getString(_cursorIndexOfAdditionalType);
            }
            final Boolean _tmpModal;
            if (_cursor.isNull(_cursorIndexOfModal)) {
              _tmpModal = null;
            } else {
              // Mirrors the write side: 0 gives false and any other integer gives true.
              _tmpModal = _cursor.getInt(_cursorIndexOfModal) != 0;
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpVertical;
            if (_cursor.isNull(_cursorIndexOfVertical)) {
              _tmpVertical = null;
            } else {
              _tmpVertical = _cursor.getString(_cursorIndexOfVertical);
            }
            final String _tmpMaxVersion;
            if (_cursor.isNull(_cursorIndexOfMaxVersion)) {
              _tmpMaxVersion = null;
            } else {
              _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
            }
            final String _tmpMinVersion;
            if (_cursor.isNull(_cursorIndexOfMinVersion)) {
              _tmpMinVersion = null;
            } else {
              _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
            }
            final String _tmpUtilityName;
            if (_cursor.isNull(_cursorIndexOfUtilityName)) {
              _tmpUtilityName = null;
            } else {
              _tmpUtilityName = _cursor.getString(_cursorIndexOfUtilityName);
            }
            final String _tmpBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
              _tmpBuildingUuid = null;
            } else {
              _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
            }
            final String _tmpHeaderTitle;
            if (_cursor.isNull(_cursorIndexOfHeaderTitle)) {
              _tmpHeaderTitle = null;
            } else {
              _tmpHeaderTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
            }
            final String _tmpContentLocale;
            if (_cursor.isNull(_cursorIndexOfContentLocale)) {
              _tmpContentLocale = null;
            } else {
              _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
            }
            // The constructor arguments follow the same seventeen-column order used by `bind`.
            // Reordering one side without the other would put values into the wrong fields.
            final TraitDb _item = new TraitDb(_tmpUuid, _tmpType, _tmpName, _tmpUrl, _tmpIcon, _tmpText, _tmpAdditionalType, _tmpModal, _tmpOrder, _tmpRoute, _tmpVertical, _tmpMaxVersion, _tmpMinVersion, _tmpUtilityName, _tmpBuildingUuid, _tmpHeaderTitle, _tmpContentLocale);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs even when mapping throws. It closes the cursor and returns the pooled query,
          // and the query may be handed out again afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final TraitDb trait, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned value is the row id of the newly written row, boxed as a `Long`.
          final Long _result = __insertionAdapterOfTraitDb.insertAndReturnId(trait);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared DELETE is acquired before the transaction starts. It is released in the outer
        // finally, so it goes back even if `beginTransaction` itself throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // `executeUpdateDelete` returns the number of rows removed, but the value is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

}
