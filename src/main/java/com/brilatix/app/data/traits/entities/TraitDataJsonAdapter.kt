/*
 * Moshi adapter that streams TraitData in and out. fromJson walks the object's keys and hands the
 * "data" value to the TraitUtilityButtons adapter taken from the shared Moshi instance. A bit mask
 * records whether that key appeared, and toJson writes the single key back.
 */
package com.brilatix.app.data.traits.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraitDataJsonAdapter(moshi: Moshi) : JsonAdapter<TraitData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableTraitUtilityButtonsAdapter: JsonAdapter<TraitUtilityButtons?> =
        moshi.adapter(TraitUtilityButtons::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TraitData>? = null

    override fun fromJson(reader: JsonReader): TraitData {
        var data: TraitUtilityButtons? = null
        // A cleared bit marks a parameter that was read from JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = nullableTraitUtilityButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()

        // If "data" was read, bit 0 is cleared and -1 becomes 1.inv() = -2, so the plain
        // constructor is used. Otherwise reflection finds the defaults constructor once and caches
        // it, and it is called with mask -1 so Kotlin supplies the null default.
        return if (mask0 == -2) TraitData(
            data = data
        ) else (constructorRef ?: TraitData::class.java.getDeclaredConstructor(
            TraitUtilityButtons::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(data, mask0, null)
    }

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(TraitData)".
     */
    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(").append("TraitData").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: TraitData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTraitUtilityButtonsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
