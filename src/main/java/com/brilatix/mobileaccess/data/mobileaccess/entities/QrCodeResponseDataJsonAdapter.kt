/*
 * Reads and writes QrCodeResponseData, mapping the JSON keys value, type, expires_at and metadata
 * to its four nullable properties. value and type share one nullable string adapter, and the other
 * two use adapters Moshi supplies for Long and AccessMetadata. fromJson clears one mask bit for
 * each key it sees. It builds directly when all four keys appeared and otherwise goes through the
 * cached default-arguments constructor; toJson writes all four keys in a fixed order.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrCodeResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeResponseData>() {
    /**
     * selectName returns the index of a name in this list, so cases 0 to 3 below follow this order
     * and clear mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "type", "expires_at", "metadata")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * javaObjectType requests the boxed Long, so a JSON null reads as null instead of failing as a
     * primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresAt")

    private val nullableAccessMetadataAdapter: JsonAdapter<AccessMetadata?> = moshi.adapter(AccessMetadata::class.java, emptySet(), "metadata")

    /**
     * Looked up only on the first parse that lacks a key; volatile so other threads see the cached
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<QrCodeResponseData>? = null

    override fun fromJson(reader: JsonReader): QrCodeResponseData {
        var value: String? = null
        var type: String? = null
        var expiresAt: Long? = null
        var metadata: AccessMetadata? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    expiresAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    metadata = nullableAccessMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is the inverse of 15, meaning bits 0 to 3 are all cleared. Example:
        // {"value":"a","type":"b"} leaves mask0 at -1 & ~1 & ~2 = -4, so the bits for expiresAt
        // and metadata stay set and those two take their defaults.
        if (mask0 == -16) {
            return QrCodeResponseData(
                value = value,
                type = type,
                expiresAt = expiresAt,
                metadata = metadata
            )
        }
        // Missing properties take their declared defaults through the synthetic default-arguments constructor.
        val localConstructor: Constructor<QrCodeResponseData> = this.constructorRef
            ?: QrCodeResponseData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaObjectType, AccessMetadata::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the default-arguments constructor's
        // signature requires.
        return localConstructor.newInstance(value, type, expiresAt, metadata, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: QrCodeResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("expires_at")
        nullableLongAdapter.toJson(writer, value.expiresAt)
        writer.name("metadata")
        nullableAccessMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QrCodeResponseData").append(')')
    }
}
