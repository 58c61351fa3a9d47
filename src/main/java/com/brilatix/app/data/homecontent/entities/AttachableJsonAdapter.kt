/*
 * Converts Attachable to and from a JSON object through Moshi. fromJson fills one local per
 * property by matching each key's index against a fixed options list, skips unknown keys, and
 * passes every local straight to the constructor. toJson writes all fourteen keys in the same
 * order as the options list. The String, Long, Int and Boolean adapters are built once and reused
 * on every call.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachableJsonAdapter(moshi: Moshi) : JsonAdapter<Attachable>() {
  /**
   * The position of each name is its branch number in the when in fromJson, so inserting a name
   * means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "name", "image_url", "start_at",
      "type", "description", "duration", "subtitle", "price", "end_at", "rsvp_enabled", "status",
      "description_title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

  /**
   * Boxed types are requested so that a JSON null reads as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "rsvpEnabled")

  /**
   * When a key appears twice, its last value wins, because each branch simply overwrites its
   * local.
   */
  override fun fromJson(reader: JsonReader): Attachable {
    var uuid: String? = null
    var title: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var startAt: String? = null
    var type: String? = null
    var description: String? = null
    var duration: Long? = null
    var subtitle: String? = null
    var price: Int? = null
    var endAt: String? = null
    var rsvpEnabled: Boolean? = null
    var status: String? = null
    var descriptionTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        4 -> startAt = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        7 -> duration = nullableLongAdapter.fromJson(reader)
        8 -> subtitle = nullableStringAdapter.fromJson(reader)
        9 -> price = nullableIntAdapter.fromJson(reader)
        10 -> endAt = nullableStringAdapter.fromJson(reader)
        11 -> rsvpEnabled = nullableBooleanAdapter.fromJson(reader)
        12 -> status = nullableStringAdapter.fromJson(reader)
        13 -> descriptionTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue drops both the unmatched key and its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Locals left null for absent keys already equal the declared defaults, so the primary
    // constructor can be called directly. For example, JSON holding only a title key yields an
    // Attachable with that title and the other thirteen properties null.
    return Attachable(
        uuid = uuid,
        title = title,
        name = name,
        imageUrl = imageUrl,
        startAt = startAt,
        type = type,
        description = description,
        duration = duration,
        subtitle = subtitle,
        price = price,
        endAt = endAt,
        rsvpEnabled = rsvpEnabled,
        status = status,
        descriptionTitle = descriptionTitle
    )
  }

  override fun toJson(writer: JsonWriter, value: Attachable?) {
    // A null value is rejected, so a caller that needs JSON null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("start_at")
    nullableStringAdapter.toJson(writer, value.startAt)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value.price)
    writer.name("end_at")
    nullableStringAdapter.toJson(writer, value.endAt)
    writer.name("rsvp_enabled")
    nullableBooleanAdapter.toJson(writer, value.rsvpEnabled)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("description_title")
    nullableStringAdapter.toJson(writer, value.descriptionTitle)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Attachable)"
}
