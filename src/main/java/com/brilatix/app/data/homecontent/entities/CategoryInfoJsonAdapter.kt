/*
 * Converts CategoryInfo to and from a JSON object with eleven keys. One nullable string adapter
 * serves the nine text values, and one nullable boolean adapter serves active and rsvp_enabled.
 * fromJson walks the object once, storing each recognized value in a local, clearing its mask bit
 * and skipping unknown keys. When every defaulted key was present it calls the primary
 * constructor. Otherwise it uses a reflective constructor, found once and cached in
 * constructorRef, that fills absent properties with their declared defaults. toJson writes all
 * eleven keys in declaration order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryInfo>() {
    /**
     * Each name's position is both the index selectName returns and the bit its branch clears:
     * position n clears bit n, so message at 10 clears 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "active", "type",
            "title", "subtitle", "description_title", "image_url", "image_alt_text", "start_at",
            "rsvp_enabled", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<CategoryInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryInfo)"

    override fun fromJson(reader: JsonReader): CategoryInfo {
        var result: CategoryInfo
        // Bits 1 to 10 track the defaulted properties. Bit 0 belongs to uuid and is never cleared.
        var mask0 = -1
        reader.beginObject()

        var uuid: String? = null
        var active: Boolean? = null
        var type: String? = null
        var title: String? = null
        var subTitle: String? = null
        var descriptionTitle: String? = null
        var imageUrl: String? = null
        var imageAltText: String? = null
        var startAt: String? = null
        var rsvpEnabled: Boolean? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // uuid has no default value, so it has no mask bit
                0 -> {
                    // A missing uuid stays null and is passed as null to either constructor, since
                    // the property has no default to fall back on.
                    uuid = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null clears the bit too, so active becomes null rather than
                    // its default false.
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    descriptionTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    imageAltText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    startAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    rsvpEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()

        // Every field with a default was read, so no default values are needed
        if (mask0 == 0xfffff801.toInt()) {
            result = CategoryInfo(
                    uuid = uuid,
                    active = active,
                    type = type,
                    title = title,
                    subTitle = subTitle,
                    descriptionTitle = descriptionTitle,
                    imageUrl = imageUrl,
                    imageAltText = imageAltText,
                    startAt = startAt,
                    rsvpEnabled = rsvpEnabled,
                    message = message
            )
        } else {
            // Example: {"uuid":"x","title":"T"} leaves mask0 at 0xfffffff7, so this path runs.
            // Bits 1, 2 and 4 to 10 stay set, and those properties get their defaults, such as
            // false for active and an empty string for type.
            val localConstructor: Constructor<CategoryInfo>? =
                    constructorRef

            val constructor = if (localConstructor == null) {
                // The parameter types must match the primary constructor in order, followed by the
                // int mask and the marker type; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                constructorRef =
                        CategoryInfo::class.java.getDeclaredConstructor(String::class.java,
                                Boolean::class.javaObjectType, String::class.java, String::class.java,
                                String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, Boolean::class.javaObjectType,
                                String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            } else {
                localConstructor
            }
            // The mask passed here still has bit 0 set for uuid, which the defaults constructor
            // does not act on because uuid has no default; the marker argument is null.
            result = constructor.newInstance(uuid, active, type, title, subTitle, descriptionTitle,
                    imageUrl, imageAltText, startAt, rsvpEnabled, message, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CategoryInfo?) {
        // A null CategoryInfo cannot be written by this adapter; wrapping it with nullSafe() lets
        // null become JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties still pass through the nullable adapters; whether their keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subTitle)

        writer.name("description_title")
        nullableStringAdapter.toJson(writer, value.descriptionTitle)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("image_alt_text")
        nullableStringAdapter.toJson(writer, value.imageAltText)

        writer.name("start_at")
        nullableStringAdapter.toJson(writer, value.startAt)

        writer.name("rsvp_enabled")
        nullableBooleanAdapter.toJson(writer, value.rsvpEnabled)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }
}
