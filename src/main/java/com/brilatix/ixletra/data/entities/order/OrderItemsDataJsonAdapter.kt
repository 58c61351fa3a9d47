/*
 * Converts between JSON objects and OrderItemsData, reading seven snake_case keys into matching
 * properties and writing them back in a fixed order. fromJson walks the object once. It stores
 * each recognised value in a local and clears one bit of mask0 for each key seen. Once the object
 * closes, the mask decides whether the plain constructor can be called or the defaults-aware
 * constructor must be found by reflection. Nested values go to adapters obtained from the Moshi
 * instance at construction, and toJson reuses those same adapters.
 */
package com.brilatix.ixletra.data.entities.order

import com.brilatix.ixletra.data.entities.vendor.Vendor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItemsData>() {
    /**
     * Positions in this list are the indices selectName returns, so they must stay aligned with
     * the when branches and the mask bits in fromJson: order_id is 0 and bit 0x1, and items is 6
     * and bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "type", "status",
        "count", "total_summary", "vendor", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val nullableTotalSummaryAdapter: JsonAdapter<TotalSummary?> =
        moshi.adapter(TotalSummary::class.java, emptySet(), "totalSummary")

    private val nullableVendorAdapter: JsonAdapter<Vendor?> = moshi.adapter(Vendor::class.java,
        emptySet(), "vendor")

    private val nullableListOfOrderItemAdapter: JsonAdapter<List<OrderItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java),
            emptySet(), "items")

    /**
     * Caches the defaults-aware constructor, looked up on the first partial object and reused
     * afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<OrderItemsData>? = null

    override fun fromJson(reader: JsonReader): OrderItemsData? {
        var orderId: String? = null
        var type: String? = null
        var status: String? = null
        var count: Int? = null
        var totalSummary: TotalSummary? = null
        var vendor: Vendor? = null
        var items: List<OrderItem>? = null
        // Starts with all bits set, and a bit still set after the loop marks a key that never
        // appeared, so that parameter falls back to its default. A key present with JSON null
        // still clears its bit and yields null, not the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // parsing; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    totalSummary = nullableTotalSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    vendor = nullableVendorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    items = nullableListOfOrderItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }

            }
        }

        reader.endObject()
        // -128 has bits 0 to 6 clear, which happens only when all seven keys appeared. If only
        // order_id and count arrive, mask0 is -1 with 0x1 and 0x8 cleared, giving -10, and the
        // reflective path runs with type, status, total_summary, vendor and items defaulted.
        if (mask0 == -128) {
            return OrderItemsData(
                orderId = orderId as String?,
                type = type,
                status = status,
                count = count,
                totalSummary = totalSummary,
                vendor = vendor,
                items = items
            )
        } else {
            val localConstructor: Constructor<OrderItemsData>? = constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic constructor takes the seven values plus an int mask and a
                // marker, and each set mask bit makes it use that parameter's default.
                constructorRef = OrderItemsData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    TotalSummary::class.java, Vendor::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            }
            return constructorRef?.newInstance(orderId, type, status, count, totalSummary, vendor,
                items, mask0, null)
        }
    }

    /**
     * Writes all seven keys on every call; whether keys with null values appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderItemsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("total_summary")
        nullableTotalSummaryAdapter.toJson(writer, value_.totalSummary)
        writer.name("vendor")
        nullableVendorAdapter.toJson(writer, value_.vendor)
        writer.name("items")
        nullableListOfOrderItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("OrderItemsData").append(')')
    }
}
