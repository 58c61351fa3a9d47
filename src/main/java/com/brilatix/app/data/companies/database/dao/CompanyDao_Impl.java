/*
 * Stores, reads and deletes company rows in one SQLite table through Room. A CompanyDb is written
 * by binding its 23 fields to numbered placeholders in a fixed column order. It is read back by
 * looking each column up by name and rebuilding the object in the same order. The constructor
 * builds one insertion adapter and one shared delete statement, both tied to the RoomDatabase
 * passed in. Each public method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, so the calling coroutine suspends while the query runs. The two writes
 * open an explicit transaction inside that callable; the read does not.
 */
package com.brilatix.app.data.companies.database.dao;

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
import com.brilatix.app.data.companies.database.entities.CompanyDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for CompanyDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl extends CompanyDao {
  // Every query, statement and transaction in this class goes through this database. It is set
  // once in the constructor and shared with the two helper objects built there.
  public final RoomDatabase __db;

  // Holds the compiled INSERT below and reuses it for each call, binding each CompanyDb through
  // bind. Within this class, only insert uses it.
  public final EntityInsertionAdapter<CompanyDb> __insertionAdapterOfCompanyDb;
  // Reusable statement that empties the company table. Every acquire must be paired with a release
  // so the compiled statement goes back to its shared slot for the next caller.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompanyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Building the adapter and the delete statement runs no SQL. Each one compiles its query the
    // first time it is acquired and reuses it after that.
    this.__insertionAdapterOfCompanyDb = new EntityInsertionAdapter<CompanyDb>(__db) {
      @Override
      public String createQuery() {
        // The 23 columns and the 23 placeholders must stay in the same order as the bind indices 1
        // to 23 below, so adding a column means adding a placeholder and a bind call at the next
        // index. OR REPLACE makes SQLite delete any row that clashes on a unique or primary-key
        // constraint and insert this one, instead of failing.
        return "INSERT OR REPLACE INTO `company` (`uuid`,`name`,`address1`,`city`,`state`,`zipcode`,`latitude`,`longitude`,`tagline`,`url`,`menu_link`,`hero_image_url`,`logo_url`,`description`,`directions`,`starting_time`,`ending_time`,`twitter_handle`,`facebook_handle`,`phone_number`,`is_vendor`,`is_ordering_enabled`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each field goes to its placeholder by position, for example uuid to index 1 and type to
      // index 23. A null getter result binds SQL NULL; otherwise the value is bound as text, or as
      // an integer for the two Boolean fields.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDb entity) {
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
        if (entity.getAddress1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAddress1());
        }
        if (entity.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCity());
        }
        if (entity.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getState());
        }
        if (entity.getZipcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getZipcode());
        }
        // Latitude and longitude are bound with bindString, so the coordinates are stored as text,
        // not as numbers.
        if (entity.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLongitude());
        }
        if (entity.getTagline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getTagline());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getUrl());
        }
        if (entity.getMenuLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getMenuLink());
        }
        if (entity.getHeroImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getHeroImageUrl());
        }
        if (entity.getLogoUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getLogoUrl());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getDescription());
        }
        if (entity.getDirections() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getDirections());
        }
        if (entity.getStartingTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getStartingTime());
        }
        if (entity.getEndingTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getEndingTime());
        }
        if (entity.getTwitterHandle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getTwitterHandle());
        }
        if (entity.getFacebookHandle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getFacebookHandle());
        }
        if (entity.getPhoneNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getPhoneNumber());
        }
        // Booleans become integers: TRUE binds 1, FALSE binds 0 and null binds NULL. The column
        // therefore keeps three distinct states, which the read path restores.
        if (entity.isVendor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.isVendor() ? 1L : 0L);
        }
        if (entity.isOrderingEnabled() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.isOrderingEnabled() ? 1L : 0L);
        }
        if (entity.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getType());
        }
      }
    };
    // This delete has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from company";
      }
    };
  }

  // Resumes the caller with the company whose uuid matches, or with null when no row matches.
  @Override
  public Object getByUuid(final String companyUuid, final Continuation<? super CompanyDb> $completion) {
    // LIMIT 1 returns at most one row, even if several rows share the uuid, and only that first
    // row is turned into a result.
    final String _sql = "select * from company WHERE uuid = ? LIMIT 1";
    // Takes a pooled query object with room for one argument. The finally block below must release
    // it once the cursor is finished with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uuid is bound as a parameter rather than pasted into the SQL text, so its characters are
    // never parsed as SQL.
    _statement.bindString(_argIndex, companyUuid);
    // Handed to Room so that cancelling the calling coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a wrapping transaction, on Room's ordinary query executor
    // rather than the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompanyDb>() {
      @Override
      public CompanyDb call() throws Exception {
        // The cursor is read directly, without being copied first, and is closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the result does not depend on the column
          // order that select * returns. A column absent from the table throws here instead of
          // letting the wrong column be read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMenuLink = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_link");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_time");
          final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_time");
          final int _cursorIndexOfTwitterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_handle");
          final int _cursorIndexOfFacebookHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_handle");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfIsVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vendor");
          final int _cursorIndexOfIsOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ordering_enabled");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final CompanyDb _result;
          // On an empty result moveToFirst returns false, which leads to the null result in the
          // else branch.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Each column is tested with isNull first, so SQL NULL becomes a Java null rather than
            // an empty string or a default value.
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
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpTagline;
            if (_cursor.isNull(_cursorIndexOfTagline)) {
              _tmpTagline = null;
            } else {
              _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpMenuLink;
            if (_cursor.isNull(_cursorIndexOfMenuLink)) {
              _tmpMenuLink = null;
            } else {
              _tmpMenuLink = _cursor.getString(_cursorIndexOfMenuLink);
            }
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            }
            final String _tmpStartingTime;
            if (_cursor.isNull(_cursorIndexOfStartingTime)) {
              _tmpStartingTime = null;
            } else {
              _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
            }
            final String _tmpEndingTime;
            if (_cursor.isNull(_cursorIndexOfEndingTime)) {
              _tmpEndingTime = null;
            } else {
              _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
            }
            final String _tmpTwitterHandle;
            if (_cursor.isNull(_cursorIndexOfTwitterHandle)) {
              _tmpTwitterHandle = null;
            } else {
              _tmpTwitterHandle = _cursor.getString(_cursorIndexOfTwitterHandle);
            }
            final String _tmpFacebookHandle;
            if (_cursor.isNull(_cursorIndexOfFacebookHandle)) {
              _tmpFacebookHandle = null;
            } else {
              _tmpFacebookHandle = _cursor.getString(_cursorIndexOfFacebookHandle);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Boolean _tmpIsVendor;
            // Any nonzero integer reads as true. A stored 1 gives TRUE, 0 gives FALSE, 2 would
            // also give TRUE, and NULL stays null, mirroring how bind wrote the value.
            if (_cursor.isNull(_cursorIndexOfIsVendor)) {
              _tmpIsVendor = null;
            } else {
              _tmpIsVendor = _cursor.getInt(_cursorIndexOfIsVendor) != 0;
            }
            final Boolean _tmpIsOrderingEnabled;
            if (_cursor.isNull(_cursorIndexOfIsOrderingEnabled)) {
              _tmpIsOrderingEnabled = null;
            } else {
              _tmpIsOrderingEnabled = _cursor.getInt(_cursorIndexOfIsOrderingEnabled) != 0;
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // The constructor arguments follow the same order as the insert column list, from uuid
            // first to type last.
            _result = new CompanyDb(_tmpUuid, _tmpName, _tmpAddress1, _tmpCity, _tmpState, _tmpZipcode, _tmpLatitude, _tmpLongitude, _tmpTagline, _tmpUrl, _tmpMenuLink, _tmpHeroImageUrl, _tmpLogoUrl, _tmpDescription, _tmpDirections, _tmpStartingTime, _tmpEndingTime, _tmpTwitterHandle, _tmpFacebookHandle, _tmpPhoneNumber, _tmpIsVendor, _tmpIsOrderingEnabled, _tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen on every exit, including when the
          // column lookup throws. After release, the query object may be handed to another call
          // and must not be used again here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one company and resumes the caller with the row id that SQLite reports for
  // the written row.
  @Override
  public Object insert(final CompanyDb companyDb, final Continuation<? super Long> $completion) {
    // true runs the callable on Room's transaction executor. The callable still opens and closes
    // its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert commits only if setTransactionSuccessful is reached. If the insert throws,
        // that call is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through bind above and returns the id of the
          // inserted row.
          final Long _result = __insertionAdapterOfCompanyDb.insertAndReturnId(companyDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every company row and resumes the caller with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally. It therefore goes back to its slot even if beginning the transaction or running
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows returned here is not used; the caller only learns that
            // the delete finished.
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
