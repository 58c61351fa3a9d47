/*
 * Converts HomeContent to and from a JSON object with sixteen snake_case keys, passing each value
 * to a nested adapter for String, HomeContentType, Boolean or NavigationCommand. fromJson reads
 * the keys in any order, skips unknown ones, and clears one mask bit for each defaultable key it
 * sees. uuid is the only key that clears no bit. When all fifteen defaultable keys were present it
 * calls the constructor directly. Otherwise it calls the cached default-argument constructor
 * through reflection. toJson writes every key back under the same JSON names, so its output reads
 * back through fromJson.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class HomeContentJsonAdapter(moshi: Moshi): JsonAdapter<HomeContent>() {
    /**
     * The index of each name is both its when branch and its bit number. Index i clears bit i,
     * from type at 1 to navigation_command at 15. JSON names differ from property names: for
     * example, subtitle fills subTitle, image_url fills imageUrl and navigation_command fills
     * navigationCommand.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "type", "title", "subtitle", "description", "image_url", "image_alt_text", "cta_url", "cta_label", "url", "directions", "display_calendar_icon", "display_start_at", "start_at", "end_at", "navigation_command")

    /**
     * This one adapter reads and writes uuid and the twelve other String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * How a type string maps to HomeContentType depends on the adapter moshi has for that enum.
     * The property is nullable, so a mapping that yields null is accepted.
     */
    private val nullableHomeContentTypeAdapter: JsonAdapter<HomeContentType?> = moshi.adapter(HomeContentType::class.java, emptySet(), "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayCalendarIcon")

    private val nullableNavigationCommandAdapter: JsonAdapter<NavigationCommand?> = moshi.adapter(NavigationCommand::class.java, emptySet(), "navigationCommand")

    /**
     * Filled by the first fromJson call that has a key missing, then reused. Concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HomeContent>? = null

    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("HomeContent").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeContent? {
        reader.beginObject()
        var uuid: String? = null
        var type: HomeContentType? = null
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var imageAltText: String? = null
        var ctaUrl: String? = null
        var ctaLabel: String? = null
        var url: String? = null
        var directions: String? = null
        var displayCalendarIcon: Boolean? = null
        var displayStartAt: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var navigationCommand: NavigationCommand? = null
        // All bits start set. Bits 1 to 15 are cleared as their keys arrive, and bit 0 is never
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped, name and then value. If a known key repeats, the
                    // last value wins.
                    reader.skipValue()
                }
                // uuid leaves the mask untouched, so whether it is present never decides which
                // constructor runs.
                0 -> uuid = nullableStringAdapter.fromJson(reader)
                1 -> {
                    type = nullableHomeContentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    imageAltText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    ctaUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    ctaLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    directions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    displayCalendarIcon = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    displayStartAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    startAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    endAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    navigationCommand = nullableNavigationCommandAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF0001 is the value with bits 1 to 15 cleared and bit 0 still set. If uuid alone is
        // missing, the direct call still runs with uuid as null. For example, a body with only
        // uuid, type and title clears bits 1 and 2, so mask0 becomes 0xFFFFFFF9 and the reflective
        // path defaults the other thirteen properties.
        return if (mask0 == 0xFFFF0001.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeContent(
                uuid, type, title, subTitle, description, imageUrl, imageAltText, ctaUrl, ctaLabel, url, directions,
                displayCalendarIcon, displayStartAt, startAt, endAt, navigationCommand
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HomeContent> =
                this.constructorRef ?: HomeContent::class.java.getDeclaredConstructor(
                    String::class.java, HomeContentType::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, NavigationCommand::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The values follow the same order as the signature above, then the mask, then null
            // for the marker.
            val arguments: MutableList<Any?> = mutableListOf(
                uuid, type, title, subTitle, description, imageUrl, imageAltText, ctaUrl, ctaLabel, url, directions,
                displayCalendarIcon, displayStartAt, startAt, endAt, navigationCommand, mask0, null
            )
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(*(arguments.toTypedArray()))
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeContent?) {
        // A null HomeContent is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each name matches the one fromJson
        // selects on. Whether null properties are emitted depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("type")
        nullableHomeContentTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("image_alt_text")
        nullableStringAdapter.toJson(writer, value.imageAltText)
        writer.name("cta_url")
        nullableStringAdapter.toJson(writer, value.ctaUrl)
        writer.name("cta_label")
        nullableStringAdapter.toJson(writer, value.ctaLabel)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("directions")
        nullableStringAdapter.toJson(writer, value.directions)
        writer.name("display_calendar_icon")
        nullableBooleanAdapter.toJson(writer, value.displayCalendarIcon)
        writer.name("display_start_at")
        nullableStringAdapter.toJson(writer, value.displayStartAt)
        writer.name("start_at")
        nullableStringAdapter.toJson(writer, value.startAt)
        writer.name("end_at")
        nullableStringAdapter.toJson(writer, value.endAt)
        writer.name("navigation_command")
        nullableNavigationCommandAdapter.toJson(writer, value.navigationCommand)
        writer.endObject()
    }
}
