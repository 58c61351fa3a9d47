/*
 * Reads and writes Addon objects as JSON objects keyed id, parent_ids, display_order,
 * display_info, status, price and quantity. Each value goes through a nullable adapter taken from
 * the Moshi instance at construction, and the three integer properties share one adapter. fromJson
 * records which keys appeared in a bit mask. It then calls either the plain constructor or,
 * through reflection, Addon's default-argument constructor, which it caches across calls. toJson
 * emits all seven keys in one fixed order.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.brilatix.ixletra.data.entities.MenuStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddonJsonAdapter(moshi: Moshi) : JsonAdapter<Addon>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches 0 to 6
     * and their mask bits below depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_ids", "display_order",
            "display_info", "status", "price", "quantity")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "parentIds")

    /**
     * Shared by displayOrder, price and quantity, which are all nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")

    private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> = moshi.adapter(DisplayInfo::class.java, emptySet(),
            "displayInfo")

    private val nullableMenuStatusAdapter: JsonAdapter<MenuStatus?> = moshi.adapter(MenuStatus::class.java, emptySet(),
            "status")

    /**
     * Caches the reflective constructor lookup; volatile so a value stored by one thread is seen
     * by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Addon>? = null

    /**
     * Capacity 27 is the exact result length: 21 for the prefix, 5 for Addon and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Addon")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Addon? {
        var id: Long? = null
        var parentIds: List<Long>? = null
        var displayOrder: Int? = null
        var displayInfo: DisplayInfo? = null
        var status: MenuStatus? = null
        var price: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        // Each cleared bit marks a property present in the JSON
        var localMask = -1
        while (reader.hasNext()) {
            // Keys that are not in options give -1 and are skipped along with their value, so
            // unknown fields never fail the parse; a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    parentIds = this.nullableListOfLongAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    displayOrder = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    displayInfo = this.nullableDisplayInfoAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    status = this.nullableMenuStatusAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    price = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    quantity = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0x7f.inv() is -1 with only the low seven bits cleared, meaning every key appeared, so
        // the primary constructor receives all values as read, explicit JSON nulls included.
        return if (localMask == 0x7f.inv()) {
            Addon(id = id,
                    parentIds = parentIds,
                    displayOrder = displayOrder,
                    displayInfo = displayInfo,
                    status = status,
                    price = price,
                    quantity = quantity)
        } else {
            // Otherwise Kotlin's default-argument constructor is used: the seven properties, then
            // the int mask whose set bits select defaults, then the marker. For JSON holding only
            // id and price, bits 0 and 5 are cleared and the other five properties take Addon's
            // defaults.
            val localConstructor: Constructor<Addon> = this.constructorRef ?: Addon::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    List::class.java, Int::class.javaObjectType, DisplayInfo::class.java, MenuStatus::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // The trailing null fills the marker slot.
            localConstructor.newInstance(id,
                    parentIds,
                    displayOrder,
                    displayInfo,
                    status,
                    price,
                    quantity,
                    localMask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Addon?) {
        if (value == null) {
            // A top-level null is rejected rather than written, so nullable output needs a
            // wrapping adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven keys are written on every call, regardless of which ones were present when the
        // value was read.
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("parent_ids")
        this.nullableListOfLongAdapter.toJson(writer, value.parentIds)
        writer.name("display_order")
        this.nullableIntAdapter.toJson(writer, value.displayOrder)
        writer.name("display_info")
        this.nullableDisplayInfoAdapter.toJson(writer, value.displayInfo)
        writer.name("status")
        this.nullableMenuStatusAdapter.toJson(writer, value.status)
        writer.name("price")
        this.nullableIntAdapter.toJson(writer, value.price)
        writer.name("quantity")
        this.nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
