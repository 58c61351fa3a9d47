/*
 * Maps a user profile between the UserInfo model and the user_info table. The secondary
 * constructor copies a UserInfo in field by field, turning its roles and account into their
 * database entities, and toEntity copies them back the other way. A new field must therefore be
 * added to the property list, to both mappings and, as a column, to the database schema. Roles and
 * account are marked @Ignore, so they are not columns of user_info and are carried only on this
 * object; they have their own tables, user_info_role and user_info_account.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.app.data.userinfo.entities.UserInfoAccount

@Entity(tableName = "user_info")
data class UserInfoDb(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "uuid")
    val uuid: String? = "",

    @ColumnInfo(name = "slug")
    val slug: String? = "",

    @ColumnInfo(name = "first_name")
    val firstName: String? = "",

    @ColumnInfo(name = "last_name")
    val lastName: String? = "",

    @ColumnInfo(name = "description")
    val description: String? = "",

    @ColumnInfo(name = "email")
    val email: String? = "",

    @ColumnInfo(name = "avatar_url")
    val avatarUrl: String? = "",

    @ColumnInfo(name = "hero_image_url")
    val heroImageUrl: String? = "",

    @ColumnInfo(name = "company_uuid")
    val companyUuid: String? = "",

    @ColumnInfo(name = "job_title")
    val jobTitle: String? = "",

    @ColumnInfo(name = "phone")
    val phone: String? = "",

    @ColumnInfo(name = "address_1")
    val address1: String? = "",

    @ColumnInfo(name = "address_2")
    val address2: String? = "",

    @ColumnInfo(name = "city")
    val city: String? = "",

    @ColumnInfo(name = "state")
    val state: String? = "",

    @ColumnInfo(name = "zipcode")
    val zipCode: String? = "",

    @ColumnInfo(name = "latitude")
    val latitude: String? = "",

    @ColumnInfo(name = "longitude")
    val longitude: String? = "",

    @ColumnInfo(name = "twitter_handle")
    val twitterHandle: String? = "",

    @ColumnInfo(name = "linkedin_handle")
    val linkedInHandle: String? = "",

    @ColumnInfo(name = "angellist_handle")
    val angelListHandle: String? = "",

    @ColumnInfo(name = "facebook_handle")
    val facebookHandle: String? = "",

    @ColumnInfo(name = "hid_user_id")
    val hidUserId: Long? = 0L,

    @ColumnInfo(name = "website")
    val website: String? = "",

    @ColumnInfo(name = "signup_app_brand")
    val signUpAppBrand: String? = "",

    @ColumnInfo(name = "confirmed")
    val confirmed: Int? = 0,

    @ColumnInfo(name = "test")
    val test: Int? = 0,

    @ColumnInfo(name = "remember_token")
    val rememberToken: String? = "",

    @ColumnInfo(name = "last_seen_ip")
    val lastSeenIp: String? = "",

    @ColumnInfo(name = "last_seen_at")
    val lastSeenAt: String? = "",

    @ColumnInfo(name = "born_at")
    val bornAt: String? = "",

    @ColumnInfo(name = "stripe_customer_id")
    val stripeCustomerId: String? = "",

    @ColumnInfo(name = "stripe_account_id")
    val stripeAccountId: String? = null,

    @ColumnInfo(name = "layered_at")
    val layeredAt: String? = "",

    @ColumnInfo(name = "created_at")
    val createdAt: String? = "",

    @ColumnInfo(name = "updated_at")
    val updatedAt: String? = "",

    @ColumnInfo(name = "deleted_at")
    val deletedAt: String? = "",

    @ColumnInfo(name = "hqo")
    val hqo: Boolean? = false,

    @ColumnInfo(name = "pm")
    val pm: Boolean? = false,

    @Ignore
    val userInfoRoles: List<UserInfoRoleDb>? = emptyList(),

    @ColumnInfo(name = "default_building_uuid")
    val defaultBuildingUuid: String? = "",

    @Ignore
    val userInfoAccount: UserInfoAccountDb? = null,

    @ColumnInfo(name = "selected_building_uuid")
    val selectedBuildingUuid: String? = "",

    @ColumnInfo(name = "selected_payment_id")
    val selectedPaymentId: Long? = null,

    @ColumnInfo(name = "terms_accepted")
    val termsAccepted: Boolean? = false,

    @ColumnInfo(name = "email_accepted")
    val emailAccepted: Boolean? = false
) {

    // Every mapped role is built with user id 0L rather than user.id, and a null role list stays
    // null instead of taking the empty-list default. The account object is also built with user id
    // 0L; for a user whose account is null it holds a null accountId and a null landlord.
    constructor(user: UserInfo) : this(
        id = user.id,
        uuid = user.uuid,
        slug = user.slug,
        firstName = user.firstName,
        lastName = user.lastName,
        description = user.description,
        email = user.email,
        avatarUrl = user.avatarUrl,
        heroImageUrl = user.heroImageUrl,
        companyUuid = user.companyUuid,
        jobTitle = user.jobTitle,
        phone = user.phone,
        address1 = user.address1,
        address2 = user.address2,
        city = user.city,
        state = user.state,
        zipCode = user.zipCode,
        latitude = user.latitude,
        longitude = user.longitude,
        twitterHandle = user.twitterHandle,
        linkedInHandle = user.linkedInHandle,
        angelListHandle = user.angelListHandle,
        facebookHandle = user.facebookHandle,
        hidUserId = user.hidUserId,
        website = user.website,
        signUpAppBrand = user.signUpAppBrand,
        confirmed = user.confirmed,
        test = user.test,
        rememberToken = user.rememberToken,
        lastSeenIp = user.lastSeenIp,
        lastSeenAt = user.lastSeenAt,
        bornAt = user.bornAt,
        stripeCustomerId = user.stripeCustomerId,
        stripeAccountId = user.stripeAccountId,
        layeredAt = user.layeredAt,
        createdAt = user.createdAt,
        updatedAt = user.updatedAt,
        deletedAt = user.deletedAt,
        hqo = user.hqo,
        pm = user.pm,
        userInfoRoles = user.roles?.map { UserInfoRoleDb(it, 0L) },
        defaultBuildingUuid = user.defaultBuildingUuid,
        // An account row is always created, with empty fields when the user has no account
        userInfoAccount = UserInfoAccountDb(0L, user.account?.accountId, user.account?.landlord),
        selectedBuildingUuid = user.selectedBuildingUuid,
        selectedPaymentId = user.selectedPaymentId,
        termsAccepted = user.termsAccepted,
        emailAccepted = user.emailAccepted
    )

    // Reverses the secondary constructor; roles go through UserInfoRoleDb.toEntity and lose their
    // userId. Because the constructor always creates an account object, a round trip does not keep
    // a missing account. A UserInfo with account = null becomes a UserInfoDb holding
    // UserInfoAccountDb(0, null, null), and toEntity then returns account = UserInfoAccount(null,
    // null), not null. Only an object whose userInfoAccount is itself null yields a null account.
    fun toEntity() = UserInfo(
        id = id,
        uuid = uuid,
        slug = slug,
        firstName = firstName,
        lastName = lastName,
        description = description,
        email = email,
        avatarUrl = avatarUrl,
        heroImageUrl = heroImageUrl,
        companyUuid = companyUuid,
        jobTitle = jobTitle,
        phone = phone,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zipCode = zipCode,
        latitude = latitude,
        longitude = longitude,
        twitterHandle = twitterHandle,
        linkedInHandle = linkedInHandle,
        angelListHandle = angelListHandle,
        facebookHandle = facebookHandle,
        hidUserId = hidUserId,
        website = website,
        signUpAppBrand = signUpAppBrand,
        confirmed = confirmed,
        test = test,
        rememberToken = rememberToken,
        lastSeenIp = lastSeenIp,
        lastSeenAt = lastSeenAt,
        bornAt = bornAt,
        stripeCustomerId = stripeCustomerId,
        stripeAccountId = stripeAccountId,
        layeredAt = layeredAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        hqo = hqo,
        pm = pm,
        roles = userInfoRoles?.map(UserInfoRoleDb::toEntity),
        defaultBuildingUuid = defaultBuildingUuid,
        account = userInfoAccount?.let { UserInfoAccount(accountId = it.accountId, landlord = it.landlord) },
        selectedBuildingUuid = selectedBuildingUuid,
        selectedPaymentId = selectedPaymentId,
        termsAccepted = termsAccepted,
        emailAccepted = emailAccepted
    )
}
