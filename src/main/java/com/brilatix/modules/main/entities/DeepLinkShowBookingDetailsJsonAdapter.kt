/*
 * Converts a DeepLinkShowBookingDetails to and from a JSON object with the single key
 * "transactionUuid", using a nullable String adapter. fromJson skips unknown keys and clears bit 0
 * of a mask once the key is read. If the key was present it uses the one-argument constructor;
 * otherwise it calls the defaults constructor by reflection and caches it in constructorRef.
 * toJson writes the key even when its value is null.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeepLinkShowBookingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLinkShowBookingDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionUuid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transactionUuid")

    @Volatile
    private var constructorRef: Constructor<DeepLinkShowBookingDetails>? = null

    override fun fromJson(reader: JsonReader): DeepLinkShowBookingDetails {
        reader.beginObject()
        var transactionUuid: String? = null
        // Each bit still set marks a field that was absent and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transactionUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // Reading the key gives -1 and ~1 = -2. Without the key the mask stays -1, and the
        // reflective constructor applies the default.
        if (mask == -2) {
            return DeepLinkShowBookingDetails(transactionUuid)
        }
        val localConstructor: Constructor<DeepLinkShowBookingDetails> = this.constructorRef
            ?: DeepLinkShowBookingDetails::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bit 0 still set in the mask makes the constructor use the default null, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(transactionUuid, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DeepLinkShowBookingDetails?) {
        // A null object is rejected here; an adapter wrapped with nullSafe() writes null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("transactionUuid")
        nullableStringAdapter.toJson(writer, value.transactionUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeepLinkShowBookingDetails)"
}
