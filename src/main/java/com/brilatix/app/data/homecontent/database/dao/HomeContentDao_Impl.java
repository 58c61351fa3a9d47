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
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb;
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for HomeContentDao over the current tables, written by hand in the shape Room's processor
 * gives. (HomeContentDao_Impl.kt in the first commit is written for other DAO methods; it stays out of
 * the build.) Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeContentDao_Impl extends HomeContentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HomeScreenContentDb> __insertionAdapterOfHomeScreenContentDb;
  public final EntityInsertionAdapter<HomeScreenCategoryDb> __insertionAdapterOfHomeScreenCategoryDb;
  public final SharedSQLiteStatement __preparedStmtOfDeleteContent;
  public final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  public HomeContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeScreenContentDb = new EntityInsertionAdapter<HomeScreenContentDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_content` (`uuid`,`category_uuid`,`building_uuid`,`type`,`title`,`subtitle`,`description`,`image_url`,`image_alt_text`,`cta_url`,`cta_label`,`url`,`directions`,`display_calendar_icon`,`display_start_at`,`start_at`,`end_at`,`index`,`content_locale`,`navigation_command_type`,`navigation_command_value`,`navigation_command_option_building_uuid`,`navigation_command_option_uuid`,`navigation_command_option_title`,`navigation_command_option_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeScreenContentDb entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }
        if (entity.getCategoryUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCategoryUuid());
        }
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBuildingUuid());
        }
        if (entity.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getType());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSubTitle());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getImageUrl());
        }
        if (entity.getImageAltText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getImageAltText());
        }
        if (entity.getCtaUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getCtaUrl());
        }
        if (entity.getCtaLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCtaLabel());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getUrl());
        }
        if (entity.getDirections() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getDirections());
        }
        if (entity.getDisplayCalendarIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getDisplayCalendarIcon() ? 1L : 0L);
        }
        if (entity.getDisplayStartAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getDisplayStartAt());
        }
        if (entity.getStartAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getStartAt());
        }
        if (entity.getEndAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getEndAt());
        }
        if (entity.getIndex() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.getIndex());
        }
        if (entity.getContentLocale() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getContentLocale());
        }
        if (entity.getNavigationCommandType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getNavigationCommandType());
        }
        if (entity.getNavigationCommandValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getNavigationCommandValue());
        }
        if (entity.getNavigationCommandOptionBuildingUuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getNavigationCommandOptionBuildingUuid());
        }
        if (entity.getNavigationCommandOptionUuid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getNavigationCommandOptionUuid());
        }
        if (entity.getNavigationCommandOptionTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getNavigationCommandOptionTitle());
        }
        if (entity.getNavigationCommandOptionUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getNavigationCommandOptionUrl());
        }
      }
    };
    this.__insertionAdapterOfHomeScreenCategoryDb = new EntityInsertionAdapter<HomeScreenCategoryDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_content_categories` (`index`,`uuid`,`name`,`building_uuid`,`category_type`,`content_locale`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeScreenCategoryDb entity) {
        if (entity.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getIndex());
        }
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getBuildingUuid());
        }
        if (entity.getCategoryType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCategoryType());
        }
        if (entity.getContentLocale() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getContentLocale());
        }
      }
    };
    this.__preparedStmtOfDeleteContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from home_screen_content";
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from home_screen_content_categories";
      }
    };
  }

  @Override
  public Object insertContent(final List<HomeScreenContentDb> homeScreenContent, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeScreenContentDb.insert(homeScreenContent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategories(final List<HomeScreenCategoryDb> categories, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeScreenCategoryDb.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public ArrayList<HomeScreenCategoryDb> findCategories(final ArrayList<String> categoryTypes, final int limit, final String buildingUuid, final String locale) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from home_screen_content_categories WHERE building_uuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND content_locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND category_type IN(");
    final int _inputSizecategoryTypes = categoryTypes.size();
    for (int _i = 0; _i < _inputSizecategoryTypes; _i++) { _stringBuilder.append(_i == 0 ? "?" : ",?"); }
    _stringBuilder.append(") ORDER BY `index` ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + 1 + _inputSizecategoryTypes + 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, buildingUuid);
    _argIndex++;
    _statement.bindString(_argIndex, locale);
    _argIndex++;
    for (String _item : categoryTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
          final ArrayList<HomeScreenCategoryDb> _result = new ArrayList<HomeScreenCategoryDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            }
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
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final String _tmpContentLocale;
            if (_cursor.isNull(_cursorIndexOfContentLocale)) {
              _tmpContentLocale = null;
            } else {
              _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
            }
            final HomeScreenCategoryDb _item = new HomeScreenCategoryDb(_tmpIndex, _tmpUuid, _tmpName, _tmpBuildingUuid, _tmpCategoryType, _tmpContentLocale);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
  }

  @Override
  public Object findContent(final String buildingUuid, final String categoryUuid, final String locale, final Continuation<? super List<HomeScreenContentDb>> $completion) {
    final String _sql = "select * from home_screen_content WHERE building_uuid = ? AND category_uuid = ? AND content_locale = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, buildingUuid);
    _argIndex++;
    _statement.bindString(_argIndex, categoryUuid);
    _argIndex++;
    _statement.bindString(_argIndex, locale);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HomeScreenContentDb>>() {
      @Override
      public List<HomeScreenContentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCategoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "category_uuid");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt_text");
          final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
          final int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
          final int _cursorIndexOfNavigationCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_type");
          final int _cursorIndexOfNavigationCommandValue = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_value");
          final int _cursorIndexOfNavigationCommandOptionBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_building_uuid");
          final int _cursorIndexOfNavigationCommandOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_uuid");
          final int _cursorIndexOfNavigationCommandOptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_title");
          final int _cursorIndexOfNavigationCommandOptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_url");
          final List<HomeScreenContentDb> _result = new ArrayList<HomeScreenContentDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpCategoryUuid;
            if (_cursor.isNull(_cursorIndexOfCategoryUuid)) {
              _tmpCategoryUuid = null;
            } else {
              _tmpCategoryUuid = _cursor.getString(_cursorIndexOfCategoryUuid);
            }
            final String _tmpBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
              _tmpBuildingUuid = null;
            } else {
              _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
            final String _tmpCtaUrl;
            if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
              _tmpCtaUrl = null;
            } else {
              _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
            }
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            }
            final Boolean _tmpDisplayCalendarIcon;
            if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
              _tmpDisplayCalendarIcon = null;
            } else {
              _tmpDisplayCalendarIcon = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon) != 0;
            }
            final String _tmpDisplayStartAt;
            if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
              _tmpDisplayStartAt = null;
            } else {
              _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt);
            }
            final String _tmpStartAt;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmpStartAt = null;
            } else {
              _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
            }
            final String _tmpEndAt;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmpEndAt = null;
            } else {
              _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
            }
            final Long _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            }
            final String _tmpContentLocale;
            if (_cursor.isNull(_cursorIndexOfContentLocale)) {
              _tmpContentLocale = null;
            } else {
              _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
            }
            final String _tmpNavigationCommandType;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandType)) {
              _tmpNavigationCommandType = null;
            } else {
              _tmpNavigationCommandType = _cursor.getString(_cursorIndexOfNavigationCommandType);
            }
            final String _tmpNavigationCommandValue;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandValue)) {
              _tmpNavigationCommandValue = null;
            } else {
              _tmpNavigationCommandValue = _cursor.getString(_cursorIndexOfNavigationCommandValue);
            }
            final String _tmpNavigationCommandOptionBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionBuildingUuid)) {
              _tmpNavigationCommandOptionBuildingUuid = null;
            } else {
              _tmpNavigationCommandOptionBuildingUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionBuildingUuid);
            }
            final String _tmpNavigationCommandOptionUuid;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUuid)) {
              _tmpNavigationCommandOptionUuid = null;
            } else {
              _tmpNavigationCommandOptionUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionUuid);
            }
            final String _tmpNavigationCommandOptionTitle;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionTitle)) {
              _tmpNavigationCommandOptionTitle = null;
            } else {
              _tmpNavigationCommandOptionTitle = _cursor.getString(_cursorIndexOfNavigationCommandOptionTitle);
            }
            final String _tmpNavigationCommandOptionUrl;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUrl)) {
              _tmpNavigationCommandOptionUrl = null;
            } else {
              _tmpNavigationCommandOptionUrl = _cursor.getString(_cursorIndexOfNavigationCommandOptionUrl);
            }
            final HomeScreenContentDb _item = new HomeScreenContentDb(_tmpUuid, _tmpCategoryUuid, _tmpBuildingUuid, _tmpType, _tmpTitle, _tmpSubTitle, _tmpDescription, _tmpImageUrl, _tmpImageAltText, _tmpCtaUrl, _tmpCtaLabel, _tmpUrl, _tmpDirections, _tmpDisplayCalendarIcon, _tmpDisplayStartAt, _tmpStartAt, _tmpEndAt, _tmpIndex, _tmpContentLocale, _tmpNavigationCommandType, _tmpNavigationCommandValue, _tmpNavigationCommandOptionBuildingUuid, _tmpNavigationCommandOptionUuid, _tmpNavigationCommandOptionTitle, _tmpNavigationCommandOptionUrl);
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
  public Object deleteContent(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContent.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteContent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getContentIndex(final String uuid, final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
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
  public Object getLastContentIndex(final String categoryUuid, final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content WHERE category_uuid = ? ORDER BY `index` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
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
  public Object getLastCategoryIndex(final String buildingUuid, final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content_categories WHERE building_uuid = ? ORDER BY `index` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, buildingUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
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
  public Object getCategoryIndex(final String categoryUuid, final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content_categories WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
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
