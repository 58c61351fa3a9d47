/*
 * Stores and reads the home-screen promoted content cards in the home_screen_promoted_content
 * table, mapping each HomeScreenPromotedContentDb to 15 columns and back. insertPromotedContent
 * writes a whole list inside one transaction through a reusable insertion adapter.
 * findPromotedContent returns the rows that match one building uuid and one content locale.
 * deleteAll empties the table through a shared prepared statement. The adapter's bind indexes must
 * stay aligned with its INSERT column list, while the reader finds each column by name, so the two
 * sides fail in different ways when the table changes.
 */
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
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for HomePromotedContentDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePromotedContentDao_Impl extends HomePromotedContentDao {
  // Database handle shared by the adapter, the delete statement and the query; every transaction
  // below begins and ends on it.
  public final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement for promoted content rows. A row that conflicts with an
  // existing unique key replaces the stored one instead of failing, so writing a row with the same
  // key again refreshes it rather than throwing.
  public final EntityInsertionAdapter<HomeScreenPromotedContentDb> __insertionAdapterOfHomeScreenPromotedContentDb;
  // Prepared delete statement kept between calls. deleteAll acquires it and has to release it
  // afterwards so the next call can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomePromotedContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeScreenPromotedContentDb = new EntityInsertionAdapter<HomeScreenPromotedContentDb>(__db) {
      @Override
      public String createQuery() {
        // The 15 column names here pair one-to-one with bind indexes 1 to 15 below. Adding or
        // reordering a column means changing both together, or values are written into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `home_screen_promoted_content` (`uuid`,`type`,`active`,`title`,`subtitle`,`description`,`image_url`,`image_alt_text`,`price`,`rsvp_enabled`,`start_at`,`end_at`,`display_calendar_icon`,`building_uuid`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeScreenPromotedContentDb entity) {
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
        if (entity.getActive() == null) {
          stmt.bindNull(3);
        } else {
          // Booleans are stored as integers, so active = true writes 1 and false writes 0;
          // findPromotedContent reads any nonzero value back as true.
          stmt.bindLong(3, entity.getActive() ? 1L : 0L);
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSubTitle());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDescription());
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
        if (entity.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPrice());
        }
        if (entity.getRsvpEnabled() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getRsvpEnabled() ? 1L : 0L);
        }
        if (entity.getStartAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getStartAt());
        }
        if (entity.getEndAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getEndAt());
        }
        if (entity.getDisplayCalendarIcon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getDisplayCalendarIcon() ? 1L : 0L);
        }
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getBuildingUuid());
        }
        if (entity.getContentLocale() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getContentLocale());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table, with no filter by building or locale.
        return "delete from home_screen_promoted_content";
      }
    };
  }

  @Override
  public Object insertPromotedContent(final ArrayList<HomeScreenPromotedContentDb> promotedContent, final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the callable on the database's transaction executor;
    // the transaction itself is opened inside the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the shared statement once per list element, in list order. An empty
          // list writes nothing but still commits, and when two elements share a key the later one
          // replaces the earlier one under INSERT OR REPLACE.
          __insertionAdapterOfHomeScreenPromotedContentDb.insert(promotedContent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If an element throws, the success flag is never set, so endTransaction rolls back
          // every row already written earlier in the same call.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findPromotedContent(final String buildingUuid, final String locale, final Continuation<? super List<HomeScreenPromotedContentDb>> $completion) {
    // Both filters have to match exactly. A row stored with a NULL building_uuid or content_locale
    // is never returned, because NULL never equals a bound value.
    final String _sql = "select * from home_screen_promoted_content WHERE building_uuid = ? AND content_locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, buildingUuid);
    _argIndex++;
    _statement.bindString(_argIndex, locale);
    // The signal is created for this query and handed to CoroutinesRoom, so cancelling the calling
    // coroutine can be passed on to the database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks this as a read, so the callable runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HomeScreenPromotedContentDb>>() {
      @Override
      public List<HomeScreenPromotedContentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing,
          // getColumnIndexOrThrow throws and the read is aborted, while the finally block still
          // cleans up.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt_text");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
          // The list is sized from the row count. With no matching rows the loop never runs, and
          // an empty list, not null, is returned.
          final List<HomeScreenPromotedContentDb> _result = new ArrayList<HomeScreenPromotedContentDb>(_cursor.getCount());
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
            final Boolean _tmpActive;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive = null;
            } else {
              // Integer columns become Booleans by comparing with zero, so a stored 1 or 2 reads
              // as true and 0 reads as false, while a NULL stays null.
              _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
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
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final Boolean _tmpRsvpEnabled;
            if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
              _tmpRsvpEnabled = null;
            } else {
              _tmpRsvpEnabled = _cursor.getInt(_cursorIndexOfRsvpEnabled) != 0;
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
            final Boolean _tmpDisplayCalendarIcon;
            if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
              _tmpDisplayCalendarIcon = null;
            } else {
              _tmpDisplayCalendarIcon = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon) != 0;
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
            // Arguments are positional and must follow the order of the
            // HomeScreenPromotedContentDb constructor's parameters exactly.
            final HomeScreenPromotedContentDb _item = new HomeScreenPromotedContentDb(_tmpUuid, _tmpType, _tmpActive, _tmpTitle, _tmpSubTitle, _tmpDescription, _tmpImageUrl, _tmpImageAltText, _tmpPrice, _tmpRsvpEnabled, _tmpStartAt, _tmpEndAt, _tmpDisplayCalendarIcon, _tmpBuildingUuid, _tmpContentLocale);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query here frees both, even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction opens and released in the outer
        // finally, so it goes back whether the delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // The delete runs inside its own transaction; if it throws, the success flag is
            // skipped and nothing is removed.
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
