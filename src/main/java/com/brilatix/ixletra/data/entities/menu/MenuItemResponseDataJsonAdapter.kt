/*
 * Converts MenuItemResponseData to and from JSON objects with two keys, category and checksum.
 * fromJson reads them in any order and clears a mask bit for each one seen. It builds the object
 * directly when both appear, and otherwise through a cached reflective constructor that fills in
 * defaults. toJson writes both keys in a fixed order. Category parsing is delegated to whatever
 * adapter the Moshi instance supplies.
 */
package com.brilatix.ixletra.data.entities.menu

import com.brilatix.ixletra.data.entities.category.Category
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemResponseData>() {
    /**
     * Volatile so the constructor, once found, is visible to every thread; a concurrent first use
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItemResponseData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("category", "checksum")

    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
        emptySet(), "category")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "checksum")

    override fun toString(): String = "GeneratedJsonAdapter(MenuItemResponseData)"

    override fun fromJson(reader: JsonReader): MenuItemResponseData {
        var category: Category? = null
        var checksum: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Positions match the options list order. A repeated key keeps the last value, and a
            // JSON null still marks the key as present.
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    checksum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. Example: only checksum present gives -1 and ~2 =
        // -3, so the defaults path runs.
        if (mask0 == -4) {
            return MenuItemResponseData(
                category = category,
                checksum = checksum)
        } else {
            // Missing properties fall back to defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<MenuItemResponseData> = this.constructorRef
                ?: MenuItemResponseData::class.java.getDeclaredConstructor(Category::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -3, bit 0 is still set, so category takes its null default. The last null
            // is the marker argument.
            return localConstructor.newInstance(category, checksum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuItemResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written. Null values appear only if the writer serializes nulls.
        writer.beginObject()
        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)
        writer.name("checksum")
        nullableStringAdapter.toJson(writer, value_.checksum)
        writer.endObject()
    }
}
