/*
 * Converts CategoryResponseData to and from a JSON object. It delegates the categories list to a
 * List<Category> adapter from Moshi and the checksum to a String adapter. fromJson tracks the keys
 * it reads in a bitmask and picks either the primary constructor or a cached defaults-aware one.
 * toJson always writes both keys.
 */
package com.brilatix.ixletra.data.entities.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseDataJsonAdapter(moshi: Moshi): JsonAdapter<CategoryResponseData>() {
    private val options = JsonReader.Options.of("categories", "checksum")

    /**
     * Types.newParameterizedType builds List<Category>, so each element is decoded by the Category
     * adapter that Moshi resolves.
     */
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        Category::class.java
    ), emptySet(), "categories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "checksum")

    @Volatile
    private var constructorRef: Constructor<CategoryResponseData>? = null

    override fun fromJson(reader: JsonReader): CategoryResponseData {
        reader.beginObject()
        var categories: List<Category>? = null
        var checksum: String? = null
        // Bit 0 stands for categories and bit 1 for checksum, and each bit is cleared once its key
        // is read.
        var set = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    categories = this.nullableListOfCategoryAdapter.fromJson(reader)
                    set = set and 1.inv()
                }

                1 -> {
                    checksum = this.nullableStringAdapter.fromJson(reader)
                    set = set and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present.
        return if (set == -4) {
            CategoryResponseData(categories, checksum)
        } else {
            // When a key is missing, the mask is -2 if only categories was read, -3 if only
            // checksum was read, or -1 if neither was. The mask goes to the synthetic constructor
            // so the missing parameters take their defaults.
            val localConstructor: Constructor<CategoryResponseData> = this.constructorRef ?: CategoryResponseData::class.java.getDeclaredConstructor(MutableList::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(categories, checksum, set, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoryResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        this.nullableListOfCategoryAdapter.toJson(writer, value.categories)
        writer.name("checksum")
        this.nullableStringAdapter.toJson(writer, value.checksum)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the length of GeneratedJsonAdapter(CategoryResponseData).
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CategoryResponseData").append(')')
        }
    }

}
