/*
 * Reads and writes UniversalContentData as a JSON object with a single content key, delegating the
 * value to a nullable UniversalContent adapter from Moshi. When content is missing, fromJson
 * builds the object through the class's default-arguments constructor, found by reflection once
 * and cached, so the declared default applies. Unknown keys are skipped.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UniversalContentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversalContentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableUniversalContentAdapter: JsonAdapter<UniversalContent?> =
            moshi.adapter(UniversalContent::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<UniversalContentData>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UniversalContentData").append(')')
    }

    override fun fromJson(reader: JsonReader): UniversalContentData {
        var content: UniversalContent? = null
        // Bit 0 set marks content as absent; reading the key clears it, so an explicit JSON null
        // still counts as present.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableUniversalContentAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared and the key appeared, so the plain constructor
        // receives the value read, null included.
        return if (mask == 0xfffffffe.toInt()) {
            UniversalContentData(
                content
            )
        } else {
            val localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Matches the constructor Kotlin adds for default arguments: the content type, an
                // Int mask and a marker type, for which null is passed.
                val constructor = UniversalContentData::class.java.getDeclaredConstructor(
                    UniversalContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                content,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UniversalContentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableUniversalContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
