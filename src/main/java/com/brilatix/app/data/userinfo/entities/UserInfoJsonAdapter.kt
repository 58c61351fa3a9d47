/*
 * Converts UserInfo to and from JSON objects with Moshi, tying 47 keys to constructor arguments by
 * their index in one name table. fromJson keeps each value in a local variable, reads it with a
 * type-specific adapter taken from the Moshi instance at construction, and records which keys
 * appeared by clearing bits in two Int masks. When every key appeared it calls the UserInfo
 * constructor directly; otherwise it calls, through reflection, the constructor that also takes
 * the masks, caching it in a volatile field shared by all calls. toJson writes every property back
 * under the same names.
 */
package com.brilatix.app.data.userinfo.entities

import com.brilatix.app.data.auth.entities.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {

    /**
     * selectName returns a key's position in this table. That index chooses the when branch in
     * fromJson, the mask bit it clears and its argument slot in both constructor calls, so
     * inserting or reordering a key means changing all four together. Names must match the JSON
     * exactly, including the two camelCase keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "slug",
        "first_name", "last_name", "description", "email", "avatar_url", "hero_image_url",
        "company_uuid", "job_title", "phone", "address_1", "address_2", "city", "state", "zipcode",
        "latitude", "longitude", "twitter_handle", "linkedin_handle", "angellist_handle",
        "facebook_handle", "hid_user_id", "website", "signup_app_brand", "confirmed", "test",
        "remember_token", "last_seen_ip", "last_seen_at", "born_at", "stripe_customer_id",
        "stripe_account_id", "layered_at", "created_at", "updated_at", "deleted_at", "hqo"
        , "pm", "roles", "default_building_uuid", "account", "selectedBuildingUuid"
        , "selectedPaymentId", "terms_accepted", "email_accepted")

    /**
     * Primitive Long adapter, used only for the required id. The string argument to adapter() only
     * names the property in Moshi's error reports. Each adapter below is shared by every property
     * of its type, not only by the one it is labelled with.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by all 36 String properties; a JSON null reads as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    /**
     * Boxed Long adapter, so a JSON null gives null instead of failing; used for hid_user_id and
     * selectedPaymentId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "hidUserId")

    /**
     * Boxed Int adapter for confirmed and test, which are read as JSON numbers, not booleans.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "confirmed")

    /**
     * Boxed Boolean adapter for hqo, pm, terms_accepted and email_accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi
        .adapter(Boolean::class.javaObjectType, emptySet(), "hqo")

    /**
     * Built from a parameterized type because List::class.java alone would lose the element type,
     * leaving Moshi unable to pick the Role adapter.
     */
    private val nullableListOfRoleAdapter: JsonAdapter<List<Role>?> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Role::class.java),
            emptySet(), "roles")

    /**
     * Reads the nested account object with whatever adapter Moshi resolves for UserInfoAccount.
     */
    private val nullableUserInfoAccountAdapter: JsonAdapter<UserInfoAccount?> = moshi
        .adapter(UserInfoAccount::class.java, emptySet(), "account")

    /**
     * Cache for the reflective constructor, filled by the first fromJson call that lacks any
     * optional key. The field is volatile, so a constructor stored by one thread is seen by
     * others. Two racing threads may each look it up, and the later store replaces an equivalent
     * one.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Reads one JSON object into a UserInfo. id is the only required key: a JSON null for it
     * throws unexpectedNull at once, and its absence throws missingProperty when the arguments are
     * built. Every other key may be absent or null. A key given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        var id: Long? = null
        var uuid: String? = null
        var slug: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var description: String? = null
        var email: String? = null
        var avatarUrl: String? = null
        var heroImageUrl: String? = null
        var companyUuid: String? = null
        var jobTitle: String? = null
        var phone: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var twitterHandle: String? = null
        var linkedInHandle: String? = null
        var angelListHandle: String? = null
        var facebookHandle: String? = null
        var hidUserId: Long? = null
        var website: String? = null
        var signUpAppBrand: String? = null
        var confirmed: Int? = null
        var test: Int? = null
        var rememberToken: String? = null
        var lastSeenIp: String? = null
        var lastSeenAt: String? = null
        var bornAt: String? = null
        var stripeCustomerId: String? = null
        var stripeAccountId: String? = null
        var layeredAt: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var hqo: Boolean? = null
        var pm: Boolean? = null
        var roles: List<Role>? = null
        var defaultBuildingUuid: String? = null
        var account: UserInfoAccount? = null
        var selectedBuildingUuid: String? = null
        var selectedPaymentId: Long? = null
        var termsAccepted: Boolean? = null
        var emailAccepted: Boolean? = null

        // Both masks start with every bit set. Reading the key at index i (1 to 31) clears bit i
        // of mask0, and reading index 32+k clears bit k of mask1. Bit 0 of mask0 belongs to id and
        // is never cleared, and bits 15 to 31 of mask1 have no key, so they stay set. Example:
        // JSON with only id and slug clears just bit 2, giving mask0 = -1 and not 4 = -5.
        var mask0 = -1
        var mask1 = -1

        // beginObject throws if the next token is not an object, so a JSON array or null here
        // fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected here. id clears no mask bit.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // Each optional branch stores the value, null included, and clears that key's bit,
                // so an explicit null reaches the constructor as null instead of being replaced by
                // a default.
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    jobTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    twitterHandle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    linkedInHandle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    angelListHandle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    facebookHandle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    hidUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    signUpAppBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    confirmed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    test = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    rememberToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    lastSeenIp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    lastSeenAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    bornAt = nullableStringAdapter.fromJson(reader)
                    // Index 31 is the sign bit. Int.MAX_VALUE is 0x7FFFFFFF, the inverse of bit
                    // 31, so this clears bit 31 in the same way the other branches clear theirs.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                // From index 32 the bits move to mask1 and restart at bit 0: index 32 clears bit 0
                // and index 46 clears bit 14.
                32 -> {
                    stripeCustomerId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    stripeAccountId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    layeredAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    hqo = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    pm = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    // A JSON null gives null roles, and an empty array gives an empty list. Each
                    // element is read by the Role adapter Moshi resolves.
                    roles = nullableListOfRoleAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    defaultBuildingUuid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    account = nullableUserInfoAccountAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    selectedBuildingUuid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    selectedPaymentId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    termsAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }
                46 -> {
                    emailAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 16384.inv()
                }
                -1 -> {
                    // For -1, selectName leaves the name unread, so skipName consumes it and
                    // skipValue discards its value, nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext is false, so the reader sits at the closing brace that
        // endObject expects.
        reader.endObject()

        // Every optional property was read, so no defaults are needed
        return if (mask0 == 0x1 && mask1 == (0xffffffff shl 15).toInt()) {
            // The masks are checked against exact numbers. mask0 == 0x1 means only id's bit
            // remains. 0xffffffff is a Long, so shl 15 gives 0x7FFFFFFF8000, and toInt keeps the
            // low 32 bits, 0xFFFF8000 or -32768, with bits 0 to 14 clear. Both hold only when all
            // 46 optional keys appeared, so the plain constructor runs without reflection.
            UserInfo(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid,
                slug,
                firstName,
                lastName,
                description,
                email,
                avatarUrl,
                heroImageUrl,
                companyUuid,
                jobTitle,
                phone,
                address1,
                address2,
                city,
                state,
                zipCode,
                latitude,
                longitude,
                twitterHandle,
                linkedInHandle,
                angelListHandle,
                facebookHandle,
                hidUserId,
                website,
                signUpAppBrand,
                confirmed,
                test,
                rememberToken,
                lastSeenIp,
                lastSeenAt,
                bornAt,
                stripeCustomerId,
                stripeAccountId,
                layeredAt,
                createdAt,
                updatedAt,
                deletedAt,
                hqo,
                pm,
                roles,
                defaultBuildingUuid,
                account,
                selectedBuildingUuid,
                selectedPaymentId,
                termsAccepted,
                emailAccepted
            )
        } else {
            // Slow path: at least one key was missing. The cached field is read into a local once,
            // so the null check and the call below use the same reference even if another thread
            // writes the field in between.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // These types must match the UserInfo constructor that applies Kotlin defaults.
                // They are the 47 property types in key order, with primitive long for id and
                // boxed types for nullable numbers and booleans, then one primitive Int per mask
                // and the DefaultConstructorMarker class. getDeclaredConstructor throws
                // NoSuchMethodException if any entry is out of step.
                val paramTypes = arrayOf(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    UserInfoAccount::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Looks the constructor up once and stores it in constructorRef for every later
                // call.
                localConstructor = UserInfo::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            }
            // Passes the values in key order, then mask0 and mask1, then null for the marker. A
            // set mask bit tells the constructor to use that parameter's declared default, so
            // absent keys still fill their slots with null locals but the mask decides. Example: a
            // missing slug leaves bit 2 of mask0 set, and slug takes its default. An exception
            // inside the constructor arrives wrapped in InvocationTargetException.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid,
                slug,
                firstName,
                lastName,
                description,
                email,
                avatarUrl,
                heroImageUrl,
                companyUuid,
                jobTitle,
                phone,
                address1,
                address2,
                city,
                state,
                zipCode,
                latitude,
                longitude,
                twitterHandle,
                linkedInHandle,
                angelListHandle,
                facebookHandle,
                hidUserId,
                website,
                signUpAppBrand,
                confirmed,
                test,
                rememberToken,
                lastSeenIp,
                lastSeenAt,
                bornAt,
                stripeCustomerId,
                stripeAccountId,
                layeredAt,
                createdAt,
                updatedAt,
                deletedAt,
                hqo,
                pm,
                roles,
                defaultBuildingUuid,
                account,
                selectedBuildingUuid,
                selectedPaymentId,
                termsAccepted,
                emailAccepted,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes all 47 properties in key-table order under the names fromJson reads, so each key maps
     * back to the same property. Null properties are handed to their adapters as null, and the
     * writer's serializeNulls setting decides whether the name and null appear. A null UserInfo is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // id is a non-null Long, so it is never written as null.
        longAdapter.toJson(writer, value.id)

        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)

        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)

        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value.heroImageUrl)

        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value.companyUuid)

        writer.name("job_title")
        nullableStringAdapter.toJson(writer, value.jobTitle)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value.address1)

        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value.address2)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)

        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value.zipCode)

        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)

        writer.name("twitter_handle")
        nullableStringAdapter.toJson(writer, value.twitterHandle)

        writer.name("linkedin_handle")
        nullableStringAdapter.toJson(writer, value.linkedInHandle)

        writer.name("angellist_handle")
        nullableStringAdapter.toJson(writer, value.angelListHandle)

        writer.name("facebook_handle")
        nullableStringAdapter.toJson(writer, value.facebookHandle)

        writer.name("hid_user_id")
        nullableLongAdapter.toJson(writer, value.hidUserId)

        writer.name("website")
        nullableStringAdapter.toJson(writer, value.website)

        writer.name("signup_app_brand")
        nullableStringAdapter.toJson(writer, value.signUpAppBrand)

        writer.name("confirmed")
        nullableIntAdapter.toJson(writer, value.confirmed)

        writer.name("test")
        nullableIntAdapter.toJson(writer, value.test)

        writer.name("remember_token")
        nullableStringAdapter.toJson(writer, value.rememberToken)

        writer.name("last_seen_ip")
        nullableStringAdapter.toJson(writer, value.lastSeenIp)

        writer.name("last_seen_at")
        nullableStringAdapter.toJson(writer, value.lastSeenAt)

        writer.name("born_at")
        nullableStringAdapter.toJson(writer, value.bornAt)

        writer.name("stripe_customer_id")
        nullableStringAdapter.toJson(writer, value.stripeCustomerId)

        writer.name("stripe_account_id")
        nullableStringAdapter.toJson(writer, value.stripeAccountId)

        writer.name("layered_at")
        nullableStringAdapter.toJson(writer, value.layeredAt)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)

        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)

        writer.name("hqo")
        nullableBooleanAdapter.toJson(writer, value.hqo)

        writer.name("pm")
        nullableBooleanAdapter.toJson(writer, value.pm)

        writer.name("roles")
        nullableListOfRoleAdapter.toJson(writer, value.roles)

        writer.name("default_building_uuid")
        nullableStringAdapter.toJson(writer, value.defaultBuildingUuid)

        writer.name("account")
        nullableUserInfoAccountAdapter.toJson(writer, value.account)

        // These two keys are camelCase while the rest are snake_case. They must stay identical to
        // their entries in options, or fromJson would skip them as unknown.
        writer.name("selectedBuildingUuid")
        nullableStringAdapter.toJson(writer, value.selectedBuildingUuid)

        writer.name("selectedPaymentId")
        nullableLongAdapter.toJson(writer, value.selectedPaymentId)

        writer.name("terms_accepted")
        nullableBooleanAdapter.toJson(writer, value.termsAccepted)

        writer.name("email_accepted")
        nullableBooleanAdapter.toJson(writer, value.emailAccepted)

        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(UserInfo). The 30 is its exact length, 21 + 8 +
     * 1 characters, and sets only the initial capacity.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("UserInfo")
            append(')')
        }
    }
}
