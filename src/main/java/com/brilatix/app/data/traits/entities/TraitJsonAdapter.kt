/*
 * Moshi adapter that streams Trait in and out field by field. fromJson matches each key against
 * options, decodes the value with the adapter for its type, and clears one mask bit for each
 * optional key it sees. After the object ends it calls either the primary constructor or Kotlin's
 * synthetic defaults constructor, which is found once by reflection and cached, so absent keys
 * take the class defaults. toJson writes every property back under its JSON name. The key order in
 * options, the when branches, the mask bits and the reflective parameter list must all stay
 * aligned with Trait's constructor.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraitJsonAdapter(moshi: Moshi) : JsonAdapter<Trait>() {

    /**
     * selectName returns a key's position in this list, so index i here is branch i below. For i
     * of 1 or more it is also mask bit 1 shl i. "company_types" is read into companyNames.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "type",
        "name",
        "url",
        "icon",
        "text",
        "_type",
        "modal",
        "order",
        "route",
        "vertical",
        "max_version",
        "min_version",
        "utility_name",
        "app_instance_uuid",
        "company_types",
        "available_tabs",
        "header_title"
    )

    /**
     * Non-null adapter used only for uuid; if it yields null the read throws, because uuid has no
     * default.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "uuid"
        )

    /**
     * Shared by every optional String property, not only type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "type"
        )

    /**
     * Boxed Boolean and Integer types, here and below, let a JSON null come through as null
     * instead of failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "modal"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "order"
        )

    /**
     * Built from a parameterized List<String> type so each element is decoded as a String. It
     * serves both company_types and available_tabs.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "companyNames"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Trait>? = null

    /**
     * Every local starts as null. A repeated key overwrites the earlier value and clears the same
     * bit again, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Trait {
        var uuid: String? = null
        var type: String? = null
        var name: String? = null
        var url: String? = null
        var icon: String? = null
        var text: String? = null
        var _type: String? = null
        var modal: Boolean? = null
        var order: Int? = null
        var route: String? = null
        var vertical: String? = null
        var maxVersion: String? = null
        var minVersion: String? = null
        var utilityName: String? = null
        var appInstanceUuid: String? = null
        var companyNames: List<String>? = null
        var availableTabs: List<String>? = null
        var headerTitle: String? = null
        // A cleared bit marks a parameter that was read from JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // uuid clears no bit because it has no default; a missing uuid is caught after
                    // the loop instead.
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the "" default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    _type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    modal = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    vertical = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    maxVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    minVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    utilityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    appInstanceUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    companyNames = nullableListOfStringAdapter.fromJson(reader)
                    // -32769 is 32768.inv(), which clears bit 15; the next two branches clear bits
                    // 16 and 17 the same way.
                    mask0 = mask0 and -32769
                }

                16 -> {
                    availableTabs = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }

                17 -> {
                    headerTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
            }
        }
        reader.endObject()

        // Clearing bits 1 to 17 gives -1 minus (2^18 - 2) = -262143. Bit 0 stays set because uuid
        // never clears it. At that value every optional key was present, so a direct call is
        // enough. Example: JSON with only uuid and name gives -1 and 4.inv() = -5. The defaults
        // constructor then runs with -5, keeps the name that was read, and fills the other sixteen
        // optional fields with their defaults.
        return if (mask0 == -262143) Trait(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            type = type,
            name = name,
            url = url,
            icon = icon,
            text = text,
            _type = _type,
            modal = modal,
            order = order,
            route = route,
            vertical = vertical,
            maxVersion = maxVersion,
            minVersion = minVersion,
            utilityName = utilityName,
            appInstanceUuid = appInstanceUuid,
            companyNames = companyNames,
            availableTabs = availableTabs,
            headerTitle = headerTitle
        ) else (constructorRef ?: Trait::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // The parameter list above mirrors Trait's eighteen properties in order, followed by
            // the Int mask and the marker the synthetic constructor takes. Any new property needs
            // its type added there at the matching position.
            constructorRef = it
        }).newInstance(
            uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            type,
            name,
            url,
            icon,
            text,
            _type,
            modal,
            order,
            route,
            vertical,
            maxVersion,
            minVersion,
            utilityName,
            appInstanceUuid,
            companyNames,
            availableTabs,
            headerTitle,
            mask0,
            null
        )
    }

    /**
     * Capacity 27 is the exact length of "GeneratedJsonAdapter(Trait)".
     */
    override fun toString() = buildString(27) {
        append("GeneratedJsonAdapter(").append("Trait").append(')')
    }

    /**
     * Writes all eighteen keys in declaration order. Null properties go through the nullable
     * adapters, and whether their names then appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Trait?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("_type")
        nullableStringAdapter.toJson(writer, value_._type)
        writer.name("modal")
        nullableBooleanAdapter.toJson(writer, value_.modal)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.route)
        writer.name("vertical")
        nullableStringAdapter.toJson(writer, value_.vertical)
        writer.name("max_version")
        nullableStringAdapter.toJson(writer, value_.maxVersion)
        writer.name("min_version")
        nullableStringAdapter.toJson(writer, value_.minVersion)
        writer.name("utility_name")
        nullableStringAdapter.toJson(writer, value_.utilityName)
        writer.name("app_instance_uuid")
        nullableStringAdapter.toJson(writer, value_.appInstanceUuid)
        writer.name("company_types")
        nullableListOfStringAdapter.toJson(writer, value_.companyNames)
        writer.name("available_tabs")
        nullableListOfStringAdapter.toJson(writer, value_.availableTabs)
        writer.name("header_title")
        nullableStringAdapter.toJson(writer, value_.headerTitle)
        writer.endObject()
    }
}
