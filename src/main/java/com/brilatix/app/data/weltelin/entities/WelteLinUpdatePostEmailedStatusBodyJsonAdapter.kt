/*
 * Moshi adapter for the one-property request body. Reading tracks whether post_uuid appeared,
 * using a single bit in mask0. If it did not, the reflected defaults constructor supplies the
 * property's default. Writing always emits post_uuid.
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
class WelteLinUpdatePostEmailedStatusBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinUpdatePostEmailedStatusBody>() {
    /**
     * The only recognized key, at index 0; every other key is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post_uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(), "postUuid"
    )

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("WelteLinUpdatePostEmailedStatusBody")
            .append(')')
    }


    /**
     * The constructor is cached after the first body that lacks post_uuid, so later such bodies
     * skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinUpdatePostEmailedStatusBody>? = null

    override fun fromJson(reader: JsonReader): WelteLinUpdatePostEmailedStatusBody {
        var postUuid: String? = null
        // Only bit 0x01 is meaningful; it is cleared when post_uuid is read, even if its value is
        // JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
            }
        }
        reader.endObject()
        // Field was read: use the primary constructor; otherwise let the defaults constructor fill it.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Example: {"post_uuid":"p1"} clears bit 0x01, so -1 becomes 0xfffffffe and this
            // direct call is made.
            WelteLinUpdatePostEmailedStatusBody(postUuid = postUuid)
        } else {
            val localConstructor =
                constructorRef ?:
                WelteLinUpdatePostEmailedStatusBody::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // For {} the mask stays -1, so bit 0x01 is set and the constructor gives postUuid its
            // default "" instead of null.
            localConstructor.newInstance(
                postUuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WelteLinUpdatePostEmailedStatusBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_uuid")
        nullableStringAdapter.toJson(writer, value.postUuid)
        writer.endObject()
    }
}
