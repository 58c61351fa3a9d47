/*
 * Room database for one table, qr_token, at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, and that hands
 * lifecycle events to any registered callbacks. createInvalidationTracker watches qr_token,
 * clearAllTables empties it and reclaims space, and getIxbeNiaDao lazily builds a single DAO that
 * all callers share.
 */
package com.ixbenia.sdk.datasource.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IxbeNiaDatabase_Impl extends IxbeNiaDatabase {
  // Volatile so that the unlocked read in getIxbeNiaDao sees a fully built DAO.
  public volatile IxbeNiaDao_Impl dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the version
    // stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // timestamp is the primary key, so at most one token is stored per timestamp value; every
        // column is declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qr_token` (`timestamp` INTEGER NOT NULL, `datetime` TEXT NOT NULL, `payload` TEXT NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash; on later opens RoomOpenHelper compares the
        // stored value with the one passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34d8b48ceccbef3caa244fc5806ad167')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `qr_token`");
        // mCallbacks stays null when no callbacks were registered, so each loop is guarded before
        // use.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, because the invalidation tracker and the onOpen callbacks that
        // follow rely on the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the FTS sync triggers before a migration runs; with no FTS tables this has nothing
        // to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsQrToken = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the primary key position: 1 for timestamp and 0 for the columns
        // outside the key.
        _columnsQrToken.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrToken.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrToken.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrToken.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrToken = new TableInfo("qr_token", _columnsQrToken, _foreignKeysQrToken, _indicesQrToken);
        final TableInfo _existingQrToken = TableInfo.read(_db, "qr_token");
        // The expected table description is compared with the one read from the file; on a
        // mismatch the result is invalid and its message shows both schemas.
        if (! _infoQrToken.equals(_existingQrToken)) {
          return new RoomOpenHelper.ValidationResult(false, "qr_token(com.ixbenia.sdk.model.QRToken).\n"
                  + " Expected:\n" + _infoQrToken + "\n"
                  + " Found:\n" + _existingQrToken);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "34d8b48ceccbef3caa244fc5806ad167", "c938bc98061ad956163d01830293d20d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The open helper comes from the factory in the configuration and uses the configured file
    // name, with RoomOpenHelper as its callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views, so only qr_token is
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "qr_token");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM below do blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `qr_token`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM runs only outside any enclosing transaction, because SQLite rejects VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IxbeNiaDao getIxbeNiaDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new IxbeNiaDao_Impl(this);
        }
        return dao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The list is empty because no automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration spec classes are required, so an empty mutable set is returned.
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with no required type converters.
    _typeConvertersMap.put(IxbeNiaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
