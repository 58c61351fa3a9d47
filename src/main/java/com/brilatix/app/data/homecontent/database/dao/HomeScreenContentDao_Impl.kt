/*
 * Stores and reads home-screen content for a locale through a Room database, keeping entry rows in
 * home_screen_content_entries and list-item rows in home_screen_content_list_items. The
 * constructor builds two insertion adapters. Each adapter holds an INSERT OR REPLACE statement and
 * copies entity fields into its numbered placeholders. Each suspend insert runs one adapter inside
 * its own transaction. Each suspend query binds its filters first, then runs through
 * CoroutinesRoom.execute, maps the cursor row by row into entity objects, and closes the cursor
 * and releases the statement before the transaction ends.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb
import java.util.concurrent.Callable

public class HomeScreenContentDao_Impl(
  __db: RoomDatabase,
) : HomeScreenContentDao() {
  /**
   * Database handle that the adapters and every method use; each insert and query opens and ends
   * its transaction on it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertCategoryData for every entry row.
   */
  private val __insertionAdapterOfCategoryDataDb: EntityInsertionAdapter<CategoryDataDb>

  /**
   * Built once in init and reused by insertCategoryInfo for every list-item row.
   */
  private val __insertionAdapterOfCategoryInfoDb: EntityInsertionAdapter<CategoryInfoDb>

  init {
    // Both adapters receive the same database that is stored here, so their statements run in this
    // database's transactions.
    this.__db = __db
    __insertionAdapterOfCategoryDataDb = object : EntityInsertionAdapter<CategoryDataDb>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `home_screen_content_entries` (`uuid`,`name`,`building_uuid`,`content_locale`) VALUES (?,?,?,?)"

      // Placeholders are 1-based and follow the column order in the query: uuid 1, name 2,
      // building_uuid 3, content_locale 4. A null field binds SQL NULL, not the text "null".
      public override fun bind(statement: SupportSQLiteStatement, entity: CategoryDataDb) {
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        val _tmpBuildingUuid: String? = entity.buildingUuid
        if (_tmpBuildingUuid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpBuildingUuid)
        }
        val _tmpContentLocale: String? = entity.contentLocale
        if (_tmpContentLocale == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpContentLocale)
        }
      }
    }
    __insertionAdapterOfCategoryInfoDb = object : EntityInsertionAdapter<CategoryInfoDb>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `home_screen_content_list_items` (`uuid`,`active`,`content_type`,`title`,`subtitle`,`description_title`,`image_url`,`image_alt_text`,`start_at`,`rsvp_enabled`,`message`,`content_entry_uuid`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: CategoryInfoDb) {
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpUuid)
        }
        // Booleans are stored as integers: true binds 1, false binds 0, and a null Boolean binds
        // NULL. The column therefore keeps all three states, and getCategoryInfos turns them back
        // the same way.
        val _tmp: Int?
        val _tmpActive: Boolean? = entity.active
        _tmp = if (_tmpActive == null) {
          null
        } else if (_tmpActive) {
          1
        } else {
          0
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        val _tmpContentType: String? = entity.contentType
        if (_tmpContentType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContentType)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpTitle)
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSubtitle)
        }
        val _tmpDescriptionTitle: String? = entity.descriptionTitle
        if (_tmpDescriptionTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDescriptionTitle)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpImageUrl)
        }
        val _tmpImageAltText: String? = entity.imageAltText
        if (_tmpImageAltText == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpImageAltText)
        }
        val _tmpStartAt: String? = entity.startAt
        if (_tmpStartAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpStartAt)
        }
        // rsvp_enabled uses the same three-state mapping as active, at placeholder 10.
        val _tmp_1: Int?
        val _tmpRsvpEnabled: Boolean? = entity.rsvpEnabled
        _tmp_1 = if (_tmpRsvpEnabled == null) {
          null
        } else if (_tmpRsvpEnabled) {
          1
        } else {
          0
        }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1.toLong())
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpMessage)
        }
        // Placeholders 12 and 13 hold the two values that getCategoryInfos filters on. A row with
        // either one left null will never match that query.
        val _tmpContentEntryUuid: String? = entity.contentEntryUuid
        if (_tmpContentEntryUuid == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpContentEntryUuid)
        }
        val _tmpContentLocale: String? = entity.contentLocale
        if (_tmpContentLocale == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpContentLocale)
        }
      }
    }
  }

  /**
   * Runs through CoroutinesRoom.execute with inTransaction set, wraps the insert in its own
   * transaction, and returns the row id SQLite gives to the inserted or replacing row. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
   */
  public override suspend fun insertCategoryData(categoryDataDb: CategoryDataDb): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfCategoryDataDb.insertAndReturnId(categoryDataDb)
          // Marking success before returning is what makes endTransaction commit. Without this
          // call the insert would be discarded.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          // Runs on both success and failure, so the transaction is not left open after the call.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Same transaction pattern as insertCategoryData, but uses the list-item adapter and returns
   * that row's id.
   */
  public override suspend fun insertCategoryInfo(categoryInfoDb: CategoryInfoDb): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfCategoryInfoDb.insertAndReturnId(categoryInfoDb)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns every entry row whose content_locale equals the argument, in the order SQLite yields
   * them. A locale with no rows gives an empty list rather than null.
   */
  public override suspend fun getContentEntry(contentLocale: String): ArrayList<CategoryDataDb> {
    val _sql: String = "select * from home_screen_content_entries WHERE content_locale =?"
    // acquire hands out a pooled query object sized for one argument. It must be given back with
    // release, which the inner finally does only after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (contentLocale == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, contentLocale)
    }
    // Handed to execute, which cancels it if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<ArrayList<CategoryDataDb>> {
      public override fun call(): ArrayList<CategoryDataDb> {
        __db.beginTransaction()
        try {
          // The read also runs inside a transaction, so the rows come from one consistent state of
          // the table.
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Column indices are looked up once by name before the loop, so the mapping does not
            // depend on the column order that SELECT * returns. A missing column throws instead of
            // reading the wrong field.
            val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfBuildingUuid: Int = getColumnIndexOrThrow(_cursor, "building_uuid")
            val _cursorIndexOfContentLocale: Int = getColumnIndexOrThrow(_cursor, "content_locale")
            // Presized to the row count. For example, three matching rows give capacity 3, so the
            // list never has to grow while rows are added.
            val _result: ArrayList<CategoryDataDb> = ArrayList<CategoryDataDb>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: CategoryDataDb
              // Entries are built with the no-argument constructor and filled through property
              // setters. List items in getCategoryInfos instead go through the full constructor.
              _item = CategoryDataDb()
              // uuid is read without an isNull check, unlike the three columns below it.
              val _tmpUuid: String = _cursor.getString(_cursorIndexOfUuid)
              _item.uuid = _tmpUuid!!
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              _item.name = _tmpName
              val _tmpBuildingUuid: String?
              if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                _tmpBuildingUuid = null
              } else {
                _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid)
              }
              _item.buildingUuid = _tmpBuildingUuid
              val _tmpContentLocale_1: String?
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale_1 = null
              } else {
                _tmpContentLocale_1 = _cursor.getString(_cursorIndexOfContentLocale)
              }
              _item.contentLocale = _tmpContentLocale_1
              _result.add(_item)
            }
            // Because the read sits in a transaction, success is marked before returning;
            // otherwise endTransaction would roll it back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // The cursor is closed and the pooled statement released even if mapping a row throws.
            // Release comes after close because the cursor was produced from this statement.
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the list items that match both the entry uuid and the locale. For example, if entry
   * "a" has rows in two locales, asking for one locale yields only that locale's rows, and an
   * unknown uuid yields an empty list.
   */
  public override suspend fun getCategoryInfos(contentEntryUuid: String, contentLocale: String):
      List<CategoryInfoDb> {
    val _sql: String = "select * from home_screen_content_list_items WHERE content_entry_uuid = ? AND content_locale =?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (contentEntryUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, contentEntryUuid)
    }
    // The second placeholder follows the order in the SQL: entry uuid is bound first, locale
    // second.
    _argIndex = 2
    if (contentLocale == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, contentLocale)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<CategoryInfoDb>> {
      public override fun call(): List<CategoryInfoDb> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
            val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
            val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "content_type")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
            val _cursorIndexOfDescriptionTitle: Int = getColumnIndexOrThrow(_cursor, "description_title")
            val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
            val _cursorIndexOfImageAltText: Int = getColumnIndexOrThrow(_cursor, "image_alt_text")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _cursorIndexOfRsvpEnabled: Int = getColumnIndexOrThrow(_cursor, "rsvp_enabled")
            val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
            val _cursorIndexOfContentEntryUuid: Int = getColumnIndexOrThrow(_cursor, "content_entry_uuid")
            val _cursorIndexOfContentLocale: Int = getColumnIndexOrThrow(_cursor, "content_locale")
            val _result: ArrayList<CategoryInfoDb> = ArrayList<CategoryInfoDb>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: CategoryInfoDb
              val _tmpUuid: String = _cursor.getString(_cursorIndexOfUuid)
              val _tmpActive: Boolean?
              val _tmp: Int?
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp = null
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfActive)
              }
              // Turns the integer back into a Boolean: NULL stays null, 0 becomes false, and any
              // other value, such as 1 or 5, becomes true.
              _tmpActive = _tmp?.let { it != 0 }
              val _tmpContentType: String?
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
              }
              val _tmpTitle: String?
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              }
              val _tmpSubtitle: String?
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
              }
              val _tmpDescriptionTitle: String?
              if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
                _tmpDescriptionTitle = null
              } else {
                _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
              }
              val _tmpImageAltText: String?
              if (_cursor.isNull(_cursorIndexOfImageAltText)) {
                _tmpImageAltText = null
              } else {
                _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText)
              }
              val _tmpStartAt: String?
              if (_cursor.isNull(_cursorIndexOfStartAt)) {
                _tmpStartAt = null
              } else {
                _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
              }
              val _tmpRsvpEnabled: Boolean?
              val _tmp_1: Int?
              if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfRsvpEnabled)
              }
              // rsvp_enabled is decoded the same way as active.
              _tmpRsvpEnabled = _tmp_1?.let { it != 0 }
              val _tmpMessage: String?
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
              }
              // content_entry_uuid is read without an isNull check, like uuid at the top of the
              // loop.
              val _tmpContentEntryUuid: String = _cursor.getString(_cursorIndexOfContentEntryUuid)
              val _tmpContentLocale_1: String?
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale_1 = null
              } else {
                _tmpContentLocale_1 = _cursor.getString(_cursorIndexOfContentLocale)
              }
              // Values are passed by position, so their order must match CategoryInfoDb's
              // parameter order exactly. Swapping two String columns would still compile and would
              // silently mix up the fields.
              _item = CategoryInfoDb(_tmpUuid, _tmpActive, _tmpContentType, _tmpTitle, _tmpSubtitle,
                  _tmpDescriptionTitle, _tmpImageUrl, _tmpImageAltText, _tmpStartAt, _tmpRsvpEnabled,
                  _tmpMessage, _tmpContentEntryUuid, _tmpContentLocale_1)
              _result.add(_item)
            }
            // Same order as getContentEntry: mark success, return, then close the cursor, release
            // the statement and end the transaction.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }
}
