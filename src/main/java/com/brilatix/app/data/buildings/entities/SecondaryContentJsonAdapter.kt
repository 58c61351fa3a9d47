/*
 * Maps a JSON object with image_url, name and uuid keys to SecondaryContent and back, sharing one
 * nullable String adapter across all three. fromJson records which keys are present in a bit mask.
 * If all three appeared, it calls the constructor directly. Otherwise it calls the defaults
 * constructor, found by reflection and cached after first use, so absent keys become empty
 * strings.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SecondaryContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SecondaryContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<SecondaryContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SecondaryContent)"

    override fun fromJson(reader: JsonReader): SecondaryContent {
        // Bits 0 to 2 are cleared as image_url, name and uuid are read; a bit still set later
        // means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        var imageUrl: String? = null
        var name: String? = null
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is every bit set except the low three, so it matches only when all three keys were
        // present. Example: {"name": "Lobby"} clears bit 1 only, leaving mask0 at -3, so imageUrl
        // and uuid become empty strings. By contrast, {"name": null} yields a null name, not an
        // empty one.
        if (mask0 == -8) {
            return SecondaryContent(
                    imageUrl = imageUrl,
                    name = name,
                    uuid = uuid
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SecondaryContent> = this.constructorRef ?:
            SecondaryContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Slots whose bit is set take the default empty string, so the nulls passed there are
            // ignored; the final null fills the marker parameter.
            val localResult: SecondaryContent = localConstructor.newInstance(
                    imageUrl,
                    name,
                    uuid,
                    mask0,
                    null)

            return localResult
        }
    }

    override fun toJson(writer: JsonWriter, value: SecondaryContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
