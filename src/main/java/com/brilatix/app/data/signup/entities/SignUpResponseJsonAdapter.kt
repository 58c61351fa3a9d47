/*
 * Converts between JSON objects and SignUpResponse for Moshi. fromJson accepts keys in any order
 * and routes each known key to a shared String or Int adapter. It records in a bit mask which keys
 * it saw, then builds the object with the plain constructor when all four appeared, or otherwise
 * through a cached reflective defaults constructor. toJson writes the four keys in one fixed
 * order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SignUpResponse>() {
    /**
     * The order of these keys fixes the indexes 0 to 3 that selectName returns, and the when
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "path", "statusCode", "timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "statusCode")

    @Volatile
    private var constructorRef: Constructor<SignUpResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SignUpResponse)"

    override fun fromJson(reader: JsonReader): SignUpResponse {
        // Starts with all bits set; each key read clears its own bit (message 1, path 2,
        // statusCode 4, timestamp 8), so all four present gives -1 & ~15 = -16.
        var mask0 = -1
        val statusCode: SignUpResponse
        reader.beginObject()
        var message: String? = null
        var path: String? = null
        var statusCode1: Int? = null
        var timestamp: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    path = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    statusCode1 = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    timestamp = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // All four properties were present, so no defaults are needed
        if (mask0 == -16){
            statusCode = SignUpResponse(
                    message = message,
                    path = path,
                    statusCode = statusCode1,
                    timestamp = timestamp
            )
        } else {
            // Bits still set in mask0 tell this constructor which parameters take their declared
            // defaults; e.g. only message present leaves mask0 = -2, so path, statusCode and
            // timestamp become null.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = SignUpResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter that separates this constructor from
            // the plain one.
            statusCode = localConstructor!!.newInstance(message, path, statusCode1, timestamp, mask0, null)
        }
        return statusCode

    }

    /**
     * Every key is written even when its value is null, and the writer's own null setting decides
     * what is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SignUpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value_.path)
        writer.name("statusCode")
        this.nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("timestamp")
        this.nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
