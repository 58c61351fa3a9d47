/*
 * Converts Company to and from JSON objects with the keys id, name, __typename and uuid. fromJson
 * reads the keys in any order and records in __mask0 which defaulted properties were present. It
 * then builds Company through the primary constructor or through the Kotlin synthetic defaults
 * constructor, which is cached in constructorRef once it has been looked up. toJson writes the
 * same four keys back in declaration order.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {
   /**
    * selectName returns the index of a key in this list, from 0 to 3, and those indexes must match
    * the branches in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "__typename", "uuid")

   private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!, emptySet(), "companyId")

   /**
    * name, typename and uuid share this adapter, since all three are nullable strings with no
    * qualifier annotations.
    */
   private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "name")

   @Volatile
   private var constructorRef: Constructor<Company>? = null

   override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Company)") }

   override fun fromJson(reader: JsonReader): Company {
      reader.beginObject()
      // The mask starts with every bit set, and each branch clears its own property's bit, so a
      // bit that is still set means that property was absent and needs its default.
      var __mask0 = -1
      var companyId: kotlin.Long? = null
      var name: kotlin.String? = null
      var typename: kotlin.String? = null
      var uuid: kotlin.String? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> companyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId", "id", reader)
            // An explicit JSON null still clears the bit, so name becomes null rather than the
            // empty default.
            1 -> name = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 2.inv() }
            2 -> typename = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 4.inv() }
            3 -> uuid = nullableStringAdapter.fromJson(reader).apply { __mask0 = __mask0 and 8.inv() }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // -15: every parameter with a default was read, so the primary constructor is enough
      return if (__mask0 == -15) {
         // An absent id throws missingProperty here, whereas an id given as null has already
         // thrown unexpectedNull while reading.
         companyId ?: throw Util.missingProperty("companyId", "id", reader)
         Company(
            companyId = companyId,
            name = name,
            typename = typename,
            uuid = uuid)
      } else {
         var constructor = this.constructorRef
         if (constructor == null) {
            constructor = Company::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType!!, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         }
         // If only name was read, __mask0 is -3, so bits 2 and 3 tell the constructor to default
         // typename and uuid to empty strings; the final null fills the marker parameter.
         constructor.newInstance(
            companyId ?: throw Util.missingProperty("companyId", "id", reader),
            name,
            typename,
            uuid,
            __mask0,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: Company?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.companyId)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("__typename")
      nullableStringAdapter.toJson(writer, value_.typename)
      writer.name("uuid")
      nullableStringAdapter.toJson(writer, value_.uuid)
      writer.endObject()
   }
}
