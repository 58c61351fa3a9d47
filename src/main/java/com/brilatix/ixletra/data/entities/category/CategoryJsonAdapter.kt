/*
 * Reads and writes Category as a JSON object by hand, using one delegate adapter per property type
 * taken from the Moshi instance at construction. fromJson matches each key against a fixed options
 * list, decodes its value and records in a bitmask which properties appeared. toJson writes all
 * seven keys in a fixed order. When every key was present the primary constructor is used;
 * otherwise a defaults-aware constructor is found by reflection and kept in constructorRef.
 */
package com.brilatix.ixletra.data.entities.category

import com.brilatix.ixletra.data.entities.MenuStatus
import com.brilatix.ixletra.data.entities.menuitem.MenuItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi): JsonAdapter<Category>() {
    /**
     * Key order here fixes the indices that selectName returns, so it must stay aligned with the
     * when branches 0 to 6 in fromJson.
     */
    private val options = JsonReader.Options.of("id", "display_order", "display_info", "status",
        "order_types", "categories", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")

    private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> = moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")

    private val nullableMenuStatusAdapter: JsonAdapter<MenuStatus?> = moshi.adapter(MenuStatus::class.java, emptySet(), "status")

    /**
     * A single Any adapter serves both orderTypes and categories. Moshi decodes such untyped
     * values into maps, lists, strings, doubles, booleans or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "orderTypes")

    private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        MenuItem::class.java
    ), emptySet(), "menuItems")

    /**
     * Stores the defaults-aware constructor after the first lookup so that later partial objects
     * skip reflection. Volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var id: String? = null
        // each bit cleared marks a property read from the json; set bits fall back to defaults
        var set = -1
        var displayOrder: Int? = null
        var displayInfo: DisplayInfo? = null
        var status: MenuStatus? = null
        var orderTypes: Any? = null
        var categories: Any? = null
        var menuItems: List<MenuItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and the mask stays the same. An
                    // explicit JSON null also clears the bit and stores null.
                    set = set and 1.inv()
                }
                1 -> {
                    displayOrder = this.nullableIntAdapter.fromJson(reader)
                    set = set and 2.inv()
                }
                2 -> {
                    displayInfo = this.nullableDisplayInfoAdapter.fromJson(reader)
                    set = set and 4.inv()
                }
                3 -> {
                    status = this.nullableMenuStatusAdapter.fromJson(reader)
                    set = set and 8.inv()
                }
                4 -> {
                    orderTypes = this.nullableAnyAdapter.fromJson(reader)
                    set = set and 0x10.inv()
                }
                5 -> {
                    categories = this.nullableAnyAdapter.fromJson(reader)
                    set = set and 0x20.inv()
                }
                6 -> {
                    menuItems = this.nullableListOfMenuItemAdapter.fromJson(reader)
                    set = set and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 gives 0xFFFFFF80, which is -128, so every key was
        // present and no default is needed.
        return if (set == -128) {
            Category(id, displayOrder, displayInfo, status, orderTypes, categories, menuItems)
        } else {
            // Kotlin's synthetic constructor takes the seven values plus the int mask and a
            // marker, and each bit still set selects that parameter's default. For example, JSON
            // containing only id gives mask -2, so the other six take their defaults.
            val localConstructor: Constructor<Category> = this.constructorRef ?: Category::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, DisplayInfo::class.java, MenuStatus::class.java,
                Any::class.java, Any::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(id, displayOrder, displayInfo, status,
                orderTypes, categories, menuItems, set, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its JSON name whether it is null or not. Whether null
        // pairs reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("display_order")
        this.nullableIntAdapter.toJson(writer, value.displayOrder)
        writer.name("display_info")
        this.nullableDisplayInfoAdapter.toJson(writer, value.displayInfo)
        writer.name("status")
        this.nullableMenuStatusAdapter.toJson(writer, value.status)
        writer.name("order_types")
        this.nullableAnyAdapter.toJson(writer, value.orderTypes)
        writer.name("categories")
        this.nullableAnyAdapter.toJson(writer, value.categories)
        writer.name("items")
        this.nullableListOfMenuItemAdapter.toJson(writer, value.menuItems)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is the exact length of GeneratedJsonAdapter(Category): 21 + 8 + 1
        // characters.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Category").append(')')
        }
    }

}
