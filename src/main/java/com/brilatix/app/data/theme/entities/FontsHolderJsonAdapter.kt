/*
 * Converts FontsHolder to and from a JSON object with the keys heading, title and body, passing
 * each value to the Font? adapter that Moshi supplies. fromJson clears one mask bit for each key
 * it sees. It builds with the plain constructor only when all three keys appeared, and otherwise
 * uses a defaults constructor that is looked up by reflection once and then cached. toJson always
 * names all three keys, in a fixed order.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FontsHolderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FontsHolder>() {
  /**
   * selectName returns 0, 1 or 2 for these names, in this order, and -1 for any other key, which
   * is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "title", "body")

  /**
   * A single adapter serves all three keys because they share the type Font?.
   */
  private val nullableFontAdapter: JsonAdapter<Font?> = moshi.adapter(Font::class.java,
      emptySet(), "header")

  @Volatile
  private var constructorRef: Constructor<FontsHolder>? = null

  public override fun fromJson(reader: JsonReader): FontsHolder {
    var header: Font? = null
    var title: Font? = null
    var body: Font? = null
    // A cleared bit marks a field read from the JSON; fields whose bit stays set get their default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          header = nullableFontAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableFontAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          body = nullableFontAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is ...11000 in binary, meaning bits 1, 2 and 4 are all cleared. For example, with heading
    // and body present but title absent, -1 and ~1 and ~4 gives -6, so the defaults path runs.
    if (mask0 == -8) {
      return FontsHolder(
          header = header,
          title = title,
          body = body
      )
    } else {
      // Some fields were absent, so go through the constructor that fills in defaults.
      val localConstructor: Constructor<FontsHolder> = this.constructorRef
          ?: FontsHolder::class.java.getDeclaredConstructor(Font::class.java, Font::class.java, Font::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Every default here is null, the same value an unread local keeps, so both branches yield
      // equal objects.
      return localConstructor.newInstance(header, title, body, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FontsHolder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    nullableFontAdapter.toJson(writer, value_.header)

    writer.name("title")
    nullableFontAdapter.toJson(writer, value_.title)

    writer.name("body")
    nullableFontAdapter.toJson(writer, value_.body)

    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FontsHolder").append(')') }
}
