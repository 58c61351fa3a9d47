/*
 * Converts PromotedArticleContent to and from a JSON object holding a "contents" array, using a
 * Moshi adapter for List<CategoryInfo> obtained through a parameterized type. Parsing uses a
 * presence mask to choose between the direct constructor and a reflective defaults constructor.
 * Writing emits the single "contents" key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PromotedArticleContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotedArticleContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * Built from a parameterized type so that Moshi decodes the list elements as CategoryInfo.
     */
    private val nullableListOfCategoryInfoAdapter: JsonAdapter<List<CategoryInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryInfo::class.java), emptySet(),
            "contents")

    @Volatile
    private var constructorRef: Constructor<PromotedArticleContent>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PromotedArticleContent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PromotedArticleContent {
        var contents: List<CategoryInfo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears bit 0, so contents ends up null rather
                    // than the empty-list default.
                    contents = nullableListOfCategoryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            PromotedArticleContent(
                contents = contents,
            )
        } else {
            // Reached only when "contents" is missing: the mask keeps bit 0 set and the defaults
            // constructor substitutes an empty list. The List parameter is looked up by its raw
            // class.
            val localConstructor: Constructor<PromotedArticleContent> = this.constructorRef ?:
                PromotedArticleContent::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(contents, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromotedArticleContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contents")
        nullableListOfCategoryInfoAdapter.toJson(writer, value.contents)
        writer.endObject()
    }
}
