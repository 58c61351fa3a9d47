/*
 * Defines the on-disk schema for nine home-content tables and connects it to Room.
 * createOpenHelper gives Room a delegate with these jobs: create the tables and the identity row
 * when the file is new, drop them for a destructive rebuild, check each table against its expected
 * columns, and start change tracking once the database is open. The delegate's table create, drop
 * and validate methods, createInvalidationTracker and clearAllTables all name the same nine
 * tables. A table added in one of those places has to be added in all of them, or opening,
 * observing or clearing goes out of step. The six DAO getters each create their DAO lazily, at
 * most once, and hand it this database.
 */
package com.brilatix.app.data.homecontent.database;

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
import com.brilatix.app.data.homecontent.database.dao.EventsDao;
import com.brilatix.app.data.homecontent.database.dao.EventsDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao_Impl;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables home_screen_content_entries, home_screen_content_list_items, events, universal_content, claims_details, home_screen_content_categories, home_screen_content, home_screen_promoted_content, sanitized_tag. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes. The placeholder entities ArticleCompanyDb, UserDb, TracingDb, ExecutionDb, ResolverDb, CacheControlDb, HintDb, OfferRulesDb, ClaimerDb, AttachableDb, SpotlightCategoryDataDb, SpotlightCategoryInfoDb declare no columns, so no table is made for them.
 */
public final class HomeScreenContentDatabase_Impl extends HomeScreenContentDatabase {
  /**
   * Each DAO field is volatile so that a thread reading it outside the lock in the getters sees
   * either null or a fully built DAO, never a partly built one.
   */
  public volatile HomeScreenContentDao _homeScreenContentDao;
  public volatile UniversalContentDao _universalContentDao;
  public volatile EventsDao _eventsDao;
  public volatile HomePromotedContentDao _homePromotedContentDao;
  public volatile HomeContentDao _homeContentDao;
  public volatile SanitizedTagDao _sanitizedTagDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper sits between SQLite's open helper and Room. It compares the stored identity
    // hash, runs migrations or the destructive path, and calls the delegate methods below at the
    // matching points.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched when this runs again. SQLite would
        // allow NULL in a TEXT primary key, so the explicit NOT NULL on uuid is what keeps keys
        // non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_entries` (`uuid` TEXT NOT NULL, `name` TEXT, `building_uuid` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // content_entry_uuid is NOT NULL, so each list item has to carry an entry uuid. No foreign
        // key checks that such an entry row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_list_items` (`uuid` TEXT NOT NULL, `active` INTEGER, `content_type` TEXT, `title` TEXT, `subtitle` TEXT, `description_title` TEXT, `image_url` TEXT, `image_alt_text` TEXT, `start_at` TEXT, `rsvp_enabled` INTEGER, `message` TEXT, `content_entry_uuid` TEXT NOT NULL, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // events requires id to be NOT NULL but keys rows by uuid, so two rows may share an id but
        // never a uuid. Its coordinates are REAL columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image_url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, `postal_code` TEXT, `street_number` TEXT, `route` TEXT, `locality` TEXT, `administrative_area_1` TEXT, `administrative_area_2` TEXT, `country` TEXT, `country_code` TEXT, `formatted_address` TEXT, `place_id` TEXT, `currency_type` TEXT, `slug` TEXT, `locale` TEXT, `phone_number` TEXT, `start_at` TEXT, `end_at` TEXT, `latitude` REAL, `longitude` REAL, `user_count` INTEGER, `user_rating` INTEGER, `url` TEXT, `rsvp_enabled` INTEGER, `price` TEXT, `capacity` INTEGER, `directions` TEXT, `cta_url` TEXT, `cta_label` TEXT, `company_id` INTEGER, `company_uuid` TEXT, `company_name` TEXT, `remind_at` TEXT, `display_at` TEXT, `display_end` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `is_published` INTEGER, PRIMARY KEY(`uuid`))");
        // Apart from the uuid key, only cta_type and id are NOT NULL, so an insert that leaves
        // cta_type unset fails its NOT NULL constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `universal_content` (`uuid` TEXT NOT NULL, `type` TEXT, `title` TEXT, `title_uuid` TEXT, `subtitle` TEXT, `subtitle_uuid` TEXT, `description` TEXT, `description_uuid` TEXT, `image_url` TEXT, `image_url_uuid` TEXT, `start_at` TEXT, `end_at` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `display_calendar_icon` INTEGER, `cta_type` TEXT NOT NULL, `cta_url` TEXT, `cta_url_uuid` TEXT, `cta_label` TEXT, `cta_label_uuid` TEXT, `cta_label_at_capacity` TEXT, `cta_label_at_capacity_uuid` TEXT, `disable_cta_at_capacity` INTEGER, `cta_display_start_at` TEXT, `cta_display_end_at` TEXT, `claimable` INTEGER, `max_claims_total` INTEGER, `max_claims_per_user` INTEGER, `claims_reset_interval` TEXT, `rsvp_enabled` INTEGER, `capacity` INTEGER, `unpublish_at_capacity` INTEGER, `attachable_content_uuid` TEXT, `attachable_company_uuid` TEXT, `attachable_service_uuid` TEXT, `attachable_amenity_uuid` TEXT, `attach_secondary_content` INTEGER, `attach_community_forum` INTEGER, `attach_office_capacity_manager` INTEGER, `host_company_uuid` TEXT, `host_custom_text` TEXT, `host_custom_text_uuid` TEXT, `url` TEXT, `url_uuid` TEXT, `virtual_url` TEXT, `virtual_text` TEXT, `virtual_text_uuid` TEXT, `formatted_address` TEXT, `street_number` TEXT, `route` TEXT, `locality` TEXT, `administrative_area_1` TEXT, `administrative_area_2` TEXT, `postal_code` TEXT, `country_code` TEXT, `country` TEXT, `place_id` TEXT, `latitude` REAL, `longitude` REAL, `directions` TEXT, `directions_uuid` TEXT, `virtual_directions` TEXT, `virtual_directions_uuid` TEXT, `locale` TEXT, `price` TEXT, `currency_type` TEXT, `building_uuid` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `id` INTEGER NOT NULL, `description_title_uuid` TEXT, `host_company_name` TEXT, `rich_description` TEXT, `navigation_command_type` TEXT, `navigation_command_value` TEXT, `navigation_command_option_building_uuid` TEXT, `navigation_command_option_uuid` TEXT, `navigation_command_option_title` TEXT, `navigation_command_option_url` TEXT, `image_alt_text` TEXT, PRIMARY KEY(`uuid`))");
        // claims_details is keyed by content_uuid, so it holds at most one claims row for each
        // content uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `claims_details` (`content_uuid` TEXT NOT NULL, `count` INTEGER, `user_count` INTEGER, `status` TEXT, `is_claimable` INTEGER, PRIMARY KEY(`content_uuid`))");
        // index is backquoted because INDEX is an SQL keyword. Any handwritten query that names
        // this column needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_categories` (`index` INTEGER, `uuid` TEXT NOT NULL, `name` TEXT, `building_uuid` TEXT, `category_type` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // Besides the uuid key, category_uuid and building_uuid are NOT NULL, so every content row
        // must name both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content` (`uuid` TEXT NOT NULL, `category_uuid` TEXT NOT NULL, `building_uuid` TEXT NOT NULL, `type` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image_url` TEXT, `image_alt_text` TEXT, `cta_url` TEXT, `cta_label` TEXT, `url` TEXT, `directions` TEXT, `display_calendar_icon` INTEGER, `display_start_at` TEXT, `start_at` TEXT, `end_at` TEXT, `index` INTEGER, `content_locale` TEXT, `navigation_command_type` TEXT, `navigation_command_value` TEXT, `navigation_command_option_building_uuid` TEXT, `navigation_command_option_uuid` TEXT, `navigation_command_option_title` TEXT, `navigation_command_option_url` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_promoted_content` (`uuid` TEXT NOT NULL, `type` TEXT, `active` INTEGER, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image_url` TEXT, `image_alt_text` TEXT, `price` TEXT, `rsvp_enabled` INTEGER, `start_at` TEXT, `end_at` TEXT, `display_calendar_icon` INTEGER, `building_uuid` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // sanitized_tag declares no PRIMARY KEY, so identical rows can be stored more than once,
        // told apart only by SQLite's hidden rowid. All three of its columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sanitized_tag` (`uuid` TEXT NOT NULL, `tag` TEXT NOT NULL, `building_uuid` TEXT NOT NULL)");
        // room_master_table holds Room's identity row. Neither dropAllTables nor clearAllTables
        // touches it, so the stored hash survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is always 42 and the write uses OR REPLACE, so rerunning this leaves a single
        // identity row. The hash written here is the same string passed to RoomOpenHelper below,
        // which compares the stored value against it when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b83f29fb02469a8836ca92e6647b8c83')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the nine entity tables but not room_master_table. During a destructive rebuild
        // Room follows this with createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_entries`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_list_items`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `universal_content`");
        db.execSQL("DROP TABLE IF EXISTS `claims_details`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_categories`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_promoted_content`");
        db.execSQL("DROP TABLE IF EXISTS `sanitized_tag`");
        // The null check covers a database built without callbacks. Otherwise each callback is
        // told that all stored data was discarded.
        if (mCallbacks != null) {
          // The size is read once and the callbacks run in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the file has just been created, after createAllTables, so callbacks here find
        // the tables already in place and empty.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the open handle in the base-class field first, before tracker setup and before
        // any callback runs.
        mDatabase = db;
        // Installs the tracker's bookkeeping on this connection, so later writes to the nine
        // tracked tables can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks receive onOpen on every open, after tracking is ready.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration runs. createAllTables here
        // defines no FTS tables and the tracker lists no shadow tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what the file actually holds,
      // returning at the first mismatch. When a table fails, the tables after it are not checked.
      // A failed result carries the table name, the entity class and both shapes, and Room reports
      // it as an error instead of opening a mismatched schema.
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity hint equals the table's column count, 4 here. It only sizes the map at the
        // start and does not cap it.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type affinity, not-null flag, position in the primary key
        // (0 when outside it), default value and origin. Here uuid is TEXT, NOT NULL, and the
        // first and only key column.
        _columns0.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table in this schema, so every expected
        // set of either kind is empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("home_screen_content_entries", _columns0, _foreignKeys0, _indices0);
        // TableInfo.read queries the file itself for the table's columns, keys and indices, and
        // the equals check below compares that against the expected shape.
        final TableInfo _existing0 = TableInfo.read(db, "home_screen_content_entries");
        if (!_expected0.equals(_existing0)) {
          // The message names the table, the entity class mapped to it and both shapes, so a
          // schema drift can be traced to one class.
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_entries(com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        // home_screen_content_list_items expects 13 columns, with uuid as its only key column.
        final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(13);
        _columns1.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("description_title", new TableInfo.Column("description_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("image_alt_text", new TableInfo.Column("image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Apart from the key, content_entry_uuid is the only column checked as not-null, matching
        // its NOT NULL in createAllTables. Loosening it on one side only would fail validation on
        // the next open.
        _columns1.put("content_entry_uuid", new TableInfo.Column("content_entry_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected1 = new TableInfo("home_screen_content_list_items", _columns1, _foreignKeys1, _indices1);
        final TableInfo _existing1 = TableInfo.read(db, "home_screen_content_list_items");
        if (!_expected1.equals(_existing1)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_list_items(com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb).\n Expected:\n" + _expected1 + "\n Found:\n" + _existing1);
        }
        // events expects 48 columns, one entry for each column in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columns2 = new HashMap<String, TableInfo.Column>(48);
        // id is checked as not-null with key position 0, while uuid at position 1 is the whole
        // key, matching PRIMARY KEY(uuid) above.
        _columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("address_1", new TableInfo.Column("address_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("address_2", new TableInfo.Column("address_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("administrative_area_1", new TableInfo.Column("administrative_area_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("administrative_area_2", new TableInfo.Column("administrative_area_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("formatted_address", new TableInfo.Column("formatted_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("currency_type", new TableInfo.Column("currency_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL affinity must match the REAL declared for latitude and longitude in the events
        // CREATE statement. A file holding them as TEXT would fail here.
        _columns2.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("user_count", new TableInfo.Column("user_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("user_rating", new TableInfo.Column("user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("capacity", new TableInfo.Column("capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("cta_url", new TableInfo.Column("cta_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("company_id", new TableInfo.Column("company_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("company_uuid", new TableInfo.Column("company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("remind_at", new TableInfo.Column("remind_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("display_at", new TableInfo.Column("display_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("display_end", new TableInfo.Column("display_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("is_published", new TableInfo.Column("is_published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected2 = new TableInfo("events", _columns2, _foreignKeys2, _indices2);
        final TableInfo _existing2 = TableInfo.read(db, "events");
        if (!_expected2.equals(_existing2)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb).\n Expected:\n" + _expected2 + "\n Found:\n" + _existing2);
        }
        // universal_content is the widest table, at 81 columns. A column added to its CREATE
        // statement needs a matching entry here, or the next open fails validation.
        final HashMap<String, TableInfo.Column> _columns3 = new HashMap<String, TableInfo.Column>(81);
        _columns3.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("title_uuid", new TableInfo.Column("title_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("subtitle_uuid", new TableInfo.Column("subtitle_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("description_uuid", new TableInfo.Column("description_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("image_url_uuid", new TableInfo.Column("image_url_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("display_calendar_icon", new TableInfo.Column("display_calendar_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Besides the key, cta_type and id are the only columns checked as not-null here, matching
        // their NOT NULL in createAllTables.
        _columns3.put("cta_type", new TableInfo.Column("cta_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_url", new TableInfo.Column("cta_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_url_uuid", new TableInfo.Column("cta_url_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_label_uuid", new TableInfo.Column("cta_label_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_label_at_capacity", new TableInfo.Column("cta_label_at_capacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_label_at_capacity_uuid", new TableInfo.Column("cta_label_at_capacity_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("disable_cta_at_capacity", new TableInfo.Column("disable_cta_at_capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_display_start_at", new TableInfo.Column("cta_display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("cta_display_end_at", new TableInfo.Column("cta_display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("claimable", new TableInfo.Column("claimable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("max_claims_total", new TableInfo.Column("max_claims_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("max_claims_per_user", new TableInfo.Column("max_claims_per_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("claims_reset_interval", new TableInfo.Column("claims_reset_interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("capacity", new TableInfo.Column("capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("unpublish_at_capacity", new TableInfo.Column("unpublish_at_capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attachable_content_uuid", new TableInfo.Column("attachable_content_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attachable_company_uuid", new TableInfo.Column("attachable_company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attachable_service_uuid", new TableInfo.Column("attachable_service_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attachable_amenity_uuid", new TableInfo.Column("attachable_amenity_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attach_secondary_content", new TableInfo.Column("attach_secondary_content", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attach_community_forum", new TableInfo.Column("attach_community_forum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("attach_office_capacity_manager", new TableInfo.Column("attach_office_capacity_manager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("host_company_uuid", new TableInfo.Column("host_company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("host_custom_text", new TableInfo.Column("host_custom_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("host_custom_text_uuid", new TableInfo.Column("host_custom_text_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("url_uuid", new TableInfo.Column("url_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("virtual_url", new TableInfo.Column("virtual_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("virtual_text", new TableInfo.Column("virtual_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("virtual_text_uuid", new TableInfo.Column("virtual_text_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("formatted_address", new TableInfo.Column("formatted_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("administrative_area_1", new TableInfo.Column("administrative_area_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("administrative_area_2", new TableInfo.Column("administrative_area_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("directions_uuid", new TableInfo.Column("directions_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("virtual_directions", new TableInfo.Column("virtual_directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("virtual_directions_uuid", new TableInfo.Column("virtual_directions_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("currency_type", new TableInfo.Column("currency_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id appears near the end, but column order plays no part in the check, because columns
        // are compared as a map keyed by name.
        _columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("description_title_uuid", new TableInfo.Column("description_title_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("host_company_name", new TableInfo.Column("host_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("rich_description", new TableInfo.Column("rich_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("navigation_command_type", new TableInfo.Column("navigation_command_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("navigation_command_value", new TableInfo.Column("navigation_command_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("navigation_command_option_building_uuid", new TableInfo.Column("navigation_command_option_building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("navigation_command_option_uuid", new TableInfo.Column("navigation_command_option_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("navigation_command_option_title", new TableInfo.Column("navigation_command_option_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("navigation_command_option_url", new TableInfo.Column("navigation_command_option_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("image_alt_text", new TableInfo.Column("image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected3 = new TableInfo("universal_content", _columns3, _foreignKeys3, _indices3);
        final TableInfo _existing3 = TableInfo.read(db, "universal_content");
        if (!_expected3.equals(_existing3)) {
          return new RoomOpenHelper.ValidationResult(false, "universal_content(com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb).\n Expected:\n" + _expected3 + "\n Found:\n" + _existing3);
        }
        // claims_details expects 5 columns, with content_uuid as its single key column.
        final HashMap<String, TableInfo.Column> _columns4 = new HashMap<String, TableInfo.Column>(5);
        _columns4.put("content_uuid", new TableInfo.Column("content_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("user_count", new TableInfo.Column("user_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("is_claimable", new TableInfo.Column("is_claimable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected4 = new TableInfo("claims_details", _columns4, _foreignKeys4, _indices4);
        final TableInfo _existing4 = TableInfo.read(db, "claims_details");
        if (!_expected4.equals(_existing4)) {
          return new RoomOpenHelper.ValidationResult(false, "claims_details(com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb).\n Expected:\n" + _expected4 + "\n Found:\n" + _existing4);
        }
        final HashMap<String, TableInfo.Column> _columns5 = new HashMap<String, TableInfo.Column>(6);
        // The map key is the plain name index. Backquotes are only needed inside SQL text, not in
        // this metadata.
        _columns5.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns5.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns5.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns5.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns5.put("category_type", new TableInfo.Column("category_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns5.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected5 = new TableInfo("home_screen_content_categories", _columns5, _foreignKeys5, _indices5);
        final TableInfo _existing5 = TableInfo.read(db, "home_screen_content_categories");
        if (!_expected5.equals(_existing5)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_categories(com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb).\n Expected:\n" + _expected5 + "\n Found:\n" + _existing5);
        }
        // home_screen_content expects 25 columns. The three not-null ones below match the NOT NULL
        // columns in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columns6 = new HashMap<String, TableInfo.Column>(25);
        _columns6.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("category_uuid", new TableInfo.Column("category_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("image_alt_text", new TableInfo.Column("image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("cta_url", new TableInfo.Column("cta_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("display_calendar_icon", new TableInfo.Column("display_calendar_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("navigation_command_type", new TableInfo.Column("navigation_command_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("navigation_command_value", new TableInfo.Column("navigation_command_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("navigation_command_option_building_uuid", new TableInfo.Column("navigation_command_option_building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("navigation_command_option_uuid", new TableInfo.Column("navigation_command_option_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("navigation_command_option_title", new TableInfo.Column("navigation_command_option_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("navigation_command_option_url", new TableInfo.Column("navigation_command_option_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys6 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected6 = new TableInfo("home_screen_content", _columns6, _foreignKeys6, _indices6);
        final TableInfo _existing6 = TableInfo.read(db, "home_screen_content");
        if (!_expected6.equals(_existing6)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content(com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb).\n Expected:\n" + _expected6 + "\n Found:\n" + _existing6);
        }
        // home_screen_promoted_content expects 15 columns. Only uuid is not-null, and it is the
        // key.
        final HashMap<String, TableInfo.Column> _columns7 = new HashMap<String, TableInfo.Column>(15);
        _columns7.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("image_alt_text", new TableInfo.Column("image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("display_calendar_icon", new TableInfo.Column("display_calendar_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys7 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices7 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected7 = new TableInfo("home_screen_promoted_content", _columns7, _foreignKeys7, _indices7);
        final TableInfo _existing7 = TableInfo.read(db, "home_screen_promoted_content");
        if (!_expected7.equals(_existing7)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_promoted_content(com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb).\n Expected:\n" + _expected7 + "\n Found:\n" + _existing7);
        }
        final HashMap<String, TableInfo.Column> _columns8 = new HashMap<String, TableInfo.Column>(3);
        // Each of the three columns has key position 0, which matches a table with no declared
        // primary key. All three are checked as not-null.
        _columns8.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys8 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices8 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected8 = new TableInfo("sanitized_tag", _columns8, _foreignKeys8, _indices8);
        final TableInfo _existing8 = TableInfo.read(db, "sanitized_tag");
        if (!_expected8.equals(_existing8)) {
          return new RoomOpenHelper.ValidationResult(false, "sanitized_tag(com.brilatix.app.data.richtext.database.entities.SanitizedTagDb).\n Expected:\n" + _expected8 + "\n Found:\n" + _existing8);
        }
        // Reached only when all nine tables matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b83f29fb02469a8836ca92e6647b8c83", "226ef360300a02f08f52178da8090b66");
    // Builds the SQLite open-helper configuration from the Room configuration's context and file
    // name, and routes its lifecycle events to the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in the Room configuration chooses the concrete open helper; this method
    // only supplies its configuration.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps are empty and the tracker
    // watches only the nine tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables exactly. A table left out here would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_screen_content_entries", "home_screen_content_list_items", "events", "universal_content", "claims_details", "home_screen_content_categories", "home_screen_content", "home_screen_promoted_content", "sanitized_tag");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so either every table is emptied or, if one
      // DELETE throws, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `home_screen_content_entries`");
      _db.execSQL("DELETE FROM `home_screen_content_list_items`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `universal_content`");
      _db.execSQL("DELETE FROM `claims_details`");
      _db.execSQL("DELETE FROM `home_screen_content_categories`");
      _db.execSQL("DELETE FROM `home_screen_content`");
      _db.execSQL("DELETE FROM `home_screen_promoted_content`");
      _db.execSQL("DELETE FROM `sanitized_tag`");
      // room_master_table is not cleared, so the identity hash stays and the next open does not
      // see a changed schema.
      super.setTransactionSuccessful();
    } finally {
      // The steps in this finally run whether or not the deletes succeeded.
      super.endTransaction();
      // A FULL WAL checkpoint copies pages from the write-ahead log back into the main database
      // file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, the connection is still in one here and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is given back instead of
        // being kept as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list because none of them requires a type converter class. Room
    // uses this map to check that required converters were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeScreenContentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UniversalContentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomePromotedContentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeContentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SanitizedTagDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so an empty set is returned.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so schema changes rely on migrations given to the builder or
    // on the destructive rebuild.
    return Arrays.asList();
  }

  @Override
  public HomeScreenContentDao homeScreenContentDao() {
    // Once the DAO exists this read skips the lock. Because the field is volatile, the object read
    // here is already fully built.
    if (_homeScreenContentDao != null) {
      return _homeScreenContentDao;
    } else {
      // Locks on the database instance and checks again, so two threads that both saw null still
      // create only one DAO.
      synchronized(this) {
        if(_homeScreenContentDao == null) {
          // The DAO is constructed with this database, which it then uses for its queries.
          _homeScreenContentDao = new HomeScreenContentDao_Impl(this);
        }
        // Returning inside the lock hands back the instance that this thread or another one has
        // just stored.
        return _homeScreenContentDao;
      }
    }
  }

  @Override
  public UniversalContentDao universalContentDao() {
    if (_universalContentDao != null) {
      return _universalContentDao;
    } else {
      // Same double-checked pattern as homeScreenContentDao. All six getters lock on this same
      // object, so creating one DAO briefly holds up the first creation of any other.
      synchronized(this) {
        if(_universalContentDao == null) {
          _universalContentDao = new UniversalContentDao_Impl(this);
        }
        return _universalContentDao;
      }
    }
  }

  @Override
  public EventsDao eventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        // Created on the first call only; later calls return this same instance from the unlocked
        // check above.
        if(_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
        return _eventsDao;
      }
    }
  }

  @Override
  public HomePromotedContentDao homePromotedContentDao() {
    if (_homePromotedContentDao != null) {
      return _homePromotedContentDao;
    } else {
      synchronized(this) {
        // As in the other getters, the second null check inside the lock is what stops a duplicate
        // instance when two threads race past the first one.
        if(_homePromotedContentDao == null) {
          _homePromotedContentDao = new HomePromotedContentDao_Impl(this);
        }
        return _homePromotedContentDao;
      }
    }
  }

  @Override
  public HomeContentDao homeContentDao() {
    if (_homeContentDao != null) {
      return _homeContentDao;
    } else {
      synchronized(this) {
        // The lock is taken only while the field is still null, so after the first call this
        // getter costs a single volatile read.
        if(_homeContentDao == null) {
          _homeContentDao = new HomeContentDao_Impl(this);
        }
        return _homeContentDao;
      }
    }
  }

  @Override
  public SanitizedTagDao sanitizedTagDao() {
    if (_sanitizedTagDao != null) {
      return _sanitizedTagDao;
    } else {
      synchronized(this) {
        // This is the only getter that returns a DAO from a different package. It follows the same
        // lazy, single-instance rule as the other five.
        if(_sanitizedTagDao == null) {
          _sanitizedTagDao = new SanitizedTagDao_Impl(this);
        }
        return _sanitizedTagDao;
      }
    }
  }
}
