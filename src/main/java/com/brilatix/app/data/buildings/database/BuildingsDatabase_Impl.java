/*
 * Backs the buildings Room database with two tables, public_buildings and secondary_contents.
 * createOpenHelper wires an anonymous RoomOpenHelper delegate whose callbacks create, drop,
 * validate and open the schema and forward lifecycle events to any registered RoomDatabase
 * callbacks; the configured SQLite open helper factory then builds the helper around it. The
 * invalidation tracker watches both tables. clearAllTables empties them in one transaction, and
 * buildingDao lazily creates a single BuildingDao_Impl that every caller shares. No
 * auto-migrations or type converters are declared.
 */
package com.brilatix.app.data.buildings.database;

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

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.database.dao.BuildingDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BuildingsDatabase_Impl extends BuildingsDatabase {
  /**
   * Volatile so the unlocked read in buildingDao sees an instance fully published by another
   * thread that created it inside the lock.
   */
  public volatile BuildingDao_Impl _buildingDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // public_buildings is keyed on uuid, its only NOT NULL column; every other column may be
        // null, and onValidateSchema expects exactly this shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `public_buildings` (`address` TEXT, `allows_guest_signup` INTEGER, `asset_uuid` TEXT, `currency_type` TEXT, `description` TEXT, `display_name` TEXT, `hero_image_url` TEXT, `image_url` TEXT, `locale` TEXT, `name` TEXT, `portfolio_company_uuid` TEXT, `portfolio_uuid` TEXT, `route` TEXT, `street_number` TEXT, `timezone` TEXT, `url` TEXT, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Both id and uuid are NOT NULL here, but only uuid is the primary key, so two rows may
        // share an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `secondary_contents` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT, `image_url` TEXT, PRIMARY KEY(`uuid`))");
        // room_master_table keeps one row with id 42 whose identity_hash carries the same value as
        // the first hash string passed to the RoomOpenHelper below; INSERT OR REPLACE overwrites
        // that row instead of adding a second.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69ca56ab1369870edd4151157d7272e0')");
      }

      @Override
      public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped first, and only then are the callbacks told about the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `public_buildings`");
        db.execSQL("DROP TABLE IF EXISTS `secondary_contents`");
        // The null check skips notification when no callback list is set; the size is read once
        // and the list is walked by index, as in onCreate and onOpen.
        if(BuildingsDatabase_Impl.this.mCallbacks != null) {
          int size = BuildingsDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)BuildingsDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
          }
        }

      }

      @Override
      public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if(BuildingsDatabase_Impl.this.mCallbacks != null) {
          int size = BuildingsDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)BuildingsDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
          }
        }

      }

      @Override
      public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both can already reach this connection through the database object.
        BuildingsDatabase_Impl.this.mDatabase = db;
        BuildingsDatabase_Impl.this.internalInitInvalidationTracker(db);
        if(BuildingsDatabase_Impl.this.mCallbacks != null) {
          int size = BuildingsDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)BuildingsDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
          }
        }

      }

      @Override
      public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers ahead of a migration; onPostMigrate does nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each expected column gives its name, SQL type, whether it is NOT NULL, its position in
        // the primary key (0 when outside it) and its default value, here none; only uuid is NOT
        // NULL, at key position 1.
        HashMap _columnsPublicBuildings = new HashMap(17);
        _columnsPublicBuildings.put("address", new TableInfo.Column("address", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("allows_guest_signup", new TableInfo.Column("allows_guest_signup", "INTEGER", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("asset_uuid", new TableInfo.Column("asset_uuid", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("currency_type", new TableInfo.Column("currency_type", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("description", new TableInfo.Column("description", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("hero_image_url", new TableInfo.Column("hero_image_url", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("portfolio_company_uuid", new TableInfo.Column("portfolio_company_uuid", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("portfolio_uuid", new TableInfo.Column("portfolio_uuid", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("route", new TableInfo.Column("route", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("url", new TableInfo.Column("url", "TEXT", false, 0, (String)null, 1));
        _columnsPublicBuildings.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, (String)null, 1));
        HashSet _foreignKeysPublicBuildings = new HashSet(0);
        HashSet _indicesPublicBuildings = new HashSet(0);
        TableInfo _expectedPublicBuildings = new TableInfo("public_buildings", _columnsPublicBuildings, _foreignKeysPublicBuildings, _indicesPublicBuildings);
        // Reads the live table's shape from the open database. The comparison covers columns,
        // foreign keys and indices, so a missing, extra or retyped column, or changed nullability,
        // fails validation.
        TableInfo _infoPublicBuildings = TableInfo.read(db, "public_buildings");
        if(!_expectedPublicBuildings.equals(_infoPublicBuildings)) {
          // The message names the table and its entity class and prints both shapes; for example,
          // if uuid were found nullable, the Expected and Found dumps would differ in that
          // column's notNull flag.
          String _message = "public_buildings(com.brilatix.app.data.buildings.database.entities.BuildingDb).\n" + " Expected:\n" + _expectedPublicBuildings + "\n" + " Found:\n" + _infoPublicBuildings;
          return new RoomOpenHelper.ValidationResult(false, _message);
        } else {
          // secondary_contents is checked only after public_buildings passes, so a report names at
          // most the first mismatching table.
          HashMap _columnsSecondaryContents = new HashMap(4);
          _columnsSecondaryContents.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
          _columnsSecondaryContents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, (String)null, 1));
          _columnsSecondaryContents.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
          _columnsSecondaryContents.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, (String)null, 1));
          HashSet _foreignKeysSecondaryContents = new HashSet(0);
          HashSet _indicesSecondaryContents = new HashSet(0);
          TableInfo _expectedSecondaryContents = new TableInfo("secondary_contents", _columnsSecondaryContents, _foreignKeysSecondaryContents, _indicesSecondaryContents);
          TableInfo _infoSecondaryContents = TableInfo.read(db, "secondary_contents");
          if(!_expectedSecondaryContents.equals(_infoSecondaryContents)) {
            String _message = "secondary_contents(com.brilatix.app.data.buildings.database.entities.SecondaryContentDb).\n" + " Expected:\n" + _expectedSecondaryContents + "\n" + " Found:\n" + _infoSecondaryContents;
            return new RoomOpenHelper.ValidationResult(false, _message);
          } else {
            // Both tables match, so the open proceeds with no message.
            return new RoomOpenHelper.ValidationResult(true, (String)null);
          }
        }
      }
    }, "69ca56ab1369870edd4151157d7272e0", "9d8e861a11ae89c6054bfef764d2fddf");
    // The Room delegate becomes the SQLite callback under the configured database name, and the
    // helper itself comes from the configured factory.
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_roomOpenHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so only the two base tables named below are
    // tracked for change notifications.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "public_buildings", "secondary_contents");
  }

  @Override
  public final void clearAllTables() {
    // Clearing must run off the main thread, and this check enforces that before the writable
    // database is opened.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

    try {
      // Both deletes share one transaction. If either one throws, the transaction is never marked
      // successful, so neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `public_buildings`");
      _db.execSQL("DELETE FROM `secondary_contents`");
      super.setTransactionSuccessful();
    } finally {
      // Running in finally means the transaction is always ended, rolling back when a delete
      // failed, before the checkpoint below.
      super.endTransaction();
      // Checkpoint the WAL, then vacuum only when no transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so if a caller still holds an outer
      // transaction, the vacuum is skipped.
      if(!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }

    }

  }

  @NonNull
  @Override
  public final BuildingDao buildingDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking; otherwise the
    // field is checked again under the database's monitor, so concurrent first calls create
    // exactly one BuildingDao_Impl.
    if(this._buildingDao != null) {
      return this._buildingDao;
    } else {
      synchronized(this) {
        if(this._buildingDao == null) {
          this._buildingDao = new BuildingDao_Impl(this);
        }
        return this._buildingDao;
      }
    }
  }

  @NonNull
  @Override
  public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map is not used and an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  @NonNull
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no migration of this database needs an AutoMigrationSpec.
    HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // BuildingDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(BuildingDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
