/*
 * Implements the Room database that holds one table, company, keyed by a non-null text uuid.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, then builds the SQLite open helper from the configuration Room supplies. The table name
 * and columns must be spelled the same in the CREATE statement, the validation map, the
 * invalidation tracker and clearAllTables, or validation fails or changes go unseen. companyDao
 * lazily creates one CompanyDao_Impl per database instance and shares it between threads.
 */
package com.brilatix.app.data.companies.database;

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
import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.companies.database.dao.CompanyDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables company. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes.
 */
public final class CompaniesDatabase_Impl extends CompaniesDatabase {
  /**
   * Declared volatile so a DAO set by one thread under the lock is seen fully built by threads
   * that read it without the lock in companyDao.
   */
  public volatile CompanyDao _companyDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // In Room's API the number given to the delegate is the schema version. The two strings after
    // the delegate are the identity hash and the legacy hash that RoomOpenHelper checks against
    // the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names and types must match the map in onValidateSchema exactly. Only uuid is NOT
        // NULL and it is the sole primary key, so every other column, including the two INTEGER
        // columns, may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`uuid` TEXT NOT NULL, `name` TEXT, `address1` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, `latitude` TEXT, `longitude` TEXT, `tagline` TEXT, `url` TEXT, `menu_link` TEXT, `hero_image_url` TEXT, `logo_url` TEXT, `description` TEXT, `directions` TEXT, `starting_time` TEXT, `ending_time` TEXT, `twitter_handle` TEXT, `facebook_handle` TEXT, `phone_number` TEXT, `is_vendor` INTEGER, `is_ordering_enabled` INTEGER, `type` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the identity hash below. If a later
        // open finds a different stored hash, RoomOpenHelper treats the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc8b263ba1d3ec1b1413635d68a922d0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The company table is dropped first; each registered callback is then told through
        // onDestructiveMigration that its data is gone.
        db.execSQL("DROP TABLE IF EXISTS `company`");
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
        // The opened database is stored before the tracker starts and before callbacks run, so
        // code reached from them sees an open database.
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
        // Runs before any migration, removing Room's FTS sync triggers through DBUtil before the
        // schema is changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The initial capacity of 23 matches the 23 columns put below, the same count as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(23);
        // The arguments are name, type affinity, not-null, position in the primary key (1 for
        // uuid, 0 for columns outside the key), default value and origin.
        _columns0.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("tagline", new TableInfo.Column("tagline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("menu_link", new TableInfo.Column("menu_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("hero_image_url", new TableInfo.Column("hero_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("starting_time", new TableInfo.Column("starting_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("ending_time", new TableInfo.Column("ending_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("twitter_handle", new TableInfo.Column("twitter_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("facebook_handle", new TableInfo.Column("facebook_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("is_vendor", new TableInfo.Column("is_vendor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("is_ordering_enabled", new TableInfo.Column("is_ordering_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("company", _columns0, _foreignKeys0, _indices0);
        // Reads the live table's columns, foreign keys and indices from SQLite. TableInfo equality
        // compares all of them, so an extra, missing or retyped column fails validation.
        final TableInfo _existing0 = TableInfo.read(db, "company");
        if (!_expected0.equals(_existing0)) {
          // The failure message carries both the expected and the found schema, so a bad migration
          // can be traced from the error Room reports.
          return new RoomOpenHelper.ValidationResult(false, "company(com.brilatix.app.data.companies.database.entities.CompanyDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc8b263ba1d3ec1b1413635d68a922d0", "1460aeb83b1754d794cfbebd889cb58c");
    // The open helper takes its file name from the configuration; in the support SQLite API a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches only the company table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "company");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the delete
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The DELETE runs between beginTransaction and endTransaction, so it commits or rolls back
      // as one unit.
      _db.execSQL("DELETE FROM `company`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, even after a failed DELETE. It then runs a
      // full write-ahead-log checkpoint so the change is written to the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction. In that case the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CompanyDao uses no type converters, so it maps to an empty list.
    _typeConvertersMap.put(CompanyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this method and the next return
    // empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public CompanyDao companyDao() {
    // Once the DAO exists it is returned without locking. The second null check inside
    // synchronized stops two threads that both saw null from each creating a DAO.
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }
}
