/*
 * Reads and writes DisplayInfo as a JSON object with five optional string keys, all handled by one
 * shared nullable String adapter. fromJson clears one mask bit per key it finds. It builds the
 * object directly when all five keys appeared and otherwise uses a cached reflective
 * default-argument constructor. toJson writes every key in the same fixed order.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInfo>() {
    /**
     * The order here sets the indices 0 to 4 used by the when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description_1", "description_2",
            "image_1", "image_2")

    /**
     * All five properties are nullable String, so this single adapter serves every key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<DisplayInfo>? = null

    /**
     * Capacity 33 matches the result: 21 prefix characters, 11 for DisplayInfo and 1 parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("DisplayInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DisplayInfo? {
        var title: String? = null
        var description1: String? = null
        var description2: String? = null
        var image1: String? = null
        var image2: String? = null
        reader.beginObject()
        // Each cleared bit marks a property present in the JSON
        var localMask = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their value; duplicates keep the last
            // value read.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    description1 = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    description2 = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    image1 = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    image2 = this.nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0x1f.inv() means the low five bits are all cleared, so every key was present. Since
        // every DisplayInfo default is null, a missing key and an explicit JSON null end up the
        // same.
        return if (localMask == 0x1f.inv()) {
            DisplayInfo(title = title,
                    description1 = description1,
                    description2 = description2,
                    image1 = image1,
                    image2 = image2)
        } else {
            // The lookup runs once and is then reused. Its parameters are five Strings, the
            // primitive int mask and the marker; for JSON with only title, mask bits 1 to 4 stay
            // set and those fields take their null defaults.
            val localConstructor: Constructor<DisplayInfo> = this.constructorRef ?: DisplayInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            localConstructor.newInstance(title,
                    description1,
                    description2,
                    image1,
                    image2,
                    localMask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DisplayInfo?) {
        // A null top-level value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written, even when the value read had omitted them.
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("description_1")
        this.nullableStringAdapter.toJson(writer, value.description1)
        writer.name("description_2")
        this.nullableStringAdapter.toJson(writer, value.description2)
        writer.name("image_1")
        this.nullableStringAdapter.toJson(writer, value.image1)
        writer.name("image_2")
        this.nullableStringAdapter.toJson(writer, value.image2)
        writer.endObject()
    }
}
