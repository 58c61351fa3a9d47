/*
 * Gives Room the open helper, invalidation tracker and DAO for the enterprise database at schema
 * version 1. createOpenHelper sets up a RoomOpenHelper delegate that creates, drops, validates and
 * opens the single enterprise table. clearAllTables empties that table and compacts the file.
 * enterpriseDao builds one DAO per database instance, on first use.
 */
package com.dorralio.nxtenterprise.db;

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

/**
 * Room database with the table enterprise. Written by hand in the shape Room's processor gives
 * (the first commit lacks it): table creation, schema validation, invalidation tracking and
 * clearing name the same table and columns as the Enterprise entity.
 */
public final class EnterpriseDatabase_Impl extends EnterpriseDatabase {
  public volatile EnterpriseDao _enterpriseDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version passed to the delegate must match the @Database version. The two strings after
    // the delegate are the identity hash and the legacy hash, which RoomOpenHelper compares with
    // the stored hash on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `enterprise` (`enterpriseId` TEXT NOT NULL, `enterpriseName` TEXT NOT NULL, PRIMARY KEY(`enterpriseId`))");
        // The master table stores the identity hash that RoomOpenHelper checks on every later
        // open, and it must equal the hash passed to the helper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b0e2a1f3c5d4e7f8a9b0c1d2e3f4a5b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs only during a destructive migration, and the registered callbacks are told
        // after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `enterprise`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected shape is two TEXT NOT NULL columns, with enterpriseId at primary-key
        // position 1 and enterpriseName at 0, meaning it is not part of the key. There are no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(2);
        _columns0.put("enterpriseId", new TableInfo.Column("enterpriseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("enterpriseName", new TableInfo.Column("enterpriseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("enterprise", _columns0, _foreignKeys0, _indices0);
        final TableInfo _existing0 = TableInfo.read(db, "enterprise");
        // Any difference from the table on disk fails the open, and the message shows both the
        // expected and the found table.
        if (!_expected0.equals(_existing0)) {
          return new RoomOpenHelper.ValidationResult(false, "enterprise(com.dorralio.nxtenterprise.db.Enterprise).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b0e2a1f3c5d4e7f8a9b0c1d2e3f4a5b", "b5a4f3e2d1c0b9a8f7e6d5c4b3a2f1e0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the enterprise table is watched, so observers are notified when that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "enterprise");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread because the method does blocking writes and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `enterprise`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the log into the main file. VACUUM
      // runs only when no outer transaction is open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(EnterpriseDao.class, EnterpriseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public EnterpriseDao enterpriseDao() {
    // Double-checked locking on the volatile field builds a single DAO for this database, even
    // when threads call this at the same time.
    if (_enterpriseDao != null) {
      return _enterpriseDao;
    } else {
      synchronized(this) {
        if(_enterpriseDao == null) {
          _enterpriseDao = new EnterpriseDao_Impl(this);
        }
        return _enterpriseDao;
      }
    }
  }
}
