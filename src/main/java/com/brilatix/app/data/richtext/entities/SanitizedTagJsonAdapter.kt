/*
 * Reads and writes SanitizedTag as a JSON object with uuid and tag keys. fromJson accepts keys in
 * any order, skips unknown keys, and tracks which fields appeared in a bitmask. That mask picks
 * either the plain constructor or a reflective one that fills in Kotlin defaults.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SanitizedTagJsonAdapter(moshi: Moshi) : JsonAdapter<SanitizedTag>() {
    /**
     * selectName returns index 0 for uuid and 1 for tag, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "uuid",
    )

    /**
     * Caches the reflective constructor after its first lookup. Volatile makes the stored value
     * visible across threads, and concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SanitizedTag>? = null

    override fun fromJson(reader: JsonReader): SanitizedTag {
        var tag: String? = null
        var uuid: String? = null
        // A bit stays set for each field missing from the JSON, so its default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // stays null instead of taking the empty default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, meaning both keys were seen and no defaults are
        // needed.
        if (mask0 == -4) {
            return SanitizedTag(
                uuid = uuid,
                tag = tag,
            )
        } else {
            // The synthetic constructor takes the mask and a marker argument. For example, mask -2
            // (only uuid seen) makes it give tag its default empty string.
            val localConstructor: Constructor<SanitizedTag> = this.constructorRef
                ?: SanitizedTag::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                uuid,
                tag,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SanitizedTag?) {
        // Null values are rejected here, so callers that need them must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(
            writer, value.uuid,
        )
        writer.name("tag")
        nullableStringAdapter.toJson(
            writer, value.tag,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SanitizedTag)"
}
