/*
 * Converts OrderItem to and from a JSON object with ten keys, keeping one nested adapter per
 * distinct property type. The Long adapter serves both ids, the Int adapter serves display order,
 * price and quantity, and the List adapter serves parent ids and addons. fromJson fills local
 * variables in whatever key order arrives and tracks in a bitmask which keys appeared. It then
 * builds the item either directly or through Kotlin's synthetic default-argument constructor,
 * which is looked up reflectively and cached. toJson writes all ten keys in declaration order.
 */
package com.brilatix.ixletra.data.entities.order

import com.brilatix.ixletra.data.entities.vendor.DisplayInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderItem>() {

  /**
   * The position of a name in this list is the index selectName returns, and index n matches bit n
   * of mask0 in fromJson. This order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "order_item_id",
      "parent_ids",
      "display_order",
      "display_info",
      "status",
      "price",
      "quantity",
      "addons",
      "addon_groups")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "parentIds")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "displayOrder")

  private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> =
      moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "addonGroups")

  @Volatile
  private var constructorRef: Constructor<OrderItem>? = null

  override fun fromJson(reader: JsonReader): OrderItem? {
    var id: Long? = null
    var orderItemId: Long? = null
    var parentIds: List<Any?>? = null
    var displayOrder: Int? = null
    var displayInfo: DisplayInfo? = null
    var status: String? = null
    var price: Int? = null
    var quantity: Int? = null
    var addons: List<Any?>? = null
    var addonGroups: Any? = null
    // All bits start set, and each key read clears its own bit, from 0x001 for "id" to 0x200 for
    // "addon_groups". A key present with a JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped together with their value. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          orderItemId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          parentIds = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          displayOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          displayInfo = nullableDisplayInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          addons = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          addonGroups = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, which is reached only when all ten keys were
    // seen.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderItem(
        id,
        orderItemId,
        parentIds,
        displayOrder,
        displayInfo,
        status,
        price,
        quantity,
        addons,
        addonGroups
      )
    } else {
      // Otherwise the mask goes to the synthetic constructor, whose parameters are the ten
      // properties, an int mask and a DefaultConstructorMarker passed as null. Each bit still set
      // makes that property take its default. For JSON holding only "id" and "price", bits 0 and 6
      // are cleared, which gives 0xffffffbe.
      val localConstructor: Constructor<OrderItem> = this.constructorRef ?:
          OrderItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType,
          List::class.java,
          Int::class.javaObjectType,
          DisplayInfo::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Any::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          orderItemId,
          parentIds,
          displayOrder,
          displayInfo,
          status,
          price,
          quantity,
          addons,
          addonGroups,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its property is null, and whether such pairs reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("order_item_id")
    nullableLongAdapter.toJson(writer, value_.orderItemId)
    writer.name("parent_ids")
    nullableListOfAnyAdapter.toJson(writer, value_.parentIds)
    writer.name("display_order")
    nullableIntAdapter.toJson(writer, value_.displayOrder)
    writer.name("display_info")
    nullableDisplayInfoAdapter.toJson(writer, value_.displayInfo)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("addons")
    nullableListOfAnyAdapter.toJson(writer, value_.addons)
    writer.name("addon_groups")
    nullableAnyAdapter.toJson(writer, value_.addonGroups)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 for the prefix, 9 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderItem").append(')')
    }
}
