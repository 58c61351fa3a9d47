/*
 * Reads and writes WelteLinCreatePostReplyBody as a JSON object with a single body key, and
 * ignores any other keys on input. fromJson tracks in a one-bit mask whether body was seen. It
 * then picks either the plain constructor or a default-argument constructor found by reflection,
 * which it caches in constructorRef for later calls. toJson writes only body.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WelteLinCreatePostReplyBodyJsonAdapter(moshi: Moshi) : JsonAdapter<WelteLinCreatePostReplyBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<WelteLinCreatePostReplyBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinCreatePostReplyBody {
        var body: String? = null
        // Bit 0 stays set until body is read; a repeated body key just overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    body = this.nullableStringAdapter.fromJson(reader)
                    // $mask = mask & inv(1 shl index)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x2 means bit 0 was cleared, so body was present, even as JSON null, and the plain
        // constructor takes it as it is.
        return if (mask0 == -0x2) {
            @Suppress("UNCHECKED_CAST") WelteLinCreatePostReplyBody(
                body = body
            )
        } else {
            @Suppress("UNNECESSARY_SAFE_CALL")
            val localConstructorRef = this.constructorRef
            // The synthetic constructor takes the field, the mask and a marker; with mask -1 it
            // substitutes the declared default null for body. The lookup is stored after its first
            // use, so later reads with body missing skip reflection.
            val constructorRef = localConstructorRef ?: WelteLinCreatePostReplyBody::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST") constructorRef.newInstance(body, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinCreatePostReplyBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        this.nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinCreatePostReplyBody)"
}
