/*
 * Converts ArticleCompany to and from a JSON object through Moshi. fromJson matches each key's
 * index against a fixed options list and records which optional keys appeared in a bit mask. It
 * then calls either the primary constructor or a reflected defaults constructor, so that absent
 * keys keep their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleCompanyJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleCompany>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson, so this
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uuid", "statement_descriptor",
      "logo_url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * One adapter serves all four string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Reflected constructor, looked up on the first read that lacks an optional key and reused on
   * later reads.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleCompany>? = null

  override fun fromJson(reader: JsonReader): ArticleCompany {
    var id: Long? = null
    var name: String? = null
    var uuid: String? = null
    var statementDescriptor: String? = null
    var logoUrl: String? = null
    // Bits left set mark properties absent from the JSON, which take their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id throws here, while a missing id throws only when the object is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          statementDescriptor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bits 1 to 4 gives -31, meaning every optional key appeared, so
    // the primary constructor is enough. JSON with only id and name leaves -3, which takes the
    // reflected path, so uuid, statementDescriptor and logoUrl get empty strings. An explicit null
    // name still clears its bit and stays null.
    if (mask0 == -31) {
      return ArticleCompany(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          uuid = uuid,
          statementDescriptor = statementDescriptor,
          logoUrl = logoUrl
      )
    } else {
      // Two first reads at the same time may both look up the constructor, and each stores the
      // same constructor.
      val localConstructor: Constructor<ArticleCompany> = this.constructorRef
          ?: ArticleCompany::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          uuid,
          statementDescriptor,
          logoUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleCompany?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("statement_descriptor")
    nullableStringAdapter.toJson(writer, value.statementDescriptor)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value.logoUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleCompany)"
}
