/*
 * Converts HomeContentResponse to and from a JSON object whose only known key is data. The nested
 * HomeContentData adapter reads or writes that value. fromJson skips all other keys. If data was
 * present it calls the constructor directly. If data was absent it calls the default-argument
 * constructor through reflection, and that constructor is cached in constructorRef.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class HomeContentResponseJsonAdapter(moshi: Moshi): JsonAdapter<HomeContentResponse>() {
    /**
     * Index 0 from selectName is the data key, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableHomeContentDataAdapter: JsonAdapter<HomeContentData?> = moshi.adapter(HomeContentData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<HomeContentResponse>? = null

    override fun toString(): String = buildString(capacity = 41) {
        append("GeneratedJsonAdapter(").append("HomeContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeContentResponse? {
        reader.beginObject()
        var data: HomeContentData? = null
        // Bit 0 is cleared when data is read, even when the value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableHomeContentDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means data was present. If data is missing, mask0 stays -1, and the
        // reflective call with bit 0 set gives data its default of null. That is the same result
        // as an explicit JSON null.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeContentResponse(
                data
            )
        } else {
            // The field was absent: use the synthetic defaults constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HomeContentResponse> =
                this.constructorRef ?: HomeContentResponse::class.java.getDeclaredConstructor(
                    HomeContentData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The order is the data value, then the mask, then null for the marker parameter.
            val arguments: MutableList<Any?> = mutableListOf(data, mask0, null)
            localConstructor.newInstance(*(arguments.toTypedArray()))
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeContentResponse?) {
        // Null responses are refused. Wrapping the adapter with nullSafe makes JSON null be
        // written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableHomeContentDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
