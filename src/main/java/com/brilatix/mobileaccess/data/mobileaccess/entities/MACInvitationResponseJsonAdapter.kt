/*
 * Converts MACInvitationResponse to and from a JSON object whose only recognized key is data, a
 * nullable list of UserInvitations read through the adapter Moshi supplies for that list type.
 * fromJson records in a bit mask whether data appeared; if it did, it calls the ordinary
 * constructor, otherwise it calls the default-arguments constructor, which is found by reflection
 * once and cached in constructorRef. toJson always writes the data key.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MACInvitationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MACInvitationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfUserInvitationsAdapter: JsonAdapter<List<UserInvitations>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserInvitations::class.java), emptySet(),"data")

    /**
     * Filled on the first parse that lacks data; volatile so other threads see the cached
     * constructor, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MACInvitationResponse>? = null

    override fun fromJson(reader: JsonReader): MACInvitationResponse {
        var data: List<UserInvitations>? = null
        // Each bit set in mask0 marks a property that still needs its default; -1 starts with
        // every bit set, and reading data clears bit 0, giving -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfUserInvitationsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data": null} also clears bit 0, so mask0 is -2 and the explicit null is
        // passed instead of the default.
        if (mask0 == -2) {
            return MACInvitationResponse(
                data = data
            )
        }
        // Missing properties take their declared defaults through the synthetic default-arguments constructor.
        val localConstructor: Constructor<MACInvitationResponse> = this.constructorRef
            ?: MACInvitationResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MACInvitationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfUserInvitationsAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the result: 21 characters of prefix, 21 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MACInvitationResponse").append(')')
    }
}
