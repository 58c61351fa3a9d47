/*
 * Reads and writes two tables, public_buildings and secondary_contents, through suspend functions
 * for Kotlin callers. The constructor prepares two INSERT OR REPLACE adapters and two delete-all
 * statements, all bound to the shared RoomDatabase. Each DAO method wraps its work in a Callable
 * and hands it, with the Continuation, to CoroutinesRoom.execute. Reads bind their arguments into
 * a pooled RoomSQLiteQuery and map the cursor field by field with explicit NULL checks, then
 * release the cursor and query in finally. Writes open their own transaction inside the Callable,
 * so an exception rolls the change back.
 */
package com.brilatix.app.data.buildings.database.dao;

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
import com.brilatix.app.data.buildings.database.entities.BuildingDb;
import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for BuildingDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingDao_Impl extends BuildingDao {
  // Every adapter, shared statement and query in this DAO runs against this database, and the
  // write methods begin and end transactions on it directly.
  public final RoomDatabase __db;

  // Each adapter reuses one compiled INSERT per table, and its bind method fills the parameters
  // from an entity.
  public final EntityInsertionAdapter<BuildingDb> __insertionAdapterOfBuildingDb;
  public final EntityInsertionAdapter<SecondaryContentDb> __insertionAdapterOfSecondaryContentDb;
  // acquire hands out this shared statement and release returns it. Each acquire must be followed
  // by a release so the next call can reuse the statement.
  public final SharedSQLiteStatement __preparedStmtOfDeletePublicBuildings;
  public final SharedSQLiteStatement __preparedStmtOfDeleteSecondaryContents;

  public BuildingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 17 follow the column list in createQuery, which is in alphabetical order by
    // column name. bind must keep the same numbering if a column is added.
    this.__insertionAdapterOfBuildingDb = new EntityInsertionAdapter<BuildingDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key deletes the old row and inserts
        // the new one, so saving a building again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `public_buildings` (`address`,`allows_guest_signup`,`asset_uuid`,`currency_type`,`description`,`display_name`,`hero_image_url`,`image_url`,`locale`,`name`,`portfolio_company_uuid`,`portfolio_uuid`,`route`,`street_number`,`timezone`,`url`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls bind for each insert after compiling the statement from createQuery;
      // parameter numbers start at 1.
      @Override
      public void bind(SupportSQLiteStatement stmt, BuildingDb entity) {
        // Each getter is checked first and bound as SQL NULL when empty, so a null field is stored
        // as NULL rather than as a text value.
        if (entity.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getAddress());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // NULL.
        if (entity.getAllowsGuestSignUp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getAllowsGuestSignUp() ? 1L : 0L);
        }
        if (entity.getAssetUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAssetUuid());
        }
        if (entity.getCurrencyType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCurrencyType());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDescription());
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDisplayName());
        }
        if (entity.getHeroImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getHeroImageUrl());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getImageUrl());
        }
        if (entity.getLocale() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getLocale());
        }
        if (entity.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getName());
        }
        if (entity.getPortfolioCompanyUuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getPortfolioCompanyUuid());
        }
        if (entity.getPortfolioUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getPortfolioUuid());
        }
        if (entity.getRoute() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getRoute());
        }
        if (entity.getStreetNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getStreetNumber());
        }
        if (entity.getTimezone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getTimezone());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getUrl());
        }
        // uuid comes last as parameter 17, the same place it holds in the column list.
        if (entity.getUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getUuid());
        }
      }
    };
    // secondary_contents takes four parameters in the order id, uuid, name, image_url.
    this.__insertionAdapterOfSecondaryContentDb = new EntityInsertionAdapter<SecondaryContentDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies here too, so inserting content whose key already exists overwrites
        // the stored row.
        return "INSERT OR REPLACE INTO `secondary_contents` (`id`,`uuid`,`name`,`image_url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondaryContentDb entity) {
        // id is a primitive long and is always bound as given, never as NULL, so the caller's
        // value is stored even when it is 0.
        stmt.bindLong(1, entity.getId());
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
        if (entity.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getImageUrl());
        }
      }
    };
    // Deletes every row of public_buildings, since the statement has no WHERE clause and no
    // parameters to bind.
    this.__preparedStmtOfDeletePublicBuildings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from public_buildings";
      }
    };
    // Same shape for secondary_contents. Neither delete statement touches the other table.
    this.__preparedStmtOfDeleteSecondaryContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from secondary_contents";
      }
    };
  }

  // Returns the first row whose uuid matches, or null when none does; any rows after the first are
  // ignored.
  @Override
  public Object getBuildingByUuid(final String uuid, final Continuation<? super BuildingDb> $completion) {
    final String _sql = "select * from public_buildings where uuid = ?";
    // acquire takes the SQL and its argument count, 1 here, and returns a pooled query. The query
    // is released inside the Callable after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uuid is bound as text at position 1 before the query runs on Room's executor.
    _statement.bindString(_argIndex, uuid);
    // The cancellation signal goes to execute so that a cancelled coroutine can abort the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BuildingDb>() {
      @Override
      public BuildingDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name and reused for every field, so the column
          // order of SELECT * does not matter. A missing column throws here.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAllowsGuestSignUp = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_guest_signup");
          final int _cursorIndexOfAssetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_uuid");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPortfolioCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_company_uuid");
          final int _cursorIndexOfPortfolioUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_uuid");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final BuildingDb _result;
          // moveToFirst returns false on an empty result, and the method then returns null instead
          // of a building.
          if (_cursor.moveToFirst()) {
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Boolean _tmpAllowsGuestSignUp;
            if (_cursor.isNull(_cursorIndexOfAllowsGuestSignUp)) {
              _tmpAllowsGuestSignUp = null;
            } else {
              // Any non-zero integer reads as true: 1 gives true, 0 gives false, and NULL stays
              // null.
              _tmpAllowsGuestSignUp = _cursor.getInt(_cursorIndexOfAllowsGuestSignUp) != 0;
            }
            final String _tmpAssetUuid;
            if (_cursor.isNull(_cursorIndexOfAssetUuid)) {
              _tmpAssetUuid = null;
            } else {
              _tmpAssetUuid = _cursor.getString(_cursorIndexOfAssetUuid);
            }
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPortfolioCompanyUuid;
            if (_cursor.isNull(_cursorIndexOfPortfolioCompanyUuid)) {
              _tmpPortfolioCompanyUuid = null;
            } else {
              _tmpPortfolioCompanyUuid = _cursor.getString(_cursorIndexOfPortfolioCompanyUuid);
            }
            final String _tmpPortfolioUuid;
            if (_cursor.isNull(_cursorIndexOfPortfolioUuid)) {
              _tmpPortfolioUuid = null;
            } else {
              _tmpPortfolioUuid = _cursor.getString(_cursorIndexOfPortfolioUuid);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // The arguments follow the BuildingDb constructor order. A null goes in the fourteenth
            // place, between route and streetNumber, and no column of public_buildings supplies
            // it.
            _result = new BuildingDb(_tmpAddress, _tmpAllowsGuestSignUp, _tmpAssetUuid, _tmpCurrencyType, _tmpDescription, _tmpDisplayName, _tmpHeroImageUrl, _tmpImageUrl, _tmpLocale, _tmpName, _tmpPortfolioCompanyUuid, _tmpPortfolioUuid, _tmpRoute, null, _tmpStreetNumber, _tmpTimezone, _tmpUrl, _tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before the pooled query is released, both on success and when an
          // exception is thrown.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the row id from insertAndReturnId, which is the id of the row just written, including
  // when it replaced an older row.
  @Override
  public Object insertBuilding(final BuildingDb buildingDb, final Continuation<? super Long> $completion) {
    // true marks this as transactional work for CoroutinesRoom, and the Callable opens the
    // transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns. An exception skips it,
        // so endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBuildingDb.insertAndReturnId(buildingDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every building. An empty table gives an empty list, never null.
  @Override
  public Object getAllBuildings(final Continuation<? super List<BuildingDb>> $completion) {
    final String _sql = "select * from public_buildings";
    // The query has no arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction, and the signal lets cancellation stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BuildingDb>>() {
      @Override
      public List<BuildingDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAllowsGuestSignUp = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_guest_signup");
          final int _cursorIndexOfAssetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_uuid");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPortfolioCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_company_uuid");
          final int _cursorIndexOfPortfolioUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_uuid");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // The list is sized from the cursor's row count, so it does not need to grow while rows
          // are added.
          final List<BuildingDb> _result = new ArrayList<BuildingDb>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once. Row order is
          // whatever SQLite returns, since the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Boolean _tmpAllowsGuestSignUp;
            if (_cursor.isNull(_cursorIndexOfAllowsGuestSignUp)) {
              _tmpAllowsGuestSignUp = null;
            } else {
              _tmpAllowsGuestSignUp = _cursor.getInt(_cursorIndexOfAllowsGuestSignUp) != 0;
            }
            final String _tmpAssetUuid;
            if (_cursor.isNull(_cursorIndexOfAssetUuid)) {
              _tmpAssetUuid = null;
            } else {
              _tmpAssetUuid = _cursor.getString(_cursorIndexOfAssetUuid);
            }
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpHeroImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
              _tmpHeroImageUrl = null;
            } else {
              _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPortfolioCompanyUuid;
            if (_cursor.isNull(_cursorIndexOfPortfolioCompanyUuid)) {
              _tmpPortfolioCompanyUuid = null;
            } else {
              _tmpPortfolioCompanyUuid = _cursor.getString(_cursorIndexOfPortfolioCompanyUuid);
            }
            final String _tmpPortfolioUuid;
            if (_cursor.isNull(_cursorIndexOfPortfolioUuid)) {
              _tmpPortfolioUuid = null;
            } else {
              _tmpPortfolioUuid = _cursor.getString(_cursorIndexOfPortfolioUuid);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // Same constructor call as in getBuildingByUuid, again with null in the fourteenth
            // place.
            final BuildingDb _item = new BuildingDb(_tmpAddress, _tmpAllowsGuestSignUp, _tmpAssetUuid, _tmpCurrencyType, _tmpDescription, _tmpDisplayName, _tmpHeroImageUrl, _tmpImageUrl, _tmpLocale, _tmpName, _tmpPortfolioCompanyUuid, _tmpPortfolioUuid, _tmpRoute, null, _tmpStreetNumber, _tmpTimezone, _tmpUrl, _tmpUuid);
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

  // buildingUuid is compared with the uuid column of secondary_contents. The method returns the
  // first match, or null when nothing matches.
  @Override
  public Object getSecondaryContentByBuildingUuid(final String buildingUuid, final Continuation<? super SecondaryContentDb> $completion) {
    final String _sql = "select * from secondary_contents WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, buildingUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SecondaryContentDb>() {
      @Override
      public SecondaryContentDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final SecondaryContentDb _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read without a NULL check, matching the primitive long that the insert adapter
            // binds.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // The constructor order id, uuid, name, imageUrl matches the column order of the
            // insert.
            _result = new SecondaryContentDb(_tmpId, _tmpUuid, _tmpName, _tmpImageUrl);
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

  // Same transaction pattern as insertBuilding. It returns the row id of the secondary_contents
  // row just written, and one row is inserted per call.
  @Override
  public Object insertSecondaryContent(final SecondaryContentDb secondaryContentDb, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSecondaryContentDb.insertAndReturnId(secondaryContentDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties public_buildings only; secondary_contents has to be cleared with its own call to
  // deleteSecondaryContents.
  @Override
  public Object deletePublicBuildings(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePublicBuildings.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows that executeUpdateDelete returns is dropped, and callers
            // receive Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit.INSTANCE is the completion value that the suspend caller receives.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePublicBuildings.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same steps as deletePublicBuildings, but for secondary_contents and using its own shared
  // statement.
  @Override
  public Object deleteSecondaryContents(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSecondaryContents.acquire();
        int _argIndex = 1;
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // The commit is marked only after the delete has run. An exception leaves it unmarked,
            // and endTransaction then rolls the delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is returned even on failure so the next deleteSecondaryContents call can
          // reuse it.
          __preparedStmtOfDeleteSecondaryContents.release(_stmt);
        }
      }
    }, $completion);
  }

}
