/*
 * Converts between Building and JSON objects with snake_case keys, using Moshi. fromJson reads the
 * object in one pass. It matches each key against the options table, reads the value through one
 * of three delegate adapters and clears that key's bit in a mask. The mask then decides whether
 * Building is built through its normal constructor or through a cached reflective constructor that
 * fills in defaults. toJson writes the same eighteen keys in the same order.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Building>() {
    /**
     * Each name's position here is the index selectName returns and the bit fromJson clears. The
     * list, the when branches and the constructor argument order must therefore stay aligned.
     * Inserting a name shifts every later index and bit and breaks the -262144 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "allows_guest_signup",
            "asset_uuid", "currency_type", "description", "display_name", "hero_image_url", "image_url",
            "locale", "name", "portfolio_company_uuid", "portfolio_uuid", "route", "secondary_content",
            "street_number", "timezone", "url", "uuid")

    /**
     * One nullable String adapter, looked up once, serves all sixteen string keys in both
     * directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * The boxed Boolean type lets the adapter return null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
            = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowsGuestSignUp")

    private val nullableSecondaryContentAdapter: JsonAdapter<SecondaryContent?>
            = moshi.adapter(SecondaryContent::class.java, emptySet(), "secondaryContent")

    @Volatile
    private var constructorRef: Constructor<Building>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Building)"

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. A key given as
     * JSON null still counts as present, so its parameter receives null rather than Building's
     * default.
     */
    override fun fromJson(reader: JsonReader): Building {
        // Starts with all 32 bits set, and reading option n clears bit n, so a low bit still set
        // after the loop marks a key that never appeared. Example: if only address and uuid are
        // read, bits 0 and 17 are cleared and the other sixteen of the low eighteen stay set.
        var mask0 = -1
        reader.beginObject()
        var address: String? = null  //0
        var allowsGuestSignUp: Boolean? = null //1
        var assetUuid: String? = null //2
        var currencyType: String? = null //3
        var description: String? = null //4
        var displayName: String? = null //5
        var heroImageUrl: String? = null //6
        var imageUrl: String? = null //7
        var locale: String? = null //8
        var name: String? = null //9
        var portfolioCompanyUuid: String? = null //10
        var portfolioUuid: String? = null //11
        var route: String? = null //12
        var secondaryContent: SecondaryContent? = null //13
        var streetNumber: String? = null //14
        var timezone: String? = null //15
        var url: String? = null  //16
        var uuid: String? = null   //17

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit marks address as read from JSON. A branch that skipped this
                    // step would let Building's default overwrite the value just read.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    allowsGuestSignUp = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    assetUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    currencyType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    portfolioCompanyUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    portfolioUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    secondaryContent = nullableSecondaryContentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // first, then its value with any nesting, before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -262144 equals -(1 shl 18): every bit set except the low eighteen. It matches only when
        // all eighteen keys were read, so no default is needed and the plain constructor runs
        // without reflection.
        if (mask0 == -262144) {
            return Building(
                    address = address,
                    allowsGuestSignUp = allowsGuestSignUp,
                    assetUuid = assetUuid,
                    currencyType = currencyType,
                    description = description,
                    displayName = displayName,
                    heroImageUrl = heroImageUrl,
                    imageUrl = imageUrl,
                    locale = locale,
                    name = name,
                    portfolioCompanyUuid = portfolioCompanyUuid,
                    portfolioUuid = portfolioUuid,
                    route = route,
                    secondaryContent = secondaryContent,
                    streetNumber = streetNumber,
                    timezone = timezone,
                    url = url,
                    uuid = uuid
            )
        } else {
            // Kotlin's defaults constructor takes the eighteen parameter types in declared order,
            // then the Int mask and the marker type that sets it apart from the primary
            // constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Building> = this.constructorRef ?:
            Building::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, SecondaryContent::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // A set bit in mask0 makes the constructor use that parameter's default and ignore the
            // null passed in its slot; the trailing null fills the marker. Example: JSON without
            // route leaves bit 12 set, so route gets its declared default.
            val localResult: Building = localConstructor.newInstance(address, allowsGuestSignUp,
                    assetUuid, currencyType, description, displayName, heroImageUrl, imageUrl, locale,
                    name, portfolioCompanyUuid, portfolioUuid, route, secondaryContent, streetNumber,
                    timezone, url, uuid, mask0, null)

            return localResult
        }
    }

    /**
     * Null properties go through the writer's null handling, so whether their keys appear depends
     * on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Building?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("allows_guest_signup")
        nullableBooleanAdapter.toJson(writer, value.allowsGuestSignUp)
        writer.name("asset_uuid")
        nullableStringAdapter.toJson(writer, value.assetUuid)
        writer.name("currency_type")
        nullableStringAdapter.toJson(writer, value.currencyType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value.heroImageUrl)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("portfolio_company_uuid")
        nullableStringAdapter.toJson(writer, value.portfolioCompanyUuid)
        writer.name("portfolio_uuid")
        nullableStringAdapter.toJson(writer, value.portfolioUuid)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value.route)
        writer.name("secondary_content")
        nullableSecondaryContentAdapter.toJson(writer, value.secondaryContent)
        writer.name("street_number")
        nullableStringAdapter.toJson(writer, value.streetNumber)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
