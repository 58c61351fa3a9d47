/*
 * Opens the SQLite file through Room, creating and checking a single table, trait, and handing out
 * one shared UtilityButtonDao. createOpenHelper builds a RoomOpenHelper delegate whose hooks Room
 * calls on creation, opening and migration. onOpen stores the database and starts the invalidation
 * tracker, which lists trait so observers of DAO queries hear about writes. The schema is stated
 * three times: in the CREATE statement, in the expected TableInfo and in the tracked table names.
 * All three must agree with the entity, or validation fails at open.
 */
package com.brilatix.app.data.traits.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables trait. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes.
 */
public final class UtilityButtonsDatabase_Impl extends UtilityButtonsDatabase {
  /**
   * Volatile so the double-checked initialisation in utilityButtonDao publishes a fully built DAO
   * to threads that read it without the lock.
   */
  public volatile UtilityButtonDao _utilityButtonDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number given here is the schema version that RoomOpenHelper compares with the version
    // stored in the file to decide whether to create, migrate or keep the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only uuid and building_uuid are NOT NULL, and uuid is the primary key; order is
        // back-quoted because ORDER is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trait` (`uuid` TEXT NOT NULL, `type` TEXT, `name` TEXT, `url` TEXT, `icon` TEXT, `text` TEXT, `additional_type` TEXT, `modal` INTEGER, `order` INTEGER, `route` TEXT, `vertical` TEXT, `max_version` TEXT, `min_version` TEXT, `utility_name` TEXT, `building_uuid` TEXT NOT NULL, `header_title` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the master row with id 42, and INSERT OR REPLACE keeps that
        // row unique. The hash must equal the first one passed to RoomOpenHelper below, or opening
        // the file fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9c456107c87c2f59b7694a1a37865ac')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only trait is dropped; registered callbacks are then told of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `trait`");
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
        // The database must be stored before internalInitInvalidationTracker runs and before the
        // callbacks fire, so both see an initialised database.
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
        // Migration first drops FTS sync triggers; this schema declares no FTS tables, as the
        // empty shadow-table map shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(17);
        // The fourth argument is the column's position in the primary key: 1 for uuid and 0 for
        // every other column, matching PRIMARY KEY(uuid).
        _columns0.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("additional_type", new TableInfo.Column("additional_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("modal", new TableInfo.Column("modal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("vertical", new TableInfo.Column("vertical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("max_version", new TableInfo.Column("max_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("min_version", new TableInfo.Column("min_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("utility_name", new TableInfo.Column("utility_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // building_uuid is the one non-key column marked not-null, matching NOT NULL in the CREATE
        // statement; a nullability mismatch alone fails validation.
        _columns0.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_title", new TableInfo.Column("header_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        // No foreign keys or indices are expected, so adding an index to the entity means changing
        // this set and the CREATE statement together.
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("trait", _columns0, _foreignKeys0, _indices0);
        final TableInfo _existing0 = TableInfo.read(db, "trait");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation, and the message prints both the expected and the found table.
        if (!_expected0.equals(_existing0)) {
          return new RoomOpenHelper.ValidationResult(false, "trait(com.brilatix.app.data.traits.database.entities.TraitDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c9c456107c87c2f59b7694a1a37865ac", "86dc38321153c61f963b3dd172308608");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables or views, which leaves trait
    // as the only observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trait");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete and VACUUM below touch the file
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so a failure part-way leaves the table untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trait`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure, and a full WAL checkpoint moves logged pages into the main
      // file. VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
      // is still open.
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
    _typeConvertersMap.put(UtilityButtonDao.class, Collections.<Class<?>>emptyList());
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
  public UtilityButtonDao utilityButtonDao() {
    // This is the fast path without locking once the DAO exists. The second null check inside the
    // lock stops two racing threads from each creating a DAO.
    if (_utilityButtonDao != null) {
      return _utilityButtonDao;
    } else {
      synchronized(this) {
        if(_utilityButtonDao == null) {
          _utilityButtonDao = new UtilityButtonDao_Impl(this);
        }
        return _utilityButtonDao;
      }
    }
  }
}
