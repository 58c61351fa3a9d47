/*
 * Reads and writes amenity and amenity-category rows in a SQLite database through Room, and
 * exposes each operation as a suspending call that takes a Kotlin Continuation. The constructor
 * builds two insertion adapters that hold the INSERT OR REPLACE statements and map entity getters
 * onto bind positions. The insert methods run those adapters inside a transaction. The read
 * methods build a pooled query, run it through CoroutinesRoom inside their own transaction, map
 * each cursor row to an entity by column name, and return a list. All of these work on the one
 * database passed to the constructor, which the adapters also use to compile their statements.
 */
package com.brilatix.app.data.amenities.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb;
import com.brilatix.app.data.amenities.database.entities.AmenityDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AmenityDao_Impl extends AmenityDao {
   /**
    * Used by every query and insert below, each of which begins and ends its own transaction on
    * it.
    */
   public final RoomDatabase database;

   /**
    * Writes category rows; in this class only insertCategory uses it.
    */
   public final EntityInsertionAdapter<AmenityCategoryDb> amenityCategoryInsertionAdapter;

   /**
    * Writes amenity rows; in this class only insertAmenity uses it.
    */
   public final EntityInsertionAdapter<AmenityDb> amenityInsertionAdapter;

   public AmenityDao_Impl(RoomDatabase database) {
      this.database = database;
      this.amenityCategoryInsertionAdapter = new EntityInsertionAdapter<AmenityCategoryDb>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so a category whose id is still 0 is
            // inserted without an explicit id and the database chooses one, while a nonzero id is
            // written as given. With OR REPLACE, a row that conflicts with an existing one on a
            // unique constraint replaces it. Example: id 0 binds NULL, id 7 binds 7.
            return "INSERT OR REPLACE INTO `amenityCategories` (`id`,`uuid`,`name`,`category_weight`,`typename`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt,
               AmenityCategoryDb entity) {
            // The id is a primitive long, so it is never null; position 1 feeds the nullif in the
            // statement.
            stmt.bindLong(1, entity.getId());
            // Nullable text fields are bound as SQL NULL explicitly instead of passing null to
            // bindString.
            if (entity.getUuid() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getUuid());
            }

            if (entity.getName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getName());
            }

            if (entity.getCategoryWeight() == null) {
               stmt.bindNull(4);
            } else {
               // The Integer weight is widened to long for bindLong; a null weight is stored as
               // SQL NULL, not 0.
               stmt.bindLong(4, entity.getCategoryWeight().intValue());
            }

            if (entity.getTypeName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, entity.getTypeName());
            }

         }
      };
      this.amenityInsertionAdapter = new EntityInsertionAdapter<AmenityDb>(database) {
         @Override
         public String createQuery() {
            // This statement binds eight plain placeholders with no nullif, so every value,
            // including uuid, is stored as given, and OR REPLACE overwrites any row that conflicts
            // on a unique constraint.
            return "INSERT OR REPLACE INTO `amenity` (`uuid`,`name`,`description`,`image_url`,`amenity_weight`,`user_rating`,`category_id`,`imageAltText`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, AmenityDb entity) {
            // Bind positions 1 to 8 follow the column order in the statement above; changing one
            // side without the other would write values into the wrong columns.
            if (entity.getUuid() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, entity.getUuid());
            }

            if (entity.getName() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getName());
            }

            if (entity.getDescription() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getDescription());
            }

            if (entity.getImageUrl() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getImageUrl());
            }

            if (entity.getAmenityWeight() == null) {
               stmt.bindNull(5);
            } else {
               // Weight and rating are Integer and widened to long; category id is a Long; each
               // null becomes SQL NULL.
               stmt.bindLong(5, entity.getAmenityWeight().intValue());
            }

            if (entity.getUserRating() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, entity.getUserRating().intValue());
            }

            // An amenity stored with a NULL category id is never returned by
            // getAmenitiesByCategoryId, because category_id = ? is not true for NULL.
            if (entity.getCategoryId() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, entity.getCategoryId()
                     .longValue());
            }

            if (entity.getImageAltText() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.getImageAltText());
            }

         }
      };
   }

   @Override
   public Object getAmenitiesByCategoryId(long id, Continuation<? super List<AmenityDb>> $completion) {
      // An id with no matching rows gives an empty list, not null.
      String _sql = "select * from amenity WHERE category_id = ?";
      // Takes a pooled statement sized for one argument; it must be released exactly once, which
      // the inner finally does after the cursor is closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      // Lets Room cancel the running query when the calling coroutine is cancelled.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<AmenityDb>>(){
         @Override
         public List<AmenityDb> call() throws Exception {
            // Wrapping the read in a transaction means every row is copied from one consistent
            // state of the database.
            database.beginTransaction();
            try {
               Cursor _cursor = DBUtil.query(database, _statement, false, null);
               try {
                  // Columns are looked up by name, so the column order of select * does not
                  // matter, but a renamed or missing column throws here before any row is read.
                  int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                  int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                  int _cursorIndexOfAmenityWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "amenity_weight");
                  int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "user_rating");
                  int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                  int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAltText");
                  // Presized to the row count; the list stays empty when nothing matches.
                  final List<AmenityDb> _result = new ArrayList<AmenityDb>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                     final AmenityDb _item;
                     final String _tmpUuid;
                     // Each column is checked with isNull first, so SQL NULL comes back as Java
                     // null instead of the 0 or empty value a plain getter would give.
                     if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpUuid = null;
                     } else {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                     }
                     final String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }
                     final String _tmpDescription;
                     if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                     } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                     }
                     final String _tmpImageUrl;
                     if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                     } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                     }
                     final Integer _tmpAmenityWeight;
                     if (_cursor.isNull(_cursorIndexOfAmenityWeight)) {
                        _tmpAmenityWeight = null;
                     } else {
                        _tmpAmenityWeight = _cursor.getInt(_cursorIndexOfAmenityWeight);
                     }
                     final Integer _tmpUserRating;
                     if (_cursor.isNull(_cursorIndexOfUserRating)) {
                        _tmpUserRating = null;
                     } else {
                        _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
                     }
                     final Long _tmpCategoryId;
                     if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null;
                     } else {
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                     }
                     final String _tmpImageAltText;
                     if (_cursor.isNull(_cursorIndexOfImageAltText)) {
                        _tmpImageAltText = null;
                     } else {
                        _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText);
                     }
                     // Arguments follow the AmenityDb constructor order, which mirrors the
                     // insert's column order.
                     _item = new AmenityDb(_tmpUuid,_tmpName,_tmpDescription,_tmpImageUrl,_tmpAmenityWeight,_tmpUserRating,_tmpCategoryId,_tmpImageAltText);
                     _result.add(_item);
                  }
                  // Reached only if every row mapped without an exception; otherwise
                  // endTransaction runs without the transaction being marked successful.
                  database.setTransactionSuccessful();
                  return _result;
               } finally {
                  // Runs even on failure, so the cursor is closed and the statement goes back to
                  // the pool; the statement is not used after this.
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object getAllCategories(Continuation<? super List<AmenityCategoryDb>> $completion) {
      String _sql = "select * from amenityCategories";
      // Sized for zero arguments, so nothing is bound before the query runs.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<AmenityCategoryDb>>(){
         @Override
         public List<AmenityCategoryDb> call() throws Exception {
            database.beginTransaction();
            try {
               Cursor _cursor = DBUtil.query(database, _statement, false, null);
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfCategoryWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "category_weight");
                  int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
                  final List<AmenityCategoryDb> _result = new ArrayList<AmenityCategoryDb>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                     final AmenityCategoryDb _item;
                     final String _tmpUuid;
                     if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpUuid = null;
                     } else {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                     }
                     final String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }
                     final Integer _tmpCategoryWeight;
                     if (_cursor.isNull(_cursorIndexOfCategoryWeight)) {
                        _tmpCategoryWeight = null;
                     } else {
                        _tmpCategoryWeight = _cursor.getInt(_cursorIndexOfCategoryWeight);
                     }
                     final String _tmpTypeName;
                     if (_cursor.isNull(_cursorIndexOfTypeName)) {
                        _tmpTypeName = null;
                     } else {
                        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                     }
                     // The entity is built with a placeholder id of 0 and null as its last
                     // constructor argument, and its id is then overwritten from the row; that
                     // last field is never filled from the database here.
                     _item = new AmenityCategoryDb(0L,_tmpUuid,_tmpName,_tmpCategoryWeight,_tmpTypeName,null);
                     final long _tmpId;
                     // Read without an isNull check, in line with the primitive long id.
                     _tmpId = _cursor.getLong(_cursorIndexOfId);
                     _item.setId(_tmpId);
                     _result.add(_item);
                  }
                  database.setTransactionSuccessful();
                  return _result;
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Returns the row id from insertAndReturnId. The insert runs in its own transaction, so a
    * failure leaves it uncommitted and the exception reaches the caller through the continuation.
    */
   @Override
   public Object insertAmenity(final AmenityDb amenity,
         Continuation<? super Long> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            database.beginTransaction();
            try {
               Long _result = amenityInsertionAdapter.insertAndReturnId(amenity);
               database.setTransactionSuccessful();
               return _result;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Uses the same transaction pattern as insertAmenity. For a category with id 0, the
    * database-chosen id is the value returned, and the passed entity's own id is not updated, so
    * callers must use the return value.
    */
   @Override
   public Object insertCategory(final AmenityCategoryDb category, Continuation<? super Long> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            database.beginTransaction();
            try {
               Long _result = amenityCategoryInsertionAdapter.insertAndReturnId(category);
               database.setTransactionSuccessful();
               return _result;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }
}
