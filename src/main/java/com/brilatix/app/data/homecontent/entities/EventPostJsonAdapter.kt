/*
 * Converts between JSON objects and EventPost values with Moshi. Reading walks the object's keys
 * once and matches each against a fixed name table. The key's position in that table selects the
 * branch, the nested adapter and a bit in one of two int masks; keys not in the table are skipped.
 * After the object closes, the masks pick how the object is built. If every defaulted property was
 * seen, the primary constructor is called directly; otherwise a defaults constructor found by
 * reflection receives the values plus both masks. Writing emits every property under the same
 * snake_case keys, in the same order as the name table.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers below to look up nested adapters.
 * Apart from the cached constructor, the adapter keeps no state between reads, so one instance can
 * serve repeated fromJson and toJson calls.
 */
class EventPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventPost>() {
    @Volatile
    private var constructorRef: Constructor<EventPost>? = null

    /**
     * Position in this table is the contract for fromJson: selectName returns the index of the
     * matched key, and that index picks the when branch and the mask bit. Index i below 32 maps to
     * bit i of mask0, and index 32 and up maps to bit i - 32 of mask1; for example "attendants" at
     * index 48 clears mask1 bit 16. Inserting or reordering a key shifts every later branch and
     * bit, so the when, both fast-path mask constants and the constructor argument order must
     * change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "uuid",
        "title",
        "subtitle",
        "description",
        "image_url",
        "address_1",
        "address_2",
        "city",
        "state",
        "zipcode",
        "postal_code",
        "street_number",
        "route",
        "locality",
        "administrative_area_1",
        "administrative_area_2",
        "country",
        "country_code",
        "formatted_address",
        "place_id",
        "currency_type",
        "slug",
        "locale",
        "phone_number",
        "start_at",
        "end_at",
        "latitude",
        "longitude",
        "user_count",
        "user_rating",
        "url",
        "rsvp_enabled",
        "price",
        "capacity",
        "directions",
        "cta_url",
        "cta_label",
        "company_id",
        "company_uuid",
        "company_name",
        "remind_at",
        "display_at",
        "display_end",
        "created_at",
        "updated_at",
        "deleted_at",
        "is_published",
        "attendants")

    /**
     * Shared by both Long properties, id and company_id; the name argument is only the first
     * property that uses it. Each adapter here is fetched once at construction and reused by every
     * read and write.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by every String property; the name given is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    /**
     * Used for both latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    /**
     * Used for user_count and capacity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userCount")

    /**
     * Used for user_rating, rsvp_enabled and is_published; the name given is the first of these.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "userRating")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi resolves an adapter that
     * knows the element type instead of a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "attendants")

    /**
     * Returned when the adapter is printed, naming the type it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EventPost)"

    /**
     * Reads one JSON object into an EventPost. A key present with JSON null still runs its branch,
     * so the property becomes null and its bit is cleared. An explicit null therefore overrides
     * the constructor default, and only an absent key gets the default. A key repeated in the
     * object overwrites the earlier value, and clearing its bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): EventPost {
        // id is the one key whose branch clears no bit, so when it is absent, null is passed as
        // is. For the other locals, a null placeholder left by an absent key is replaced by the
        // property's default, because its mask bit stays set.
        var id: Long? = null
        // All 32 bits start set, meaning not yet read. Bits 1 to 31 track the keys at indices 1 to
        // 31; bit 0 is never cleared because the id branch leaves it alone.
        var mask0 = -1
        var uuid: String? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var postalCode: String? = null
        var streetNumber: String? = null
        var route: String? = null
        var locality: String? = null
        var administrativeArea1: String? = null
        var administrativeArea2: String? = null
        var country: String? = null
        var countryCode: String? = null
        var formattedAddress: String? = null
        var placeId: String? = null
        var currencyType: String? = null
        var slug: String? = null
        var locale: String? = null
        var phoneNumber: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var userCount: Int? = null
        var userRating: Boolean? = null
        var url: String? = null
        var rsvpEnabled: Boolean? = null
        var price: String? = null
        var capacity: Int? = null
        var directions: String? = null
        var ctaUrl: String? = null
        var ctaLabel: String? = null
        var companyId: Long? = null
        var companyUuid: String? = null
        var companyName: String? = null
        var remindAt: String? = null
        var displayAt: String? = null
        var displayEnd: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var isPublished: Boolean? = null
        var attendants: List<String>? = null
        // Tracks indices 32 to 48 in bits 0 to 16. Bits 17 to 31 belong to no property and stay
        // set, which is why the fast-path check expects them set.
        var mask1 = -1
        // The reader must be positioned at the start of an object; the loop then consumes one key
        // and its value per pass until the object has no more names.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each read property with a default value clears its bit in mask0 / mask1.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    zipcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    administrativeArea1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    administrativeArea2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    formattedAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    currencyType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    startAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    endAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    userCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    userRating = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Index 31 uses the sign bit: (1 shl 31).inv() is 0x7FFFFFFF, so clearing it
                    // makes mask0 non-negative. This is the last key mask0 can hold.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    rsvpEnabled = nullableBooleanAdapter.fromJson(reader)
                    // From index 32 on, bits restart at 0 in mask1, because an Int holds only 32
                    // flags.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    capacity = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    directions = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    ctaUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    ctaLabel = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    remindAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    displayAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    displayEnd = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    isPublished = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    attendants = nullableListOfStringAdapter.fromJson(reader)
                    // Last tracked key; once it is read, mask1's low 17 bits are all clear if
                    // every key from index 32 was seen.
                    mask1 = mask1 and (1 shl 16).inv()
                }
                -1 -> {
                    // selectName returned -1 for a key not in the table. skipName and skipValue
                    // drop both the key and its whole value, including nested objects or arrays,
                    // so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the masks now record exactly which defaulted keys were
        // absent.
        reader.endObject()
        // Fast-path test. mask0 == 1 means bits 1 to 31 are clear and bit 0 (id) is untouched;
        // mask1 == 0xfffe0000 means bits 0 to 16 are clear and the unused upper 15 bits are set.
        // Example: if only "title" (index 2) is missing, mask0 ends as 0x00000005, the test fails
        // and the defaults constructor runs, so title gets its declared default.
        if (mask0 == 0x00000001 && mask1 == 0xfffe0000.toInt()) {
            // Every defaulted key was present, so the primary constructor receives the read values
            // directly with no reflection. The JSON key "id" is stored as eventId.
            return EventPost(
                    eventId = id,
                    uuid = uuid,
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    imageUrl = imageUrl,
                    address1 = address1,
                    address2 = address2,
                    city = city,
                    state = state,
                    zipcode = zipcode,
                    postalCode = postalCode,
                    streetNumber = streetNumber,
                    route = route,
                    locality = locality,
                    administrativeArea1 = administrativeArea1,
                    administrativeArea2 = administrativeArea2,
                    country = country,
                    countryCode = countryCode,
                    formattedAddress = formattedAddress,
                    placeId = placeId,
                    currencyType = currencyType,
                    slug = slug,
                    locale = locale,
                    phoneNumber = phoneNumber,
                    startAt = startAt,
                    endAt = endAt,
                    latitude = latitude,
                    longitude = longitude,
                    userCount = userCount,
                    userRating = userRating,
                    url = url,
                    rsvpEnabled = rsvpEnabled,
                    price = price,
                    capacity = capacity,
                    directions = directions,
                    ctaUrl = ctaUrl,
                    ctaLabel = ctaLabel,
                    companyId = companyId,
                    companyUuid = companyUuid,
                    companyName = companyName,
                    remindAt = remindAt,
                    displayAt = displayAt,
                    displayEnd = displayEnd,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    deletedAt = deletedAt,
                    isPublished = isPublished,
                    attendants = attendants
            )
        } else {
            // Some properties were missing: use the synthetic defaults constructor so their default values apply.
            val localConstructor: Constructor<EventPost> = this.constructorRef
                ?: EventPost::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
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
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor comes from the cache or, on the first slow-path read, from
            // getDeclaredConstructor. That lookup uses the 49 property types in declaration order,
            // then two primitive ints and the marker type; if EventPost's parameters differ, the
            // lookup throws NoSuchMethodException. The arguments here follow that same order: 49
            // values, mask0, mask1, then null for the marker. The 49 properties need two masks at
            // 32 flags each. A property whose bit is still set takes its default, and the
            // placeholder passed for it is ignored.
            return localConstructor.newInstance(
                    id,
                    uuid,
                    title,
                    subtitle,
                    description,
                    imageUrl,
                    address1,
                    address2,
                    city,
                    state,
                    zipcode,
                    postalCode,
                    streetNumber,
                    route,
                    locality,
                    administrativeArea1,
                    administrativeArea2,
                    country,
                    countryCode,
                    formattedAddress,
                    placeId,
                    currencyType,
                    slug,
                    locale,
                    phoneNumber,
                    startAt,
                    endAt,
                    latitude,
                    longitude,
                    userCount,
                    userRating,
                    url,
                    rsvpEnabled,
                    price,
                    capacity,
                    directions,
                    ctaUrl,
                    ctaLabel,
                    companyId,
                    companyUuid,
                    companyName,
                    remindAt,
                    displayAt,
                    displayEnd,
                    createdAt,
                    updatedAt,
                    deletedAt,
                    isPublished,
                    attendants,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes every EventPost property under the key it is read from, in the table's order; eventId
     * goes out as "id". A null EventPost is rejected with NullPointerException instead of being
     * written as JSON null, so callers that need null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EventPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null property values are passed to the nullable adapters rather than having their key
        // skipped here.
        nullableLongAdapter.toJson(writer, value_.eventId)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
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
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("street_number")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.route)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value_.locality)
        writer.name("administrative_area_1")
        nullableStringAdapter.toJson(writer, value_.administrativeArea1)
        writer.name("administrative_area_2")
        nullableStringAdapter.toJson(writer, value_.administrativeArea2)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("formatted_address")
        nullableStringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.placeId)
        writer.name("currency_type")
        nullableStringAdapter.toJson(writer, value_.currencyType)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("start_at")
        nullableStringAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        nullableStringAdapter.toJson(writer, value_.endAt)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("user_count")
        nullableIntAdapter.toJson(writer, value_.userCount)
        writer.name("user_rating")
        nullableBooleanAdapter.toJson(writer, value_.userRating)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("rsvp_enabled")
        nullableBooleanAdapter.toJson(writer, value_.rsvpEnabled)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("capacity")
        nullableIntAdapter.toJson(writer, value_.capacity)
        writer.name("directions")
        nullableStringAdapter.toJson(writer, value_.directions)
        writer.name("cta_url")
        nullableStringAdapter.toJson(writer, value_.ctaUrl)
        writer.name("cta_label")
        nullableStringAdapter.toJson(writer, value_.ctaLabel)
        writer.name("company_id")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value_.companyUuid)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("remind_at")
        nullableStringAdapter.toJson(writer, value_.remindAt)
        writer.name("display_at")
        nullableStringAdapter.toJson(writer, value_.displayAt)
        writer.name("display_end")
        nullableStringAdapter.toJson(writer, value_.displayEnd)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("is_published")
        nullableBooleanAdapter.toJson(writer, value_.isPublished)
        writer.name("attendants")
        nullableListOfStringAdapter.toJson(writer, value_.attendants)
        // This method names all 49 keys unconditionally before closing the object.
        writer.endObject()
    }
}
