/*
 * Runs one prepared Room query on the database of an EventsDao_Impl and maps the first result row
 * into an EventPostDb, or returns null when there is no row. call() opens a transaction and looks
 * up every column index by name. It then reads the row, marks the transaction successful and
 * returns. An inner finally closes the cursor and releases the query, and an outer finally ends
 * the transaction. Both cleanup steps therefore run on every path, in that order, whether the
 * mapping succeeds or throws.
 */
package com.brilatix.app.data.homecontent.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb;

import java.util.concurrent.Callable;

/**
 * Each instance wraps exactly one query together with the DAO whose database it runs on.
 */
class FindEventByUuidCallable implements Callable<EventPostDb> {
    /**
     * The query to run. call() releases it in a finally block, so this callable owns it once
     * constructed.
     */
    public final RoomSQLiteQuery val$_statement;
    /**
     * The owning DAO, used here only for its __db field.
     */
    public final EventsDao_Impl this$0;

    /**
     * Stores both references without running anything; the database work happens only when call()
     * is invoked.
     */
    public FindEventByUuidCallable(EventsDao_Impl eventsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = eventsDao_Impl;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override
    public EventPostDb call() throws Exception {
        // Started before the cursor opens. The outer finally always ends it, and it commits only
        // if setTransactionSuccessful() was reached; otherwise the read is rolled back.
        this.this$0.__db.beginTransaction();
        try {
            // The false argument asks DBUtil for the cursor without copying it, and null passes no
            // cancellation signal.
            Cursor cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false, null);
            try {
                // Each lookup throws when the result set lacks that column name, so the query must
                // return all 48 columns named here. All lookups run once, before any row is read.
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int indexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                int indexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int indexOfAddress1 = CursorUtil.getColumnIndexOrThrow(cursor, "address_1");
                int indexOfAddress2 = CursorUtil.getColumnIndexOrThrow(cursor, "address_2");
                int indexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int indexOfZipcode = CursorUtil.getColumnIndexOrThrow(cursor, "zipcode");
                int indexOfPostalCode = CursorUtil.getColumnIndexOrThrow(cursor, "postal_code");
                int indexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(cursor, "street_number");
                int indexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                int indexOfLocality = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
                int indexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(cursor, "administrative_area_1");
                int indexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(cursor, "administrative_area_2");
                int indexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                int indexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
                int indexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(cursor, "formatted_address");
                int indexOfPlaceId = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
                int indexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(cursor, "currency_type");
                int indexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int indexOfLocale = CursorUtil.getColumnIndexOrThrow(cursor, "locale");
                int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                int indexOfStartAt = CursorUtil.getColumnIndexOrThrow(cursor, "start_at");
                int indexOfEndAt = CursorUtil.getColumnIndexOrThrow(cursor, "end_at");
                int indexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int indexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int indexOfUserCount = CursorUtil.getColumnIndexOrThrow(cursor, "user_count");
                int indexOfUserRating = CursorUtil.getColumnIndexOrThrow(cursor, "user_rating");
                int indexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int indexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_enabled");
                int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                int indexOfCapacity = CursorUtil.getColumnIndexOrThrow(cursor, "capacity");
                int indexOfDirections = CursorUtil.getColumnIndexOrThrow(cursor, "directions");
                int indexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(cursor, "cta_url");
                int indexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(cursor, "cta_label");
                int indexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
                int indexOfCompanyUuid = CursorUtil.getColumnIndexOrThrow(cursor, "company_uuid");
                int indexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
                int indexOfRemindAt = CursorUtil.getColumnIndexOrThrow(cursor, "remind_at");
                int indexOfDisplayAt = CursorUtil.getColumnIndexOrThrow(cursor, "display_at");
                int indexOfDisplayEnd = CursorUtil.getColumnIndexOrThrow(cursor, "display_end");
                int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                int indexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                int indexOfIsPublished = CursorUtil.getColumnIndexOrThrow(cursor, "is_published");
                EventPostDb eventPostDb;
                // Only the first row is mapped, and any further rows are left unread. An empty
                // result skips mapping entirely and produces null.
                if (cursor.moveToFirst()) {
                    // id is read as a primitive long. Every other column is checked with isNull
                    // first, so SQL NULL becomes a Java null instead of a default value.
                    long id = cursor.getLong(indexOfId);
                    String uuid = cursor.isNull(indexOfUuid) ? null : cursor.getString(indexOfUuid);
                    String title = cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle);
                    String subtitle = cursor.isNull(indexOfSubtitle) ? null : cursor.getString(indexOfSubtitle);
                    String description = cursor.isNull(indexOfDescription) ? null : cursor.getString(indexOfDescription);
                    String imageUrl = cursor.isNull(indexOfImageUrl) ? null : cursor.getString(indexOfImageUrl);
                    String address1 = cursor.isNull(indexOfAddress1) ? null : cursor.getString(indexOfAddress1);
                    String address2 = cursor.isNull(indexOfAddress2) ? null : cursor.getString(indexOfAddress2);
                    String city = cursor.isNull(indexOfCity) ? null : cursor.getString(indexOfCity);
                    String state = cursor.isNull(indexOfState) ? null : cursor.getString(indexOfState);
                    String zipcode = cursor.isNull(indexOfZipcode) ? null : cursor.getString(indexOfZipcode);
                    String postalCode = cursor.isNull(indexOfPostalCode) ? null : cursor.getString(indexOfPostalCode);
                    String streetNumber = cursor.isNull(indexOfStreetNumber) ? null : cursor.getString(indexOfStreetNumber);
                    String route = cursor.isNull(indexOfRoute) ? null : cursor.getString(indexOfRoute);
                    String locality = cursor.isNull(indexOfLocality) ? null : cursor.getString(indexOfLocality);
                    String administrativeArea1 = cursor.isNull(indexOfAdministrativeArea1) ? null : cursor.getString(indexOfAdministrativeArea1);
                    String administrativeArea2 = cursor.isNull(indexOfAdministrativeArea2) ? null : cursor.getString(indexOfAdministrativeArea2);
                    String country = cursor.isNull(indexOfCountry) ? null : cursor.getString(indexOfCountry);
                    String countryCode = cursor.isNull(indexOfCountryCode) ? null : cursor.getString(indexOfCountryCode);
                    String formattedAddress = cursor.isNull(indexOfFormattedAddress) ? null : cursor.getString(indexOfFormattedAddress);
                    String placeId = cursor.isNull(indexOfPlaceId) ? null : cursor.getString(indexOfPlaceId);
                    String currencyType = cursor.isNull(indexOfCurrencyType) ? null : cursor.getString(indexOfCurrencyType);
                    String slug = cursor.isNull(indexOfSlug) ? null : cursor.getString(indexOfSlug);
                    String locale = cursor.isNull(indexOfLocale) ? null : cursor.getString(indexOfLocale);
                    String phoneNumber = cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber);
                    String startAt = cursor.isNull(indexOfStartAt) ? null : cursor.getString(indexOfStartAt);
                    String endAt = cursor.isNull(indexOfEndAt) ? null : cursor.getString(indexOfEndAt);
                    // Latitude and longitude are boxed with Double.valueOf so a NULL coordinate
                    // can be carried as null.
                    Double latitude = cursor.isNull(indexOfLatitude) ? null : Double.valueOf(cursor.getDouble(indexOfLatitude));
                    Double longitude = cursor.isNull(indexOfLongitude) ? null : Double.valueOf(cursor.getDouble(indexOfLongitude));
                    // user_count and capacity become Integer in the same way, keeping NULL as
                    // null.
                    Integer userCount = cursor.isNull(indexOfUserCount) ? null : Integer.valueOf(cursor.getInt(indexOfUserCount));
                    Integer userRatingValue = cursor.isNull(indexOfUserRating) ? null : Integer.valueOf(cursor.getInt(indexOfUserRating));
                    // user_rating is stored as an integer and turned into a Boolean: 0 gives
                    // false, any other value such as 1 or 5 gives true, and NULL stays null.
                    Boolean userRating = userRatingValue == null ? null : Boolean.valueOf(userRatingValue.intValue() != 0);
                    String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
                    Integer rsvpEnabledValue = cursor.isNull(indexOfRsvpEnabled) ? null : Integer.valueOf(cursor.getInt(indexOfRsvpEnabled));
                    // rsvp_enabled follows the same rule, for example 0 gives false, 1 gives true
                    // and NULL gives null.
                    Boolean rsvpEnabled = rsvpEnabledValue == null ? null : Boolean.valueOf(rsvpEnabledValue.intValue() != 0);
                    String price = cursor.isNull(indexOfPrice) ? null : cursor.getString(indexOfPrice);
                    Integer capacity = cursor.isNull(indexOfCapacity) ? null : Integer.valueOf(cursor.getInt(indexOfCapacity));
                    String directions = cursor.isNull(indexOfDirections) ? null : cursor.getString(indexOfDirections);
                    String ctaUrl = cursor.isNull(indexOfCtaUrl) ? null : cursor.getString(indexOfCtaUrl);
                    String ctaLabel = cursor.isNull(indexOfCtaLabel) ? null : cursor.getString(indexOfCtaLabel);
                    // company_id is the only column mapped to a nullable Long.
                    Long companyId = cursor.isNull(indexOfCompanyId) ? null : Long.valueOf(cursor.getLong(indexOfCompanyId));
                    String companyUuid = cursor.isNull(indexOfCompanyUuid) ? null : cursor.getString(indexOfCompanyUuid);
                    String companyName = cursor.isNull(indexOfCompanyName) ? null : cursor.getString(indexOfCompanyName);
                    String remindAt = cursor.isNull(indexOfRemindAt) ? null : cursor.getString(indexOfRemindAt);
                    String displayAt = cursor.isNull(indexOfDisplayAt) ? null : cursor.getString(indexOfDisplayAt);
                    String displayEnd = cursor.isNull(indexOfDisplayEnd) ? null : cursor.getString(indexOfDisplayEnd);
                    String createdAt = cursor.isNull(indexOfCreatedAt) ? null : cursor.getString(indexOfCreatedAt);
                    String updatedAt = cursor.isNull(indexOfUpdatedAt) ? null : cursor.getString(indexOfUpdatedAt);
                    String deletedAt = cursor.isNull(indexOfDeletedAt) ? null : cursor.getString(indexOfDeletedAt);
                    Integer isPublishedValue = cursor.isNull(indexOfIsPublished) ? null : Integer.valueOf(cursor.getInt(indexOfIsPublished));
                    // is_published uses the same 0 versus non-zero rule as user_rating and
                    // rsvp_enabled.
                    Boolean isPublished = isPublishedValue == null ? null : Boolean.valueOf(isPublishedValue.intValue() != 0);
                    // Arguments are positional, so their order must match the EventPostDb
                    // constructor. Swapping two adjacent String arguments would still compile but
                    // store values in the wrong fields; a new field needs its own lookup, read and
                    // slot here.
                    eventPostDb = new EventPostDb(id, uuid, title, subtitle, description, imageUrl, address1, address2, city, state, zipcode, postalCode, streetNumber, route, locality, administrativeArea1, administrativeArea2, country, countryCode, formattedAddress, placeId, currencyType, slug, locale, phoneNumber, startAt, endAt, latitude, longitude, userCount, userRating, url, rsvpEnabled, price, capacity, directions, ctaUrl, ctaLabel, companyId, companyUuid, companyName, remindAt, displayAt, displayEnd, createdAt, updatedAt, deletedAt, isPublished);
                } else {
                    // No row is not an error: the transaction is still marked successful below and
                    // null is returned.
                    eventPostDb = null;
                }
                // Reached only when the lookups and mapping did not throw, covering both the row
                // and the null case. Without it, endTransaction would roll back.
                this.this$0.__db.setTransactionSuccessful();
                return eventPostDb;
            } finally {
                // Runs whether mapping succeeded or threw, so the cursor never outlives this call.
                cursor.close();
                // release() gives the RoomSQLiteQuery back to Room's shared pool, so it must not
                // be used after call() ends.
                this.val$_statement.release();
            }
        } finally {
            // Runs last, after the cursor is closed and the query released. It commits if the
            // transaction was marked successful and rolls back otherwise.
            this.this$0.__db.endTransaction();
        }
    }
}
