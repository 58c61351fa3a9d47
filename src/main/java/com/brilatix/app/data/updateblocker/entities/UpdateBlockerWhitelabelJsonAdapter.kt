/*
 * Maps UpdateBlockerWhitelabel to and from a flat JSON object of five snake_case string keys, all
 * handled by one shared nullable String adapter. fromJson gathers the values into locals and
 * tracks which keys appeared in a five-bit mask. It then chooses between the direct constructor
 * and a reflective constructor that fills absent fields with their declared null defaults. toJson
 * writes the five keys back in a fixed order.
 */
package com.brilatix.app.data.updateblocker.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UpdateBlockerWhitelabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateBlockerWhitelabel>() {
    /**
     * Option positions 0 to 4 match the when branches in fromJson, and each branch clears bit 1
     * shl index; reordering these names breaks that pairing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid",
            "ios_url",
            "android_url",
            "icon_url",
            "brand_identifier",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<UpdateBlockerWhitelabel>? = null

    override fun fromJson(reader: JsonReader): UpdateBlockerWhitelabel? {
        var uuid: String? = null
        var iosUrl: String? = null
        var androidUrl: String? = null
        var iconUrl: String? = null
        var brandIdentifier: String? = null
        // Example: a body with only "uuid" and "brand_identifier" clears bits 0 and 4, leaving
        // 0xffffffee. The constructor lookup below then runs, and bits 1 to 3 tell it to default
        // iosUrl, androidUrl and iconUrl.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }

                1 -> {
                    iosUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }

                2 -> {
                    androidUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }

                3 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }

                4 -> {
                    brandIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was present, so no
        // default is needed.
        if (mask0 == 0xffffffe0.toInt()) {
            return UpdateBlockerWhitelabel(
                uuid = uuid,
                iosUrl = iosUrl,
                androidUrl = androidUrl,
                iconUrl = iconUrl,
                brandIdentifier = brandIdentifier,
            )
        }
        // The parameter types are five Strings, the Int mask and the marker type, in the same
        // order as the arguments passed to newInstance.
        val localConstructor: Constructor<UpdateBlockerWhitelabel> =
            this.constructorRef ?: UpdateBlockerWhitelabel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            uuid,
            iosUrl,
            androidUrl,
            iconUrl,
            brandIdentifier,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateBlockerWhitelabel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; the writer and the String adapter
        // decide whether a null appears in the output.
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("ios_url")
        nullableStringAdapter.toJson(writer, value_.iosUrl)
        writer.name("android_url")
        nullableStringAdapter.toJson(writer, value_.androidUrl)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("brand_identifier")
        nullableStringAdapter.toJson(writer, value_.brandIdentifier)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("UpdateBlockerWhitelabel").append(')')
        }
}
