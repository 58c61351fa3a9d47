/*
 * Converts BranchActions to and from JSON with Moshi's streaming API. fromJson walks the object,
 * passes the showBookingDetails value to a delegate adapter, records in a bit mask whether the key
 * appeared, and skips unknown keys. If the key appeared it calls the ordinary constructor;
 * otherwise it calls a reflective constructor that takes the mask, so the declared default
 * applies. toJson always names the key and hands the value, null included, to the delegate.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchActionsJsonAdapter(moshi: Moshi) : JsonAdapter<BranchActions>() {

    /**
     * Index 0 in these options is the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "showBookingDetails"
    )

    private val nullableDeepLinkShowBookingDetailsAdapter: JsonAdapter<DeepLinkShowBookingDetails?> =
        moshi.adapter(DeepLinkShowBookingDetails::class.java, emptySet(), "showBookingDetails")

    /**
     * The reflective constructor is looked up on first need and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<BranchActions>? = null

    override fun fromJson(reader: JsonReader): BranchActions {
        var showBookingDetails: DeepLinkShowBookingDetails? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showBookingDetails = nullableDeepLinkShowBookingDetailsAdapter.fromJson(reader)
                    // Clears bit 0, taking the mask from -1 (all ones) to -2; an explicit JSON
                    // null still counts as present.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only property was present, so the plain constructor is enough.
        if (mask0 == -2) {
            return BranchActions(showBookingDetails)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<BranchActions> = this.constructorRef
                ?: BranchActions::class.java.getDeclaredConstructor(
                    DeepLinkShowBookingDetails::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask and a trailing null marker follow the property argument.
            return localConstructor.newInstance(showBookingDetails, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BranchActions?) {
        if (value_ == null) {
            // A null value is rejected rather than written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showBookingDetails")
        nullableDeepLinkShowBookingDetailsAdapter.toJson(writer, value_.showBookingDetails)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of "GeneratedJsonAdapter(BranchActions)": 21 + 13 +
     * 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BranchActions").append(')')
    }
}
