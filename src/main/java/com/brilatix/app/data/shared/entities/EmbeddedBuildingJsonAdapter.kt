/*
 * Converts EmbeddedBuilding to and from JSON and hands the theme value to the Theme adapter.
 * fromJson collects the values in any key order and records in __mask0 which of the nine defaulted
 * strings appeared. It uses the primary constructor when all nine appeared and the cached
 * synthetic defaults constructor otherwise. toJson writes all eleven keys in declaration order.
 */
package com.brilatix.app.data.shared.entities

import com.brilatix.app.data.theme.entities.Theme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmbeddedBuildingJsonAdapter(moshi: Moshi) : JsonAdapter<EmbeddedBuilding>() {
   /**
    * selectName returns the position of a key in this list, from 0 for id through 10 for theme,
    * and these positions must match the when branches.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "locale", "image_url", "currency_type",
      "street_number", "route", "timezone", "__typename", "theme")

   private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!, emptySet(), "buildingId")

   private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "uuid")

   /**
    * Theme has no default value, so it gets no mask bit, and an absent theme stays null.
    */
   private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(), "theme")

   @Volatile
   private var constructorRef: Constructor<EmbeddedBuilding>? = null

   override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(EmbeddedBuilding)") }

   override fun fromJson(reader: JsonReader): EmbeddedBuilding {
      reader.beginObject()
      // Bits 0x2 through 0x200 belong to uuid through typename, and clearing all nine gives -1
      // minus 1022, which is the -1023 checked below.
      var __mask0 = -1
      var buildingId: kotlin.Long? = null
      var uuid: kotlin.String? = null
      var name: kotlin.String? = null
      var locale: kotlin.String? = null
      var imageUrl: kotlin.String? = null
      var currencyType: kotlin.String? = null
      var streetNumber: kotlin.String? = null
      var route: kotlin.String? = null
      var timezone: kotlin.String? = null
      var typename: kotlin.String? = null
      var theme: Theme? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A JSON null id fails at once, unlike the nullable strings.
            0 -> buildingId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingId", "id", reader)
            // Each string branch clears its bit even when the value read is null, so an explicit
            // null replaces the empty default.
            1 -> uuid = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x2.inv() }
            2 -> name = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x4.inv() }
            3 -> locale = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x8.inv() }
            4 -> imageUrl = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x10.inv() }
            5 -> currencyType = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x20.inv() }
            6 -> streetNumber = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x40.inv() }
            7 -> route = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x80.inv() }
            8 -> timezone = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x100.inv() }
            9 -> typename = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 0x200.inv() }
            10 -> theme = nullableThemeAdapter.fromJson(reader)
            -1 -> {
               // Unknown keys are skipped together with their values, so extra fields do not make
               // parsing fail.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // -1023: every parameter with a default was read, so the primary constructor is enough
      return if (__mask0 == -1023) {
         // This branch runs only when all nine strings were present, and a missing id still throws
         // missingProperty.
         EmbeddedBuilding(
            buildingId ?: throw Util.missingProperty("buildingId", "id", reader),
            uuid,
            name,
            locale,
            imageUrl,
            currencyType,
            streetNumber,
            route,
            timezone,
            typename,
            theme)
      } else {
         var constructor = this.constructorRef
         if (constructor == null) {
            // The parameter types must match EmbeddedBuilding's properties in declaration order,
            // followed by the Int mask and the marker. Changing the class's properties means
            // updating both this list and the argument list below.
            constructor = EmbeddedBuilding::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType!!, kotlin.String::class.java, kotlin.String::class.java,
               kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
               kotlin.String::class.java, Theme::class.java, kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         }
         // For JSON holding only id and name, __mask0 stays at -5, so the constructor fills the
         // eight unread strings with empty strings and theme stays null.
         constructor.newInstance(
            buildingId ?: throw Util.missingProperty("buildingId", "id", reader),
            uuid,
            name,
            locale,
            imageUrl,
            currencyType,
            streetNumber,
            route,
            timezone,
            typename,
            theme,
            __mask0,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: EmbeddedBuilding?) {
      // Null values are rejected, and callers that need null support wrap the adapter with
      // nullSafe.
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.buildingId)
      writer.name("uuid")
      nullableStringAdapter.toJson(writer, value_.uuid)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("locale")
      nullableStringAdapter.toJson(writer, value_.locale)
      writer.name("image_url")
      nullableStringAdapter.toJson(writer, value_.imageUrl)
      writer.name("currency_type")
      nullableStringAdapter.toJson(writer, value_.currencyType)
      writer.name("street_number")
      nullableStringAdapter.toJson(writer, value_.streetNumber)
      writer.name("route")
      nullableStringAdapter.toJson(writer, value_.route)
      writer.name("timezone")
      nullableStringAdapter.toJson(writer, value_.timezone)
      writer.name("__typename")
      nullableStringAdapter.toJson(writer, value_.typename)
      writer.name("theme")
      nullableThemeAdapter.toJson(writer, value_.theme)
      writer.endObject()
   }
}
