/*
 * Defines a Room database holding user profile, role, permission, account and notification-count
 * tables, and hands out a single `UserInfoDao`. `createOpenHelper` wraps a `RoomOpenHelper`
 * delegate that creates or drops tables, forwards lifecycle events to registered callbacks, and
 * checks the on-disk schema. That check happens through `onValidateSchema` and through the
 * identity hashes stored in `room_master_table`. `createAllTables` and `dropAllTables` handle
 * eight tables, while validation, invalidation tracking and `clearAllTables` cover only six of
 * them; `user_info_company` and `building` are left out. The DAO is built lazily on first request
 * and shared from then on.
 */
package com.brilatix.app.data.userinfo.database;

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
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables user_info, user_info_role, user_info_role_permission, user_info_role_permission_role, user_info_account, user_notifications. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes. The placeholder entities CompanyDb, EmbeddedBuildingDb declare no columns, so no table is made for them.
 */
public final class UserInfoDatabase_Impl extends UserInfoDatabase {
  /**
   * Cached DAO instance, filled on the first call to `userInfoDao`. It is volatile so a thread
   * that sees it non-null also sees a fully constructed object.
   */
  public volatile UserInfoDao _userInfoDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // `RoomOpenHelper` calls this delegate's hooks during creation, migration and open. The two
    // strings passed after the delegate are the identity hashes that the hash stored in the
    // database must match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only `id` is NOT NULL and it is the sole primary key. Every other column accepts NULL,
        // which matches the all-false NOT NULL flags in the validation map below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` INTEGER NOT NULL, `uuid` TEXT, `slug` TEXT, `first_name` TEXT, `last_name` TEXT, `description` TEXT, `email` TEXT, `avatar_url` TEXT, `hero_image_url` TEXT, `company_uuid` TEXT, `job_title` TEXT, `phone` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, `latitude` TEXT, `longitude` TEXT, `twitter_handle` TEXT, `linkedin_handle` TEXT, `angellist_handle` TEXT, `facebook_handle` TEXT, `hid_user_id` INTEGER, `website` TEXT, `signup_app_brand` TEXT, `confirmed` INTEGER, `test` INTEGER, `remember_token` TEXT, `last_seen_ip` TEXT, `last_seen_at` TEXT, `born_at` TEXT, `stripe_customer_id` TEXT, `stripe_account_id` TEXT, `layered_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `hqo` INTEGER, `pm` INTEGER, `default_building_uuid` TEXT, `selected_building_uuid` TEXT, `selected_payment_id` INTEGER, `terms_accepted` INTEGER, `email_accepted` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_role` (`id` INTEGER NOT NULL, `uuid` TEXT, `name` TEXT, `display_name` TEXT, `description` TEXT, `global` INTEGER, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_role_permission` (`id` INTEGER NOT NULL, `name` TEXT, `display_name` TEXT, `description` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `role_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key here is `permission_id`, which may be NULL, while `role_permission_id` is NOT
        // NULL but is not part of the key. Two rows may therefore share a `role_permission_id`,
        // but not a `permission_id`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_role_permission_role` (`role_permission_id` INTEGER NOT NULL, `permission_id` INTEGER, `role_id` INTEGER, PRIMARY KEY(`permission_id`))");
        // Keyed by `user_id`, so each user id holds at most one account row. The TEXT `id` column
        // is ordinary data, not a key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_account` (`user_id` INTEGER NOT NULL, `id` TEXT, `landlord` TEXT, PRIMARY KEY(`user_id`))");
        // One notification count per user id. The count is NOT NULL, so every row must carry a
        // number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_notifications` (`user_id` INTEGER NOT NULL, `notifications_count` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // CompanyDb and EmbeddedBuildingDb declare no columns; their tables hold a key only, so the
        // DAO's whole-table deletes (logout) find them
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_company` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `building` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Room reads the hash stored in row 42 on each open. If it equals neither of the two
        // strings given to `RoomOpenHelper`, opening fails, so this value must change together
        // with the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede6ea41009d191fa627e8d62dc5dce6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_info`");
        db.execSQL("DROP TABLE IF EXISTS `user_info_role`");
        db.execSQL("DROP TABLE IF EXISTS `user_info_role_permission`");
        db.execSQL("DROP TABLE IF EXISTS `user_info_role_permission_role`");
        db.execSQL("DROP TABLE IF EXISTS `user_info_account`");
        db.execSQL("DROP TABLE IF EXISTS `user_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `user_info_company`");
        db.execSQL("DROP TABLE IF EXISTS `building`");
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
        // Before migrations run, this removes any triggers Room uses to sync FTS content tables.
        // This schema declares no FTS tables, as the empty shadow-table map shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity passed to each map equals that table's column count (45 here). It is only a
        // sizing hint, so adding a column does not require changing it.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(45);
        // The arguments after the name are the type affinity, the NOT NULL flag, and the 1-based
        // position in the primary key, where 0 means not part of the key. Here `id` is INTEGER,
        // NOT NULL, and the first key column.
        _columns0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("hero_image_url", new TableInfo.Column("hero_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("company_uuid", new TableInfo.Column("company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("address_1", new TableInfo.Column("address_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("address_2", new TableInfo.Column("address_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("twitter_handle", new TableInfo.Column("twitter_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("linkedin_handle", new TableInfo.Column("linkedin_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("angellist_handle", new TableInfo.Column("angellist_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("facebook_handle", new TableInfo.Column("facebook_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("hid_user_id", new TableInfo.Column("hid_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("signup_app_brand", new TableInfo.Column("signup_app_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("test", new TableInfo.Column("test", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("remember_token", new TableInfo.Column("remember_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("last_seen_ip", new TableInfo.Column("last_seen_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("last_seen_at", new TableInfo.Column("last_seen_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("born_at", new TableInfo.Column("born_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("stripe_customer_id", new TableInfo.Column("stripe_customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("stripe_account_id", new TableInfo.Column("stripe_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("layered_at", new TableInfo.Column("layered_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("hqo", new TableInfo.Column("hqo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("pm", new TableInfo.Column("pm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("default_building_uuid", new TableInfo.Column("default_building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("selected_building_uuid", new TableInfo.Column("selected_building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("selected_payment_id", new TableInfo.Column("selected_payment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("terms_accepted", new TableInfo.Column("terms_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("email_accepted", new TableInfo.Column("email_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("user_info", _columns0, _foreignKeys0, _indices0);
        final TableInfo _existing0 = TableInfo.read(db, "user_info");
        // `TableInfo.equals` compares the columns, including type, NOT NULL and key position, as
        // well as foreign keys. A column added to the CREATE statement but not to this map, or the
        // reverse, fails here.
        if (!_expected0.equals(_existing0)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.brilatix.app.data.userinfo.database.entities.UserInfoDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(10);
        _columns1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("global", new TableInfo.Column("global", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `user_id` is NOT NULL yet has key position 0, because the role table is keyed by `id`
        // alone.
        _columns1.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected1 = new TableInfo("user_info_role", _columns1, _foreignKeys1, _indices1);
        final TableInfo _existing1 = TableInfo.read(db, "user_info_role");
        if (!_expected1.equals(_existing1)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_role(com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb).\n Expected:\n" + _expected1 + "\n Found:\n" + _existing1);
        }
        final HashMap<String, TableInfo.Column> _columns2 = new HashMap<String, TableInfo.Column>(8);
        _columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("role_id", new TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected2 = new TableInfo("user_info_role_permission", _columns2, _foreignKeys2, _indices2);
        final TableInfo _existing2 = TableInfo.read(db, "user_info_role_permission");
        if (!_expected2.equals(_existing2)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_role_permission(com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb).\n Expected:\n" + _expected2 + "\n Found:\n" + _existing2);
        }
        final HashMap<String, TableInfo.Column> _columns3 = new HashMap<String, TableInfo.Column>(3);
        _columns3.put("role_permission_id", new TableInfo.Column("role_permission_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `permission_id` carries key position 1 with the NOT NULL flag false, matching the
        // nullable primary-key column in the CREATE statement.
        _columns3.put("permission_id", new TableInfo.Column("permission_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("role_id", new TableInfo.Column("role_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected3 = new TableInfo("user_info_role_permission_role", _columns3, _foreignKeys3, _indices3);
        final TableInfo _existing3 = TableInfo.read(db, "user_info_role_permission_role");
        if (!_expected3.equals(_existing3)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_role_permission_role(com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb).\n Expected:\n" + _expected3 + "\n Found:\n" + _existing3);
        }
        final HashMap<String, TableInfo.Column> _columns4 = new HashMap<String, TableInfo.Column>(3);
        _columns4.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("landlord", new TableInfo.Column("landlord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected4 = new TableInfo("user_info_account", _columns4, _foreignKeys4, _indices4);
        final TableInfo _existing4 = TableInfo.read(db, "user_info_account");
        if (!_expected4.equals(_existing4)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info_account(com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb).\n Expected:\n" + _expected4 + "\n Found:\n" + _existing4);
        }
        final HashMap<String, TableInfo.Column> _columns5 = new HashMap<String, TableInfo.Column>(2);
        _columns5.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns5.put("notifications_count", new TableInfo.Column("notifications_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected5 = new TableInfo("user_notifications", _columns5, _foreignKeys5, _indices5);
        final TableInfo _existing5 = TableInfo.read(db, "user_notifications");
        if (!_expected5.equals(_existing5)) {
          return new RoomOpenHelper.ValidationResult(false, "user_notifications(com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb).\n Expected:\n" + _expected5 + "\n Found:\n" + _existing5);
        }
        // Reached only when all six tables match. `user_info_company` and `building` are never
        // compared, so their layout is not checked.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ede6ea41009d191fa627e8d62dc5dce6", "7a5d15f5019299de81f1083740185d03");
    // Builds the SQLite configuration from the builder's context and database name, with the
    // `RoomOpenHelper` above as its callback. The factory from the configuration then creates the
    // actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for writes to these six tables. Changes to `user_info_company`
    // or `building` raise no invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info", "user_info_role", "user_info_role_permission", "user_info_role_permission_role", "user_info_account", "user_notifications");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction. If any one throws, `setTransactionSuccessful` is
      // skipped and `endTransaction` rolls back the whole set.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `user_info_role`");
      _db.execSQL("DELETE FROM `user_info_role_permission`");
      _db.execSQL("DELETE FROM `user_info_role_permission_role`");
      _db.execSQL("DELETE FROM `user_info_account`");
      _db.execSQL("DELETE FROM `user_notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main database file so that VACUUM can
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction. If this method was called within an outer
      // transaction that is still open, the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // `UserInfoDao` needs no type converters, so it is registered with an empty list.
    _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, because this schema declares no auto-migrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so Room applies only the migrations registered on the builder.
    return Arrays.asList();
  }

  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
