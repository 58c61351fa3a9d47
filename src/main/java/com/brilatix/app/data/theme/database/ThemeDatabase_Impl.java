/*
 * Opens, creates, validates and clears the one SQLite table, `theme`, that backs ThemeDao.
 * RoomOpenHelper drives the lifecycle through the delegate below. createAllTables lays down the
 * table and the identity row. onValidateSchema compares the table on disk with the expected
 * layout. onOpen stores the live handle and starts the invalidation tracker, which tells observers
 * when `theme` changes. The CREATE TABLE text, the column map in onValidateSchema, the INSERT
 * column list and the cursor reads in ThemeDao_Impl all describe the same 39 columns, so a column
 * change must be made in every one of them.
 */
package com.brilatix.app.data.theme.database;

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
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.theme.database.dao.ThemeDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables theme. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes. The placeholder entities MeInfoDb, CompanyDb, EmbeddedBuildingDb declare no columns, so no table is made for them.
 */
public final class ThemeDatabase_Impl extends ThemeDatabase {
  /**
   * Lazily created DAO. It is volatile so that an instance published by one thread inside the lock
   * in themeDao() is seen fully built by threads that read it without locking.
   */
  public volatile ThemeDao _themeDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The anonymous delegate holds every schema-specific step. RoomOpenHelper calls these methods
    // at the matching points of SQLite's create, open and migrate callbacks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // theme_id and building_uuid are the only NOT NULL columns, and theme_id alone forms the
        // primary key. onValidateSchema encodes the same facts, so editing one without the other
        // makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`theme_id` INTEGER NOT NULL, `uuid` TEXT, `name` TEXT, `description` TEXT, `header_image_url` TEXT, `header_image_url_white` TEXT, `portfolio_logo_url` TEXT, `building_logo_url` TEXT, `loading_image_url` TEXT, `primary_color` TEXT, `secondary_color` TEXT, `accent_color` TEXT, `gradient_1` TEXT, `gradient_2` TEXT, `display_building_image` INTEGER, `display_logo_for_title` INTEGER, `display_portfolio_logo` INTEGER, `icon_color` TEXT, `utility_buttons_location` TEXT, `template_name` TEXT, `home_header_image_url` TEXT, `header_title` TEXT, `header_title_position` TEXT, `app_icon_android` TEXT, `app_icon_ios` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `primary_font_color` TEXT, `primary_font_weight` TEXT, `secondary_font_color` TEXT, `secondary_font_weight` TEXT, `building_uuid` TEXT NOT NULL, `header_logo_image_alt_text` TEXT, `header_title_image_alt_text` TEXT, `header_background_image_alt_text` TEXT, `button_gradient_1` TEXT, `button_gradient_2` TEXT, `button_shape` TEXT, PRIMARY KEY(`theme_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single identity row even if this runs twice.
        // The stored hash is the same string passed to RoomOpenHelper at the end of this delegate,
        // and the two must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6024c4dd94b39100ced7c59b04d33eba')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping happens only on a destructive migration. Every theme row is lost, and the
        // registered callbacks are told so afterwards.
        db.execSQL("DROP TABLE IF EXISTS `theme`");
        // mCallbacks is null when no callbacks were added on the builder, so each loop is guarded.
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
        // The handle is stored before the tracker starts and before user callbacks run, so an
        // onOpen callback already sees a working database and tracker.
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
        // Removes FTS sync triggers before migration steps alter tables. createInvalidationTracker
        // declares no FTS shadow tables for this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migration, since no triggers or views are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 39 equals the column count. It covers the 39 puts below without
        // rehashing.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(39);
        // The arguments are the column type, NOT NULL, the position in the primary key (1 for the
        // first key column, 0 for a column outside the key) and no default value. theme_id is the
        // only column with position 1, which matches PRIMARY KEY(`theme_id`).
        _columns0.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_image_url", new TableInfo.Column("header_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_image_url_white", new TableInfo.Column("header_image_url_white", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("portfolio_logo_url", new TableInfo.Column("portfolio_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("building_logo_url", new TableInfo.Column("building_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("loading_image_url", new TableInfo.Column("loading_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("primary_color", new TableInfo.Column("primary_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("secondary_color", new TableInfo.Column("secondary_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("accent_color", new TableInfo.Column("accent_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("gradient_1", new TableInfo.Column("gradient_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("gradient_2", new TableInfo.Column("gradient_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("display_building_image", new TableInfo.Column("display_building_image", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("display_logo_for_title", new TableInfo.Column("display_logo_for_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("display_portfolio_logo", new TableInfo.Column("display_portfolio_logo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("icon_color", new TableInfo.Column("icon_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("utility_buttons_location", new TableInfo.Column("utility_buttons_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("template_name", new TableInfo.Column("template_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("home_header_image_url", new TableInfo.Column("home_header_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_title", new TableInfo.Column("header_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_title_position", new TableInfo.Column("header_title_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("app_icon_android", new TableInfo.Column("app_icon_android", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("app_icon_ios", new TableInfo.Column("app_icon_ios", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("primary_font_color", new TableInfo.Column("primary_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("primary_font_weight", new TableInfo.Column("primary_font_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("secondary_font_color", new TableInfo.Column("secondary_font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("secondary_font_weight", new TableInfo.Column("secondary_font_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // building_uuid is the only non-key column marked NOT NULL, matching `TEXT NOT NULL` in
        // createAllTables.
        _columns0.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_logo_image_alt_text", new TableInfo.Column("header_logo_image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_title_image_alt_text", new TableInfo.Column("header_title_image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("header_background_image_alt_text", new TableInfo.Column("header_background_image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("button_gradient_1", new TableInfo.Column("button_gradient_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("button_gradient_2", new TableInfo.Column("button_gradient_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("button_shape", new TableInfo.Column("button_shape", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither foreign keys nor indices are expected. An index on the entity would need an
        // entry here and a CREATE INDEX in createAllTables, or validation would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("theme", _columns0, _foreignKeys0, _indices0);
        // Reads the table as it actually exists in the open database, for comparison with the
        // expected layout.
        final TableInfo _existing0 = TableInfo.read(db, "theme");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation. For example, `name` stored as INTEGER instead of TEXT fails it. The
        // failure message names the entity class and prints both layouts.
        if (!_expected0.equals(_existing0)) {
          return new RoomOpenHelper.ValidationResult(false, "theme(com.brilatix.app.data.theme.database.entities.ThemeDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6024c4dd94b39100ced7c59b04d33eba", "ec65bd92df027b9db5937e43d022c003");
    // The file name and the open helper factory both come from the configuration, so the delegate
    // above is used whatever SQLite implementation that factory creates.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are mapped, so `theme` is the only table watched. A new table
    // must be listed here, or observers of it are never notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "theme");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it is guarded against running on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so observers see either the full table or an empty
      // one.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `theme`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after the transaction has ended. The checkpoint moves the write-ahead log back
      // into the main file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller holds an outer transaction, the
      // rows are still deleted but the file is not compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ThemeDao is listed with an empty list because it needs no type converters. Every column maps
    // to a plain SQLite type.
    _typeConvertersMap.put(ThemeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so none need to be supplied when the database is built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared. Any version change relies on migrations given in the
    // configuration.
    return Arrays.asList();
  }

  @Override
  public ThemeDao themeDao() {
    // Fast path. Once the DAO exists it is returned without taking the lock.
    if (_themeDao != null) {
      return _themeDao;
    } else {
      // The lock and the second null check stop two threads that both saw null from each building
      // a separate ThemeDao_Impl.
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }
}
