/*
 * Reads and writes FontsHolderResponse as a JSON object whose heading, title and body values are
 * each a nested font object or null. One FontResponse adapter from Moshi parses all three, so each
 * nested object follows the same rules as FontResponse itself. mask0 records which keys appeared.
 * The object is built directly when all three did, and through the cached defaults constructor
 * otherwise.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FontsHolderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FontsHolderResponse>() {
  /**
   * The JSON name heading fills the property header; index 0 clears bit 0, title clears bit 1 and
   * body clears bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "title", "body")
  private val nullableFontResponseAdapter: JsonAdapter<FontResponse?> =
    moshi.adapter(FontResponse::class.java, emptySet(), "header")
  @Volatile
  private var constructorRef: Constructor<FontsHolderResponse>? = null

  public override fun fromJson(reader: JsonReader): FontsHolderResponse {
    var mask0 = -1

    var header: FontResponse? = null
    var title: FontResponse? = null
    var body: FontResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here still counts as present and clears the bit.
          header = nullableFontResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableFontResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          body = nullableFontResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear; with only body present, mask0 is 0xfffffffb and the
    // defaults path is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return FontsHolderResponse(
        header = header,
        title = title,
        body = body
      )
    } else {
      // Missing fields: use the synthetic constructor that applies the defaults
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = FontsHolderResponse::class.java.getDeclaredConstructor(
          FontResponse::class.java,
          FontResponse::class.java,
          FontResponse::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
        header,
        title,
        body,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FontsHolderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written under heading, so the output keys match what fromJson reads.
    writer.name("heading")
    nullableFontResponseAdapter.toJson(writer, value_.header)
    writer.name("title")
    nullableFontResponseAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableFontResponseAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 41 is the length of GeneratedJsonAdapter(FontsHolderResponse).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FontsHolderResponse").append(')') }
}
