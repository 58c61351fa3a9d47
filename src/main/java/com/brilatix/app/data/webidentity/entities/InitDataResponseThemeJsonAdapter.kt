/*
 * Converts InitDataResponseTheme to and from JSON objects using Moshi. fromJson matches each key
 * against a fixed name list and hands the value to a string or FontsHolder adapter obtained from
 * the Moshi instance. It records in a bit mask which keys appeared. If every key appeared, it
 * calls the primary constructor. Otherwise it calls, by reflection, the Kotlin default-argument
 * constructor, which is cached after the first lookup. toJson writes all four keys in a fixed
 * order.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.theme.entities.FontsHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitDataResponseThemeJsonAdapter(moshi: Moshi) : JsonAdapter<InitDataResponseTheme>() {

    /**
     * The index of each name is what selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primary1",
        "primary2", "primary_font_color", "font"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "primary1")

    private val nullableFontsHolderAdapter: JsonAdapter<FontsHolder?> =
        moshi.adapter(FontsHolder::class.java, emptySet(), "font")

    @Volatile
    private var constructorRef: Constructor<InitDataResponseTheme>? = null

    override fun fromJson(reader: JsonReader): InitDataResponseTheme {
        reader.beginObject()
        var primary1: String? = null
        var primary2: String? = null
        var primaryFontColor: String? = null
        var font: FontsHolder? = null
        // Every bit starts set, meaning "use the default"; reading a key clears its bit. A key
        // given as JSON null therefore yields null rather than the default, and a repeated key
        // keeps its last value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra server
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    primary1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    primary2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    primaryFontColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    font = nullableFontsHolderAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear, so every key was present. Example: only primary1
        // and font gives -1 & ~1 & ~8 = -10, leaving bits 1 and 2 set, so primary2 and
        // primaryFontColor take their declared defaults.
        return if (mask == -16) {
            InitDataResponseTheme(primary1, primary2, primaryFontColor, font)
        } else {
            val localConstructor = constructorRef ?: InitDataResponseTheme::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, FontsHolder::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                primary1,
                primary2,
                primaryFontColor,
                font,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InitDataResponseTheme?) {
        // A null top-level value is rejected here. Null fields are still passed to their adapters
        // as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary1")
        nullableStringAdapter.toJson(writer, value.primary1)
        writer.name("primary2")
        nullableStringAdapter.toJson(writer, value.primary2)
        writer.name("primary_font_color")
        nullableStringAdapter.toJson(writer, value.primaryFontColor)
        writer.name("font")
        nullableFontsHolderAdapter.toJson(writer, value.font)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InitDataResponseTheme)"
    }
}
