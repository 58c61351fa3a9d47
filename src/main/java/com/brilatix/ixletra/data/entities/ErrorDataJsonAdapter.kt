/*
 * Converts between JSON objects and ErrorData, reading only the code key and skipping all other
 * keys. fromJson records which fields it saw in a bit mask. It then calls the primary constructor,
 * or a reflective default-arguments constructor that is looked up once and cached. toJson always
 * writes code, even when it is null.
 */
package com.brilatix.ixletra.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ErrorData], in the form the moshi-codegen plugin generates.
 */
@Suppress("unused")
class ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorData>() {
    /**
     * selectName returns 0 for code and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ErrorData)") }

    @Volatile
    private var constructorRef: Constructor<ErrorData>? = null

    override fun fromJson(reader: JsonReader): ErrorData {
        reader.beginObject()
        var code: String? = null
        // All bits start set; clearing bit 0 once code is read leaves -2, meaning every field was
        // present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // For {"code":"X"}, mask becomes -2 and the plain constructor runs; for {}, it stays -1
        // and the reflective path is used.
        return if (mask == -2) {
            ErrorData(code)
        } else {
            // a missing field leaves its bit set, so the default-arguments constructor fills it in
            val localConstructorRef = constructorRef
                ?: ErrorData::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to default, and the
            // trailing null fills its marker parameter.
            localConstructorRef.newInstance(code, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null code is written as JSON null rather than being omitted.
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
