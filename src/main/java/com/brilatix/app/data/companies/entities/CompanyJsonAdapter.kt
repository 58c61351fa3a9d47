/*
 * Converts Company to and from a flat JSON object of 23 snake_case keys: 21 are read as nullable
 * strings, coordinates included, and two as nullable booleans. fromJson walks the object once,
 * stores each recognised value in a local and clears that key's bit in a mask, skipping any
 * unknown key with its value. After the object closes, the mask chooses the constructor. A direct
 * named-argument call is used when all 23 keys were seen, and otherwise a cached reflective
 * constructor applies Company's defaults to the missing ones. toJson writes the same 23 keys back
 * in the order of the options list.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {
    /**
     * Each name's position is the index selectName returns, and the matching when branch in
     * fromJson clears mask bit 1 shl index. Inserting or reordering a name here therefore means
     * renumbering every branch, the mask constants and the final -8388608 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name",
                                                                    "address_1", "city", "state",
                                                                    "zipcode", "latitude",
                                                                    "longitude", "tagline", "url",
                                                                    "menu_link", "hero_image_url",
                                                                    "logo_url", "description",
                                                                    "directions", "starting_time",
                                                                    "ending_time",
                                                                    "twitter_handle",
                                                                    "facebook_handle",
                                                                    "phone_number", "is_vendor",
                                                                    "is_ordering_enabled", "type")

    /**
     * Shared by all 21 String properties, including latitude and longitude, which are kept as
     * strings rather than parsed as numbers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(), "uuid")

    /**
     * Reads is_vendor and is_ordering_enabled as boxed Boolean so a JSON null can be kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVendor")

    override fun toString(): String = "GeneratedJsonAdapter(Company)"

    /**
     * Cached defaults constructor; it is looked up only when some key was absent, and once stored
     * every later decode reuses it.
     */
    @Volatile
    private var constructorRef: Constructor<Company>? = null

    override fun fromJson(reader: JsonReader): Company {
        // Every local starts null and is overwritten for each present key; for an absent key the
        // null is ignored by the defaults constructor, because that key's mask bit stays set.
        var uuid: String? = null
        var name: String? = null
        var address1: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var tagline: String? = null
        var url: String? = null
        var menuLink: String? = null
        var heroImageUrl: String? = null
        var logoUrl: String? = null
        var description: String? = null
        var directions: String? = null
        var startingTime: String? = null
        var endingTime: String? = null
        var twitterHandle: String? = null
        var facebookHandle: String? = null
        var phoneNumber: String? = null
        var isVendor: Boolean? = null
        var isOrderingEnabled: Boolean? = null
        var type: String? = null
        // A set bit means the property was absent and its default is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch order does not matter because each index is distinct. A key seen twice
            // overwrites the earlier value and clears an already cleared bit, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options return -1. Both the name and its whole value, even a
                    // nested object or array, must be consumed, or the reader would be out of step
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // JSON key address_1 fills address1 and clears bit value 4.
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    zipcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    tagline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    menuLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    directions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    startingTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    endingTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    twitterHandle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    facebookHandle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    // Bit 20 is 1048576. A JSON null here stores null and still marks the key as
                    // present, so Company's default is not applied.
                    isVendor = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    isOrderingEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    // type is the last key, index 22, bit 4194304, the highest bit the mask uses.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
            }
        }
        // endObject runs before the result is built, so the reader is left positioned after this
        // object for whatever encloses it.
        reader.endObject()
        // -8388608 is -1 with bits 0 to 22 cleared, meaning all 23 keys appeared. With only uuid
        // and name present the mask is -4, so this test fails and the reflective path fills the
        // other 21 properties with their defaults.
        if (mask == -8388608) {
            // Every value came from the JSON here, so no defaults are needed and no reflection is
            // used.
            return Company(
                    uuid = uuid,
                    name = name,
                    address1 = address1,
                    city = city,
                    state = state,
                    zipcode = zipcode,
                    latitude = latitude,
                    longitude = longitude,
                    tagline = tagline,
                    url = url,
                    menuLink = menuLink,
                    heroImageUrl = heroImageUrl,
                    logoUrl = logoUrl,
                    description = description,
                    directions = directions,
                    startingTime = startingTime,
                    endingTime = endingTime,
                    twitterHandle = twitterHandle,
                    facebookHandle = facebookHandle,
                    phoneNumber = phoneNumber,
                    isVendor = isVendor,
                    isOrderingEnabled = isOrderingEnabled,
                    type = type
            )
        } else {
            // The parameter types must list the 23 properties in constructor parameter order as
            // Java types, followed by the Int mask and the marker. A change to Company's property
            // types or order must be mirrored here, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = constructorRef ?: Company::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments are positional, so their order must match the types passed to
            // getDeclaredConstructor; the mask selects which ones are replaced by defaults, and
            // null fills the marker parameter.
            return constructor.newInstance(
                    uuid,
                    name,
                    address1,
                    city,
                    state,
                    zipcode,
                    latitude,
                    longitude,
                    tagline,
                    url,
                    menuLink,
                    heroImageUrl,
                    logoUrl,
                    description,
                    directions,
                    startingTime,
                    endingTime,
                    twitterHandle,
                    facebookHandle,
                    phoneNumber,
                    isVendor,
                    isOrderingEnabled,
                    type,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Company?) {
        // A null Company is rejected here; callers that need null support wrap the adapter with
        // nullSafe, which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including those whose value is null; with Moshi's
        // serializeNulls off, which is the default, those null entries are dropped from the
        // output.
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value.zipcode)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("tagline")
        nullableStringAdapter.toJson(writer, value.tagline)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("menu_link")
        nullableStringAdapter.toJson(writer, value.menuLink)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value.heroImageUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("directions")
        nullableStringAdapter.toJson(writer, value.directions)
        writer.name("starting_time")
        nullableStringAdapter.toJson(writer, value.startingTime)
        writer.name("ending_time")
        nullableStringAdapter.toJson(writer, value.endingTime)
        writer.name("twitter_handle")
        nullableStringAdapter.toJson(writer, value.twitterHandle)
        writer.name("facebook_handle")
        nullableStringAdapter.toJson(writer, value.facebookHandle)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("is_vendor")
        nullableBooleanAdapter.toJson(writer, value.isVendor)
        writer.name("is_ordering_enabled")
        nullableBooleanAdapter.toJson(writer, value.isOrderingEnabled)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
