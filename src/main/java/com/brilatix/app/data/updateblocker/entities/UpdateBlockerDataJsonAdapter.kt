/*
 * Reads and writes UpdateBlockerData as a JSON object whose only key is "data", delegating the
 * nested object to the adapter Moshi supplies for UpdateBlockerWhitelabels. Unknown keys are
 * skipped, and if "data" appears twice, the last value read is kept.
 */
package com.brilatix.app.data.updateblocker.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UpdateBlockerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateBlockerData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableUpdateBlockerWhitelabelsAdapter: JsonAdapter<UpdateBlockerWhitelabels?> =
        moshi.adapter(UpdateBlockerWhitelabels::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UpdateBlockerData>? = null

    override fun fromJson(reader: JsonReader): UpdateBlockerData? {
        var data: UpdateBlockerWhitelabels? = null
        // Bit 0 stays set while "data" is absent; reading it, even as JSON null, clears it and
        // gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableUpdateBlockerWhitelabelsAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was present, the public constructor gets the parsed value. If it was absent,
        // the mask stays -1 and the constructor that takes the mask and a marker applies the
        // declared default. That default is null, so an absent key and a JSON null both end with
        // data equal to null.
        if (mask0 == 0xfffffffe.toInt()) {
            return UpdateBlockerData(
                data = data,
            )
        }
        val localConstructor: Constructor<UpdateBlockerData> =
            this.constructorRef ?: UpdateBlockerData::class.java.getDeclaredConstructor(
                UpdateBlockerWhitelabels::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            data,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateBlockerData?,
    ) {
        // A null top-level value is rejected instead of written; wrapping the adapter with
        // nullSafe() makes it emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableUpdateBlockerWhitelabelsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("UpdateBlockerData").append(')')
        }
}
