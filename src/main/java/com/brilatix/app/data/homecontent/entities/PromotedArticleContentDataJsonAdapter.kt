/*
 * Reads and writes PromotedArticleContentData as a JSON object whose only recognised key is
 * "data", and passes the nested object to the Moshi adapter for PromotedArticleContent. fromJson
 * skips unknown keys and records whether "data" appeared in a bit mask. From that mask it picks
 * either the direct constructor or a cached reflective defaults constructor. toJson always writes
 * the "data" key and throws on a null root value.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PromotedArticleContentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotedArticleContentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullablePromotedArticleContentAdapter: JsonAdapter<PromotedArticleContent?> =
        moshi.adapter(PromotedArticleContent::class.java, emptySet(), "data")

    /**
     * Kept across calls so the reflective lookup normally runs once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<PromotedArticleContentData>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("PromotedArticleContentData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PromotedArticleContentData {
        var data: PromotedArticleContent? = null
        // Starts with all bits set. Reading "data" clears bit 0, so -1 and 0xfffffffe (-2) gives
        // -2, the value checked after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A duplicate "data" key overwrites the earlier value.
                    data = nullablePromotedArticleContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            PromotedArticleContentData(
                data = data,
            )
        } else {
            // Reached only when "data" was absent. Bit 0 stays set, so the defaults constructor
            // applies the declared default, null.
            val localConstructor: Constructor<PromotedArticleContentData> =
                this.constructorRef ?:
                PromotedArticleContentData::class.java.getDeclaredConstructor(PromotedArticleContent::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromotedArticleContentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullablePromotedArticleContentAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
