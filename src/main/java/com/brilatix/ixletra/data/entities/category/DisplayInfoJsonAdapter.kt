/*
 * Reads a JSON object with keys title, image_1 and image_2 into a DisplayInfo and writes one back,
 * using Moshi's String adapter for title and its untyped adapter for both images. fromJson tracks
 * which keys it saw in a bit mask. If any key is missing, it builds the object through a
 * constructor found by reflection, so absent properties keep their declared defaults.
 */
package com.brilatix.ixletra.data.entities.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInfo>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns below; keys not
     * in this list give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "image_1", "image_2")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "image1")

    @Volatile
    private var constructorRef: Constructor<DisplayInfo>? = null

    override fun fromJson(reader: JsonReader): DisplayInfo {
        var result: DisplayInfo? = null
        // All bits start set, and reading title, image_1 or image_2 clears bit 0, 1 or 2, so a bit
        // that is still set marks an absent key. An explicit JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        var title: String? = null
        var image1: Any? = null
        var image2: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    image1 = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    image2 = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // This value means bits 0 to 2 are all clear. Example: if only title is present, mask0
        // ends at -2, so the reflective path gives image1 and image2 their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            result = DisplayInfo(title, image1, image2)
        } else {
            var constructor: Constructor<DisplayInfo>? = constructorRef
            if (constructor == null) {
                // This is Kotlin's default-argument constructor, cached in the volatile field so
                // reflection runs only for the first incomplete object.
                constructor = DisplayInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            result = constructor!!.newInstance(title, image1, image2, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: DisplayInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image_1")
        nullableAnyAdapter.toJson(writer, value.image1)
        writer.name("image_2")
        nullableAnyAdapter.toJson(writer, value.image2)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("DisplayInfo").append(')')
        }.toString()
    }
}
