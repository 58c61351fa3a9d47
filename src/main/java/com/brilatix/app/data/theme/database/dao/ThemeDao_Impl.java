/*
 * Stores and reads ThemeDb rows in the `theme` table. insert writes or overwrites one row keyed by
 * theme_id, deleteAll empties the table, and getThemeByBuildingUuid maps the first row with a
 * given building UUID back into a ThemeDb, or returns null. The insertion adapter and the delete
 * statement are built once in the constructor and reused on every call. Writes bind each ThemeDb
 * getter to a numbered placeholder, and reads fetch each column by name and pass the values
 * positionally to the ThemeDb constructor. The INSERT column list, the bind positions, the cursor
 * lookups and the constructor order must therefore stay in step with one another and with the
 * table in ThemeDatabase_Impl.
 */
package com.brilatix.app.data.theme.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.homecontent.entities.CtaType;
import com.brilatix.app.data.theme.database.entities.ThemeDb;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ThemeDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl extends ThemeDao {
  // The database every statement, transaction and query here goes through.
  // ThemeDatabase_Impl.themeDao() passes itself in.
  public final RoomDatabase __db;

  // Holds the INSERT SQL and the binding logic for one ThemeDb. It is reused for every insert
  // instead of being rebuilt per call.
  public final EntityInsertionAdapter<ThemeDb> __insertionAdapterOfThemeDb;
  // The DELETE is compiled once and lent out through acquire/release. Each acquire must be paired
  // with a release, or later calls cannot reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ThemeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's createQuery supplies the SQL and its bind fills the placeholders for one
    // entity per execution.
    this.__insertionAdapterOfThemeDb = new EntityInsertionAdapter<ThemeDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a theme_id that already exists deletes the old row and writes
        // the new one, instead of failing on the primary key. There are 39 columns and 39
        // placeholders, and the column order here fixes the bind positions below.
        return "INSERT OR REPLACE INTO `theme` (`theme_id`,`uuid`,`name`,`description`,`header_image_url`,`header_image_url_white`,`portfolio_logo_url`,`building_logo_url`,`loading_image_url`,`primary_color`,`secondary_color`,`accent_color`,`gradient_1`,`gradient_2`,`display_building_image`,`display_logo_for_title`,`display_portfolio_logo`,`icon_color`,`utility_buttons_location`,`template_name`,`home_header_image_url`,`header_title`,`header_title_position`,`app_icon_android`,`app_icon_ios`,`created_at`,`updated_at`,`deleted_at`,`primary_font_color`,`primary_font_weight`,`secondary_font_color`,`secondary_font_weight`,`building_uuid`,`header_logo_image_alt_text`,`header_title_image_alt_text`,`header_background_image_alt_text`,`button_gradient_1`,`button_gradient_2`,`button_shape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions are 1-based and follow the column list in createQuery. Moving a column in one
      // place without the other would put values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeDb entity) {
        // theme_id is bound as a primitive long with no null check. It is the primary key and is
        // NOT NULL in the table.
        stmt.bindLong(1, entity.getThemeId());
        // Pattern for every nullable text column: a null getter result becomes SQL NULL, anything
        // else is bound as text. The same shape repeats for positions 2 to 39.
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
        if (entity.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDescription());
        }
        if (entity.getHeaderImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getHeaderImageUrl());
        }
        if (entity.getHeaderImageUrlWhite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getHeaderImageUrlWhite());
        }
        if (entity.getPortfolioLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPortfolioLogoUrl());
        }
        if (entity.getBuildingLogoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getBuildingLogoUrl());
        }
        if (entity.getLoadingImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getLoadingImageUrl());
        }
        if (entity.getPrimaryColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPrimaryColor());
        }
        if (entity.getSecondaryColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getSecondaryColor());
        }
        if (entity.getAccentColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getAccentColor());
        }
        if (entity.getGradient1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getGradient1());
        }
        if (entity.getGradient2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getGradient2());
        }
        // Positions 15 to 17 hold nullable Booleans stored as INTEGER, so three states survive a
        // round trip: null, false and true.
        if (entity.getDisplayBuildingImage() == null) {
          stmt.bindNull(15);
        } else {
          // true is stored as 1 and false as 0. getThemeByBuildingUuid turns any non-zero value
          // back into true.
          stmt.bindLong(15, entity.getDisplayBuildingImage() ? 1L : 0L);
        }
        if (entity.getDisplayLogoForTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, entity.getDisplayLogoForTitle() ? 1L : 0L);
        }
        if (entity.getDisplayPortfolioLogo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.getDisplayPortfolioLogo() ? 1L : 0L);
        }
        if (entity.getIconColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getIconColor());
        }
        if (entity.getUtilityButtonsLocation() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getUtilityButtonsLocation());
        }
        if (entity.getTemplateName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getTemplateName());
        }
        if (entity.getHomeHeaderImageUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getHomeHeaderImageUrl());
        }
        if (entity.getHeaderTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getHeaderTitle());
        }
        if (entity.getHeaderTitlePosition() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getHeaderTitlePosition());
        }
        if (entity.getAppIconAndroid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getAppIconAndroid());
        }
        if (entity.getAppIconIos() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getAppIconIos());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getDeletedAt());
        }
        if (entity.getPrimaryFontColor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getPrimaryFontColor());
        }
        if (entity.getPrimaryFontWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getPrimaryFontWeight());
        }
        if (entity.getSecondaryFontColor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getSecondaryFontColor());
        }
        if (entity.getSecondaryFontWeight() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getSecondaryFontWeight());
        }
        // Position 33 is building_uuid, the column getThemeByBuildingUuid filters on.
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getBuildingUuid());
        }
        if (entity.getHeaderLogoImageAltText() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getHeaderLogoImageAltText());
        }
        if (entity.getHeaderTitleImageAltText() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getHeaderTitleImageAltText());
        }
        if (entity.getHeaderBackgroundImageAltText() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getHeaderBackgroundImageAltText());
        }
        if (entity.getButtonGradient1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getButtonGradient1());
        }
        if (entity.getButtonGradient2() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getButtonGradient2());
        }
        if (entity.getButtonShape() == null) {
          stmt.bindNull(39);
        } else {
          // Position 39, button_shape, is the last placeholder. The bind count must equal the 39
          // question marks in createQuery.
          stmt.bindString(39, entity.getButtonShape());
        }
      }
    };
    // Compiled lazily on first acquire and then shared across deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause every row in the table is removed.
        return "delete from theme";
      }
    };
  }

  @Override
  public Object insert(final ThemeDb themeDb, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter's bind and runs the INSERT OR
          // REPLACE. A failure here, such as a constraint error, skips the next line.
          final Long _result = __insertionAdapterOfThemeDb.insertAndReturnId(themeDb);
          // The transaction is marked successful only after the insert returns. If
          // insertAndReturnId throws, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always ends the transaction, whether it commits or rolls back, so the database is not
          // left inside an open transaction after a failure.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction. The outer finally returns it even
        // if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        try {
          // The transaction is nested inside the try that releases the statement, so the order is
          // always: end the transaction, then release the statement.
          __db.beginTransaction();
          try {
            // The count of deleted rows that executeUpdateDelete returns is discarded, so callers
            // cannot tell how many themes were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the compiled statement back so the next deleteAll can reuse it instead of
          // compiling a new one.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getThemeByBuildingUuid(final String buildingUuid, final Continuation<? super ThemeDb> $completion) {
    // LIMIT 1 with no ORDER BY. If several rows share a building_uuid, the query leaves open which
    // one is returned.
    final String _sql = "select * from theme WHERE building_uuid = ? LIMIT 1";
    // A pooled query object with one argument slot. It is returned to the pool in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The building UUID fills the single placeholder at index 1.
    _statement.bindString(_argIndex, buildingUuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ThemeDb>() {
      @Override
      public ThemeDb call() throws Exception {
        // The cursor must be closed on every path, which the finally block below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is missing, for example after a schema change
          // that left this list behind.
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_image_url");
          final int _cursorIndexOfHeaderImageUrlWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "header_image_url_white");
          final int _cursorIndexOfPortfolioLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_logo_url");
          final int _cursorIndexOfBuildingLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "building_logo_url");
          final int _cursorIndexOfLoadingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loading_image_url");
          final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_color");
          final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_color");
          final int _cursorIndexOfAccentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accent_color");
          final int _cursorIndexOfGradient1 = CursorUtil.getColumnIndexOrThrow(_cursor, "gradient_1");
          final int _cursorIndexOfGradient2 = CursorUtil.getColumnIndexOrThrow(_cursor, "gradient_2");
          final int _cursorIndexOfDisplayBuildingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_building_image");
          final int _cursorIndexOfDisplayLogoForTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "display_logo_for_title");
          final int _cursorIndexOfDisplayPortfolioLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_portfolio_logo");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
          final int _cursorIndexOfUtilityButtonsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "utility_buttons_location");
          final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_name");
          final int _cursorIndexOfHomeHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_header_image_url");
          final int _cursorIndexOfHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title");
          final int _cursorIndexOfHeaderTitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title_position");
          final int _cursorIndexOfAppIconAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_android");
          final int _cursorIndexOfAppIconIos = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_ios");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfPrimaryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_font_color");
          final int _cursorIndexOfPrimaryFontWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_font_weight");
          final int _cursorIndexOfSecondaryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_font_color");
          final int _cursorIndexOfSecondaryFontWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_font_weight");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfHeaderLogoImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_image_alt_text");
          final int _cursorIndexOfHeaderTitleImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title_image_alt_text");
          final int _cursorIndexOfHeaderBackgroundImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_background_image_alt_text");
          final int _cursorIndexOfButtonGradient1 = CursorUtil.getColumnIndexOrThrow(_cursor, "button_gradient_1");
          final int _cursorIndexOfButtonGradient2 = CursorUtil.getColumnIndexOrThrow(_cursor, "button_gradient_2");
          final int _cursorIndexOfButtonShape = CursorUtil.getColumnIndexOrThrow(_cursor, "button_shape");
          // Stays null when the query matches no row.
          final ThemeDb _result;
          // moveToFirst is false on an empty cursor. An unknown building UUID therefore returns
          // null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpThemeId;
            // theme_id is read directly without an isNull check, as the column is NOT NULL and the
            // ThemeDb constructor takes a primitive long.
            _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
            final String _tmpUuid;
            // Pattern for every text column: an isNull check comes first, so a stored NULL becomes
            // a Kotlin null rather than depending on getString.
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
            final String _tmpHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeaderImageUrl)) {
              _tmpHeaderImageUrl = null;
            } else {
              _tmpHeaderImageUrl = _cursor.getString(_cursorIndexOfHeaderImageUrl);
            }
            final String _tmpHeaderImageUrlWhite;
            if (_cursor.isNull(_cursorIndexOfHeaderImageUrlWhite)) {
              _tmpHeaderImageUrlWhite = null;
            } else {
              _tmpHeaderImageUrlWhite = _cursor.getString(_cursorIndexOfHeaderImageUrlWhite);
            }
            final String _tmpPortfolioLogoUrl;
            if (_cursor.isNull(_cursorIndexOfPortfolioLogoUrl)) {
              _tmpPortfolioLogoUrl = null;
            } else {
              _tmpPortfolioLogoUrl = _cursor.getString(_cursorIndexOfPortfolioLogoUrl);
            }
            final String _tmpBuildingLogoUrl;
            if (_cursor.isNull(_cursorIndexOfBuildingLogoUrl)) {
              _tmpBuildingLogoUrl = null;
            } else {
              _tmpBuildingLogoUrl = _cursor.getString(_cursorIndexOfBuildingLogoUrl);
            }
            final String _tmpLoadingImageUrl;
            if (_cursor.isNull(_cursorIndexOfLoadingImageUrl)) {
              _tmpLoadingImageUrl = null;
            } else {
              _tmpLoadingImageUrl = _cursor.getString(_cursorIndexOfLoadingImageUrl);
            }
            final String _tmpPrimaryColor;
            if (_cursor.isNull(_cursorIndexOfPrimaryColor)) {
              _tmpPrimaryColor = null;
            } else {
              _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            }
            final String _tmpSecondaryColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
              _tmpSecondaryColor = null;
            } else {
              _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            }
            final String _tmpAccentColor;
            if (_cursor.isNull(_cursorIndexOfAccentColor)) {
              _tmpAccentColor = null;
            } else {
              _tmpAccentColor = _cursor.getString(_cursorIndexOfAccentColor);
            }
            final String _tmpGradient1;
            if (_cursor.isNull(_cursorIndexOfGradient1)) {
              _tmpGradient1 = null;
            } else {
              _tmpGradient1 = _cursor.getString(_cursorIndexOfGradient1);
            }
            final String _tmpGradient2;
            if (_cursor.isNull(_cursorIndexOfGradient2)) {
              _tmpGradient2 = null;
            } else {
              _tmpGradient2 = _cursor.getString(_cursorIndexOfGradient2);
            }
            // The NULL check keeps the third state of the nullable Boolean. Without it, a NULL
            // would read as 0 and become false.
            final Boolean _tmpDisplayBuildingImage;
            if (_cursor.isNull(_cursorIndexOfDisplayBuildingImage)) {
              _tmpDisplayBuildingImage = null;
            } else {
              // Any non-zero integer reads as true: 1 gives true, 0 gives false, and a stored 5
              // would also give true.
              _tmpDisplayBuildingImage = _cursor.getInt(_cursorIndexOfDisplayBuildingImage) != 0;
            }
            final Boolean _tmpDisplayLogoForTitle;
            if (_cursor.isNull(_cursorIndexOfDisplayLogoForTitle)) {
              _tmpDisplayLogoForTitle = null;
            } else {
              _tmpDisplayLogoForTitle = _cursor.getInt(_cursorIndexOfDisplayLogoForTitle) != 0;
            }
            final Boolean _tmpDisplayPortfolioLogo;
            if (_cursor.isNull(_cursorIndexOfDisplayPortfolioLogo)) {
              _tmpDisplayPortfolioLogo = null;
            } else {
              _tmpDisplayPortfolioLogo = _cursor.getInt(_cursorIndexOfDisplayPortfolioLogo) != 0;
            }
            final String _tmpIconColor;
            if (_cursor.isNull(_cursorIndexOfIconColor)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            }
            final String _tmpUtilityButtonsLocation;
            if (_cursor.isNull(_cursorIndexOfUtilityButtonsLocation)) {
              _tmpUtilityButtonsLocation = null;
            } else {
              _tmpUtilityButtonsLocation = _cursor.getString(_cursorIndexOfUtilityButtonsLocation);
            }
            final String _tmpTemplateName;
            if (_cursor.isNull(_cursorIndexOfTemplateName)) {
              _tmpTemplateName = null;
            } else {
              _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
            }
            final String _tmpHomeHeaderImageUrl;
            if (_cursor.isNull(_cursorIndexOfHomeHeaderImageUrl)) {
              _tmpHomeHeaderImageUrl = null;
            } else {
              _tmpHomeHeaderImageUrl = _cursor.getString(_cursorIndexOfHomeHeaderImageUrl);
            }
            final String _tmpHeaderTitle;
            if (_cursor.isNull(_cursorIndexOfHeaderTitle)) {
              _tmpHeaderTitle = null;
            } else {
              _tmpHeaderTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
            }
            final String _tmpHeaderTitlePosition;
            if (_cursor.isNull(_cursorIndexOfHeaderTitlePosition)) {
              _tmpHeaderTitlePosition = null;
            } else {
              _tmpHeaderTitlePosition = _cursor.getString(_cursorIndexOfHeaderTitlePosition);
            }
            final String _tmpAppIconAndroid;
            if (_cursor.isNull(_cursorIndexOfAppIconAndroid)) {
              _tmpAppIconAndroid = null;
            } else {
              _tmpAppIconAndroid = _cursor.getString(_cursorIndexOfAppIconAndroid);
            }
            final String _tmpAppIconIos;
            if (_cursor.isNull(_cursorIndexOfAppIconIos)) {
              _tmpAppIconIos = null;
            } else {
              _tmpAppIconIos = _cursor.getString(_cursorIndexOfAppIconIos);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpPrimaryFontColor;
            if (_cursor.isNull(_cursorIndexOfPrimaryFontColor)) {
              _tmpPrimaryFontColor = null;
            } else {
              _tmpPrimaryFontColor = _cursor.getString(_cursorIndexOfPrimaryFontColor);
            }
            final String _tmpPrimaryFontWeight;
            if (_cursor.isNull(_cursorIndexOfPrimaryFontWeight)) {
              _tmpPrimaryFontWeight = null;
            } else {
              _tmpPrimaryFontWeight = _cursor.getString(_cursorIndexOfPrimaryFontWeight);
            }
            final String _tmpSecondaryFontColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryFontColor)) {
              _tmpSecondaryFontColor = null;
            } else {
              _tmpSecondaryFontColor = _cursor.getString(_cursorIndexOfSecondaryFontColor);
            }
            final String _tmpSecondaryFontWeight;
            if (_cursor.isNull(_cursorIndexOfSecondaryFontWeight)) {
              _tmpSecondaryFontWeight = null;
            } else {
              _tmpSecondaryFontWeight = _cursor.getString(_cursorIndexOfSecondaryFontWeight);
            }
            final String _tmpBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
              _tmpBuildingUuid = null;
            } else {
              _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
            }
            final String _tmpHeaderLogoImageAltText;
            if (_cursor.isNull(_cursorIndexOfHeaderLogoImageAltText)) {
              _tmpHeaderLogoImageAltText = null;
            } else {
              _tmpHeaderLogoImageAltText = _cursor.getString(_cursorIndexOfHeaderLogoImageAltText);
            }
            final String _tmpHeaderTitleImageAltText;
            if (_cursor.isNull(_cursorIndexOfHeaderTitleImageAltText)) {
              _tmpHeaderTitleImageAltText = null;
            } else {
              _tmpHeaderTitleImageAltText = _cursor.getString(_cursorIndexOfHeaderTitleImageAltText);
            }
            final String _tmpHeaderBackgroundImageAltText;
            if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageAltText)) {
              _tmpHeaderBackgroundImageAltText = null;
            } else {
              _tmpHeaderBackgroundImageAltText = _cursor.getString(_cursorIndexOfHeaderBackgroundImageAltText);
            }
            final String _tmpButtonGradient1;
            if (_cursor.isNull(_cursorIndexOfButtonGradient1)) {
              _tmpButtonGradient1 = null;
            } else {
              _tmpButtonGradient1 = _cursor.getString(_cursorIndexOfButtonGradient1);
            }
            final String _tmpButtonGradient2;
            if (_cursor.isNull(_cursorIndexOfButtonGradient2)) {
              _tmpButtonGradient2 = null;
            } else {
              _tmpButtonGradient2 = _cursor.getString(_cursorIndexOfButtonGradient2);
            }
            final String _tmpButtonShape;
            if (_cursor.isNull(_cursorIndexOfButtonShape)) {
              _tmpButtonShape = null;
            } else {
              _tmpButtonShape = _cursor.getString(_cursorIndexOfButtonShape);
            }
            // Arguments are positional, in the order of ThemeDb's constructor. Swapping two String
            // values would still compile but would put each value in the wrong field.
            _result = new ThemeDb(_tmpThemeId, _tmpUuid, _tmpName, _tmpDescription, _tmpHeaderImageUrl, _tmpHeaderImageUrlWhite, _tmpPortfolioLogoUrl, _tmpBuildingLogoUrl, _tmpLoadingImageUrl, _tmpPrimaryColor, _tmpSecondaryColor, _tmpAccentColor, _tmpGradient1, _tmpGradient2, _tmpDisplayBuildingImage, _tmpDisplayLogoForTitle, _tmpDisplayPortfolioLogo, _tmpIconColor, _tmpUtilityButtonsLocation, _tmpTemplateName, _tmpHomeHeaderImageUrl, _tmpHeaderTitle, _tmpHeaderTitlePosition, _tmpAppIconAndroid, _tmpAppIconIos, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpPrimaryFontColor, _tmpPrimaryFontWeight, _tmpSecondaryFontColor, _tmpSecondaryFontWeight, _tmpBuildingUuid, _tmpHeaderLogoImageAltText, _tmpHeaderTitleImageAltText, _tmpHeaderBackgroundImageAltText, _tmpButtonGradient1, _tmpButtonGradient2, _tmpButtonShape);
          } else {
            // The no-row case: the suspend call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released. Both run in finally, so an
          // exception while reading a column still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

}
