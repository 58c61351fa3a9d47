/*
 * Reads and writes UploadImageResponse as a JSON object with one "path" key through Moshi.
 * fromJson records which properties it saw in a bit mask. When "path" was read, it calls the
 * primary constructor directly; otherwise it calls a cached reflective constructor with the mask.
 * toJson always writes "path", even when it is null, and refuses a null response object.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UploadImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageResponse>() {
    /**
     * selectName returns 0 for "path" and -1 for any other name, which is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")
    /**
     * Volatile so that a constructor found on one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UploadImageResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UploadImageResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UploadImageResponse {
        return run {
            var path: String? = null
            // All bits set means no property has been read yet; clearing bit 0 marks "path" as
            // present.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        path = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // For example, reading "path" leaves 0xfffffffe, so the direct call runs; an object
            // without "path" keeps -1.
            if (mask0 == 0xfffffffe.toInt()) {
                UploadImageResponse(path)
            } else {
                // Falls back to the synthetic defaults constructor when "path" was absent
                val localConstructor: Constructor<UploadImageResponse> = this.constructorRef ?: (UploadImageResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
                // Bit 0, still set, tells the constructor to use the declared default for path.
                localConstructor.newInstance(path, mask0, null)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UploadImageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.uploadedImagePath)
        writer.endObject()
    }
}
