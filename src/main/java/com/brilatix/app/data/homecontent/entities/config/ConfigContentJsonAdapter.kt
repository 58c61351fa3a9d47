/*
 * Converts ConfigContent to and from JSON for Moshi. Reading collects the four known keys into
 * locals and skips every other key, while a bit mask records which keys appeared. When all four
 * appeared, the primary constructor runs. Otherwise the Kotlin default-arguments constructor is
 * found by reflection, cached, and given the mask so that absent properties get their declared
 * defaults. Writing emits the same four names in a fixed order through the same adapters.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigContentJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigContent>() {
    /**
     * selectName returns the position of a key in this list, so cases 0 to 3 and mask bits 0 to 3
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", 
        "endpoint", 
        "categories", 
        "content")

    private val nullableConfigContentNameAdapter: JsonAdapter<ConfigContentName?> = moshi.adapter(ConfigContentName::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endpoint")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigContent>? = null

    override fun fromJson(reader: JsonReader): ConfigContent {
        reader.beginObject()
        var name: ConfigContentName? = null
        var endpoint: String? = null
        var categories: String? = null
        var content: String? = null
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
                    name = nullableConfigContentNameAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property becomes null
                    // rather than its default; a repeated key overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    endpoint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    categories = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only "name" and "content" leaves the mask at 0xfffffff6, so endpoint
        // and categories get their "" defaults from the constructor below.
        return if (mask == 0xfffffff0.toInt()) {
            ConfigContent(
                name = name,
                endpoint = endpoint,
                categories = categories,
                content = content
            )
        } else {
            // The synthetic constructor takes the four values, then the mask, where a set bit
            // means "use the default", then a marker passed as null.
            val localConstructor = constructorRef ?: ConfigContent::class.java.getDeclaredConstructor(ConfigContentName::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                name, 
                endpoint, 
                categories, 
                content, 
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written even when its value is null; the writer's null settings
        // decide whether those pairs appear in the output.
        writer.beginObject()
        writer.name("name")
        nullableConfigContentNameAdapter.toJson(writer, value_.name)
        writer.name("endpoint")
        nullableStringAdapter.toJson(writer, value_.endpoint)
        writer.name("categories")
        nullableStringAdapter.toJson(writer, value_.categories)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigContent)"
    }
}
