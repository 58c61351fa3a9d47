/*
 * Converts WelteLinCreatePostBody to and from a JSON object with the keys category_name, subject
 * and body, and reads and writes each key through one shared nullable String adapter. fromJson
 * records in a bit mask which keys it found. When all three are present it calls the constructor
 * directly. Otherwise it calls the Kotlin default-argument constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes the three keys in a fixed order.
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
class WelteLinCreatePostBodyJsonAdapter(moshi: Moshi) : JsonAdapter<WelteLinCreatePostBody>() {
    /**
     * The key order sets the indexes that selectName returns: 0 for category_name, 1 for subject
     * and 2 for body; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_name", "subject", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "categoryName")

    @Volatile
    private var constructorRef: Constructor<WelteLinCreatePostBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinCreatePostBody {
        var categoryName: String? = null
        var subject: String? = null
        var body: String? = null
        // Every bit starts set, and bit n is cleared once key n is read, so a bit that is still
        // set means that field takes its declared default. A key that is present with JSON null
        // still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    categoryName = this.nullableStringAdapter.fromJson(reader)
                    // $mask = mask & inv(1 shl index)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    subject = this.nullableStringAdapter.fromJson(reader)
                    // $mask = mask & inv(1 shl index)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    body = this.nullableStringAdapter.fromJson(reader)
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
        // -0x8 is -1 with the low three bits cleared, which means all keys were seen. Example: if
        // only subject is present, the mask is -1 and not 2, which is -3, so the else branch runs
        // and categoryName and body get their defaults.
        return if (mask0 == -0x8) {
            @Suppress("UNCHECKED_CAST") WelteLinCreatePostBody(
                categoryName = categoryName,
                subject = subject,
                body = body
            )
        } else {
            @Suppress("UNNECESSARY_SAFE_CALL")
            val localConstructorRef = this.constructorRef
            val constructorRef = localConstructorRef ?: WelteLinCreatePostBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST") constructorRef.newInstance(categoryName, subject, body, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelteLinCreatePostBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_name")
        this.nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("subject")
        this.nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("body")
        this.nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelteLinCreatePostBody)"
}
