/*
 * Converts an AddonGroup to and from a JSON object with ten known keys, using one delegate adapter
 * per property type obtained from Moshi at construction. fromJson walks the object's names, stores
 * each recognised value in a local and clears that key's bit in mask0. It then picks the plain
 * constructor when all ten keys appeared, and otherwise a cached reflective defaults constructor.
 * toJson writes the ten keys in the same order as the options list. Unknown keys are skipped on
 * read, so a round trip drops them.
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

public class AddonGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddonGroup>() {
  /**
   * Order matters: selectName returns the index into this list, and the when branches and mask
   * bits below use the same order, e.g. "required" is index 6 and bit 0x40.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "display_order", "display_info", "status", "min_selections",
      "max_selections", "required", "order_types", "addons", "addon_groups")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by displayOrder, orderTypes and addonGroups; Moshi's Any adapter yields maps, lists,
   * strings, booleans or Doubles, so numeric values come back as Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "displayOrder")

  private val nullableDisplayInfoAdapter: JsonAdapter<DisplayInfo?> =
      moshi.adapter(DisplayInfo::class.java, emptySet(), "displayInfo")

  private val nullableMenuStatusAdapter: JsonAdapter<MenuStatus?> =
      moshi.adapter(MenuStatus::class.java, emptySet(), "status")

  /**
   * Used for both minSelections and maxSelections.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "minSelections")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  private val nullableListOfAddonAdapter: JsonAdapter<List<Addon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")

  /**
   * Filled by the first reflective lookup and reused afterwards; volatile so other threads see it,
   * and a race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddonGroup>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(AddonGroup)") }

  public override fun fromJson(reader: JsonReader): AddonGroup {
    var id: Long? = null
    var displayOrder: Any? = null
    var displayInfo: DisplayInfo? = null
    var status: MenuStatus? = null
    var minSelections: Int? = null
    var maxSelections: Int? = null
    var required: Boolean? = null
    var orderTypes: Any? = null
    var addons: List<Addon>? = null
    var addonGroups: Any? = null
    // All bits start set and each recognised key clears its own bit, so reading all ten keys
    // leaves 0xfffffc00 with bits 0 to 9 cleared. A repeated key overwrites the local and clears
    // the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and both the name and its value must
      // then be consumed to keep the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          displayOrder = nullableAnyAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          displayInfo = nullableDisplayInfoAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          status = nullableMenuStatusAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          minSelections = nullableIntAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          maxSelections = nullableIntAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          required = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          orderTypes = nullableAnyAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          addons = nullableListOfAddonAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          addonGroups = nullableAnyAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000200.inv()
        }
      }
    }
    reader.endObject()
    // Example: if "required" is absent, bit 0x40 stays set, mask0 is 0xfffffc40 and the defaults
    // path runs. A key sent as JSON null still counts as present. Every AddonGroup default is
    // null, so both paths give the same field values.
    return if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AddonGroup(
          id = id,
          displayOrder = displayOrder,
          displayInfo = displayInfo,
          status = status,
          minSelections = minSelections,
          maxSelections = maxSelections,
          required = required,
          orderTypes = orderTypes,
          addons = addons,
          addonGroups = addonGroups
      )
    } else {
      // Some values are missing, let the defaults constructor fill them in
      val localConstructor: Constructor<AddonGroup> = this.constructorRef ?:
          AddonGroup::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Any::class.java, DisplayInfo::class.java, MenuStatus::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Any::class.java, List::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask, where a set bit makes
      // that parameter take its declared default, then a null marker.
      localConstructor.newInstance(
          id, // id: Long?
          displayOrder, // displayOrder: Any?
          displayInfo, // displayInfo: com.brilatix.ixletra.data.entities.menuitem.DisplayInfo?
          status, // status: com.brilatix.ixletra.data.entities.MenuStatus?
          minSelections, // minSelections: Int?
          maxSelections, // maxSelections: Int?
          required, // required: Boolean?
          orderTypes, // orderTypes: Any?
          addons, // addons:
                  // kotlin.collections.List<com.brilatix.ixletra.data.entities.menuitem.Addon>?
          addonGroups, // addonGroups: Any?
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  /**
   * Every key is written whether or not its value is null; whether null-valued keys reach the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AddonGroup?): Unit {
    // A null value is rejected here, so callers that may hold null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("display_order")
    nullableAnyAdapter.toJson(writer, value_.displayOrder)
    writer.name("display_info")
    nullableDisplayInfoAdapter.toJson(writer, value_.displayInfo)
    writer.name("status")
    nullableMenuStatusAdapter.toJson(writer, value_.status)
    writer.name("min_selections")
    nullableIntAdapter.toJson(writer, value_.minSelections)
    writer.name("max_selections")
    nullableIntAdapter.toJson(writer, value_.maxSelections)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.name("order_types")
    nullableAnyAdapter.toJson(writer, value_.orderTypes)
    writer.name("addons")
    nullableListOfAddonAdapter.toJson(writer, value_.addons)
    writer.name("addon_groups")
    nullableAnyAdapter.toJson(writer, value_.addonGroups)
    writer.endObject()
  }
}
