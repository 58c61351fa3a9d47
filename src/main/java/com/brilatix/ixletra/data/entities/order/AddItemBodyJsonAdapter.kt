/*
 * Converts AddItemBody to and from a JSON object. fromJson matches each key to an index in
 * options, reads the value with a per-type delegate adapter and clears that index's bit in a mask.
 * The mask then chooses the plain constructor or a cached reflective one that applies defaults.
 * toJson writes all nine keys in a fixed order through the same delegates.
 */
package com.brilatix.ixletra.data.entities.order

import com.brilatix.ixletra.data.entities.menuitem.Addon
import com.brilatix.ixletra.data.entities.menuitem.DisplayInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Generated JSON Adapter for AddItemBody.
 */
class AddItemBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddItemBody>() {

    /**
     * This order fixes the indices that selectName returns, and it must match the when branches in
     * fromJson; reordering only one side stores values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "order_id",
        "company_id",
        "addons",
        "parent_ids",
        "price",
        "display_info",
        "order_item_id",
        "quantity"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfAddonAdapter: JsonAdapter<List<Addon>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Addon::class.java),
            emptySet(),
            "addons"
        )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "parentIds"
        )
    /**
     * Uses boxed Int so that a JSON null reads as null; price and quantity share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "price")
    private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> =
        moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")
    /**
     * Reads any JSON value, so a number arrives as a Double and an object as a Map.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "orderItemId")

    /**
     * Set by the first partial object and reused after that; two racing threads may both look it
     * up, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AddItemBody>? = null

    override fun fromJson(reader: JsonReader): AddItemBody {
        var id: String? = null
        var orderId: String? = null
        var companyId: String? = null
        var addons: List<Addon>? = null
        var parentIds: List<String>? = null
        var price: Int? = null
        var displayInfo: DisplayInfo? = null
        var orderItemId: Any? = null
        var quantity: Int? = null

        // All bits start set, and reading key n clears bit n; a bit still set later means that
        // parameter takes its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit clears even for an explicit JSON null, and a repeated key just
                    // overwrites the value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    addons = nullableListOfAddonAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    parentIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    displayInfo = nullableDisplayInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    orderItemId = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and the
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when all nine keys appeared; for example {"id":"a","price":5} clears only bits
        // 0 and 5, so the else branch runs.
        return if (mask == 0xfffffe00.toInt()) {
            AddItemBody(
                id = id,
                orderId = orderId,
                companyId = companyId,
                addons = addons,
                parentIds = parentIds,
                price = price,
                displayInfo = displayInfo,
                orderItemId = orderItemId,
                quantity = quantity
            )
        } else {
            // Needs the constructor that takes the nine properties, an Int mask and a marker;
            // constructorRef holds it after the first lookup.
            val constructor = constructorRef ?: AddItemBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                DisplayInfo::class.java,
                Any::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask gives each unseen property its default, which is null for every property
            // here, so the result matches the fast path with absent keys as null.
            constructor.newInstance(
                id, orderId, companyId, addons, parentIds, price, displayInfo, orderItemId, quantity, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddItemBody?) {
        // A null value is rejected rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written each time; whether null values are emitted depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("company_id")
        nullableStringAdapter.toJson(writer, value.companyId)
        writer.name("addons")
        nullableListOfAddonAdapter.toJson(writer, value.addons)
        writer.name("parent_ids")
        nullableListOfStringAdapter.toJson(writer, value.parentIds)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("display_info")
        nullableDisplayInfoAdapter.toJson(writer, value.displayInfo)
        writer.name("order_item_id")
        nullableAnyAdapter.toJson(writer, value.orderItemId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddItemBody)"
}
