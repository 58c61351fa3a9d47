/*
 * Reads and writes ExternalAuthTokenNotFoundError as a JSON object with a single data key. The
 * nested object is handled by whatever adapter Moshi supplies for ErrorData. fromJson skips
 * unknown keys and tracks in a bit mask whether data appeared. It then uses either the direct
 * constructor or a cached reflective default-arguments constructor. toJson always emits data.
 */
package com.brilatix.ixletra.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class ExternalAuthTokenNotFoundErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalAuthTokenNotFoundError>() {
    /**
     * Only the key data is recognised, and its value fills the errorData property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableErrorDataAdapter: JsonAdapter<ErrorData?> = moshi.adapter(
        ErrorData::class.java, emptySet(), "errorData"
    )

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(ExternalAuthTokenNotFoundError)") }

    @Volatile
    private var constructorRef: Constructor<ExternalAuthTokenNotFoundError>? = null

    override fun fromJson(reader: JsonReader): ExternalAuthTokenNotFoundError {
        reader.beginObject()
        var errorData: ErrorData? = null
        // Bit 0 stands for errorData and is cleared once data is read, even when its value is JSON
        // null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    errorData = nullableErrorDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // {"data":{"code":"E1"}} ends with mask -2 and uses the direct constructor; a body without
        // data keeps -1, goes reflective, and leaves errorData at its default of null.
        return if (mask == -2) {
            ExternalAuthTokenNotFoundError(errorData)
        } else {
            // a missing field leaves its bit set, so the default-arguments constructor fills it in
            val localConstructorRef = constructorRef
                ?: ExternalAuthTokenNotFoundError::class.java.getDeclaredConstructor(
                    ErrorData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments are the parsed value, the mask of missing fields, and null for the
            // marker slot.
            localConstructorRef.newInstance(
                errorData, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExternalAuthTokenNotFoundError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // data is always written, so a null errorData produces "data":null.
        writer.name("data")
        nullableErrorDataAdapter.toJson(writer, value_.errorData)
        writer.endObject()
    }
}
