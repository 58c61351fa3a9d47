/*
 * Runs one prepared Room query against the user info columns and turns the first row of its result
 * into a UserInfoDb, or returns null when the query yields no rows. The call opens a transaction
 * on the DAO's database, runs the query to get a cursor, looks up each column's index by name,
 * reads the first row column by column, and then marks the transaction successful. Nested finally
 * blocks close the cursor and release the query before the transaction ends, whether mapping
 * succeeds or throws. Integer flag columns become nullable booleans, and two constructor slots are
 * filled with null rather than read from a column.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import java.util.concurrent.Callable

/**
 * Holds the DAO, whose database field supplies the connection, and the prepared query to run;
 * nothing touches the database until call is invoked.
 */
class UserInfoDbCallable(
    private val userInfoDao: UserInfoDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<UserInfoDb?> {

    /**
     * Returns the mapped first row, or null when the cursor is empty; an exception from the query,
     * a missing column or a read still propagates to the caller, but only after the cursor, query
     * and transaction have been cleaned up.
     */
    override fun call(): UserInfoDb? {
        val db = userInfoDao.database

        // The transaction is opened before the query runs, so the cursor read and the row mapping
        // both happen inside it, and it is committed only after every column of the row has been
        // read.
        db.beginTransaction()
        try {
            // No cancellation signal is passed, so nothing outside this call can cancel the query
            // once it starts; the cursor it returns is closed in the inner finally.
            val cursor = query(db, query, false, null)
            try {
                // Indexes are resolved by name once, before any row is read; if the query's result
                // lacks any of these names, getColumnIndexOrThrow throws and no row is mapped, so
                // the selected columns must keep these exact names.
                val columnIndexId = getColumnIndexOrThrow(cursor, "id")
                val columnIndexUuid = getColumnIndexOrThrow(cursor, "uuid")
                val columnIndexSlug = getColumnIndexOrThrow(cursor, "slug")
                val columnIndexFirstName = getColumnIndexOrThrow(cursor, "first_name")
                val columnIndexLastName = getColumnIndexOrThrow(cursor, "last_name")
                val columnIndexDescription = getColumnIndexOrThrow(cursor, "description")
                val columnIndexEmail = getColumnIndexOrThrow(cursor, "email")
                val columnIndexAvatarUrl = getColumnIndexOrThrow(cursor, "avatar_url")
                val columnIndexHeroImageUrl = getColumnIndexOrThrow(cursor, "hero_image_url")
                val columnIndexCompanyUuid = getColumnIndexOrThrow(cursor, "company_uuid")
                val columnIndexJobTitle = getColumnIndexOrThrow(cursor, "job_title")
                val columnIndexPhone = getColumnIndexOrThrow(cursor, "phone")
                val columnIndexAddress1 = getColumnIndexOrThrow(cursor, "address_1")
                val columnIndexAddress2 = getColumnIndexOrThrow(cursor, "address_2")
                val columnIndexCity = getColumnIndexOrThrow(cursor, "city")
                val columnIndexState = getColumnIndexOrThrow(cursor, "state")
                val columnIndexZipcode = getColumnIndexOrThrow(cursor, "zipcode")
                val columnIndexLatitude = getColumnIndexOrThrow(cursor, "latitude")
                val columnIndexLongitude = getColumnIndexOrThrow(cursor, "longitude")
                val columnIndexTwitterHandle = getColumnIndexOrThrow(cursor, "twitter_handle")
                val columnIndexLinkedinHandle = getColumnIndexOrThrow(cursor, "linkedin_handle")
                val columnIndexAngellistHandle = getColumnIndexOrThrow(cursor, "angellist_handle")
                val columnIndexFacebookHandle = getColumnIndexOrThrow(cursor, "facebook_handle")
                val columnIndexHidUserId = getColumnIndexOrThrow(cursor, "hid_user_id")
                val columnIndexWebsite = getColumnIndexOrThrow(cursor, "website")
                val columnIndexSignupAppBrand = getColumnIndexOrThrow(cursor, "signup_app_brand")
                val columnIndexConfirmed = getColumnIndexOrThrow(cursor, "confirmed")
                val columnIndexTestUser = getColumnIndexOrThrow(cursor, "test")
                val columnIndexRememberToken = getColumnIndexOrThrow(cursor, "remember_token")
                val columnIndexLastSeenIp = getColumnIndexOrThrow(cursor, "last_seen_ip")
                val columnIndexLastSeenAt = getColumnIndexOrThrow(cursor, "last_seen_at")
                val columnIndexBornAt = getColumnIndexOrThrow(cursor, "born_at")
                val columnIndexStripeCustomerId = getColumnIndexOrThrow(cursor, "stripe_customer_id")
                val columnIndexStripeAccountId = getColumnIndexOrThrow(cursor, "stripe_account_id")
                val columnIndexLayeredAt = getColumnIndexOrThrow(cursor, "layered_at")
                val columnIndexCreatedAt = getColumnIndexOrThrow(cursor, "created_at")
                val columnIndexUpdatedAt = getColumnIndexOrThrow(cursor, "updated_at")
                val columnIndexDeletedAt = getColumnIndexOrThrow(cursor, "deleted_at")
                val columnIndexIsHqo = getColumnIndexOrThrow(cursor, "hqo")
                val columnIndexIsPm = getColumnIndexOrThrow(cursor, "pm")
                val columnIndexDefaultBuildingUuid = getColumnIndexOrThrow(cursor, "default_building_uuid")
                val columnIndexSelectedBuildingUuid = getColumnIndexOrThrow(cursor, "selected_building_uuid")
                val columnIndexSelectedPaymentId = getColumnIndexOrThrow(cursor, "selected_payment_id")
                val columnIndexTermsAccepted = getColumnIndexOrThrow(cursor, "terms_accepted")
                val columnIndexEmailAccepted = getColumnIndexOrThrow(cursor, "email_accepted")

                // Stays null when the result has no rows, and that null is what call returns in
                // that case.
                var result: UserInfoDb? = null
                // Only the first row is read; any further rows the query returns are ignored.
                if (cursor.moveToFirst()) {
                    // The id is read with getLong without the isNull check used for every other
                    // column, so it is always passed to UserInfoDb as a non-null Long.
                    val userInfoId: Long = cursor.getLong(columnIndexId)
                    // Each nullable column is checked with isNull first, so a SQL NULL becomes
                    // Kotlin null instead of whatever getString or getLong would return for it.
                    val userInfoUuid: String? = if (cursor.isNull(columnIndexUuid)) null else cursor.getString(columnIndexUuid)
                    val userInfoSlug: String? = if (cursor.isNull(columnIndexSlug)) null else cursor.getString(columnIndexSlug)
                    val userInfoFirstName: String? = if (cursor.isNull(columnIndexFirstName)) null else cursor.getString(columnIndexFirstName)
                    val userInfoLastName: String? = if (cursor.isNull(columnIndexLastName)) null else cursor.getString(columnIndexLastName)
                    val userInfoDescription: String? = if (cursor.isNull(columnIndexDescription)) null else cursor.getString(columnIndexDescription)
                    val userInfoEmail: String? = if (cursor.isNull(columnIndexEmail)) null else cursor.getString(columnIndexEmail)
                    val userInfoAvatarUrl: String? = if (cursor.isNull(columnIndexAvatarUrl)) null else cursor.getString(columnIndexAvatarUrl)
                    val userInfoHeroImageUrl: String? = if (cursor.isNull(columnIndexHeroImageUrl)) null else cursor.getString(columnIndexHeroImageUrl)
                    val userInfoCompanyUuid: String? = if (cursor.isNull(columnIndexCompanyUuid)) null else cursor.getString(columnIndexCompanyUuid)
                    val userInfoJobTitle: String? = if (cursor.isNull(columnIndexJobTitle)) null else cursor.getString(columnIndexJobTitle)
                    val userInfoPhone: String? = if (cursor.isNull(columnIndexPhone)) null else cursor.getString(columnIndexPhone)
                    val userInfoAddress1: String? = if (cursor.isNull(columnIndexAddress1)) null else cursor.getString(columnIndexAddress1)
                    val userInfoAddress2: String? = if (cursor.isNull(columnIndexAddress2)) null else cursor.getString(columnIndexAddress2)
                    val userInfoCity: String? = if (cursor.isNull(columnIndexCity)) null else cursor.getString(columnIndexCity)
                    val userInfoState: String? = if (cursor.isNull(columnIndexState)) null else cursor.getString(columnIndexState)
                    val userInfoZipcode: String? = if (cursor.isNull(columnIndexZipcode)) null else cursor.getString(columnIndexZipcode)
                    // Latitude and longitude are read with getString, so they reach UserInfoDb as
                    // text rather than numbers.
                    val userInfoLatitude: String? = if (cursor.isNull(columnIndexLatitude)) null else cursor.getString(columnIndexLatitude)
                    val userInfoLongitude: String? = if (cursor.isNull(columnIndexLongitude)) null else cursor.getString(columnIndexLongitude)
                    val userInfoTwitterHandle: String? = if (cursor.isNull(columnIndexTwitterHandle)) null else cursor.getString(columnIndexTwitterHandle)
                    val userInfoLinkedinHandle: String? = if (cursor.isNull(columnIndexLinkedinHandle)) null else cursor.getString(columnIndexLinkedinHandle)
                    val userInfoAngellistHandle: String? = if (cursor.isNull(columnIndexAngellistHandle)) null else cursor.getString(columnIndexAngellistHandle)
                    val userInfoFacebookHandle: String? = if (cursor.isNull(columnIndexFacebookHandle)) null else cursor.getString(columnIndexFacebookHandle)
                    // hid_user_id and selected_payment_id are the only columns besides id that are
                    // read as Longs, and both keep NULL as null.
                    val userInfoHidUserId: Long? = if (cursor.isNull(columnIndexHidUserId)) null else cursor.getLong(columnIndexHidUserId)
                    val userInfoWebsite: String? = if (cursor.isNull(columnIndexWebsite)) null else cursor.getString(columnIndexWebsite)
                    val userInfoSignupAppBrand: String? = if (cursor.isNull(columnIndexSignupAppBrand)) null else cursor.getString(columnIndexSignupAppBrand)
                    // Flag columns are first read as nullable Ints; the conversion to booleans,
                    // where there is one, happens in the constructor arguments below.
                    val userInfoIsConfirmed = if (cursor.isNull(columnIndexConfirmed)) null else cursor.getInt(columnIndexConfirmed)
                    val userInfoIsTestUser = if (cursor.isNull(columnIndexTestUser)) null else cursor.getInt(columnIndexTestUser)
                    val userInfoRememberToken: String? = if (cursor.isNull(columnIndexRememberToken)) null else cursor.getString(columnIndexRememberToken)
                    val userInfoLastSeenIp: String? = if (cursor.isNull(columnIndexLastSeenIp)) null else cursor.getString(columnIndexLastSeenIp)
                    val userInfoLastSeenAt: String? = if (cursor.isNull(columnIndexLastSeenAt)) null else cursor.getString(columnIndexLastSeenAt)
                    val userInfoBornAt: String? = if (cursor.isNull(columnIndexBornAt)) null else cursor.getString(columnIndexBornAt)
                    val userInfoStripeCustomerId: String? = if (cursor.isNull(columnIndexStripeCustomerId)) null else cursor.getString(columnIndexStripeCustomerId)
                    val userInfoStripeAccountId: String? = if (cursor.isNull(columnIndexStripeAccountId)) null else cursor.getString(columnIndexStripeAccountId)
                    val userInfoLayeredAt: String? = if (cursor.isNull(columnIndexLayeredAt)) null else cursor.getString(columnIndexLayeredAt)
                    val userInfoCreatedAt: String? = if (cursor.isNull(columnIndexCreatedAt)) null else cursor.getString(columnIndexCreatedAt)
                    val userInfoUpdatedAt: String? = if (cursor.isNull(columnIndexUpdatedAt)) null else cursor.getString(columnIndexUpdatedAt)
                    val userInfoDeletedAt: String? = if (cursor.isNull(columnIndexDeletedAt)) null else cursor.getString(columnIndexDeletedAt)
                    val userInfoIsHqo = if (cursor.isNull(columnIndexIsHqo)) null else cursor.getInt(columnIndexIsHqo)
                    val userInfoIsPm = if (cursor.isNull(columnIndexIsPm)) null else cursor.getInt(columnIndexIsPm)
                    val userInfoDefaultBuildingUuid: String? = if (cursor.isNull(columnIndexDefaultBuildingUuid)) null else cursor.getString(columnIndexDefaultBuildingUuid)
                    val userInfoSelectedBuildingUuid: String? = if (cursor.isNull(columnIndexSelectedBuildingUuid)) null else cursor.getString(columnIndexSelectedBuildingUuid)
                    val userInfoSelectedPaymentId: Long? = if (cursor.isNull(columnIndexSelectedPaymentId)) null else cursor.getLong(columnIndexSelectedPaymentId)
                    val userInfoIsTermsAccepted = if (cursor.isNull(columnIndexTermsAccepted)) null else cursor.getInt(columnIndexTermsAccepted)
                    val userInfoIsEmailAccepted = if (cursor.isNull(columnIndexEmailAccepted)) null else cursor.getInt(columnIndexEmailAccepted)

                    // Arguments are positional, so their order must match the UserInfoDb
                    // constructor exactly. For hqo, pm, terms_accepted and email_accepted, any
                    // nonzero value maps to true and 0 to false, while NULL stays null: hqo = 1
                    // gives true, 2 also gives true, 0 gives false. Confirmed and test are passed
                    // on as Ints without that conversion, and the two literal nulls fill
                    // constructor slots that no column in this query supplies.
                    result = UserInfoDb(
                        userInfoId,
                        userInfoUuid,
                        userInfoSlug,
                        userInfoFirstName,
                        userInfoLastName,
                        userInfoDescription,
                        userInfoEmail,
                        userInfoAvatarUrl,
                        userInfoHeroImageUrl,
                        userInfoCompanyUuid,
                        userInfoJobTitle,
                        userInfoPhone,
                        userInfoAddress1,
                        userInfoAddress2,
                        userInfoCity,
                        userInfoState,
                        userInfoZipcode,
                        userInfoLatitude,
                        userInfoLongitude,
                        userInfoTwitterHandle,
                        userInfoLinkedinHandle,
                        userInfoAngellistHandle,
                        userInfoFacebookHandle,
                        userInfoHidUserId,
                        userInfoWebsite,
                        userInfoSignupAppBrand,
                        userInfoIsConfirmed,
                        userInfoIsTestUser,
                        userInfoRememberToken,
                        userInfoLastSeenIp,
                        userInfoLastSeenAt,
                        userInfoBornAt,
                        userInfoStripeCustomerId,
                        userInfoStripeAccountId,
                        userInfoLayeredAt,
                        userInfoCreatedAt,
                        userInfoUpdatedAt,
                        userInfoDeletedAt,
                        userInfoIsHqo?.let { value -> value != 0 },
                        userInfoIsPm?.let { value -> value != 0 },
                        null,
                        userInfoDefaultBuildingUuid,
                        null,
                        userInfoSelectedBuildingUuid,
                        userInfoSelectedPaymentId,
                        userInfoIsTermsAccepted?.let { value -> value != 0 },
                        userInfoIsEmailAccepted?.let { value -> value != 0 }
                    )
                }
                // Reached only after the row has been mapped, so an exception in any read or in
                // the constructor skips this line and the transaction is not committed.
                db.setTransactionSuccessful()
                return result
            } finally {
                // The inner finally runs before the outer one, so the cursor is closed and the
                // query released before endTransaction; release hands the RoomSQLiteQuery back to
                // Room's shared pool, so the same instance must not be called a second time.
                cursor.close()
                query.release()
            }
        } finally {
            // This commits if the transaction was marked successful and rolls back otherwise. It
            // runs even when query itself throws.
            db.endTransaction()
        }
    }
}
