/*
 * Converts DeviceTokensRequest to and from JSON with Moshi. Reading keeps a local copy of each
 * field and clears one mask bit for each key it sees. After the object closes, the mask picks
 * either the normal constructor or a cached reflective one that fills unseen fields from their
 * defaults. Writing names all three keys in a fixed order.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeviceTokensRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTokensRequest>() {
    /**
     * Indexes match the branches in fromJson: 0 is device_token, 1 is platform and 2 is app_uuid.
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_token", "platform",
            "app_uuid")

    /**
     * One String adapter serves all three fields; the name argument only labels it in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceToken")

    @Volatile
    private var constructorRef: Constructor<DeviceTokensRequest>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DeviceTokensRequest").append(')') }

    override fun fromJson(reader: JsonReader): DeviceTokensRequest {
        var deviceToken: String? = null
        var platform: String? = null
        var appUuid: String? = null
        // Starts with every bit set, and bit i is cleared when key i is read, even if its value is
        // null. Example: reading only device_token clears bit 0 and leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // deviceToken
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // platform
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // appUuid
                    appUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys appeared, so no
        // defaults are needed.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeviceTokensRequest(
                deviceToken = deviceToken,
                platform = platform,
                appUuid = appUuid
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then invoke the real
            // constructor
            val localConstructor: Constructor<DeviceTokensRequest> = this.constructorRef
                ?: DeviceTokensRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set mask bits make the defaults constructor use declared defaults. With mask -2,
            // platform and appUuid come from defaults, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                deviceToken,
                platform,
                appUuid,
                mask0,
                null
            ) // DefaultConstructorMarker
        }
    }

    override fun toJson(writer: JsonWriter, `value`: DeviceTokensRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in option order, whatever order they were read in.
        writer.beginObject()
        writer.name("device_token")
        nullableStringAdapter.toJson(writer, value.deviceToken)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value.platform)
        writer.name("app_uuid")
        nullableStringAdapter.toJson(writer, value.appUuid)
        writer.endObject()
    }
}
