/*
 * Converts HomePromotedContent to and from its JSON object with Moshi, using one shared adapter
 * per value type: String, Boolean, HomeContentType and NavigationCommand. fromJson reads keys in
 * any order into locals, skips unknown keys, and records in a bit mask which defaulted properties
 * appeared. If all fourteen defaulted keys were present, the mask selects the primary constructor.
 * Otherwise it selects Kotlin's default-arguments constructor, located by reflection on first need
 * and cached, which fills in the absent ones. toJson writes all fifteen keys in a fixed order
 * under the same names.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class HomePromotedContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomePromotedContent>() {

  /**
   * Order matters: each name's index is the case number matched in fromJson, so inserting a key
   * here shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "type", "active", "title", "subtitle", "description", "image_url", "image_alt_text", "price", "rsvp_enabled", "start_at", "end_at", "display_calendar_icon", "display_start_at", "navigation_command")

  /**
   * One string adapter serves all ten string properties, from uuid to displayStartAt.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "uuid")

  private val nullableHomeContentTypeAdapter: com.squareup.moshi.JsonAdapter<HomeContentType?> =
      moshi.adapter(HomeContentType::class.java,
      kotlin.collections.emptySet(), "type")

  /**
   * javaObjectType asks for the boxed Boolean adapter so that a JSON null maps to a null property;
   * it serves active, rsvpEnabled and displayCalendarIcon.
   */
  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "active")

  private val nullableNavigationCommandAdapter: com.squareup.moshi.JsonAdapter<NavigationCommand?> =
      moshi.adapter(NavigationCommand::class.java, kotlin.collections.emptySet(),
      "navigationCommand")

  @Volatile
  private var constructorRef:
      Constructor<HomePromotedContent>? =
      null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): HomePromotedContent {
    reader.beginObject()
    var uuid: String? = null

    var type: HomeContentType? = null
    var active: Boolean? = null
    var title: String? = null
    var subTitle: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var imageAltText: String? = null
    var price: String? = null
    var rsvpEnabled: Boolean? = null
    var startAt: String? = null
    var endAt: String? = null
    var displayCalendarIcon: Boolean? = null
    var displayStartAt: String? = null
    var navigationCommand: NavigationCommand? = null
    // Bit n stands for constructor parameter n; every bit starts set, meaning use the default, and
    // each defaulted key clears its bit when read.
    var mask: Int = -1

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // uuid has no default value, so it owns no mask bit; when the key is absent, null is
        // simply passed.
        0 -> uuid = this.nullableStringAdapter.fromJson(reader)
        1 -> {
          // Example: reading type clears bit 1, so -1 and ~2 gives -3.
          type = this.nullableHomeContentTypeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          active = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          subTitle = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          description = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          imageUrl = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          imageAltText = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          price = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          rsvpEnabled = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
        10 -> {
          startAt = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 1024.inv()
        }
        11 -> {
          endAt = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 2048.inv()
        }
        12 -> {
          displayCalendarIcon = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4096.inv()
        }
        13 -> {
          displayStartAt = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 8192.inv()
        }
        14 -> {
          navigationCommand = this.nullableNavigationCommandAdapter.fromJson(reader)
          mask = mask and 16384.inv()
        }
      }
    }
    reader.endObject()
    val result: HomePromotedContent
    // -32767 is -1 with bits 1 through 14 cleared (-1 minus 2+4+...+16384, which sum to 32766),
    // meaning every defaulted key was read; an explicit JSON null then reaches the property as
    // null instead of its default.
    if (mask == -32767) {
      result = HomePromotedContent(uuid, type, active, title,
      subTitle, description, imageUrl, imageAltText, price, rsvpEnabled, startAt, endAt,
      displayCalendarIcon, displayStartAt, navigationCommand)
    } else {
      // Example: JSON with only uuid and title leaves mask at -9, so this branch runs and the
      // other thirteen properties get their defaults, such as an empty description and active
      // false.
      var constructor: Constructor<HomePromotedContent>? = this.constructorRef
      if (constructor == null) {
        // These parameter types must mirror the primary constructor in order, followed by the int
        // mask and the marker type; adding a property changes this signature.
        constructor =
            HomePromotedContent::class.java.getDeclaredConstructor(String::class.java, HomeContentType::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, NavigationCommand::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }

      // Locals for absent keys are still null here; the set bits in mask make Kotlin ignore them
      // and apply the declared defaults.
      val created: HomePromotedContent = constructor.newInstance(uuid, type, active, title, subTitle, description, imageUrl, imageAltText, price, rsvpEnabled, startAt, endAt, displayCalendarIcon, displayStartAt, navigationCommand, mask, null)
      result = created
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: HomePromotedContent?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("uuid")
      this.nullableStringAdapter.toJson(writer, value_.uuid)
      writer.name("type")
      this.nullableHomeContentTypeAdapter.toJson(writer, value_.type)
      writer.name("active")
      this.nullableBooleanAdapter.toJson(writer, value_.active)
      writer.name("title")
      this.nullableStringAdapter.toJson(writer, value_.title)
      writer.name("subtitle")
      this.nullableStringAdapter.toJson(writer, value_.subTitle)
      writer.name("description")
      this.nullableStringAdapter.toJson(writer, value_.description)
      writer.name("image_url")
      this.nullableStringAdapter.toJson(writer, value_.imageUrl)
      writer.name("image_alt_text")
      this.nullableStringAdapter.toJson(writer, value_.imageAltText)
      writer.name("price")
      this.nullableStringAdapter.toJson(writer, value_.price)
      writer.name("rsvp_enabled")
      this.nullableBooleanAdapter.toJson(writer, value_.rsvpEnabled)
      writer.name("start_at")
      this.nullableStringAdapter.toJson(writer, value_.startAt)
      writer.name("end_at")
      this.nullableStringAdapter.toJson(writer, value_.endAt)
      writer.name("display_calendar_icon")
      this.nullableBooleanAdapter.toJson(writer, value_.displayCalendarIcon)
      writer.name("display_start_at")
      this.nullableStringAdapter.toJson(writer, value_.displayStartAt)
      writer.name("navigation_command")
      this.nullableNavigationCommandAdapter.toJson(writer, value_.navigationCommand)
      writer.endObject()
    }
  }

  /**
   * Produces GeneratedJsonAdapter(HomePromotedContent); 41 is only the builder's starting
   * capacity.
   */
  override fun toString(): String {
    val builder = StringBuilder(41)
    builder.append("GeneratedJsonAdapter")
    builder.append("(")
    builder.append("HomePromotedContent")
    builder.append(')')
    return builder.toString()
  }
}
