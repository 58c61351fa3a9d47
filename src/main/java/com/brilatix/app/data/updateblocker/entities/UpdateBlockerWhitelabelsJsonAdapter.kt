/*
 * Reads and writes the JSON object for UpdateBlockerWhitelabels, whose only key is "whitelabels",
 * handing the list itself to a nested Moshi adapter. fromJson tracks in a bit mask whether the key
 * appeared; if it did, it calls the constructor directly, and if not, it calls Kotlin's
 * default-argument constructor so the class's own default fills the field.
 */
package com.brilatix.app.data.updateblocker.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBlockerWhitelabelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateBlockerWhitelabels>() {
    /**
     * Index 0 here is the case that selectName returns for "whitelabels" in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("whitelabels")

    private val nullableListOfUpdateBlockerWhitelabelAdapter:
        JsonAdapter<List<UpdateBlockerWhitelabel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UpdateBlockerWhitelabel::class.java),
            emptySet(), "whitelabels")

    /**
     * Looked up reflectively on the first parse that lacks the key, then reused; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateBlockerWhitelabels>? = null

    override fun fromJson(reader: JsonReader): UpdateBlockerWhitelabels {
        var whitelabels: List<UpdateBlockerWhitelabel>? = null
        // All bits set means every parameter still needs its default; bit 0 stands for
        // whitelabels.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    whitelabels = nullableListOfUpdateBlockerWhitelabelAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value was null, so an explicit null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning the key was present.
        if (mask0 == -2) {
            return UpdateBlockerWhitelabels(
                whitelabels = whitelabels,
            )
        }
        val localConstructor: Constructor<UpdateBlockerWhitelabels> =
            constructorRef
                ?: UpdateBlockerWhitelabels::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Mask -1 tells this constructor to use the default for whitelabels, and the ignored
        // whitelabels argument is then null.
        return localConstructor.newInstance(
            whitelabels,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateBlockerWhitelabels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("whitelabels")
        nullableListOfUpdateBlockerWhitelabelAdapter.toJson(writer, value_.whitelabels)
        writer.endObject()
    }

    /**
     * Capacity 46 is exactly the length of "GeneratedJsonAdapter(UpdateBlockerWhitelabels)": 21 +
     * 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateBlockerWhitelabels").append(')')
    }
}
