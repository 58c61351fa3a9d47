/*
 * Creates, checks and opens the SQLite schema for two tables, amenityCategories and amenity, and
 * connects it to Room's lifecycle. createOpenHelper supplies a delegate whose hooks create, drop,
 * validate and open the file. onOpen stores the connection and starts the invalidation tracker,
 * which watches the same two tables. clearAllTables empties both tables in one transaction, and
 * amenityDao builds one DAO on first use and reuses it. The identity hash written into
 * room_master_table must stay equal to the one given to RoomOpenHelper, so any change to either
 * table means changing both strings together.
 */
package com.brilatix.app.data.amenities.database;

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
import com.brilatix.app.data.amenities.database.dao.AmenityDao;
import com.brilatix.app.data.amenities.database.dao.AmenityDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables amenityCategories, amenity. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes.
 */
public final class AmenitiesDatabase_Impl extends AmenitiesDatabase {
  /**
   * Cached DAO. It is volatile so a thread that sees it non-null in amenityDao's unlocked check
   * also sees a fully built object.
   */
  public volatile AmenityDao _amenityDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper calls these hooks as the file is created, opened or migrated. The first
    // string after the delegate must equal the hash that createAllTables inserts into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing an id after its row is deleted; every other
        // column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amenityCategories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `category_weight` INTEGER, `typename` TEXT)");
        // uuid is the primary key and the only NOT NULL column. category_id is a plain integer
        // with no foreign key, which matches the empty foreign-key set in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amenity` (`uuid` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image_url` TEXT, `amenity_weight` INTEGER, `user_rating` INTEGER, `category_id` INTEGER, `imageAltText` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row in
        // room_master_table.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6529f0ce347244a034ff704718316f6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is left in place, and callbacks hear about the destructive migration
        // only after both drops.
        db.execSQL("DROP TABLE IF EXISTS `amenityCategories`");
        db.execSQL("DROP TABLE IF EXISTS `amenity`");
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
        // mDatabase is set before the tracker is initialised so the tracker works on this
        // connection; registered callbacks run last.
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
        // This runs before any migration. The shadow-table map in createInvalidationTracker is
        // empty, so this schema declares no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column entry gives the name, type, not-null flag and primary-key position, where 0
        // means the column is not part of the key. Only id is not-null, at key position 1, which
        // matches the CREATE statement.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(5);
        _columns0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("category_weight", new TableInfo.Column("category_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("typename", new TableInfo.Column("typename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("amenityCategories", _columns0, _foreignKeys0, _indices0);
        final TableInfo _existing0 = TableInfo.read(db, "amenityCategories");
        // Any difference in columns, foreign keys or indices fails validation, for example a
        // column made NOT NULL. Checking stops at the first table that differs and reports both
        // descriptions.
        if (!_expected0.equals(_existing0)) {
          return new RoomOpenHelper.ValidationResult(false, "amenityCategories(com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(8);
        // uuid is key position 1 and not-null, the only column in amenity with either property.
        _columns1.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("amenity_weight", new TableInfo.Column("amenity_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("user_rating", new TableInfo.Column("user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("imageAltText", new TableInfo.Column("imageAltText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected1 = new TableInfo("amenity", _columns1, _foreignKeys1, _indices1);
        final TableInfo _existing1 = TableInfo.read(db, "amenity");
        if (!_expected1.equals(_existing1)) {
          return new RoomOpenHelper.ValidationResult(false, "amenity(com.brilatix.app.data.amenities.database.entities.AmenityDb).\n Expected:\n" + _expected1 + "\n Found:\n" + _existing1);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6529f0ce347244a034ff704718316f6", "f03bc77aad40631d9fda8dc0692c24e6");
    // The callback built above receives the create, open and migrate events for the configured
    // file name and factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so only the two named
    // tables trigger invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "amenityCategories", "amenity");
  }

  @Override
  public void clearAllTables() {
    // This rejects main-thread calls, because the deletes, the checkpoint and VACUUM all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `amenityCategories`");
      _db.execSQL("DELETE FROM `amenity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves pending pages into the main
      // file. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; a call made inside runInTransaction skips it.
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
    _typeConvertersMap.put(AmenityDao.class, Collections.<Class<?>>emptyList());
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
  public AmenityDao amenityDao() {
    // This check takes no lock. The synchronized re-check guarantees that only one AmenityDao_Impl
    // is ever built, even when threads race here.
    if (_amenityDao != null) {
      return _amenityDao;
    } else {
      synchronized(this) {
        if(_amenityDao == null) {
          _amenityDao = new AmenityDao_Impl(this);
        }
        return _amenityDao;
      }
    }
  }
}
