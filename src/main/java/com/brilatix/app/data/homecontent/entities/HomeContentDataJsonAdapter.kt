/*
 * Converts HomeContentData to and from a JSON object with the keys content, offset, count and
 * total, handing each value to a nested Moshi adapter. fromJson reads the object once and notes in
 * a bitmask which keys were present. If all four were present it calls the constructor directly.
 * Otherwise it calls Kotlin's default-argument constructor through reflection, so any missing
 * property takes its declared default.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class HomeContentDataJsonAdapter(moshi: Moshi): JsonAdapter<HomeContentData>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson must keep this order. The key "content" fills the property contentEntities.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "offset", "count", "total")

    /**
     * Elements of the list are read and written by whatever adapter moshi holds for HomeContent.
     */
    private val nullableListOfHomeContentAdapter: JsonAdapter<List<HomeContent>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, HomeContent::class.java), emptySet(), "contentEntities")

    /**
     * One adapter serves offset, count and total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "offset")

    /**
     * Looked up on the first fromJson call that needs it and reused after that. Concurrent first
     * calls may each look it up before one reference is kept.
     */
    @Volatile
    private var constructorRef: Constructor<HomeContentData>? = null

    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter(").append("HomeContentData").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeContentData? {
        reader.beginObject()
        var contentEntities: List<HomeContent>? = null
        var offset: Int? = null
        var count: Int? = null
        var total: Int? = null
        // Starts with every bit set. Reading a key clears its bit (content 0, offset 1, count 2,
        // total 3) even when the value is JSON null, so a null that is present stays null and does
        // not fall back to a default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and then value. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentEntities = nullableListOfHomeContentAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    offset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means the four low bits were all cleared. For example, a body with only
        // content and total leaves bits 1 and 2 set, so mask0 is 0xFFFFFFF6 and offset and count
        // are defaulted.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeContentData(
                contentEntities, offset, count, total
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HomeContentData> =
                this.constructorRef ?: HomeContentData::class.java.getDeclaredConstructor(
                    MutableList::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The order matches the looked-up signature: the four values, then the mask, then null
            // for the marker parameter.
            val arguments: MutableList<Any?> = mutableListOf(contentEntities, offset, count, total, mask0, null)
            localConstructor.newInstance(*(arguments.toTypedArray()))
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeContentData?) {
        // Nulls are rejected here. Whether null properties appear in the output depends on the
        // writer's serializeNulls setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableListOfHomeContentAdapter.toJson(writer, value.contentEntities)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value.offset)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
