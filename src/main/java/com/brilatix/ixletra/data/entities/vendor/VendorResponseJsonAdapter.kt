/*
 * Converts the VendorResponse envelope to and from JSON. Its only known key, "data", carries a
 * Vendor that is handled by the Vendor adapter obtained from Moshi. Reading records in a one-bit
 * mask whether "data" appeared. If it did not, the response is built through a cached reflective
 * defaults constructor. Writing names "data" with whatever vendor holds.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VendorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VendorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    /**
     * Resolved from Moshi, so whichever Vendor adapter Moshi returns decides how the inner object
     * is parsed.
     */
    private val nullableVendorAdapter = moshi.adapter<Vendor?>(
        Vendor::class.java,
        emptySet(),
        "vendor"
    )

    /**
     * Filled only the first time a body lacks "data". A race between threads at most repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VendorResponse>? = null

    override fun fromJson(reader: JsonReader): VendorResponse {
        var vendor: Vendor? = null
        // A set bit marks a property that was not read; it then takes the constructor's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vendor = nullableVendorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Any key other than "data" is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared and the other 31 stay set, so 0xfffffffe means "data" was
        // read, even as null. An absent key leaves -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return VendorResponse(
                vendor = vendor
            )
        } else {
            val localConstructor: Constructor<VendorResponse> = this.constructorRef
                ?: VendorResponse::class.java.getDeclaredConstructor(
                    Vendor::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With bit 0 still set, VendorResponse's own default for vendor is used; null fills
            // the marker parameter.
            return localConstructor.newInstance(
                vendor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VendorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null vendor is passed to the adapter, and the writer's serializeNulls setting decides
        // whether "data" is kept.
        nullableVendorAdapter.toJson(writer, value_.vendor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VendorResponse)"
    }
}
