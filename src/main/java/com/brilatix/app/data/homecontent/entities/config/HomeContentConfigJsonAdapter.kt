/*
 * Converts HomeContentConfig to and from JSON for Moshi. Reading picks out three known keys, skips
 * the rest and clears one mask bit for each key it finds. When all three are present, the primary
 * constructor runs. Otherwise the reflected default-arguments constructor receives the mask and
 * fills in the empty defaults. Writing always emits the three names in a fixed order.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeContentConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HomeContentConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header", 
        "utility-buttons", 
        "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "header")

    /**
     * Utility buttons have no element type, so Moshi yields plain maps, lists, strings, Doubles,
     * Booleans or nulls for each entry.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "utilityButtons")

    /**
     * Each list element is decoded by the ConfigContent adapter that moshi supplies.
     */
    private val nullableListOfConfigContentAdapter: JsonAdapter<List<ConfigContent>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConfigContent::class.java), emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<HomeContentConfig>? = null

    override fun fromJson(reader: JsonReader): HomeContentConfig {
        reader.beginObject()
        var header: String? = null
        var utilityButtons: List<Any>? = null
        var content: List<ConfigContent>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask= -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    utilityButtons = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null here clears the bit as well, so content stays null instead of
                    // becoming an empty list.
                    content = nullableListOfConfigContentAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"content": []} clears only bit 2, giving 0xfffffffb, so header defaults to ""
        // and utilityButtons to an empty list, while content keeps the parsed empty list.
        return if (mask == 0xfffffff8.toInt()) {
            HomeContentConfig(
                header = header,
                utilityButtons = utilityButtons,
                content = content
            )
        } else {
            // The constructor is looked up by reflection on first use and reused afterwards; its
            // Int parameter is the default mask and its marker argument is passed as null.
            val localConstructor = constructorRef ?: HomeContentConfig::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                header, 
                utilityButtons, 
                content, 
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeContentConfig?) {
        // Null values are rejected here, so callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("utility-buttons")
        nullableListOfAnyAdapter.toJson(writer, value_.utilityButtons)
        writer.name("content")
        nullableListOfConfigContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeContentConfig)"
    }
}
