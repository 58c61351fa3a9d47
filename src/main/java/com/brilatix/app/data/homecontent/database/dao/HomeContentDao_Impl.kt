/*
 * Stores and reads home-screen content items and their categories in two SQLite tables through
 * Room. Writes go through two insertion adapters that replace conflicting rows, plus two shared
 * delete statements that empty a whole table. Every suspending method hands a Callable to
 * CoroutinesRoom.execute, and that Callable opens its own transaction, so each call commits or
 * rolls back on its own. Reads bind their parameters by position, walk the cursor, and rebuild
 * each entity column by column, turning SQL NULL into Kotlin null and integers into the
 * calendar-icon Boolean. findCategories is the only blocking method; the rest suspend.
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
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class HomeContentDao_Impl(
  __db: RoomDatabase,
) : HomeContentDao() {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions begin and end on it.
   */
  private val __db: RoomDatabase

  /**
   * Holds the compiled INSERT OR REPLACE for content rows and binds 25 fields of each
   * HomeScreenContentDb into it.
   */
  private val __insertionAdapterOfHomeScreenContentDb: EntityInsertionAdapter<HomeScreenContentDb>

  /**
   * Holds the compiled INSERT OR REPLACE for category rows and binds six fields of each
   * HomeScreenCategoryDb into it.
   */
  private val __insertionAdapterOfHomeScreenCategoryDb: EntityInsertionAdapter<HomeScreenCategoryDb>

  /**
   * Reusable compiled statement that empties the categories table. A caller must acquire it before
   * use and release it afterwards so it can be handed out again.
   */
  private val __preparedStmtOfDeleteAllCategories: SharedSQLiteStatement

  /**
   * Reusable compiled statement that empties the content table, with the same acquire and release
   * rule as the category statement.
   */
  private val __preparedStmtOfDeleteAllContent: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfHomeScreenContentDb = object :
        EntityInsertionAdapter<HomeScreenContentDb>(__db) {
      // With OR REPLACE, a row whose key collides with an existing row deletes that row and writes
      // the new one, so inserting the same item again refreshes it rather than failing. The column
      // order in this string fixes placeholder positions 1 to 25, which the bind method below
      // fills.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `home_screen_content` (`uuid`,`category_uuid`,`building_uuid`,`type`,`title`,`subtitle`,`description`,`image_url`,`image_alt_text`,`cta_url`,`cta_label`,`url`,`directions`,`display_calendar_icon`,`display_start_at`,`start_at`,`end_at`,`index`,`content_locale`,`navigation_command_type`,`navigation_command_value`,`navigation_command_option_building_uuid`,`navigation_command_option_uuid`,`navigation_command_option_title`,`navigation_command_option_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field to its 1-based placeholder in the column order of createQuery, and a null
      // field becomes SQL NULL. Adding, removing or reordering a column means changing the query
      // string and these positions together, or values land in the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: HomeScreenContentDb) {
        if (entity.uuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.uuid)
        }
        if (entity.categoryUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.categoryUuid)
        }
        if (entity.buildingUuid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.buildingUuid)
        }
        if (entity.type == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.type)
        }
        if (entity.title == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.title)
        }
        if (entity.subTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.subTitle)
        }
        if (entity.description == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.description)
        }
        if (entity.imageUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.imageUrl)
        }
        if (entity.imageAltText == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.imageAltText)
        }
        if (entity.ctaUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.ctaUrl)
        }
        if (entity.ctaLabel == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.ctaLabel)
        }
        if (entity.url == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.url)
        }
        if (entity.directions == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.directions)
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null stays null
        // and binds SQL NULL at position 14.
        val _tmp: Boolean? = entity.displayCalendarIcon
        val _tmp_1: Int? = _tmp?.let {
          if (it) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_1.toLong())
        }
        if (entity.displayStartAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.displayStartAt)
        }
        if (entity.startAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.startAt)
        }
        if (entity.endAt == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.endAt)
        }
        // index is bound as an integer, so ORDER BY `index` in the queries below is numeric; for
        // example, 2 sorts before 10.
        if (entity.index == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, entity.index)
        }
        if (entity.contentLocale == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.contentLocale)
        }
        if (entity.navigationCommandType == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.navigationCommandType)
        }
        if (entity.navigationCommandValue == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.navigationCommandValue)
        }
        if (entity.navigationCommandOptionBuildingUuid == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.navigationCommandOptionBuildingUuid)
        }
        if (entity.navigationCommandOptionUuid == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, entity.navigationCommandOptionUuid)
        }
        if (entity.navigationCommandOptionTitle == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, entity.navigationCommandOptionTitle)
        }
        if (entity.navigationCommandOptionUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, entity.navigationCommandOptionUrl)
        }
      }
    }
    this.__insertionAdapterOfHomeScreenCategoryDb = object :
        EntityInsertionAdapter<HomeScreenCategoryDb>(__db) {
      // Six columns, matched by positions 1 to 6 in the bind method below. Conflicting rows are
      // replaced the same way as for content.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `home_screen_content_categories` (`uuid`,`name`,`building_uuid`,`category_type`,`index`,`content_locale`) VALUES (?,?,?,?,?,?)"

      // Binds each category field to its 1-based position in the column order above, and a null
      // field becomes SQL NULL.
      public override fun bind(statement: SupportSQLiteStatement, entity: HomeScreenCategoryDb) {
        if (entity.uuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.uuid)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        if (entity.buildingUuid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.buildingUuid)
        }
        if (entity.categoryType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.categoryType)
        }
        if (entity.index == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.index)
        }
        if (entity.contentLocale == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.contentLocale)
        }
      }
    }
    // There is no WHERE clause, so this removes every category row, whatever its building or
    // locale.
    this.__preparedStmtOfDeleteAllCategories = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from home_screen_content_categories"
    }
    // There is no WHERE clause, so this removes every content row, whatever its building, category
    // or locale.
    this.__preparedStmtOfDeleteAllContent = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from home_screen_content"
    }
  }

  /**
   * Empties the category table in a write transaction. Content rows are only removed by the
   * separate deleteContent call.
   */
  public override suspend fun deleteCategories() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // acquire hands out the shared compiled statement. The finally block below returns it with
        // release even if the delete throws, so later calls can reuse it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllCategories.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // Marking the transaction successful before endTransaction is what commits it. If
          // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
          // back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAllCategories.release(_stmt)
        }
      }
    })
  }

  /**
   * Empties the content table in its own write transaction, following the same acquire, commit and
   * release steps as deleteCategories.
   */
  public override suspend fun deleteContent() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllContent.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAllContent.release(_stmt)
        }
      }
    })
  }

  /**
   * Writes all given categories in one transaction, so on failure none of them stay written. An
   * empty list runs no inserts and commits an unchanged table.
   */
  public override suspend fun insertCategories(entities: List<HomeScreenCategoryDb>) {
    CoroutinesRoom.execute(__db, true, object : Callable<List<Long?>> {
    public override fun call(): List<Long?> {
      __db.beginTransaction()
      try {
        // The adapter binds and executes each entity in list order and collects one row id per
        // entity.
        val _result: List<Long?> =
            __insertionAdapterOfHomeScreenCategoryDb.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })
  }

  /**
   * Writes all given content items in one transaction, so a failure partway through rolls back
   * every earlier insert in the same call.
   */
  public override suspend fun insertContent(entities: List<HomeScreenContentDb>) {
    CoroutinesRoom.execute(__db, true, object : Callable<List<Long?>> {
    public override fun call(): List<Long?> {
      __db.beginTransaction()
      try {
        val _result: List<Long?> =
            __insertionAdapterOfHomeScreenContentDb.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })
  }

  /**
   * Returns the content rows that match one building, category and locale, sorted by `index`
   * ascending, or an empty list when none match. SQLite orders NULL before any number in ascending
   * order, so rows with a null index come first.
   */
  public override suspend fun findContent(
    buildingUuid: String,
    categoryUuid: String,
    contentLocale: String,
  ): List<HomeScreenContentDb> {
    val _sql: String =
        "select * from home_screen_content WHERE building_uuid = ? AND category_uuid = ? AND content_locale = ? ORDER BY `index` ASC"
    // Takes a pooled query object sized for three arguments. It is released in the inner finally
    // only after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, buildingUuid)
    }
    _argIndex = 2
    if (categoryUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, categoryUuid)
    }
    _argIndex = 3
    // The locale is bound at position 3 with no null branch, unlike the two arguments above.
    _statement.bindString(_argIndex, contentLocale)
    // This signal lets cancellation of the calling coroutine abort a query that is already
    // running.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing true runs the Callable in a transaction, so all rows are read from one consistent
    // state of the table.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<List<HomeScreenContentDb>> {
      public override fun call(): List<HomeScreenContentDb> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Each column position is looked up by name once before the loop.
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result, for example after a schema change.
            val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
            val _cursorIndexOfCategoryUuid: Int = getColumnIndexOrThrow(_cursor, "category_uuid")
            val _cursorIndexOfBuildingUuid: Int = getColumnIndexOrThrow(_cursor, "building_uuid")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
            val _cursorIndexOfImageAltText: Int = getColumnIndexOrThrow(_cursor, "image_alt_text")
            val _cursorIndexOfCtaUrl: Int = getColumnIndexOrThrow(_cursor, "cta_url")
            val _cursorIndexOfCtaLabel: Int = getColumnIndexOrThrow(_cursor, "cta_label")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfDirections: Int = getColumnIndexOrThrow(_cursor, "directions")
            val _cursorIndexOfDisplayCalendarIcon: Int = getColumnIndexOrThrow(_cursor,
                "display_calendar_icon")
            val _cursorIndexOfDisplayStartAt: Int = getColumnIndexOrThrow(_cursor,
                "display_start_at")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _cursorIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
            val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_cursor, "index")
            val _cursorIndexOfContentLocale: Int = getColumnIndexOrThrow(_cursor, "content_locale")
            val _cursorIndexOfNavigationCommandType: Int = getColumnIndexOrThrow(_cursor,
                "navigation_command_type")
            val _cursorIndexOfNavigationCommandValue: Int = getColumnIndexOrThrow(_cursor,
                "navigation_command_value")
            val _cursorIndexOfNavigationCommandOptionBuildingUuid: Int =
                getColumnIndexOrThrow(_cursor, "navigation_command_option_building_uuid")
            val _cursorIndexOfNavigationCommandOptionUuid: Int = getColumnIndexOrThrow(_cursor,
                "navigation_command_option_uuid")
            val _cursorIndexOfNavigationCommandOptionTitle: Int = getColumnIndexOrThrow(_cursor,
                "navigation_command_option_title")
            val _cursorIndexOfNavigationCommandOptionUrl: Int = getColumnIndexOrThrow(_cursor,
                "navigation_command_option_url")
            // Sizing the list to the cursor's row count means it never has to grow while rows are
            // added.
            val _result: MutableList<HomeScreenContentDb> = ArrayList<HomeScreenContentDb>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: HomeScreenContentDb
              // Only uuid, category_uuid and building_uuid are taken directly as non-null Strings.
              // Every later column is checked with isNull first, so SQL NULL maps to Kotlin null.
              val _tmpUuid: String = _cursor.getString(_cursorIndexOfUuid)
              val _tmpCategoryUuid: String = _cursor.getString(_cursorIndexOfCategoryUuid)
              val _tmpBuildingUuid: String = _cursor.getString(_cursorIndexOfBuildingUuid)
              val _tmpType: String?
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType)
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
              val _tmpDescription: String?
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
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
              val _tmpCtaUrl: String?
              if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
                _tmpCtaUrl = null
              } else {
                _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl)
              }
              val _tmpCtaLabel: String?
              if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
                _tmpCtaLabel = null
              } else {
                _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel)
              }
              val _tmpUrl: String?
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
              }
              val _tmpDirections: String?
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections)
              }
              val _tmpDisplayCalendarIcon: Boolean?
              val _tmp: Int?
              if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
                _tmp = null
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon)
              }
              // Any non-zero stored integer reads back as true: 1 gives true, 0 gives false, and
              // NULL gives null, which reverses the mapping used in bind.
              _tmpDisplayCalendarIcon = _tmp?.let {
                it != 0
              }
              val _tmpDisplayStartAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                _tmpDisplayStartAt = null
              } else {
                _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt)
              }
              val _tmpStartAt: String?
              if (_cursor.isNull(_cursorIndexOfStartAt)) {
                _tmpStartAt = null
              } else {
                _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
              }
              val _tmpEndAt: String?
              if (_cursor.isNull(_cursorIndexOfEndAt)) {
                _tmpEndAt = null
              } else {
                _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt)
              }
              val _tmpIndex: Long?
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null
              } else {
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex)
              }
              val _tmpContentLocale: String?
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale = null
              } else {
                _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale)
              }
              val _tmpNavigationCommandType: String?
              if (_cursor.isNull(_cursorIndexOfNavigationCommandType)) {
                _tmpNavigationCommandType = null
              } else {
                _tmpNavigationCommandType = _cursor.getString(_cursorIndexOfNavigationCommandType)
              }
              val _tmpNavigationCommandValue: String?
              if (_cursor.isNull(_cursorIndexOfNavigationCommandValue)) {
                _tmpNavigationCommandValue = null
              } else {
                _tmpNavigationCommandValue = _cursor.getString(_cursorIndexOfNavigationCommandValue)
              }
              val _tmpNavigationCommandOptionBuildingUuid: String?
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionBuildingUuid)) {
                _tmpNavigationCommandOptionBuildingUuid = null
              } else {
                _tmpNavigationCommandOptionBuildingUuid =
                    _cursor.getString(_cursorIndexOfNavigationCommandOptionBuildingUuid)
              }
              val _tmpNavigationCommandOptionUuid: String?
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUuid)) {
                _tmpNavigationCommandOptionUuid = null
              } else {
                _tmpNavigationCommandOptionUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionUuid)
              }
              val _tmpNavigationCommandOptionTitle: String?
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionTitle)) {
                _tmpNavigationCommandOptionTitle = null
              } else {
                _tmpNavigationCommandOptionTitle = _cursor.getString(_cursorIndexOfNavigationCommandOptionTitle)
              }
              val _tmpNavigationCommandOptionUrl: String?
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUrl)) {
                _tmpNavigationCommandOptionUrl = null
              } else {
                _tmpNavigationCommandOptionUrl = _cursor.getString(_cursorIndexOfNavigationCommandOptionUrl)
              }
              // The constructor arguments follow the table's column order, so this call has to
              // change whenever HomeScreenContentDb's parameter order changes.
              _item = HomeScreenContentDb(_tmpUuid,_tmpCategoryUuid,_tmpBuildingUuid,_tmpType,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpImageUrl,_tmpImageAltText,_tmpCtaUrl,_tmpCtaLabel,_tmpUrl,_tmpDirections,_tmpDisplayCalendarIcon,_tmpDisplayStartAt,_tmpStartAt,_tmpEndAt,_tmpIndex,_tmpContentLocale,_tmpNavigationCommandType,_tmpNavigationCommandValue,_tmpNavigationCommandOptionBuildingUuid,_tmpNavigationCommandOptionUuid,_tmpNavigationCommandOptionTitle,_tmpNavigationCommandOptionUrl)
              _result.add(_item)
            }
            // The read-only transaction commits before the method returns. The finally blocks then
            // close the cursor, release the statement and end the transaction, in that order.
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

  /**
   * The only blocking method here; it runs on the caller's thread rather than through
   * CoroutinesRoom. It returns the categories of one building and locale whose category_type is in
   * categoryTypes, sorted by `index` ascending, with at most limit rows.
   */
  public override fun findCategories(
    categoryTypes: ArrayList<String>,
    limit: Int,
    buildingUuid: String,
    contentLocale: String,
  ): ArrayList<HomeScreenCategoryDb> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("select * from home_screen_content_categories WHERE building_uuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("  AND content_locale = ")
    _stringBuilder.append("?")
    // appendPlaceholders writes one placeholder per list entry. With two types, the SQL ends in
    // "category_type IN(?,?) ORDER BY `index` ASC LIMIT ?".
    _stringBuilder.append(" AND category_type IN(")
    val _inputSize: Int = categoryTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The limit is the last bound argument. A limit of 0 returns no rows, and SQLite treats a
    // negative limit as no limit at all.
    _stringBuilder.append(") ORDER BY `index` ASC LIMIT ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // Three fixed arguments (building, locale and limit) plus one per category type; two types
    // give 5.
    val _argCount: Int = 3 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, buildingUuid)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, contentLocale)
    _argIndex = 3
    // The types are bound at positions 3 and up, in list order, so two types take positions 3 and
    // 4. An empty list produces IN(), which SQLite evaluates as false, so no rows come back.
    for (_item: String? in categoryTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // After the loop, the limit position is computed again from the list size; with two types it
    // is 5, right after the last type.
    _argIndex = 3 + _inputSize
    _statement.bindLong(_argIndex, limit.toLong())
    // Room's check that this blocking call is not made from a coroutine inside a suspending
    // transaction; it throws IllegalStateException in that case.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The read runs inside the transaction opened above. The two nested finally blocks make sure
      // the cursor, the statement and the transaction are each closed even if mapping a row
      // throws.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfBuildingUuid: Int = getColumnIndexOrThrow(_cursor, "building_uuid")
        val _cursorIndexOfCategoryType: Int = getColumnIndexOrThrow(_cursor, "category_type")
        val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_cursor, "index")
        val _cursorIndexOfContentLocale: Int = getColumnIndexOrThrow(_cursor, "content_locale")
        val _result: ArrayList<HomeScreenCategoryDb> = ArrayList<HomeScreenCategoryDb>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item_1: HomeScreenCategoryDb
          // uuid is read as a non-null String, while every other category column is checked with
          // isNull first.
          val _tmpUuid: String = _cursor.getString(_cursorIndexOfUuid)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpBuildingUuid: String?
          if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
            _tmpBuildingUuid = null
          } else {
            _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid)
          }
          val _tmpCategoryType: String?
          if (_cursor.isNull(_cursorIndexOfCategoryType)) {
            _tmpCategoryType = null
          } else {
            _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType)
          }
          val _tmpIndex: Long?
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null
          } else {
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex)
          }
          val _tmpContentLocale: String?
          if (_cursor.isNull(_cursorIndexOfContentLocale)) {
            _tmpContentLocale = null
          } else {
            _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale)
          }
          // index is the first constructor argument here, even though uuid comes first in the
          // table, so this call must follow HomeScreenCategoryDb's parameter order rather than the
          // column order.
          _item_1 = HomeScreenCategoryDb(_tmpIndex,_tmpUuid,_tmpName,_tmpBuildingUuid,_tmpCategoryType,_tmpContentLocale)
          _result.add(_item_1)
        }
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

  /**
   * Returns the index of the category with this uuid. The result is null both when no row matches
   * and when that row's index is NULL, so a caller cannot tell the two cases apart.
   */
  public override suspend fun getCategoryIndex(uuid: String): Long? {
    val _sql: String =
        "select `index` from home_screen_content_categories WHERE uuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The query selects only `index`, so the value is always read from column 0.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null
              } else {
                _result = _cursor.getLong(0)
              }
            } else {
              _result = null
            }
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

  /**
   * Returns the index of the content item with this uuid. As with categories, it returns null for
   * a missing row and for a NULL index alike.
   */
  public override suspend fun getContentIndex(uuid: String): Long? {
    val _sql: String =
        "select `index` from home_screen_content WHERE uuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null
              } else {
                _result = _cursor.getLong(0)
              }
            } else {
              _result = null
            }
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

  /**
   * Returns the highest category index for a building, counting rows of every locale. In
   * descending order SQLite puts NULLs last, so indices 0, 3 and NULL give 3; null comes back only
   * when there are no rows or all indices are NULL.
   */
  public override suspend fun getLastCategoryIndex(buildingUuid: String): Long? {
    val _sql: String =
        "select `index` from home_screen_content_categories WHERE building_uuid = ? ORDER BY `index` DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, buildingUuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null
              } else {
                _result = _cursor.getLong(0)
              }
            } else {
              _result = null
            }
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

  /**
   * Returns the highest content index within a category, across all buildings and locales. NULL
   * indices sort last in descending order, so they are only returned when no numeric index exists.
   */
  public override suspend fun getLastContentIndex(categoryUuid: String): Long? {
    val _sql: String =
        "select `index` from home_screen_content WHERE category_uuid = ? ORDER BY `index` DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (categoryUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, categoryUuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null
              } else {
                _result = _cursor.getLong(0)
              }
            } else {
              _result = null
            }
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
