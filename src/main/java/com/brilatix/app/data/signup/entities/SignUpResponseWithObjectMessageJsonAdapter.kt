/*
 * Maps JSON objects to SignUpResponseWithObjectMessage and back for Moshi. fromJson passes the
 * message value to the adapter Moshi resolves for ObjectMessage and passes the other keys to
 * String and Int adapters. It tracks which keys were present in mask0, then uses the plain
 * constructor when all four appeared, or otherwise a cached reflective defaults constructor.
 * toJson emits the keys in one fixed order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpResponseWithObjectMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SignUpResponseWithObjectMessage>() {
    /**
     * selectName returns indexes 0 to 3 in this order, so this list must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "path", "statusCode", "timestamp")

    /**
     * Resolved once from the Moshi instance passed in, so ObjectMessage parsing follows whatever
     * adapter that instance provides.
     */
    private val nullableObjectMessageAdapter: JsonAdapter<ObjectMessage?> =
            moshi.adapter<ObjectMessage?>(ObjectMessage::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "path")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "statusCode")

    /**
     * Shared across calls and written without locking; the worst case is a repeated reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SignUpResponseWithObjectMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SignUpResponseWithObjectMessage)"

    override fun fromJson(reader: JsonReader): SignUpResponseWithObjectMessage {
        // -1 has every bit set, and reading message, path, statusCode or timestamp clears bit 1,
        // 2, 4 or 8; e.g. only path and timestamp give -1 & ~2 & ~8 = -11.
        var mask0 = -1
        val statusCode: SignUpResponseWithObjectMessage
        reader.beginObject()
        var message: ObjectMessage? = null
        var path: String? = null
        var statusCode1: Int? = null
        var timestamp: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's whole value, including nested objects, before the
                    // loop continues.
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value read is JSON null, because presence
                    // rather than content decides whether a default applies.
                    message = this.nullableObjectMessageAdapter.fromJson(reader)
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
            statusCode = SignUpResponseWithObjectMessage(
                    message = message,
                    path = path,
                    statusCode = statusCode1,
                    timestamp = timestamp
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the four property types followed by the int mask and the
                // marker type; with mask0 = -11, message and statusCode fall back to null.
                localConstructor = SignUpResponseWithObjectMessage::class.java.getDeclaredConstructor(
                        ObjectMessage::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The final null fills the marker slot.
            statusCode = localConstructor!!.newInstance(message, path, statusCode1, timestamp, mask0, null)
        }
        return statusCode

    }

    override fun toJson(writer: JsonWriter, value_: SignUpResponseWithObjectMessage?) {
        // A null top-level value is rejected here, so callers that may pass null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableObjectMessageAdapter.toJson(writer, value_.message)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value_.path)
        writer.name("statusCode")
        this.nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("timestamp")
        this.nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
