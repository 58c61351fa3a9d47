/*
 * Converts Company objects to and from JSON objects with snake_case keys, handing each property
 * value to a smaller Moshi adapter chosen by its type. Reading walks the object once, looks each
 * key up in a fixed name table, keeps the value in a local and clears that key's bit in one of two
 * 32-bit masks. If every key was seen, Company is built through its primary constructor; otherwise
 * a reflectively found constructor receives the masks, so unseen properties keep their declared
 * defaults. Writing emits all 57 properties in the same order as the name table. The name table,
 * the when branches, the mask bits, both constructor calls and toJson have to stay in step.
 */
package com.brilatix.ixletra.data.entities.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is requested from Moshi once, up front, so a type Moshi cannot adapt fails
 * when this adapter is built rather than during a read; apart from those adapters the only state
 * is the cached constructor.
 */
class CompanyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Company>() {
    /**
     * selectName returns a key's position in this table, and that position is both the when branch
     * in fromJson and the mask bit: positions 0-31 map to mask0 bits 0-31 and 32-56 to mask1 bits
     * 0-24, e.g. "user_count" at 46 clears mask1 bit 14 (0x4000). The defaults constructor reads
     * those same bits per parameter, so this order has to match Company's constructor order, and
     * inserting a name anywhere but the end shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_1", "address_2", "city",
        "state", "zipcode", "street_number", "route", "locality", "administrative_area_1",
        "administrative_area_2", "postal_code", "country", "country_code", "formatted_address",
        "place_id", "locale", "latitude", "longitude", "id", "uuid", "slug", "name", "tagline",
        "description", "url", "parent_type", "is_landlord", "is_tenant", "is_vendor",
        "is_developer", "logo_url", "hero_image_url", "twitter_handle", "facebook_handle",
        "phone_number", "directions", "type", "delivery_enabled", "pickup_enabled",
        "delivery_radius", "cuisine", "statement_descriptor", "menu_link", "starting_time",
        "ending_time", "is_service_provider", "user_count", "coordinates", "created_at",
        "updated_at", "deleted_at", "building_company", "trait_configs", "media", "pillars",
        "apps", "is_ordering_enabled")

    /**
     * Shared by every String? property, not just address1; the last argument is the property name
     * Moshi uses when reporting errors, not a limit on which property the adapter serves.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address1")

    /**
     * Serves every Any? property; values come back in Moshi's untyped form (maps, lists, strings,
     * booleans, null, and Double for any JSON number), so a number stored here is a Double, never
     * a Long.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "address2")

    /**
     * Boxed Long so a JSON null reads as null instead of failing; used only for id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by the seven Boolean? properties; delivery_enabled is not among them, since it is
     * read as Any?.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLandlord")

    /**
     * Used only for user_count; a fractional or out-of-Int-range number makes the read throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userCount")

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
        moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    /**
     * Built from the parameterized type List<BuildingCompany> so each element is decoded as
     * BuildingCompany rather than as an untyped map.
     */
    private val nullableListOfBuildingCompanyAdapter: JsonAdapter<List<BuildingCompany>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BuildingCompany::class.java), emptySet(), "buildingCompany")

    /**
     * One adapter for the four untyped lists trait_configs, media, pillars and apps; their
     * elements are decoded in the same untyped form as nullableAnyAdapter's values.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "traitConfigs")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * Expects the reader at the start of an object, since beginObject fails on anything else,
     * including a JSON null, and leaves it just past the matching closing brace. Because of
     * with(reader), bare calls such as hasNext() go to the reader. Both return paths build a
     * Company, so this method never returns null itself.
     */
    override fun fromJson(reader: JsonReader): Company? = with(reader) {
        beginObject()
        // Locals start null, and a null here looks the same as a JSON null, which is why presence
        // is tracked by the masks and not by these values.
        var address1: String? = null
        // All 32 bits set: mask0 tracks options positions 0-31, one bit each.
        var mask0 = -1
        var address2: Any? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var streetNumber: String? = null
        var route: String? = null
        var locality: Any? = null
        var administrativeArea1: String? = null
        var administrativeArea2: String? = null
        var postalCode: String? = null
        var country: String? = null
        var countryCode: String? = null
        var formattedAddress: String? = null
        var placeId: String? = null
        var locale: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var id: Long? = null
        var uuid: String? = null
        var slug: String? = null
        var name: String? = null
        var tagline: String? = null
        var description: String? = null
        var url: String? = null
        var parentType: String? = null
        var isLandlord: Boolean? = null
        var isTenant: Boolean? = null
        var isVendor: Boolean? = null
        var isDeveloper: Boolean? = null
        var logoUrl: String? = null
        var heroImageUrl: String? = null
        var twitterHandle: Any? = null
        var facebookHandle: Any? = null
        var phoneNumber: String? = null
        var directions: Any? = null
        var type: String? = null
        var deliveryEnabled: Any? = null
        var pickupEnabled: Boolean? = null
        var deliveryRadius: Any? = null
        var cuisine: Any? = null
        var statementDescriptor: Any? = null
        var menuLink: String? = null
        var startingTime: Any? = null
        var endingTime: Any? = null
        var isServiceProvider: Boolean? = null
        var userCount: Int? = null
        var coordinates: Coordinates? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: Any? = null
        var buildingCompany: List<BuildingCompany>? = null
        var traitConfigs: List<Any?>? = null
        var media: List<Any?>? = null
        var pillars: List<Any?>? = null
        var apps: List<Any?>? = null
        var isOrderingEnabled: Boolean? = null
        // mask1 tracks positions 32-56 in bits 0-24; bits 25-31 are never cleared and stay set.
        var mask1 = -1
        // A cleared bit in mask0/mask1 marks a property read from the JSON; set bits keep the constructor default.
        while (hasNext()) {
            // Returns the key's index in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null still clears its bit below, so the
                    // constructor gets null rather than the property's default; a repeated key
                    // overwrites the earlier value and clears the same bit again.
                    address1 = nullableStringAdapter.fromJson(reader)
                    // 0x1.inv() has every bit set except bit 0, so and-ing clears only bit 0 for
                    // position 0; each later branch clears bit (position) or (position - 32) in
                    // the same way.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    address2 = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    zipcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // Unlike its neighbours, locality is Any?, so an object or array here is kept
                    // instead of failing as it would for a String? property.
                    locality = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    administrativeArea1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    administrativeArea2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    formattedAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // A fractional number, or one beyond Long range, makes this read throw.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    tagline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    parentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    isLandlord = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    isTenant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    isVendor = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    isDeveloper = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                    // 0x80000000 exceeds Int range and is a Long literal, so toInt() turns it into
                    // Int.MIN_VALUE, the sign bit, before inverting; without it the types would
                    // not match mask0.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    twitterHandle = nullableAnyAdapter.fromJson(reader)
                    // From position 32 on, bits live in mask1: twitter_handle at 32 clears mask1
                    // bit 0.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    facebookHandle = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    directions = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                36 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    // delivery_enabled is read untyped, so a string or number is kept as is,
                    // whereas pickup_enabled on the next branch has to be a JSON boolean or null.
                    deliveryEnabled = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    pickupEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    deliveryRadius = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    cuisine = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    statementDescriptor = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    menuLink = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    startingTime = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    endingTime = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    isServiceProvider = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    // Position 46 minus 32 gives mask1 bit 14, hence 0x4000.
                    userCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                47 -> {
                    coordinates = nullableCoordinatesAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    deletedAt = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    // Each list element goes through the BuildingCompany adapter, so one malformed
                    // element fails the whole Company read.
                    buildingCompany = nullableListOfBuildingCompanyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    traitConfigs = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    media = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    pillars = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    apps = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    // Position 56, the last option, clears mask1 bit 24 (0x1000000), the highest
                    // bit this code ever clears.
                    isOrderingEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a whole nested object or array, so unknown keys of
                    // any shape are passed over, unless the reader has failOnUnknown set, in which
                    // case skipName throws.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; after this the reader sits on whatever follows the object.
        endObject()
        // With all 57 keys seen, mask0 is 0 and mask1 keeps only its untouched bits 25-31, which
        // is 0xfe000000 (toInt because the literal exceeds Int range); if one key is missing, e.g.
        // city, mask0 is 0x4 and the else branch runs. A 58th property would clear mask1 bit 25 as
        // well, making the all-present value 0xfc000000.
        if (mask0 == 0 && mask1 == 0xfe000000.toInt()) {
            // Every property was present, so the primary constructor can be used directly.
            return Company(
                    address1 = address1,
                    address2 = address2,
                    city = city,
                    state = state,
                    zipcode = zipcode,
                    streetNumber = streetNumber,
                    route = route,
                    locality = locality,
                    administrativeArea1 = administrativeArea1,
                    administrativeArea2 = administrativeArea2,
                    postalCode = postalCode,
                    country = country,
                    countryCode = countryCode,
                    formattedAddress = formattedAddress,
                    placeId = placeId,
                    locale = locale,
                    latitude = latitude,
                    longitude = longitude,
                    id = id,
                    uuid = uuid,
                    slug = slug,
                    name = name,
                    tagline = tagline,
                    description = description,
                    url = url,
                    parentType = parentType,
                    isLandlord = isLandlord,
                    isTenant = isTenant,
                    isVendor = isVendor,
                    isDeveloper = isDeveloper,
                    logoUrl = logoUrl,
                    heroImageUrl = heroImageUrl,
                    twitterHandle = twitterHandle,
                    facebookHandle = facebookHandle,
                    phoneNumber = phoneNumber,
                    directions = directions,
                    type = type,
                    deliveryEnabled = deliveryEnabled,
                    pickupEnabled = pickupEnabled,
                    deliveryRadius = deliveryRadius,
                    cuisine = cuisine,
                    statementDescriptor = statementDescriptor,
                    menuLink = menuLink,
                    startingTime = startingTime,
                    endingTime = endingTime,
                    isServiceProvider = isServiceProvider,
                    userCount = userCount,
                    coordinates = coordinates,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    deletedAt = deletedAt,
                    buildingCompany = buildingCompany,
                    traitConfigs = traitConfigs,
                    media = media,
                    pillars = pillars,
                    apps = apps,
                    isOrderingEnabled = isOrderingEnabled
            )
        } else {
            // Some properties are missing: go through the synthetic defaults constructor.
            val localConstructor: Constructor<Company> = this@CompanyJsonAdapter.constructorRef
                ?: Company::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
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
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Any::class.java,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    Any::class.java,
                    Boolean::class.javaObjectType,
                    Any::class.java,
                    Any::class.java,
                    Any::class.java,
                    String::class.java,
                    Any::class.java,
                    Any::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Coordinates::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this@CompanyJsonAdapter.constructorRef = it }
            // The lookup above has to list each parameter's erased class in order: boxed classes
            // for Long?, Boolean? and Int?, List for every list, then two primitive ints and the
            // marker class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException
            // on the first read with a missing key. Arguments follow that same order, then mask0,
            // mask1 and null for the marker slot; a property whose bit is still set gets its
            // default, and the null passed for it is ignored. Exceptions thrown inside Company's
            // constructor arrive wrapped in InvocationTargetException, unlike in the direct call
            // above.
            return localConstructor.newInstance(
                    address1,
                    address2,
                    city,
                    state,
                    zipcode,
                    streetNumber,
                    route,
                    locality,
                    administrativeArea1,
                    administrativeArea2,
                    postalCode,
                    country,
                    countryCode,
                    formattedAddress,
                    placeId,
                    locale,
                    latitude,
                    longitude,
                    id,
                    uuid,
                    slug,
                    name,
                    tagline,
                    description,
                    url,
                    parentType,
                    isLandlord,
                    isTenant,
                    isVendor,
                    isDeveloper,
                    logoUrl,
                    heroImageUrl,
                    twitterHandle,
                    facebookHandle,
                    phoneNumber,
                    directions,
                    type,
                    deliveryEnabled,
                    pickupEnabled,
                    deliveryRadius,
                    cuisine,
                    statementDescriptor,
                    menuLink,
                    startingTime,
                    endingTime,
                    isServiceProvider,
                    userCount,
                    coordinates,
                    createdAt,
                    updatedAt,
                    deletedAt,
                    buildingCompany,
                    traitConfigs,
                    media,
                    pillars,
                    apps,
                    isOrderingEnabled,
                    mask0,
                    mask1,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property under the key fromJson reads it from, in options order. With
     * serializeNulls off, null properties are left out, so reading that output back treats those
     * keys as missing and gives those properties their constructor defaults instead of null.
     */
    override fun toJson(writer: JsonWriter, value: Company?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name() is followed by exactly one value write; when serializeNulls is off,
        // JsonWriter holds the name back and drops it if the value turns out null.
        writer.beginObject()
        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address_2")
        nullableAnyAdapter.toJson(writer, value.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value.zipcode)
        writer.name("street_number")
        nullableStringAdapter.toJson(writer, value.streetNumber)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value.route)
        writer.name("locality")
        nullableAnyAdapter.toJson(writer, value.locality)
        writer.name("administrative_area_1")
        nullableStringAdapter.toJson(writer, value.administrativeArea1)
        writer.name("administrative_area_2")
        nullableStringAdapter.toJson(writer, value.administrativeArea2)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("formatted_address")
        nullableStringAdapter.toJson(writer, value.formattedAddress)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value.placeId)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("id")
        // id is written as a JSON number through the boxed Long adapter, mirroring how it is read.
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("tagline")
        nullableStringAdapter.toJson(writer, value.tagline)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("parent_type")
        nullableStringAdapter.toJson(writer, value.parentType)
        writer.name("is_landlord")
        nullableBooleanAdapter.toJson(writer, value.isLandlord)
        writer.name("is_tenant")
        nullableBooleanAdapter.toJson(writer, value.isTenant)
        writer.name("is_vendor")
        nullableBooleanAdapter.toJson(writer, value.isVendor)
        writer.name("is_developer")
        nullableBooleanAdapter.toJson(writer, value.isDeveloper)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value.heroImageUrl)
        writer.name("twitter_handle")
        // Any? properties go through Moshi's untyped adapter, which picks an adapter from the
        // value's runtime class, so what is written depends on what was stored, e.g. a Double read
        // earlier is written back as a number.
        nullableAnyAdapter.toJson(writer, value.twitterHandle)
        writer.name("facebook_handle")
        nullableAnyAdapter.toJson(writer, value.facebookHandle)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("directions")
        nullableAnyAdapter.toJson(writer, value.directions)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("delivery_enabled")
        nullableAnyAdapter.toJson(writer, value.deliveryEnabled)
        writer.name("pickup_enabled")
        nullableBooleanAdapter.toJson(writer, value.pickupEnabled)
        writer.name("delivery_radius")
        nullableAnyAdapter.toJson(writer, value.deliveryRadius)
        writer.name("cuisine")
        nullableAnyAdapter.toJson(writer, value.cuisine)
        writer.name("statement_descriptor")
        nullableAnyAdapter.toJson(writer, value.statementDescriptor)
        writer.name("menu_link")
        nullableStringAdapter.toJson(writer, value.menuLink)
        writer.name("starting_time")
        nullableAnyAdapter.toJson(writer, value.startingTime)
        writer.name("ending_time")
        nullableAnyAdapter.toJson(writer, value.endingTime)
        writer.name("is_service_provider")
        nullableBooleanAdapter.toJson(writer, value.isServiceProvider)
        writer.name("user_count")
        // user_count is written as an integer, matching the Int adapter that reads it.
        nullableIntAdapter.toJson(writer, value.userCount)
        writer.name("coordinates")
        nullableCoordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableAnyAdapter.toJson(writer, value.deletedAt)
        writer.name("building_company")
        // Each element is written through the BuildingCompany adapter; a null list is handled by
        // the nullable adapter, not expanded.
        nullableListOfBuildingCompanyAdapter.toJson(writer, value.buildingCompany)
        writer.name("trait_configs")
        nullableListOfAnyAdapter.toJson(writer, value.traitConfigs)
        writer.name("media")
        nullableListOfAnyAdapter.toJson(writer, value.media)
        writer.name("pillars")
        nullableListOfAnyAdapter.toJson(writer, value.pillars)
        writer.name("apps")
        nullableListOfAnyAdapter.toJson(writer, value.apps)
        writer.name("is_ordering_enabled")
        // The last of the 57 properties; the key names above have to match the options table
        // exactly, or the key is read back as unknown and skipped.
        nullableBooleanAdapter.toJson(writer, value.isOrderingEnabled)
        writer.endObject()
    }

    /**
     * The capacity 29 is exactly the length of the result: 21 characters for the prefix with its
     * parenthesis, 7 for Company and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Company")
        append(')')
    }
}
