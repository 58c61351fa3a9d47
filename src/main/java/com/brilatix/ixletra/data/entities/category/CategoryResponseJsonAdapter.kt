/*
 * Converts the top-level CategoryResponse object to and from JSON. It handles only the data key
 * and hands its contents to the CategoryResponseData adapter obtained from Moshi. Other keys are
 * skipped, and a missing data key sends construction through the cached defaults-aware
 * constructor.
 */
package com.brilatix.ixletra.data.entities.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseJsonAdapter(moshi: Moshi): JsonAdapter<CategoryResponse>() {
    private val options = JsonReader.Options.of("data")

    private val nullableCategoryResponseDataAdapter: JsonAdapter<CategoryResponseData?> = moshi.adapter(
        CategoryResponseData::class.java,
        emptySet(), "categoryResponseData"
    )

    @Volatile
    private var constructorRef: Constructor<CategoryResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryResponse {
        reader.beginObject()
        // Only bit 0 is used. It is cleared when data is read, even if the value is JSON null.
        var set = -1
        var categoryResponseData: CategoryResponseData? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryResponseData = this.nullableCategoryResponseDataAdapter.fromJson(reader)
                    set = set and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so data was present and the primary constructor is enough.
        return if (set == -2) {
            CategoryResponse(categoryResponseData)
        } else {
            // Reached only when data was absent. The mask stays -1, so the synthetic constructor
            // uses the default for categoryResponseData.
            val localConstructor: Constructor<CategoryResponse> = this.constructorRef ?: CategoryResponse::class.java.getDeclaredConstructor(
                CategoryResponseData::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(categoryResponseData, set, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableCategoryResponseDataAdapter.toJson(writer, value.categoryResponseData)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 matches the length of GeneratedJsonAdapter(CategoryResponse).
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
        }
    }
}
