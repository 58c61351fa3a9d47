/*
 * Maps WelteLinEmailBody to and from a JSON object keyed to, body and subject, and reads and
 * writes all three through one nullable String adapter. While reading, a bit mask records which
 * keys appeared. Missing keys are filled by the Kotlin default-argument constructor, which is
 * looked up by reflection once and kept in constructorRef. Writing emits the three keys in the
 * same order.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class WelteLinEmailBodyJsonAdapter(moshi: Moshi) : JsonAdapter<WelteLinEmailBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("to", "body", "subject")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "to")

    @Volatile
    private var constructorRef: Constructor<WelteLinEmailBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinEmailBody {
        var to: String? = null
        var body: String? = null
        var subject: String? = null
        // Bits 0, 1 and 2 match to, body and subject. An absent key is not the same as a null one:
        // an absent key leaves its bit set and yields the default empty string, while an explicit
        // JSON null clears the bit and yields null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    to = this.nullableStringAdapter.fromJson(reader)
                    // $mask = mask & inv(1 shl index)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    body = this.nullableStringAdapter.fromJson(reader)
                    // $mask = mask & inv(1 shl index)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    subject = this.nullableStringAdapter.fromJson(reader)
                    // $mask = mask & inv(1 shl index)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"to":"a","body":"b"} clears bits 0 and 1 and gives -4, not -8, so subject
        // comes from the default constructor as "".
        return if (mask0 == -0x8) {
            @Suppress("UNCHECKED_CAST") WelteLinEmailBody(
                to = to,
                body = body,
                subject = subject
            )
        } else {
            @Suppress("UNNECESSARY_SAFE_CALL")
            val localConstructorRef = this.constructorRef
            // The parameter types must match the synthetic constructor exactly: three Strings,
            // then the Int mask, then the marker type; newInstance passes null for the marker.
            val constructorRef = localConstructorRef ?: WelteLinEmailBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST") constructorRef.newInstance(to, body, subject, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinEmailBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        this.nullableStringAdapter.toJson(writer, value_.to)
        writer.name("body")
        this.nullableStringAdapter.toJson(writer, value_.body)
        writer.name("subject")
        this.nullableStringAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinEmailBody)"
}
