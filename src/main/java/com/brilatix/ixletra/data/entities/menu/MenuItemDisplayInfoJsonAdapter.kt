/*
 * Converts MenuItemDisplayInfo to and from JSON objects, using one nullable String adapter for all
 * four keys. fromJson reads keys in any order and records in a bitmask which ones appeared. It
 * then calls either the plain constructor or a reflective defaults constructor, which is looked up
 * once and cached. toJson writes the four keys in a fixed order. The options list and the indices
 * matched in fromJson must keep the same order, or values land in the wrong property.
 */
package com.brilatix.ixletra.data.entities.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemDisplayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemDisplayInfo>() {
    /**
     * Cached reflective constructor. It is volatile so a lookup by one thread is visible to
     * others; at worst two threads each do the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItemDisplayInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description_1", "image_1",
        "image_2")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(MenuItemDisplayInfo)"

    override fun fromJson(reader: JsonReader): MenuItemDisplayInfo {
        var title: String? = null
        var description1: String? = null
        var image1: String? = null
        var image2: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for an unknown key. A
            // repeated key overwrites the earlier value, and an explicit JSON null still counts as
            // present.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    image1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    image2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys were seen. Example: only
        // title and image_1 present gives -1 and ~5 = -6, so the else branch runs.
        if (mask0 == -16) {
            return MenuItemDisplayInfo(
                title = title,
                description1 = description1,
                image1 = image1,
                image2 = image2)
        } else {
            // Missing properties fall back to defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<MenuItemDisplayInfo> = this.constructorRef
                ?: MenuItemDisplayInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask select which parameters take their defaults. With -6,
            // description1 and image2 become null. The trailing null fills the marker parameter.
            return localConstructor.newInstance(title, description1, image1, image2, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuItemDisplayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description_1")
        nullableStringAdapter.toJson(writer, value_.description1)
        writer.name("image_1")
        nullableStringAdapter.toJson(writer, value_.image1)
        writer.name("image_2")
        nullableStringAdapter.toJson(writer, value_.image2)
        writer.endObject()
    }
}
