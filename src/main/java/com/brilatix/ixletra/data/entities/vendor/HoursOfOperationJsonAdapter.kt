/*
 * Converts HoursOfOperation to and from a JSON object through Moshi. The day value goes through
 * whatever adapter the given Moshi supplies for DayOfWeek. Both times share one nullable string
 * adapter, so no time format is checked here. fromJson tracks the keys it has seen in a bitmask
 * and uses it to choose between the plain constructor and the cached reflective one.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.DayOfWeek

@Suppress("unused", "RedundantNullableReturnType")
internal class HoursOfOperationJsonAdapter(moshi: Moshi) : JsonAdapter<HoursOfOperation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "start_time", "end_time")

  private val nullableDayOfWeekAdapter: JsonAdapter<DayOfWeek?> =
      moshi.adapter(DayOfWeek::class.java, emptySet(), "day")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startTime")

  @Volatile
  private var constructorRef: Constructor<HoursOfOperation>? = null

  override fun fromJson(reader: JsonReader): HoursOfOperation {
    var day: DayOfWeek? = null
    var startTime: String? = null
    var endTime: String? = null
    // Bits 0, 1 and 2 stand for day, start_time and end_time; a key present with a null value
    // still clears its bit.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          day = nullableDayOfWeekAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8, which is -8, means all three keys were seen. For example, a body with only day
    // leaves bits 1 and 2 set, giving mask 0xfffffffe. The reflective path then lets the
    // constructor apply the defaults for both times.
    if (mask0 == (0xfffffff8).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HoursOfOperation(
          day = day,
          startTime = startTime,
          endTime = endTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HoursOfOperation> = constructorRef ?:
          HoursOfOperation::class.java.getDeclaredConstructor(DayOfWeek::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          day,
          startTime,
          endTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: HoursOfOperation?) {
    // A null value is rejected outright; after that each of the three names is written, and
    // whether null values appear in the output depends on the writer's null setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableDayOfWeekAdapter.toJson(writer, value.day)
    writer.name("start_time")
    nullableStringAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value.endTime)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length: 21 prefix characters, 16 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HoursOfOperation").append(')') }
}
