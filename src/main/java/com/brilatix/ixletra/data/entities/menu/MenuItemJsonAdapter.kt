/*
 * Converts MenuItem to and from JSON objects, with nested display info handled by the adapter
 * Moshi supplies for MenuItemDisplayInfo. fromJson reads the six keys in any order into locals and
 * clears one mask bit per key seen. It then builds the object either directly or through a cached
 * reflective defaults constructor. toJson writes all six keys in a fixed order. The String and Int
 * adapters are each shared by two properties. Indices in fromJson must follow the order of the
 * options list.
 */
package com.brilatix.ixletra.data.entities.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItem>() {
    /**
     * Volatile so a constructor found by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_ids", "display_order",
        "display_info", "status", "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Built from the parameterized type List<String>, so each element is read through Moshi's
     * String handling.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "parentIds")

    /**
     * javaObjectType gives boxed Integer, so a JSON null becomes a Kotlin null instead of failing.
     * This one adapter serves both display_order and price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "displayOrder")

    private val nullableMenuItemDisplayInfoAdapter: JsonAdapter<MenuItemDisplayInfo?> =
        moshi.adapter(MenuItemDisplayInfo::class.java, emptySet(), "displayInfo")

    override fun toString(): String = "GeneratedJsonAdapter(MenuItem)"

    override fun fromJson(reader: JsonReader): MenuItem {
        var id: String? = null
        var parentIds: List<String>? = null
        var displayOrder: Int? = null
        var displayInfo: MenuItemDisplayInfo? = null
        var status: String? = null
        var price: Int? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index is the key's position in options, and -1 means an unknown key. A duplicate
            // key overwrites the earlier value, and an explicit null still clears its bit.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    parentIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    displayOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    displayInfo = nullableMenuItemDisplayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key appeared. Example: only id
        // and price present clears bits 0 and 5, giving -1 and ~0x21 = -34, so the defaults path
        // runs.
        if (mask0 == -64) {
            return MenuItem(
                id = id,
                parentIds = parentIds,
                displayOrder = displayOrder,
                displayInfo = displayInfo,
                status = status,
                price = price)
        } else {
            // Missing properties fall back to defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<MenuItem> = this.constructorRef
                ?: MenuItem::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Int::class.javaObjectType, MenuItemDisplayInfo::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set mask bits choose defaults. With -34, parentIds, displayOrder, displayInfo and
            // status become null. The final null fills the marker.
            return localConstructor.newInstance(id, parentIds, displayOrder, displayInfo, status, price, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written, including null values. Their appearance in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("parent_ids")
        nullableListOfStringAdapter.toJson(writer, value_.parentIds)
        writer.name("display_order")
        nullableIntAdapter.toJson(writer, value_.displayOrder)
        writer.name("display_info")
        nullableMenuItemDisplayInfoAdapter.toJson(writer, value_.displayInfo)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
