package com.brilatix.app.data.homecontent.database.dao;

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
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb;
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for HomeScreenContentDao over the current tables, written by hand in the shape Room's processor
 * gives. (HomeScreenContentDao_Impl.kt in the first commit is written for other DAO methods; it stays out of
 * the build.) Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeScreenContentDao_Impl extends HomeScreenContentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CategoryDataDb> __insertionAdapterOfCategoryDataDb;
  public final EntityInsertionAdapter<CategoryInfoDb> __insertionAdapterOfCategoryInfoDb;

  public HomeScreenContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryDataDb = new EntityInsertionAdapter<CategoryDataDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_content_entries` (`uuid`,`name`,`building_uuid`,`content_locale`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryDataDb entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBuildingUuid());
        }
        if (entity.getContentLocale() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContentLocale());
        }
      }
    };
    this.__insertionAdapterOfCategoryInfoDb = new EntityInsertionAdapter<CategoryInfoDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_content_list_items` (`uuid`,`active`,`content_type`,`title`,`subtitle`,`description_title`,`image_url`,`image_alt_text`,`start_at`,`rsvp_enabled`,`message`,`content_entry_uuid`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryInfoDb entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }
        if (entity.getActive() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getActive() ? 1L : 0L);
        }
        if (entity.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getContentType());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSubtitle());
        }
        if (entity.getDescriptionTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDescriptionTitle());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getImageUrl());
        }
        if (entity.getImageAltText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getImageAltText());
        }
        if (entity.getStartAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getStartAt());
        }
        if (entity.getRsvpEnabled() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getRsvpEnabled() ? 1L : 0L);
        }
        if (entity.getMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getMessage());
        }
        if (entity.getContentEntryUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getContentEntryUuid());
        }
        if (entity.getContentLocale() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getContentLocale());
        }
      }
    };
  }

  @Override
  public Object insertCategoryData(final CategoryDataDb categoryDataDb, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCategoryDataDb.insertAndReturnId(categoryDataDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategoryInfo(final CategoryInfoDb categoryInfo, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCategoryInfoDb.insertAndReturnId(categoryInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getContentEntry(final String locale, final Continuation<? super List<CategoryDataDb>> $completion) {
    final String _sql = "select * from home_screen_content_entries WHERE building_uuid = ? AND content_locale =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindNull(_argIndex);
    _argIndex++;
    _statement.bindString(_argIndex, locale);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryDataDb>>() {
      @Override
      public List<CategoryDataDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
          final List<CategoryDataDb> _result = new ArrayList<CategoryDataDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
              _tmpBuildingUuid = null;
            } else {
              _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
            }
            final String _tmpContentLocale;
            if (_cursor.isNull(_cursorIndexOfContentLocale)) {
              _tmpContentLocale = null;
            } else {
              _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
            }
            final CategoryDataDb _item = new CategoryDataDb(_tmpUuid, _tmpName, _tmpBuildingUuid, null, _tmpContentLocale);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCategoryInfos(final String contentEntryUuid, final String locale, final Continuation<? super List<CategoryInfoDb>> $completion) {
    final String _sql = "select * from home_screen_content_list_items WHERE content_entry_uuid = ? AND content_locale =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contentEntryUuid);
    _argIndex++;
    _statement.bindString(_argIndex, locale);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryInfoDb>>() {
      @Override
      public List<CategoryInfoDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt_text");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfContentEntryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "content_entry_uuid");
          final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
          final List<CategoryInfoDb> _result = new ArrayList<CategoryInfoDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Boolean _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpDescriptionTitle;
            if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
              _tmpDescriptionTitle = null;
            } else {
              _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageAltText;
            if (_cursor.isNull(_cursorIndexOfImageAltText)) {
              _tmpImageAltText = null;
            } else {
              _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText);
            }
            final String _tmpStartAt;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmpStartAt = null;
            } else {
              _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
            }
            final Boolean _tmpRsvpEnabled;
            if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
              _tmpRsvpEnabled = null;
            } else {
              _tmpRsvpEnabled = _cursor.getInt(_cursorIndexOfRsvpEnabled) != 0;
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpContentEntryUuid;
            if (_cursor.isNull(_cursorIndexOfContentEntryUuid)) {
              _tmpContentEntryUuid = null;
            } else {
              _tmpContentEntryUuid = _cursor.getString(_cursorIndexOfContentEntryUuid);
            }
            final String _tmpContentLocale;
            if (_cursor.isNull(_cursorIndexOfContentLocale)) {
              _tmpContentLocale = null;
            } else {
              _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
            }
            final CategoryInfoDb _item = new CategoryInfoDb(_tmpUuid, _tmpActive, _tmpContentType, _tmpTitle, _tmpSubtitle, _tmpDescriptionTitle, _tmpImageUrl, _tmpImageAltText, _tmpStartAt, _tmpRsvpEnabled, _tmpMessage, _tmpContentEntryUuid, _tmpContentLocale);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

}
