/*
 * Stores and loads universal content items and their claim details in the universal_content and
 * claims_details tables. UniversalContentDb is written to 81 columns through an insertion adapter
 * whose bind indexes follow its INSERT column list. getUniversalContent rebuilds one entity from
 * the row with a matching uuid, finding each column by name. ClaimsDetailsDb makes the same round
 * trip through a five-column table and is looked up by content_uuid. All four methods block on the
 * caller's thread; each first asserts that it is not inside a suspending transaction, and the two
 * inserts wrap their single-row write in a transaction of their own.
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
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb;
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb;
import com.brilatix.app.data.homecontent.entities.CtaType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for UniversalContentDao, written by hand in the shape Room's processor gives (the first commit
 * lacks it). Every suspend call runs through CoroutinesRoom.execute; inserts and writes run in a
 * transaction that commits only when the callable returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UniversalContentDao_Impl extends UniversalContentDao {
  // Database handle used by both insertion adapters and both lookups; every transaction below
  // begins and ends on it.
  public final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement for universal content. A conflicting row is replaced, and
  // insertUniversalContent hands back the row id of the row just written.
  public final EntityInsertionAdapter<UniversalContentDb> __insertionAdapterOfUniversalContentDb;
  // Reusable INSERT OR REPLACE statement for claims details; insertClaimsDetails uses it for one
  // record per call.
  public final EntityInsertionAdapter<ClaimsDetailsDb> __insertionAdapterOfClaimsDetailsDb;

  public UniversalContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUniversalContentDb = new EntityInsertionAdapter<UniversalContentDb>(__db) {
      @Override
      public String createQuery() {
        // The 81 columns are listed in the same order as bind indexes 1 through 81. Adding,
        // removing or reordering one needs matching changes to bind, to the name lookups in
        // getUniversalContent and to the constructor call there.
        return "INSERT OR REPLACE INTO `universal_content` (`uuid`,`type`,`title`,`title_uuid`,`subtitle`,`subtitle_uuid`,`description`,`description_uuid`,`image_url`,`image_url_uuid`,`start_at`,`end_at`,`display_start_at`,`display_end_at`,`display_calendar_icon`,`cta_type`,`cta_url`,`cta_url_uuid`,`cta_label`,`cta_label_uuid`,`cta_label_at_capacity`,`cta_label_at_capacity_uuid`,`disable_cta_at_capacity`,`cta_display_start_at`,`cta_display_end_at`,`claimable`,`max_claims_total`,`max_claims_per_user`,`claims_reset_interval`,`rsvp_enabled`,`capacity`,`unpublish_at_capacity`,`attachable_content_uuid`,`attachable_company_uuid`,`attachable_service_uuid`,`attachable_amenity_uuid`,`attach_secondary_content`,`attach_community_forum`,`attach_office_capacity_manager`,`host_company_uuid`,`host_custom_text`,`host_custom_text_uuid`,`url`,`url_uuid`,`virtual_url`,`virtual_text`,`virtual_text_uuid`,`formatted_address`,`street_number`,`route`,`locality`,`administrative_area_1`,`administrative_area_2`,`postal_code`,`country_code`,`country`,`place_id`,`latitude`,`longitude`,`directions`,`directions_uuid`,`virtual_directions`,`virtual_directions_uuid`,`locale`,`price`,`currency_type`,`building_uuid`,`created_at`,`updated_at`,`deleted_at`,`id`,`description_title_uuid`,`host_company_name`,`rich_description`,`navigation_command_type`,`navigation_command_value`,`navigation_command_option_building_uuid`,`navigation_command_option_uuid`,`navigation_command_option_title`,`navigation_command_option_url`,`image_alt_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UniversalContentDb entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }
        if (entity.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        // Each text field from title onward is followed by a matching uuid column, and each of the
        // pair is bound separately, so one can be NULL while the other holds a value.
        if (entity.getTitleUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitleUuid());
        }
        if (entity.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSubtitle());
        }
        if (entity.getSubtitleUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSubtitleUuid());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDescription());
        }
        if (entity.getDescriptionUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getDescriptionUuid());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getImageUrl());
        }
        if (entity.getImageUrlUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getImageUrlUuid());
        }
        // Start, end and display times are bound as plain strings. The table keeps whatever text
        // the entity holds, and any comparison on these columns in SQL is a text comparison.
        if (entity.getStartAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getStartAt());
        }
        if (entity.getEndAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getEndAt());
        }
        if (entity.getDisplayStartAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getDisplayStartAt());
        }
        if (entity.getDisplayEndAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getDisplayEndAt());
        }
        if (entity.getDisplayCalendarIcon() == null) {
          stmt.bindNull(15);
        } else {
          // Boolean flags become 1 or 0; getUniversalContent reads them back by comparing with
          // zero.
          stmt.bindLong(15, entity.getDisplayCalendarIcon() ? 1L : 0L);
        }
        if (entity.getCtaType() == null) {
          stmt.bindNull(16);
        } else {
          // The enum is stored by its constant name, so a constant named A is written as the text
          // A and read back with CtaType.valueOf. Renaming a constant stops existing rows from
          // loading.
          stmt.bindString(16, entity.getCtaType().name());
        }
        if (entity.getCtaUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCtaUrl());
        }
        if (entity.getCtaUrlUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getCtaUrlUuid());
        }
        if (entity.getCtaLabel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getCtaLabel());
        }
        if (entity.getCtaLabelUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getCtaLabelUuid());
        }
        // The at-capacity label and its uuid are separate nullable text columns, bound
        // independently of the normal CTA label.
        if (entity.getCtaLabelAtCapacity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCtaLabelAtCapacity());
        }
        if (entity.getCtaLabelAtCapacityUuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getCtaLabelAtCapacityUuid());
        }
        // The disable-at-capacity flag follows the Boolean rule: true gives 1, false gives 0 and
        // null gives SQL NULL.
        if (entity.getDisableCtaAtCapacity() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getDisableCtaAtCapacity() ? 1L : 0L);
        }
        if (entity.getCtaDisplayStartAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getCtaDisplayStartAt());
        }
        if (entity.getCtaDisplayEndAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getCtaDisplayEndAt());
        }
        if (entity.getClaimable() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getClaimable() ? 1L : 0L);
        }
        if (entity.getMaxClaimsTotal() == null) {
          stmt.bindNull(27);
        } else {
          // Integer limits are widened to long for binding, so a limit of 5 is stored as the
          // integer 5; getUniversalContent reads it back with getInt.
          stmt.bindLong(27, entity.getMaxClaimsTotal());
        }
        if (entity.getMaxClaimsPerUser() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, entity.getMaxClaimsPerUser());
        }
        if (entity.getClaimsResetInterval() == null) {
          stmt.bindNull(29);
        } else {
          // The reset interval is stored as text, not as a number, and is returned unchanged.
          stmt.bindString(29, entity.getClaimsResetInterval());
        }
        if (entity.getRsvpEnabled() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getRsvpEnabled() ? 1L : 0L);
        }
        if (entity.getCapacity() == null) {
          stmt.bindNull(31);
        } else {
          // Capacity binds the same way as the claim limits: a nullable Integer widened to long.
          stmt.bindLong(31, entity.getCapacity());
        }
        if (entity.getUnpublishAtCapacity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, entity.getUnpublishAtCapacity() ? 1L : 0L);
        }
        // The four attachable uuids, at indexes 33 to 36, are independent nullable strings; any
        // combination of them may be present.
        if (entity.getAttachableContentUuid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getAttachableContentUuid());
        }
        if (entity.getAttachableCompanyUuid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getAttachableCompanyUuid());
        }
        if (entity.getAttachableServiceUuid() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getAttachableServiceUuid());
        }
        if (entity.getAttachableAmenityUuid() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getAttachableAmenityUuid());
        }
        if (entity.getAttachSecondaryContent() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, entity.getAttachSecondaryContent() ? 1L : 0L);
        }
        if (entity.getAttachWelteLin() == null) {
          stmt.bindNull(38);
        } else {
          // Index 38 feeds the attach_community_forum column and index 39 below feeds
          // attach_office_capacity_manager. The getters that supply them carry different names, so
          // the pairing rests on position alone.
          stmt.bindLong(38, entity.getAttachWelteLin() ? 1L : 0L);
        }
        if (entity.getAttachGarvaRelManager() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, entity.getAttachGarvaRelManager() ? 1L : 0L);
        }
        if (entity.getHostCompanyUuid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getHostCompanyUuid());
        }
        // Host fields are a uuid, custom text and that text's uuid, each bound on its own with the
        // usual null check.
        if (entity.getHostCustomText() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, entity.getHostCustomText());
        }
        if (entity.getHostCustomTextUuid() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getHostCustomTextUuid());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getUrl());
        }
        if (entity.getUrlUuid() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getUrlUuid());
        }
        // The virtual URL and virtual text, with its uuid, are kept apart from the plain url and
        // url_uuid columns bound just before.
        if (entity.getVirtualUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getVirtualUrl());
        }
        if (entity.getVirtualText() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getVirtualText());
        }
        if (entity.getVirtualTextUuid() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, entity.getVirtualTextUuid());
        }
        if (entity.getFormattedAddress() == null) {
          stmt.bindNull(48);
        } else {
          // Address parts at indexes 48 to 57 are all free text, bound as strings with the same
          // null handling.
          stmt.bindString(48, entity.getFormattedAddress());
        }
        if (entity.getStreetNumber() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, entity.getStreetNumber());
        }
        if (entity.getRoute() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, entity.getRoute());
        }
        if (entity.getLocality() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, entity.getLocality());
        }
        if (entity.getAdministrativeArea1() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, entity.getAdministrativeArea1());
        }
        if (entity.getAdministrativeArea2() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, entity.getAdministrativeArea2());
        }
        if (entity.getPostalCode() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, entity.getPostalCode());
        }
        if (entity.getCountryCode() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, entity.getCountryCode());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, entity.getCountry());
        }
        if (entity.getPlaceId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, entity.getPlaceId());
        }
        if (entity.getLatitude() == null) {
          stmt.bindNull(58);
        } else {
          // Latitude and longitude are bound as REAL values; a null coordinate is stored as NULL,
          // not as 0.
          stmt.bindDouble(58, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindDouble(59, entity.getLongitude());
        }
        if (entity.getDirections() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, entity.getDirections());
        }
        if (entity.getDirectionsUuid() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, entity.getDirectionsUuid());
        }
        if (entity.getVirtualDirections() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, entity.getVirtualDirections());
        }
        if (entity.getVirtualDirectionsUuid() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, entity.getVirtualDirectionsUuid());
        }
        if (entity.getLocale() == null) {
          stmt.bindNull(64);
        } else {
          // Locale is bound at index 64, but getUniversalContent does not filter on it, only on
          // uuid.
          stmt.bindString(64, entity.getLocale());
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(65);
        } else {
          // Price and currency type are both stored as text, so no numeric rounding or conversion
          // happens here.
          stmt.bindString(65, entity.getPrice());
        }
        if (entity.getCurrencyType() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, entity.getCurrencyType());
        }
        if (entity.getBuildingUuid() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, entity.getBuildingUuid());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(68);
        } else {
          // Created, updated and deleted times are stored as text. A non-null deletedAt does not
          // stop the row from being written here or read back by getUniversalContent.
          stmt.bindString(68, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, entity.getDeletedAt());
        }
        // The content id has no null branch and is written to the id column; getUniversalContent
        // reads it back into a primitive long.
        stmt.bindLong(71, entity.getContentId());
        if (entity.getDescriptionTitleUuid() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, entity.getDescriptionTitleUuid());
        }
        if (entity.getHostCompanyName() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, entity.getHostCompanyName());
        }
        if (entity.getRichDescription() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, entity.getRichDescription());
        }
        if (entity.getNavigationCommandType() == null) {
          stmt.bindNull(75);
        } else {
          // Navigation command fields at indexes 75 to 80 are separate text columns, rebuilt into
          // the entity in the same order.
          stmt.bindString(75, entity.getNavigationCommandType());
        }
        if (entity.getNavigationCommandValue() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, entity.getNavigationCommandValue());
        }
        if (entity.getNavigationCommandOptionBuildingUuid() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, entity.getNavigationCommandOptionBuildingUuid());
        }
        if (entity.getNavigationCommandOptionUuid() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, entity.getNavigationCommandOptionUuid());
        }
        if (entity.getNavigationCommandOptionTitle() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, entity.getNavigationCommandOptionTitle());
        }
        if (entity.getNavigationCommandOptionUrl() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, entity.getNavigationCommandOptionUrl());
        }
        if (entity.getImageAltText() == null) {
          stmt.bindNull(81);
        } else {
          // Index 81 is the last placeholder; the number of question marks in the INSERT must
          // equal this highest index.
          stmt.bindString(81, entity.getImageAltText());
        }
      }
    };
    this.__insertionAdapterOfClaimsDetailsDb = new EntityInsertionAdapter<ClaimsDetailsDb>(__db) {
      @Override
      public String createQuery() {
        // Five columns for one claims record; INSERT OR REPLACE lets a new record overwrite a
        // stored one that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `claims_details` (`content_uuid`,`count`,`user_count`,`status`,`is_claimable`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClaimsDetailsDb entity) {
        if (entity.getContentUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getContentUuid());
        }
        if (entity.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getCount());
        }
        if (entity.getUserCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getUserCount());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getStatus());
        }
        if (entity.isClaimable() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.isClaimable() ? 1L : 0L);
        }
      }
    };
  }

  @Override
  public long insertUniversalContent(final UniversalContentDb experienceItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the bound INSERT and returns SQLite's row id for the row written.
      // Under REPLACE, a conflicting row is removed first, so the id refers to the new row.
      final long _result = __insertionAdapterOfUniversalContentDb.insertAndReturnId(experienceItem);
      // Setting the success flag before the finally block is what lets endTransaction commit; if
      // the insert throws, this line is skipped and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertClaimsDetails(final ClaimsDetailsDb claimsDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfClaimsDetailsDb.insertAndReturnId(claimsDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UniversalContentDb getUniversalContent(final String uuid) {
    // Matches on uuid and stops after one row. If several rows shared a uuid, the query has no
    // ORDER BY, so it does not fix which one comes back.
    final String _sql = "select * from universal_content WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    // Checked before the database is touched, so a call from inside a suspending transaction fails
    // before any cursor opens.
    __db.assertNotSuspendingTransaction();
        // The query runs on the caller's thread with no cursor copy and no cancellation signal, so
        // the method blocks until the row has been read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 81 column positions are found by name up front. If the table lacks any listed
          // column, getColumnIndexOrThrow throws, and the finally block still closes the cursor
          // and releases the query.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "title_uuid");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfSubtitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_uuid");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "description_uuid");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_uuid");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
          final int _cursorIndexOfDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_at");
          final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
          final int _cursorIndexOfCtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_type");
          final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
          final int _cursorIndexOfCtaUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url_uuid");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfCtaLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_uuid");
          final int _cursorIndexOfCtaLabelAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_at_capacity");
          final int _cursorIndexOfCtaLabelAtCapacityUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_at_capacity_uuid");
          final int _cursorIndexOfDisableCtaAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_cta_at_capacity");
          final int _cursorIndexOfCtaDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_display_start_at");
          final int _cursorIndexOfCtaDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_display_end_at");
          final int _cursorIndexOfClaimable = CursorUtil.getColumnIndexOrThrow(_cursor, "claimable");
          final int _cursorIndexOfMaxClaimsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "max_claims_total");
          final int _cursorIndexOfMaxClaimsPerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "max_claims_per_user");
          final int _cursorIndexOfClaimsResetInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "claims_reset_interval");
          final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfUnpublishAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "unpublish_at_capacity");
          final int _cursorIndexOfAttachableContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_content_uuid");
          final int _cursorIndexOfAttachableCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_company_uuid");
          final int _cursorIndexOfAttachableServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_service_uuid");
          final int _cursorIndexOfAttachableAmenityUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_amenity_uuid");
          final int _cursorIndexOfAttachSecondaryContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_secondary_content");
          // The attach_community_forum column feeds the AttachWelteLin value and
          // attach_office_capacity_manager feeds the AttachGarvaRelManager value, matching bind
          // indexes 38 and 39.
          final int _cursorIndexOfAttachWelteLin = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_community_forum");
          final int _cursorIndexOfAttachGarvaRelManager = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_office_capacity_manager");
          final int _cursorIndexOfHostCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "host_company_uuid");
          final int _cursorIndexOfHostCustomText = CursorUtil.getColumnIndexOrThrow(_cursor, "host_custom_text");
          final int _cursorIndexOfHostCustomTextUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "host_custom_text_uuid");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "url_uuid");
          final int _cursorIndexOfVirtualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_url");
          final int _cursorIndexOfVirtualText = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_text");
          final int _cursorIndexOfVirtualTextUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_text_uuid");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
          final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfDirectionsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_uuid");
          final int _cursorIndexOfVirtualDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_directions");
          final int _cursorIndexOfVirtualDirectionsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_directions_uuid");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
          final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // The id column supplies the content id that was bound at index 71.
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescriptionTitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title_uuid");
          final int _cursorIndexOfHostCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_company_name");
          final int _cursorIndexOfRichDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_description");
          final int _cursorIndexOfNavigationCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_type");
          final int _cursorIndexOfNavigationCommandValue = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_value");
          final int _cursorIndexOfNavigationCommandOptionBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_building_uuid");
          final int _cursorIndexOfNavigationCommandOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_uuid");
          final int _cursorIndexOfNavigationCommandOptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_title");
          final int _cursorIndexOfNavigationCommandOptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_url");
          final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt_text");
          final UniversalContentDb _result;
          // Only the first row is read. When no row matches the uuid, the method returns null
          // instead of throwing.
          if (_cursor.moveToFirst()) {
            // Each nullable column is read the same way: isNull first, then the typed getter. A
            // stored NULL therefore becomes a Java null rather than an empty string or zero.
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTitleUuid;
            if (_cursor.isNull(_cursorIndexOfTitleUuid)) {
              _tmpTitleUuid = null;
            } else {
              _tmpTitleUuid = _cursor.getString(_cursorIndexOfTitleUuid);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpSubtitleUuid;
            if (_cursor.isNull(_cursorIndexOfSubtitleUuid)) {
              _tmpSubtitleUuid = null;
            } else {
              _tmpSubtitleUuid = _cursor.getString(_cursorIndexOfSubtitleUuid);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionUuid;
            if (_cursor.isNull(_cursorIndexOfDescriptionUuid)) {
              _tmpDescriptionUuid = null;
            } else {
              _tmpDescriptionUuid = _cursor.getString(_cursorIndexOfDescriptionUuid);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageUrlUuid;
            if (_cursor.isNull(_cursorIndexOfImageUrlUuid)) {
              _tmpImageUrlUuid = null;
            } else {
              _tmpImageUrlUuid = _cursor.getString(_cursorIndexOfImageUrlUuid);
            }
            // Time values come back exactly as the stored text, with no parsing or time-zone
            // handling here.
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
            final String _tmpDisplayStartAt;
            if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
              _tmpDisplayStartAt = null;
            } else {
              _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt);
            }
            final String _tmpDisplayEndAt;
            if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
              _tmpDisplayEndAt = null;
            } else {
              _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt);
            }
            final Boolean _tmpDisplayCalendarIcon;
            if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
              _tmpDisplayCalendarIcon = null;
            } else {
              // Stored integers become Booleans by testing against zero: 1 gives true, 0 gives
              // false and NULL stays null.
              _tmpDisplayCalendarIcon = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon) != 0;
            }
            final CtaType _tmpCtaType;
            if (_cursor.isNull(_cursorIndexOfCtaType)) {
              _tmpCtaType = null;
            } else {
              // CtaType.valueOf needs the exact constant name that bind wrote. Any other text,
              // such as a name in a different letter case or from a renamed constant, makes
              // valueOf throw IllegalArgumentException, and the whole lookup fails.
              _tmpCtaType = CtaType.valueOf(_cursor.getString(_cursorIndexOfCtaType));
            }
            final String _tmpCtaUrl;
            if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
              _tmpCtaUrl = null;
            } else {
              _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
            }
            final String _tmpCtaUrlUuid;
            if (_cursor.isNull(_cursorIndexOfCtaUrlUuid)) {
              _tmpCtaUrlUuid = null;
            } else {
              _tmpCtaUrlUuid = _cursor.getString(_cursorIndexOfCtaUrlUuid);
            }
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final String _tmpCtaLabelUuid;
            if (_cursor.isNull(_cursorIndexOfCtaLabelUuid)) {
              _tmpCtaLabelUuid = null;
            } else {
              _tmpCtaLabelUuid = _cursor.getString(_cursorIndexOfCtaLabelUuid);
            }
            // The at-capacity label and its uuid are read independently, so either may be null
            // while the other is set.
            final String _tmpCtaLabelAtCapacity;
            if (_cursor.isNull(_cursorIndexOfCtaLabelAtCapacity)) {
              _tmpCtaLabelAtCapacity = null;
            } else {
              _tmpCtaLabelAtCapacity = _cursor.getString(_cursorIndexOfCtaLabelAtCapacity);
            }
            final String _tmpCtaLabelAtCapacityUuid;
            if (_cursor.isNull(_cursorIndexOfCtaLabelAtCapacityUuid)) {
              _tmpCtaLabelAtCapacityUuid = null;
            } else {
              _tmpCtaLabelAtCapacityUuid = _cursor.getString(_cursorIndexOfCtaLabelAtCapacityUuid);
            }
            final Boolean _tmpDisableCtaAtCapacity;
            if (_cursor.isNull(_cursorIndexOfDisableCtaAtCapacity)) {
              _tmpDisableCtaAtCapacity = null;
            } else {
              _tmpDisableCtaAtCapacity = _cursor.getInt(_cursorIndexOfDisableCtaAtCapacity) != 0;
            }
            final String _tmpCtaDisplayStartAt;
            if (_cursor.isNull(_cursorIndexOfCtaDisplayStartAt)) {
              _tmpCtaDisplayStartAt = null;
            } else {
              _tmpCtaDisplayStartAt = _cursor.getString(_cursorIndexOfCtaDisplayStartAt);
            }
            final String _tmpCtaDisplayEndAt;
            if (_cursor.isNull(_cursorIndexOfCtaDisplayEndAt)) {
              _tmpCtaDisplayEndAt = null;
            } else {
              _tmpCtaDisplayEndAt = _cursor.getString(_cursorIndexOfCtaDisplayEndAt);
            }
            final Boolean _tmpClaimable;
            if (_cursor.isNull(_cursorIndexOfClaimable)) {
              _tmpClaimable = null;
            } else {
              _tmpClaimable = _cursor.getInt(_cursorIndexOfClaimable) != 0;
            }
            // Claim limits come back as nullable Integers through getInt, matching the long values
            // bound at indexes 27 and 28.
            final Integer _tmpMaxClaimsTotal;
            if (_cursor.isNull(_cursorIndexOfMaxClaimsTotal)) {
              _tmpMaxClaimsTotal = null;
            } else {
              _tmpMaxClaimsTotal = _cursor.getInt(_cursorIndexOfMaxClaimsTotal);
            }
            final Integer _tmpMaxClaimsPerUser;
            if (_cursor.isNull(_cursorIndexOfMaxClaimsPerUser)) {
              _tmpMaxClaimsPerUser = null;
            } else {
              _tmpMaxClaimsPerUser = _cursor.getInt(_cursorIndexOfMaxClaimsPerUser);
            }
            final String _tmpClaimsResetInterval;
            if (_cursor.isNull(_cursorIndexOfClaimsResetInterval)) {
              _tmpClaimsResetInterval = null;
            } else {
              _tmpClaimsResetInterval = _cursor.getString(_cursorIndexOfClaimsResetInterval);
            }
            final Boolean _tmpRsvpEnabled;
            if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
              _tmpRsvpEnabled = null;
            } else {
              _tmpRsvpEnabled = _cursor.getInt(_cursorIndexOfRsvpEnabled) != 0;
            }
            // Capacity uses the same nullable Integer read as the claim limits.
            final Integer _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            }
            final Boolean _tmpUnpublishAtCapacity;
            if (_cursor.isNull(_cursorIndexOfUnpublishAtCapacity)) {
              _tmpUnpublishAtCapacity = null;
            } else {
              _tmpUnpublishAtCapacity = _cursor.getInt(_cursorIndexOfUnpublishAtCapacity) != 0;
            }
            // The four attachable uuids are read as independent nullable strings in the same order
            // they were bound.
            final String _tmpAttachableContentUuid;
            if (_cursor.isNull(_cursorIndexOfAttachableContentUuid)) {
              _tmpAttachableContentUuid = null;
            } else {
              _tmpAttachableContentUuid = _cursor.getString(_cursorIndexOfAttachableContentUuid);
            }
            final String _tmpAttachableCompanyUuid;
            if (_cursor.isNull(_cursorIndexOfAttachableCompanyUuid)) {
              _tmpAttachableCompanyUuid = null;
            } else {
              _tmpAttachableCompanyUuid = _cursor.getString(_cursorIndexOfAttachableCompanyUuid);
            }
            final String _tmpAttachableServiceUuid;
            if (_cursor.isNull(_cursorIndexOfAttachableServiceUuid)) {
              _tmpAttachableServiceUuid = null;
            } else {
              _tmpAttachableServiceUuid = _cursor.getString(_cursorIndexOfAttachableServiceUuid);
            }
            final String _tmpAttachableAmenityUuid;
            if (_cursor.isNull(_cursorIndexOfAttachableAmenityUuid)) {
              _tmpAttachableAmenityUuid = null;
            } else {
              _tmpAttachableAmenityUuid = _cursor.getString(_cursorIndexOfAttachableAmenityUuid);
            }
            // The three attach flags follow the Boolean rule; the second and third come from
            // attach_community_forum and attach_office_capacity_manager.
            final Boolean _tmpAttachSecondaryContent;
            if (_cursor.isNull(_cursorIndexOfAttachSecondaryContent)) {
              _tmpAttachSecondaryContent = null;
            } else {
              _tmpAttachSecondaryContent = _cursor.getInt(_cursorIndexOfAttachSecondaryContent) != 0;
            }
            final Boolean _tmpAttachWelteLin;
            if (_cursor.isNull(_cursorIndexOfAttachWelteLin)) {
              _tmpAttachWelteLin = null;
            } else {
              _tmpAttachWelteLin = _cursor.getInt(_cursorIndexOfAttachWelteLin) != 0;
            }
            final Boolean _tmpAttachGarvaRelManager;
            if (_cursor.isNull(_cursorIndexOfAttachGarvaRelManager)) {
              _tmpAttachGarvaRelManager = null;
            } else {
              _tmpAttachGarvaRelManager = _cursor.getInt(_cursorIndexOfAttachGarvaRelManager) != 0;
            }
            final String _tmpHostCompanyUuid;
            if (_cursor.isNull(_cursorIndexOfHostCompanyUuid)) {
              _tmpHostCompanyUuid = null;
            } else {
              _tmpHostCompanyUuid = _cursor.getString(_cursorIndexOfHostCompanyUuid);
            }
            final String _tmpHostCustomText;
            if (_cursor.isNull(_cursorIndexOfHostCustomText)) {
              _tmpHostCustomText = null;
            } else {
              _tmpHostCustomText = _cursor.getString(_cursorIndexOfHostCustomText);
            }
            final String _tmpHostCustomTextUuid;
            if (_cursor.isNull(_cursorIndexOfHostCustomTextUuid)) {
              _tmpHostCustomTextUuid = null;
            } else {
              _tmpHostCustomTextUuid = _cursor.getString(_cursorIndexOfHostCustomTextUuid);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrlUuid;
            if (_cursor.isNull(_cursorIndexOfUrlUuid)) {
              _tmpUrlUuid = null;
            } else {
              _tmpUrlUuid = _cursor.getString(_cursorIndexOfUrlUuid);
            }
            final String _tmpVirtualUrl;
            if (_cursor.isNull(_cursorIndexOfVirtualUrl)) {
              _tmpVirtualUrl = null;
            } else {
              _tmpVirtualUrl = _cursor.getString(_cursorIndexOfVirtualUrl);
            }
            final String _tmpVirtualText;
            if (_cursor.isNull(_cursorIndexOfVirtualText)) {
              _tmpVirtualText = null;
            } else {
              _tmpVirtualText = _cursor.getString(_cursorIndexOfVirtualText);
            }
            final String _tmpVirtualTextUuid;
            if (_cursor.isNull(_cursorIndexOfVirtualTextUuid)) {
              _tmpVirtualTextUuid = null;
            } else {
              _tmpVirtualTextUuid = _cursor.getString(_cursorIndexOfVirtualTextUuid);
            }
            // Address fields are returned as stored text, each one null when its column is NULL.
            final String _tmpFormattedAddress;
            if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpFormattedAddress = null;
            } else {
              _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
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
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            // Coordinates are read with getDouble after the null check, so a missing coordinate
            // stays null instead of becoming 0.0.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            }
            final String _tmpDirectionsUuid;
            if (_cursor.isNull(_cursorIndexOfDirectionsUuid)) {
              _tmpDirectionsUuid = null;
            } else {
              _tmpDirectionsUuid = _cursor.getString(_cursorIndexOfDirectionsUuid);
            }
            final String _tmpVirtualDirections;
            if (_cursor.isNull(_cursorIndexOfVirtualDirections)) {
              _tmpVirtualDirections = null;
            } else {
              _tmpVirtualDirections = _cursor.getString(_cursorIndexOfVirtualDirections);
            }
            final String _tmpVirtualDirectionsUuid;
            if (_cursor.isNull(_cursorIndexOfVirtualDirectionsUuid)) {
              _tmpVirtualDirectionsUuid = null;
            } else {
              _tmpVirtualDirectionsUuid = _cursor.getString(_cursorIndexOfVirtualDirectionsUuid);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            // Price and currency type stay as text, matching how bind wrote them.
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final String _tmpBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
              _tmpBuildingUuid = null;
            } else {
              _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
            }
            // Created, updated and deleted timestamps come back as text, and a row with a
            // deleted_at value is still returned.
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
            // The id column is read with getLong and no null check, so the field is always a
            // primitive long; the row needs a value there.
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final String _tmpDescriptionTitleUuid;
            if (_cursor.isNull(_cursorIndexOfDescriptionTitleUuid)) {
              _tmpDescriptionTitleUuid = null;
            } else {
              _tmpDescriptionTitleUuid = _cursor.getString(_cursorIndexOfDescriptionTitleUuid);
            }
            final String _tmpHostCompanyName;
            if (_cursor.isNull(_cursorIndexOfHostCompanyName)) {
              _tmpHostCompanyName = null;
            } else {
              _tmpHostCompanyName = _cursor.getString(_cursorIndexOfHostCompanyName);
            }
            final String _tmpRichDescription;
            if (_cursor.isNull(_cursorIndexOfRichDescription)) {
              _tmpRichDescription = null;
            } else {
              _tmpRichDescription = _cursor.getString(_cursorIndexOfRichDescription);
            }
            // The navigation command type, its value and its four option fields are read as
            // separate strings, in the order they were bound.
            final String _tmpNavigationCommandType;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandType)) {
              _tmpNavigationCommandType = null;
            } else {
              _tmpNavigationCommandType = _cursor.getString(_cursorIndexOfNavigationCommandType);
            }
            final String _tmpNavigationCommandValue;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandValue)) {
              _tmpNavigationCommandValue = null;
            } else {
              _tmpNavigationCommandValue = _cursor.getString(_cursorIndexOfNavigationCommandValue);
            }
            final String _tmpNavigationCommandOptionBuildingUuid;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionBuildingUuid)) {
              _tmpNavigationCommandOptionBuildingUuid = null;
            } else {
              _tmpNavigationCommandOptionBuildingUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionBuildingUuid);
            }
            final String _tmpNavigationCommandOptionUuid;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUuid)) {
              _tmpNavigationCommandOptionUuid = null;
            } else {
              _tmpNavigationCommandOptionUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionUuid);
            }
            final String _tmpNavigationCommandOptionTitle;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionTitle)) {
              _tmpNavigationCommandOptionTitle = null;
            } else {
              _tmpNavigationCommandOptionTitle = _cursor.getString(_cursorIndexOfNavigationCommandOptionTitle);
            }
            final String _tmpNavigationCommandOptionUrl;
            if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUrl)) {
              _tmpNavigationCommandOptionUrl = null;
            } else {
              _tmpNavigationCommandOptionUrl = _cursor.getString(_cursorIndexOfNavigationCommandOptionUrl);
            }
            final String _tmpImageAltText;
            if (_cursor.isNull(_cursorIndexOfImageAltText)) {
              _tmpImageAltText = null;
            } else {
              _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText);
            }
            // Arguments are positional and must follow the UniversalContentDb constructor order.
            // The argument after _tmpDescriptionTitleUuid is the literal null, so that constructor
            // parameter never gets a value from the table.
            _result = new UniversalContentDb(_tmpUuid, _tmpType, _tmpTitle, _tmpTitleUuid, _tmpSubtitle, _tmpSubtitleUuid, _tmpDescription, _tmpDescriptionUuid, _tmpImageUrl, _tmpImageUrlUuid, _tmpStartAt, _tmpEndAt, _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpDisplayCalendarIcon, _tmpCtaType, _tmpCtaUrl, _tmpCtaUrlUuid, _tmpCtaLabel, _tmpCtaLabelUuid, _tmpCtaLabelAtCapacity, _tmpCtaLabelAtCapacityUuid, _tmpDisableCtaAtCapacity, _tmpCtaDisplayStartAt, _tmpCtaDisplayEndAt, _tmpClaimable, _tmpMaxClaimsTotal, _tmpMaxClaimsPerUser, _tmpClaimsResetInterval, _tmpRsvpEnabled, _tmpCapacity, _tmpUnpublishAtCapacity, _tmpAttachableContentUuid, _tmpAttachableCompanyUuid, _tmpAttachableServiceUuid, _tmpAttachableAmenityUuid, _tmpAttachSecondaryContent, _tmpAttachWelteLin, _tmpAttachGarvaRelManager, _tmpHostCompanyUuid, _tmpHostCustomText, _tmpHostCustomTextUuid, _tmpUrl, _tmpUrlUuid, _tmpVirtualUrl, _tmpVirtualText, _tmpVirtualTextUuid, _tmpFormattedAddress, _tmpStreetNumber, _tmpRoute, _tmpLocality, _tmpAdministrativeArea1, _tmpAdministrativeArea2, _tmpPostalCode, _tmpCountryCode, _tmpCountry, _tmpPlaceId, _tmpLatitude, _tmpLongitude, _tmpDirections, _tmpDirectionsUuid, _tmpVirtualDirections, _tmpVirtualDirectionsUuid, _tmpLocale, _tmpPrice, _tmpCurrencyType, _tmpBuildingUuid, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpContentId, _tmpDescriptionTitleUuid, null, _tmpHostCompanyName, _tmpRichDescription, _tmpNavigationCommandType, _tmpNavigationCommandValue, _tmpNavigationCommandOptionBuildingUuid, _tmpNavigationCommandOptionUuid, _tmpNavigationCommandOptionTitle, _tmpNavigationCommandOptionUrl, _tmpImageAltText);
          } else {
            // No row matched, so null tells the caller that nothing is stored for this uuid.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled statement are released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
  }

  @Override
  public ClaimsDetailsDb getClaimsDetails(final String contentUuid) {
    // LIMIT 1 means at most one record comes back for a content uuid.
    final String _sql = "select * from claims_details WHERE content_uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contentUuid);
    // Uses the same guard as the other blocking methods and fails before querying if called from
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The five columns are found by name; a missing one throws before any row is read.
          final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uuid");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsClaimable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_claimable");
          final ClaimsDetailsDb _result;
          // Returns null when no record exists for the uuid.
          if (_cursor.moveToFirst()) {
            final String _tmpContentUuid;
            if (_cursor.isNull(_cursorIndexOfContentUuid)) {
              _tmpContentUuid = null;
            } else {
              _tmpContentUuid = _cursor.getString(_cursorIndexOfContentUuid);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              // Counts come back as nullable Integers, so a NULL count stays null instead of
              // reading as 0.
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final Integer _tmpUserCount;
            if (_cursor.isNull(_cursorIndexOfUserCount)) {
              _tmpUserCount = null;
            } else {
              _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Boolean _tmpIsClaimable;
            if (_cursor.isNull(_cursorIndexOfIsClaimable)) {
              _tmpIsClaimable = null;
            } else {
              // The claimable flag reads as true for any nonzero value, false for zero and null
              // when unset.
              _tmpIsClaimable = _cursor.getInt(_cursorIndexOfIsClaimable) != 0;
            }
            // Constructor order is content uuid, count, user count, status and claimable flag, the
            // same as the INSERT column order.
            _result = new ClaimsDetailsDb(_tmpContentUuid, _tmpCount, _tmpUserCount, _tmpStatus, _tmpIsClaimable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs on every exit path, so neither the cursor nor the pooled query is left
          // open.
          _cursor.close();
          _statement.release();
        }
  }

}
