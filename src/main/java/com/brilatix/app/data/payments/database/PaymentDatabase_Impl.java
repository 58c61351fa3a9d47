/*
 * Turns the payment schema into a live SQLite database through Room. createOpenHelper gives Room a
 * delegate that creates, drops, validates and opens the payment and payment_card tables, and that
 * forwards each lifecycle event to the registered callbacks. The same table names are repeated in
 * createInvalidationTracker and clearAllTables, so all these lists must change together when a
 * table is added or renamed. The DAO accessors build each DAO lazily, once per database instance,
 * and share it across threads. clearAllTables fetches the writable database itself, so it opens
 * the database if needed, but it must be called off the main thread.
 */
package com.brilatix.app.data.payments.database;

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
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao_Impl;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao_Impl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the tables payment, payment_card. Written by hand in the shape Room's processor gives (the
 * first commit lacks it): table creation, schema validation, invalidation tracking and clearing
 * name the same tables and columns as the entity classes.
 */
public final class PaymentDatabase_Impl extends PaymentDatabase {
  /**
   * Cached DAOs. They are volatile so that a thread which skips the lock in the accessors still
   * sees a fully built instance written by another thread.
   */
  public volatile PaymentDao _paymentDao;
  public volatile PaymentCardDao _cardDao;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries the schema rules. When the file is opened, RoomOpenHelper compares the
    // two hash strings passed after the delegate with the one stored in room_master_table, and a
    // mismatch with both stops the open instead of reading tables of an unknown layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1713364029) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names and types here must agree with the payment map in onValidateSchema. For
        // example, id is INTEGER NOT NULL and the primary key, which matches a Column with notNull
        // true and primaryKeyPosition 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`id` INTEGER NOT NULL, `user_id` INTEGER, `payment_method_type` TEXT, `payment_method_stripe_source_id` INTEGER, `payment_method_tokenization_method` TEXT, `payment_method_name` TEXT, `payment_method_address_city` TEXT, `payment_method_address_country` TEXT, `payment_method_address_line1` TEXT, `payment_method_address_line2` TEXT, `payment_method_address_state` TEXT, `payment_method_address_zip` TEXT, `payment_method_country` TEXT, `card_brand` TEXT, `card_cvc_check` TEXT, `card_last_four` TEXT, `card_exp_month` TEXT, `card_exp_year` TEXT, `card_id` TEXT, `payment_gateway_id` INTEGER, `payment_token` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `default_is` INTEGER, PRIMARY KEY(`id`))");
        // payment_card has 23 columns against payment's 25. It lacks card_cvc_check and default_is
        // and lists payment_token earlier, which does not matter because validation compares
        // columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_card` (`id` INTEGER NOT NULL, `user_id` INTEGER, `payment_method_type` TEXT, `payment_method_stripe_source_id` INTEGER, `payment_token` TEXT, `payment_method_tokenization_method` TEXT, `payment_method_name` TEXT, `payment_method_address_city` TEXT, `payment_method_address_country` TEXT, `payment_method_address_line1` TEXT, `payment_method_address_line2` TEXT, `payment_method_address_state` TEXT, `payment_method_address_zip` TEXT, `payment_method_country` TEXT, `card_brand` TEXT, `card_last_four` TEXT, `card_exp_month` TEXT, `card_exp_year` TEXT, `card_id` TEXT, `payment_gateway_id` INTEGER, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id keeps a single row under INSERT OR REPLACE. The stored value equals the
        // first hash passed to RoomOpenHelper, so the next open passes the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c61d76b96b4e760c2cd9910ae0f886e8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped before the callbacks are told, so onDestructiveMigration
        // observers see the database already without them.
        db.execSQL("DROP TABLE IF EXISTS `payment`");
        db.execSQL("DROP TABLE IF EXISTS `payment_card`");
        // mCallbacks can be null, hence the guard. Callbacks run in list order, and the size is
        // read once before the loop.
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
        // The database is stored and the invalidation tracker is set up before the user callbacks
        // run, so work done in those callbacks already runs on a tracked database.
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
        // Clears Room's FTS sync triggers before migrating. Neither table is full-text, and
        // createAllTables itself creates no such triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored after a migration, since no triggers or views are created for these
      // tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 25 equals the payment column count. Each Column takes a name, a type, notNull,
        // a primary key position (0 for none), a default value and an origin. In both maps, only
        // id is non-null and a key.
        final HashMap<String, TableInfo.Column> _columns0 = new HashMap<String, TableInfo.Column>(25);
        _columns0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_type", new TableInfo.Column("payment_method_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_stripe_source_id", new TableInfo.Column("payment_method_stripe_source_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_tokenization_method", new TableInfo.Column("payment_method_tokenization_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_address_city", new TableInfo.Column("payment_method_address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_address_country", new TableInfo.Column("payment_method_address_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_address_line1", new TableInfo.Column("payment_method_address_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_address_line2", new TableInfo.Column("payment_method_address_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_address_state", new TableInfo.Column("payment_method_address_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_address_zip", new TableInfo.Column("payment_method_address_zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_method_country", new TableInfo.Column("payment_method_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("card_brand", new TableInfo.Column("card_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("card_cvc_check", new TableInfo.Column("card_cvc_check", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("card_last_four", new TableInfo.Column("card_last_four", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("card_exp_month", new TableInfo.Column("card_exp_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("card_exp_year", new TableInfo.Column("card_exp_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_gateway_id", new TableInfo.Column("payment_gateway_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("payment_token", new TableInfo.Column("payment_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns0.put("default_is", new TableInfo.Column("default_is", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys0 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices0 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected0 = new TableInfo("payment", _columns0, _foreignKeys0, _indices0);
        // Reads the live table's columns, foreign keys and indices. A missing table reads with no
        // columns and so fails the equality check below.
        final TableInfo _existing0 = TableInfo.read(db, "payment");
        // The first table that differs ends validation, so payment_card is not checked when
        // payment already fails. The message names the entity class and prints both layouts.
        if (!_expected0.equals(_existing0)) {
          return new RoomOpenHelper.ValidationResult(false, "payment(com.brilatix.app.data.payments.database.entities.PaymentDb).\n Expected:\n" + _expected0 + "\n Found:\n" + _existing0);
        }
        // The same checks for payment_card with its 23 columns. No foreign keys or indices are
        // expected for either table.
        final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(23);
        _columns1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_type", new TableInfo.Column("payment_method_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_stripe_source_id", new TableInfo.Column("payment_method_stripe_source_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_token", new TableInfo.Column("payment_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_tokenization_method", new TableInfo.Column("payment_method_tokenization_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_address_city", new TableInfo.Column("payment_method_address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_address_country", new TableInfo.Column("payment_method_address_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_address_line1", new TableInfo.Column("payment_method_address_line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_address_line2", new TableInfo.Column("payment_method_address_line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_address_state", new TableInfo.Column("payment_method_address_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_address_zip", new TableInfo.Column("payment_method_address_zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_method_country", new TableInfo.Column("payment_method_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("card_brand", new TableInfo.Column("card_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("card_last_four", new TableInfo.Column("card_last_four", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("card_exp_month", new TableInfo.Column("card_exp_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("card_exp_year", new TableInfo.Column("card_exp_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("payment_gateway_id", new TableInfo.Column("payment_gateway_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected1 = new TableInfo("payment_card", _columns1, _foreignKeys1, _indices1);
        final TableInfo _existing1 = TableInfo.read(db, "payment_card");
        if (!_expected1.equals(_existing1)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_card(com.brilatix.app.data.payments.database.entities.PaymentCardDb).\n Expected:\n" + _expected1 + "\n Found:\n" + _existing1);
        }
        // Reached only when both tables match. A null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c61d76b96b4e760c2cd9910ae0f886e8", "1aaa87b794f86f2f6dbea49c6e1cf699");
    // Wraps the Room callback in a helper configuration under the configured file name. The helper
    // factory from the DatabaseConfiguration builds the actual opener.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the two named
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables, and observers may only name tables listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "payment", "payment_card");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM below can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first and
      // leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `payment`");
      _db.execSQL("DELETE FROM `payment_card`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only if setTransactionSuccessful was reached.
      super.endTransaction();
      // Fully checkpoints the write-ahead log and closes the result cursor at once, so the
      // deletions are written back to the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller has an outer
      // transaction open. The rows are still deleted; only the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning neither needs a TypeConverter class registered.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PaymentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PaymentCardDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are required.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so Room runs no auto-migrations for this database.
    return Arrays.asList();
  }

  @Override
  public PaymentDao paymentDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock. The second
    // null check inside the lock stops two threads that both saw null from each building a DAO, so
    // each database instance keeps exactly one PaymentDao_Impl.
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  @Override
  public PaymentCardDao cardDao() {
    // The same lazy, once-per-instance pattern for the card DAO. It locks on the same monitor as
    // paymentDao, so the two accessors briefly wait on each other on first use.
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new PaymentCardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }
}
