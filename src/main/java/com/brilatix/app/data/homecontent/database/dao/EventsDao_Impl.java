/*
 * Stores and reads event rows in the Room table `events`, mapping each row to and from EventPostDb
 * across 48 columns. Writes go through one insertion adapter whose SQL text fixes the column
 * order, and the adapter's bind step fills placeholders in that same order. The lookup by uuid
 * reads columns by name, then builds the entity from them in constructor order. Both suspend
 * methods share the single RoomDatabase passed to the constructor, which must be set before the
 * adapter is built because the adapter is created against it.
 */
package com.brilatix.app.data.homecontent.database.dao;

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
import com.brilatix.core.data.database.BaseConverters;
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for EventsDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsDao_Impl extends EventsDao {
  // The database that every query, transaction and the insertion adapter in this class runs
  // against; it is assigned first in the constructor because the adapter below is constructed with
  // it.
  public final RoomDatabase __db;

  /** The database's type converters, as the extracted insertion adapters of this DAO read them. */
  public final BaseConverters __converters = new BaseConverters();

  // Holds the INSERT OR REPLACE statement for EventPostDb; as a Room SharedSQLiteStatement it
  // reuses one compiled statement rather than compiling the SQL on every insert.
  public final EntityInsertionAdapter<EventPostDb> __insertionAdapterOfEventPostDb;

  // Both fields are final and set here, so the DAO is ready to use as soon as it is constructed;
  // nothing is compiled until the first insert asks the adapter for its statement.
  public EventsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is an anonymous subclass, so createQuery and bind below are the only places that
    // decide how an EventPostDb becomes a row.
    this.__insertionAdapterOfEventPostDb = new EntityInsertionAdapter<EventPostDb>(__db) {
      @Override
      public String createQuery() {
        // Lists 48 columns and 48 placeholders, and the position of each column name is the bind
        // index used below, so `id` is 1 and `is_published` is 48. Adding, removing or reordering
        // a column means changing this list, the bind indexes and the read path together. OR
        // REPLACE means that when a new row breaks a uniqueness constraint, SQLite deletes the
        // conflicting row and writes the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `events` (`id`,`uuid`,`title`,`subtitle`,`description`,`image_url`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`postal_code`,`street_number`,`route`,`locality`,`administrative_area_1`,`administrative_area_2`,`country`,`country_code`,`formatted_address`,`place_id`,`currency_type`,`slug`,`locale`,`phone_number`,`start_at`,`end_at`,`latitude`,`longitude`,`user_count`,`user_rating`,`url`,`rsvp_enabled`,`price`,`capacity`,`directions`,`cta_url`,`cta_label`,`company_id`,`company_uuid`,`company_name`,`remind_at`,`display_at`,`display_end`,`created_at`,`updated_at`,`deleted_at`,`is_published`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventPostDb entity) {
        // The event id is a primitive long, so it has no null branch and is always bound as an
        // integer at index 1.
        stmt.bindLong(1, entity.getEventId());
        // Every nullable field follows this shape: a null value becomes SQL NULL and anything else
        // is bound with the setter matching its type. Binding null explicitly matters because a
        // reused statement would otherwise keep the value left from the previous insert.
        if (entity.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUuid());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSubtitle());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImageUrl());
        }
        if (entity.getAddress1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getAddress2());
        }
        if (entity.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCity());
        }
        if (entity.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getState());
        }
        if (entity.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getZipcode());
        }
        if (entity.getPostalCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getPostalCode());
        }
        if (entity.getStreetNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getStreetNumber());
        }
        if (entity.getRoute() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getRoute());
        }
        if (entity.getLocality() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getLocality());
        }
        if (entity.getAdministrativeArea1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getAdministrativeArea1());
        }
        if (entity.getAdministrativeArea2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getAdministrativeArea2());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getCountry());
        }
        if (entity.getCountryCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getCountryCode());
        }
        if (entity.getFormattedAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getFormattedAddress());
        }
        if (entity.getPlaceId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getPlaceId());
        }
        if (entity.getCurrencyType() == null) {
          stmt.bindNull(22);
        } else {
          // Currency type is kept as free text, with no check on its format at this layer.
          stmt.bindString(22, entity.getCurrencyType());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getSlug());
        }
        if (entity.getLocale() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getLocale());
        }
        if (entity.getPhoneNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getPhoneNumber());
        }
        if (entity.getStartAt() == null) {
          stmt.bindNull(26);
        } else {
          // Start and end times are bound as strings, so SQLite stores and compares them as text
          // rather than as numbers.
          stmt.bindString(26, entity.getStartAt());
        }
        if (entity.getEndAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getEndAt());
        }
        if (entity.getLatitude() == null) {
          stmt.bindNull(28);
        } else {
          // Latitude and longitude, at indexes 28 and 29, are the only fields bound as doubles;
          // each boxed Double is unboxed here and only after the null check, which keeps that
          // unboxing from throwing.
          stmt.bindDouble(28, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, entity.getLongitude());
        }
        if (entity.getUserCount() == null) {
          stmt.bindNull(30);
        } else {
          // The boxed Integer count widens to a long for bindLong, so any int value fits without
          // loss.
          stmt.bindLong(30, entity.getUserCount());
        }
        if (entity.getUserRating() == null) {
          stmt.bindNull(31);
        } else {
          // The boolean is written as 1 for true and 0 for false; the read path turns any nonzero
          // integer back into true.
          stmt.bindLong(31, entity.getUserRating() ? 1L : 0L);
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getUrl());
        }
        if (entity.getRsvpEnabled() == null) {
          stmt.bindNull(33);
        } else {
          // RSVP is stored the same way, as 1 or 0, or as NULL when the flag is unknown.
          stmt.bindLong(33, entity.getRsvpEnabled() ? 1L : 0L);
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(34);
        } else {
          // Price is bound as text, so whatever string the entity holds is stored as is, with no
          // numeric parsing.
          stmt.bindString(34, entity.getPrice());
        }
        if (entity.getCapacity() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, entity.getCapacity());
        }
        if (entity.getDirections() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getDirections());
        }
        if (entity.getCtaUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getCtaUrl());
        }
        if (entity.getCtaLabel() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getCtaLabel());
        }
        if (entity.getCompanyId() == null) {
          stmt.bindNull(39);
        } else {
          // Company id is a boxed Long and is bound as an integer only when present; otherwise the
          // column stays NULL.
          stmt.bindLong(39, entity.getCompanyId());
        }
        if (entity.getCompanyUuid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getCompanyUuid());
        }
        if (entity.getCompanyName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, entity.getCompanyName());
        }
        if (entity.getRemindAt() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getRemindAt());
        }
        if (entity.getDisplayAt() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getDisplayAt());
        }
        if (entity.getDisplayEnd() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getDisplayEnd());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, entity.getDeletedAt());
        }
        if (entity.isPublished() == null) {
          stmt.bindNull(48);
        } else {
          // The publish flag is the last placeholder, 48; a new column appended to the SQL needs a
          // matching bind after this one.
          stmt.bindLong(48, entity.isPublished() ? 1L : 0L);
        }
      }
    };
  }

  // Looks up one event by its uuid and resumes the coroutine with the entity, or with null when no
  // row matches. The blocking cursor work happens inside the Callable, which
  // CoroutinesRoom.execute runs off the caller's thread.
  @Override
  public Object findEventByUuid(final String uuid, final Continuation<? super EventPostDb> $completion) {
    // LIMIT 1 stops after the first match; with no ORDER BY, SQLite does not specify which row
    // comes back when several share a uuid.
    final String _sql = "select * from events WHERE uuid = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; it must be released when the query is
    // done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uuid fills placeholder 1 as text, so the match is an exact string comparison against the
    // stored value.
    _statement.bindString(_argIndex, uuid);
    // The signal is handed to CoroutinesRoom.execute, which ties it to the coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means Room does not open a transaction for this read; it is a single
    // SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventPostDb>() {
      @Override
      public EventPostDb call() throws Exception {
        // Passing false asks DBUtil not to copy the cursor into memory, so it stays open over the
        // database until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name, so the table's physical column order does not
          // matter for reading. Every lookup happens before moveToFirst, so a table missing one of
          // these 48 columns throws even when no row matches.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
          final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "user_rating");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "company_uuid");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_at");
          final int _cursorIndexOfDisplayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_at");
          final int _cursorIndexOfDisplayEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
          final EventPostDb _result;
          // moveToFirst returns false on an empty result, which is the only way this method
          // returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpEventId;
            // The id is read without a null check because the entity takes a primitive long.
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final String _tmpUuid;
            // Each nullable column is tested with isNull before reading. Without it, numeric
            // getters such as getDouble would turn NULL into 0 and the entity could not tell a
            // missing value from a real zero.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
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
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpAdministrativeArea1;
            if (_cursor.isNull(_cursorIndexOfAdministrativeArea1)) {
              _tmpAdministrativeArea1 = null;
            } else {
              _tmpAdministrativeArea1 = _cursor.getString(_cursorIndexOfAdministrativeArea1);
            }
            final String _tmpAdministrativeArea2;
            if (_cursor.isNull(_cursorIndexOfAdministrativeArea2)) {
              _tmpAdministrativeArea2 = null;
            } else {
              _tmpAdministrativeArea2 = _cursor.getString(_cursorIndexOfAdministrativeArea2);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
            }
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpStartAt;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmpStartAt = null;
            } else {
              _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
            }
            final String _tmpEndAt;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmpEndAt = null;
            } else {
              _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // Latitude comes back as a boxed Double, for example 51.5, or null when the column
              // is NULL, matching how it was bound.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmpUserCount;
            if (_cursor.isNull(_cursorIndexOfUserCount)) {
              _tmpUserCount = null;
            } else {
              // User count is read with getInt and boxed as an Integer, mirroring the bindLong on
              // the write side.
              _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
            }
            final Boolean _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              // Any nonzero stored integer counts as true: 1 gives true, 0 gives false, and a
              // stray 5 would also give true.
              _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating) != 0;
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Boolean _tmpRsvpEnabled;
            if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
              _tmpRsvpEnabled = null;
            } else {
              // The RSVP flag is decoded the same way, so a NULL column stays null rather than
              // becoming false.
              _tmpRsvpEnabled = _cursor.getInt(_cursorIndexOfRsvpEnabled) != 0;
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final Integer _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              // Capacity is read as an Integer and stays null when the column is NULL.
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            }
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            }
            final String _tmpCtaUrl;
            if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
              _tmpCtaUrl = null;
            } else {
              _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
            }
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final Long _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              // Company id is read with getLong, so the full 64-bit value written by bindLong
              // comes back unchanged.
              _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            }
            final String _tmpCompanyUuid;
            if (_cursor.isNull(_cursorIndexOfCompanyUuid)) {
              _tmpCompanyUuid = null;
            } else {
              _tmpCompanyUuid = _cursor.getString(_cursorIndexOfCompanyUuid);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpRemindAt;
            if (_cursor.isNull(_cursorIndexOfRemindAt)) {
              _tmpRemindAt = null;
            } else {
              _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
            }
            final String _tmpDisplayAt;
            if (_cursor.isNull(_cursorIndexOfDisplayAt)) {
              _tmpDisplayAt = null;
            } else {
              _tmpDisplayAt = _cursor.getString(_cursorIndexOfDisplayAt);
            }
            final String _tmpDisplayEnd;
            if (_cursor.isNull(_cursorIndexOfDisplayEnd)) {
              _tmpDisplayEnd = null;
            } else {
              _tmpDisplayEnd = _cursor.getString(_cursorIndexOfDisplayEnd);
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
            final Boolean _tmpIsPublished;
            if (_cursor.isNull(_cursorIndexOfIsPublished)) {
              _tmpIsPublished = null;
            } else {
              // The publish flag is the last column decoded, matching index 48 on the write side.
              _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished) != 0;
            }
            // The arguments must follow the EventPostDb constructor's parameter order exactly, and
            // several neighbours share a type (most are String), so swapping two of them would
            // still compile but would put values in the wrong fields.
            _result = new EventPostDb(_tmpEventId, _tmpUuid, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpImageUrl, _tmpAddress1, _tmpAddress2, _tmpCity, _tmpState, _tmpZipcode, _tmpPostalCode, _tmpStreetNumber, _tmpRoute, _tmpLocality, _tmpAdministrativeArea1, _tmpAdministrativeArea2, _tmpCountry, _tmpCountryCode, _tmpFormattedAddress, _tmpPlaceId, _tmpCurrencyType, _tmpSlug, _tmpLocale, _tmpPhoneNumber, _tmpStartAt, _tmpEndAt, _tmpLatitude, _tmpLongitude, _tmpUserCount, _tmpUserRating, _tmpUrl, _tmpRsvpEnabled, _tmpPrice, _tmpCapacity, _tmpDirections, _tmpCtaUrl, _tmpCtaLabel, _tmpCompanyId, _tmpCompanyUuid, _tmpCompanyName, _tmpRemindAt, _tmpDisplayAt, _tmpDisplayEnd, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpIsPublished);
          } else {
            // No matching row: the caller gets null instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor here runs on every path, including when a column lookup throws, so
          // the cursor is never left open.
          _cursor.close();
          // Returns the query object to Room's pool; it is released only after the cursor is
          // closed, because the cursor was built from it.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Writes one event, replacing any row it conflicts with, and resumes the coroutine with the row
  // id SQLite reports for the insert.
  @Override
  public Object insertEvent(final EventPostDb eventPost, final Continuation<? super Long> $completion) {
    // The true argument marks this as a transactional call, so CoroutinesRoom.execute runs it on
    // Room's transaction executor, not the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction wraps the single insert, so the write either commits in full or
        // is rolled back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter and returns the inserted row id
          // boxed as a Long; a failed insert that does not throw comes back as -1.
          final Long _result = __insertionAdapterOfEventPostDb.insertAndReturnId(eventPost);
          // Success is marked only after the insert returns, so an exception from binding or
          // inserting skips this line and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path and either commits or rolls back depending on whether
          // setTransactionSuccessful was reached, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

}
