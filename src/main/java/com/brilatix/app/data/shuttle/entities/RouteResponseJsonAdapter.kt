/*
 * Handles the outermost response object, whose data key is decoded by Moshi's RouteResponseData
 * adapter and stored as responseData. The flow is the same as for the inner wrapper: one mask bit
 * tracks whether data appeared, a missing key goes through the cached defaults-filling
 * constructor, and unknown keys are skipped.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouteResponse>() {
    /**
     * Stays null until a response without data is read, then keeps that constructor for every
     * later call.
     */
    @Volatile
    private var constructorRef: Constructor<RouteResponse>? = null

    /**
     * The JSON name here is data, while the Kotlin property and the adapter's field name are
     * responseData.
     */
    private val options = JsonReader.Options.of("data")
    private val nullableRouteResponseDataAdapter = moshi.adapter<RouteResponseData?>(
        RouteResponseData::class.java,
        emptySet(),
        "responseData"
    )

    override fun fromJson(reader: JsonReader): RouteResponse {
        var mask0 = -1
        var responseData: RouteResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseData = nullableRouteResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If data was read, bit 0 is cleared and the primary constructor is used. For {} the mask
        // stays -1 and the reflective constructor supplies the default.
        return if (mask0 == 0xfffffffe.toInt()) {
            RouteResponse(responseData)
        } else {
            // The lookup needs RouteResponseData, the primitive Int mask and the
            // DefaultConstructorMarker, matching RouteResponse's single property.
            val localConstructor: Constructor<RouteResponse> = this.constructorRef ?: RouteResponse::class.java.getDeclaredConstructor(
                RouteResponseData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                responseData,
                mask0,
                null
            )
        }
    }

    /**
     * A null response is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RouteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Only the data key is written, so any unknown keys skipped on reading are lost on a round
        // trip.
        writer.beginObject()
        writer.name("data")
        nullableRouteResponseDataAdapter.toJson(writer, value.responseData)
        writer.endObject()
    }

    /**
     * 35 is the length of GeneratedJsonAdapter(RouteResponse).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("RouteResponse")
        append(')')
    }
}
