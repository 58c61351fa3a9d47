/*
 * Room DAO that writes and reads sanitized_tag rows, each a uuid, a tag and a building_uuid.
 * Inserts go through one reusable insertion adapter. Both the batch insert and the per-building
 * query run inside an explicit transaction on the RoomDatabase held in __db, which all methods
 * share.
 */
package com.brilatix.app.data.richtext.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb;

import java.util.ArrayList;
import java.util.List;

public final class SanitizedTagDao_Impl extends SanitizedTagDao {
  public final RoomDatabase __db;

  /**
   * Inserter for {@link SanitizedTagDb}
   */
  public final EntityInsertionAdapter<SanitizedTagDb> insertionAdapterOfSanitizedTagDb;

  public SanitizedTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a row that conflicts with an existing key overwrite that row instead of
    // failing the insert.
    this.insertionAdapterOfSanitizedTagDb = new EntityInsertionAdapter<SanitizedTagDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sanitized_tag` (`uuid`,`tag`,`building_uuid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SanitizedTagDb value) {
        // Bind indexes are one-based and follow the column list: 1 uuid, 2 tag, 3 building_uuid;
        // null fields bind SQL NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getBuildingUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuildingUuid());
        }
      }
    };
  }

  @Override
  public List<Long> insertSanitizedTags(ArrayList<SanitizedTagDb> sanitizedTagDbs) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns one row id per element, in list order; if an insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
      List<Long> _result = this.insertionAdapterOfSanitizedTagDb.insertAndReturnIdsList(sanitizedTagDbs);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public ArrayList<SanitizedTagDb> getSanitizedTagsByBuilding(String buildingUuid) {
    // A null buildingUuid binds NULL, and since building_uuid = NULL is never true in SQL, the
    // result is an empty list.
    final String _sql = "select * from sanitized_tag WHERE building_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
        // Columns are resolved by name once, before the loop; a missing column throws here rather
        // than partway through reading.
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
        final ArrayList<SanitizedTagDb> _result = new ArrayList<SanitizedTagDb>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SanitizedTagDb _item;
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpTag;
          if (_cursor.isNull(_cursorIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
          }
          final String _tmpBuildingUuid;
          if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
            _tmpBuildingUuid = null;
          } else {
            _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
          }
          _item = new SanitizedTagDb(_tmpUuid,_tmpTag,_tmpBuildingUuid);
          _result.add(_item);
        }
        // Reached only after every row is mapped; an exception while reading skips this line
        // before the transaction ends.
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released even when mapping fails, and
        // before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }
}
