/*
 * Converts between JSON objects and UserAuth values with Moshi, mapping snake_case keys such as
 * first_name to the Kotlin properties. The constructor fetches one delegate adapter per value type
 * from the given Moshi, and every property of that type shares it. fromJson walks the object key
 * by key, matches each key against the options table by index, keeps each decoded value in a
 * local, and builds UserAuth only once the whole object has been read. toJson writes all 39 keys
 * back in the same fixed order as the table.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All delegate lookups run while the fields initialise, so any adapter Moshi cannot supply,
 * including the one for Role, makes construction of this adapter fail.
 */
internal class UserAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAuth>() {
    /**
     * A key's position in this table must match its branch in fromJson, because selectName returns
     * the index of the matching key: "id" is 0 and "roles" is 38. To add a key, append it here and
     * add a branch with the next index. Inserting one in the middle shifts every later index and
     * sends values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid",
	"slug", "first_name", "last_name", "description", "email", "avatar_url",
	"hero_image_url", "job_title", "phone", "address_1", "address_2", "city",
	"state", "zipcode", "latitude", "longitude", "twitter_handle",
	"linkedin_handle", "angellist_handle", "facebook_handle", "hid_user_id",
	"website", "signup_app_brand", "confirmed", "test", "remember_token",
	"last_seen_ip", "last_seen_at", "born_at", "stripe_customer_id",
	"stripe_account_id", "layered_at", "created_at", "updated_at",
	"deleted_at", "hqo", "roles")

    /**
     * The boxed Long type lets this adapter read and write null as well as numbers.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, setOf(), "id")

    /**
     * One adapter serves all 33 string-typed keys, even though it is looked up under "uuid". A
     * JSON number under a string key is read as its text, so a latitude of 12.5 arrives as "12.5".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "uuid")

    /**
     * Serves hid_user_id, confirmed and test. A value with a fraction or outside Int range, such
     * as 1.5 or 3000000000, makes the reader throw rather than truncate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(), "hidUserId")

    /**
     * hqo accepts only JSON true, false or null; a numeric 1 makes the reader throw.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "hqo")

    /**
     * The parameterized List<Role> type makes Moshi resolve the Role element adapter. A JSON null
     * gives a null list, not an empty one.
     */
    private val nullableListOfRoleAdapter: JsonAdapter<List<Role>?> = moshi.adapter<List<Role>?>(Types.newParameterizedType(List::class.java, Role::class.java), setOf(), "roles")

    /**
     * The capacity of 30 matches the length of the result exactly.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserAuth").append(')') }

    /**
     * Every property starts as null and stays null when its key is absent, so {} yields a UserAuth
     * with all 39 properties null. A repeated key overwrites the earlier value, so the last
     * occurrence wins. Malformed JSON, or a wrong type under a known key, propagates the reader's
     * exception, and no UserAuth is built.
     */
    override fun fromJson(reader: JsonReader): UserAuth {
        // The locals mirror the constructor parameters: the "id" key lands in userId and "test"
        // lands in testFlag.
        var userId: Long? = null
        var uuid: String? = null
        var slug: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var description: String? = null
        var email: String? = null
        var avatarUrl: String? = null
        var heroImageUrl: String? = null
        var jobTitle: String? = null
        var phone: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var twitterHandle: String? = null
        var linkedinHandle: String? = null
        var angellistHandle: String? = null
        var facebookHandle: String? = null
        var hidUserId: Int? = null
        var website: String? = null
        var signupAppBrand: String? = null
        var confirmed: Int? = null
        var testFlag: Int? = null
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
        var isHqo: Boolean? = null
        var roles: List<Role>? = null
        // The reader must be positioned at an object start; an array or scalar here throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // Trace: for {"id":5,"email":null,"extra":[1,2]} this returns 0, then 6, then -1. That
            // leaves userId = 5 and email = null, and the array is skipped whole.
            when (reader.selectName(options)) {
                0 -> userId = nullableLongAdapter.fromJson(reader)
                1 -> uuid = nullableStringAdapter.fromJson(reader)
                2 -> slug = nullableStringAdapter.fromJson(reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                8 -> heroImageUrl = nullableStringAdapter.fromJson(reader)
                9 -> jobTitle = nullableStringAdapter.fromJson(reader)
                10 -> phone = nullableStringAdapter.fromJson(reader)
                11 -> address1 = nullableStringAdapter.fromJson(reader)
                12 -> address2 = nullableStringAdapter.fromJson(reader)
                13 -> city = nullableStringAdapter.fromJson(reader)
                14 -> state = nullableStringAdapter.fromJson(reader)
                15 -> zipcode = nullableStringAdapter.fromJson(reader)
                16 -> latitude = nullableStringAdapter.fromJson(reader)
                17 -> longitude = nullableStringAdapter.fromJson(reader)
                18 -> twitterHandle = nullableStringAdapter.fromJson(reader)
                19 -> linkedinHandle = nullableStringAdapter.fromJson(reader)
                20 -> angellistHandle = nullableStringAdapter.fromJson(reader)
                21 -> facebookHandle = nullableStringAdapter.fromJson(reader)
                22 -> hidUserId = nullableIntAdapter.fromJson(reader)
                23 -> website = nullableStringAdapter.fromJson(reader)
                24 -> signupAppBrand = nullableStringAdapter.fromJson(reader)
                25 -> confirmed = nullableIntAdapter.fromJson(reader)
                26 -> testFlag = nullableIntAdapter.fromJson(reader)
                27 -> rememberToken = nullableStringAdapter.fromJson(reader)
                28 -> lastSeenIp = nullableStringAdapter.fromJson(reader)
                29 -> lastSeenAt = nullableStringAdapter.fromJson(reader)
                30 -> bornAt = nullableStringAdapter.fromJson(reader)
                31 -> stripeCustomerId = nullableStringAdapter.fromJson(reader)
                32 -> stripeAccountId = nullableStringAdapter.fromJson(reader)
                33 -> layeredAt = nullableStringAdapter.fromJson(reader)
                34 -> createdAt = nullableStringAdapter.fromJson(reader)
                35 -> updatedAt = nullableStringAdapter.fromJson(reader)
                36 -> deletedAt = nullableStringAdapter.fromJson(reader)
                37 -> isHqo = nullableBooleanAdapter.fromJson(reader)
                38 -> roles = nullableListOfRoleAdapter.fromJson(reader)
                -1 -> {
                    // On -1 selectName has not consumed the name. Both the name and then its value
                    // must be skipped, or the reader would be left misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader ends just past this object, ready for the
        // caller's next token.
        reader.endObject()
        // Construction waits until the whole object has been read, because keys can arrive in any
        // order.
        return UserAuth(
	    userId = userId,
	    uuid = uuid,
	    slug = slug,
	    firstName = firstName,
	    lastName = lastName,
	    description = description,
	    email = email,
	    avatarUrl = avatarUrl,
	    heroImageUrl = heroImageUrl,
	    jobTitle = jobTitle,
	    phone = phone,
	    address1 = address1,
	    address2 = address2,
	    city = city,
	    state = state,
	    zipcode = zipcode,
	    latitude = latitude,
	    longitude = longitude,
	    twitterHandle = twitterHandle,
	    linkedinHandle = linkedinHandle,
	    angellistHandle = angellistHandle,
	    facebookHandle = facebookHandle,
	    hidUserId = hidUserId,
	    website = website,
	    signupAppBrand = signupAppBrand,
	    confirmed = confirmed,
	    testFlag = testFlag,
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
	    isHqo = isHqo,
	    roles = roles)
    }

    /**
     * Writes every property under its key, including null ones. Whether a null actually appears in
     * the output depends on the writer's serializeNulls setting, which by default drops a name
     * whose value is null.
     */
    override fun toJson(writer: JsonWriter, value_: UserAuth?) {
        // A null UserAuth is rejected; callers that may pass null need nullSafe(), which writes
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key literals here are separate from the options table, so renaming a key means
        // changing it in both places.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("job_title")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_.zipcode)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("twitter_handle")
        nullableStringAdapter.toJson(writer, value_.twitterHandle)
        writer.name("linkedin_handle")
        nullableStringAdapter.toJson(writer, value_.linkedinHandle)
        writer.name("angellist_handle")
        nullableStringAdapter.toJson(writer, value_.angellistHandle)
        writer.name("facebook_handle")
        nullableStringAdapter.toJson(writer, value_.facebookHandle)
        writer.name("hid_user_id")
        // hid_user_id, confirmed and test go through the Int adapter, so they are written as JSON
        // numbers, not strings.
        nullableIntAdapter.toJson(writer, value_.hidUserId)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("signup_app_brand")
        nullableStringAdapter.toJson(writer, value_.signupAppBrand)
        writer.name("confirmed")
        nullableIntAdapter.toJson(writer, value_.confirmed)
        writer.name("test")
        nullableIntAdapter.toJson(writer, value_.testFlag)
        writer.name("remember_token")
        nullableStringAdapter.toJson(writer, value_.rememberToken)
        writer.name("last_seen_ip")
        nullableStringAdapter.toJson(writer, value_.lastSeenIp)
        writer.name("last_seen_at")
        nullableStringAdapter.toJson(writer, value_.lastSeenAt)
        writer.name("born_at")
        nullableStringAdapter.toJson(writer, value_.bornAt)
        writer.name("stripe_customer_id")
        nullableStringAdapter.toJson(writer, value_.stripeCustomerId)
        writer.name("stripe_account_id")
        nullableStringAdapter.toJson(writer, value_.stripeAccountId)
        writer.name("layered_at")
        nullableStringAdapter.toJson(writer, value_.layeredAt)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("hqo")
        nullableBooleanAdapter.toJson(writer, value_.isHqo)
        writer.name("roles")
        // Each element goes through the Role adapter. A null list is written as null and an empty
        // list as [].
        nullableListOfRoleAdapter.toJson(writer, value_.roles)
        writer.endObject()
    }
}
