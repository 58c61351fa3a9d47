/*
 * Maps a JSON object with one data key to UniversalContentResponse and back, passing the nested
 * value to the UniversalContentData adapter taken from Moshi. Missing data routes construction
 * through the default-arguments constructor, fetched by reflection on first need and kept in a
 * volatile field for later calls. Other keys are skipped.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UniversalContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversalContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableUniversalContentDataAdapter: JsonAdapter<UniversalContentData?> =
            moshi.adapter(UniversalContentData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UniversalContentResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UniversalContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UniversalContentResponse {
        var data: UniversalContentData? = null
        // Starts with all bits set; clearing bit 0 records that data was present, whatever its
        // value.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableUniversalContentDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only unknown keys leaves mask at -1, so the reflective path runs
        // and data gets its declared default.
        return if (mask == 0xfffffffe.toInt()) {
            UniversalContentResponse(
                data
            )
        } else {
            val localConstructor = this.constructorRef
            if (localConstructor == null) {
                val constructor = UniversalContentResponse::class.java.getDeclaredConstructor(
                    UniversalContentData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UniversalContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Null data is passed to the nested adapter, which writes a JSON null; serializeNulls on
        // the writer decides whether the data name is kept.
        nullableUniversalContentDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
