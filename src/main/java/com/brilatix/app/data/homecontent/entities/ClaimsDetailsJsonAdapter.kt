/*
 * Reads and writes ClaimsDetails as a JSON object with the keys count, user_count, status and
 * is_claimable. fromJson walks the object once. For each key it fills a local through a delegate
 * adapter built from the Moshi instance, and it clears one mask bit. When every key appeared, it
 * calls the primary constructor directly. Otherwise it passes the mask to Kotlin's
 * default-arguments constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClaimsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimsDetails>() {
    /**
     * The key order here fixes the indexes that selectName returns: count is 0 and is_claimable is
     * 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("count", "user_count", "status", "is_claimable")

    /**
     * Shared by count and user_count, since both are nullable integers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableClaimableStatusAdapter: JsonAdapter<ClaimableStatus?> =
        moshi.adapter(ClaimableStatus::class.java, emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClaimable")

    /**
     * Filled on the first object that lacks a key and reused after that; Volatile makes the cached
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ClaimsDetails>? = null

    override fun fromJson(reader: JsonReader): ClaimsDetails {
        reader.beginObject()
        var count: Int? = null
        var userCount: Int? = null
        var status: ClaimableStatus? = null
        var isClaimable: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    userCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    status = nullableClaimableStatusAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    isClaimable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffff0, with all four low bits cleared, means every key was present; a key
        // whose value is JSON null still counts as present.
        if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ClaimsDetails(
                count = count,
                userCount = userCount,
                status = status,
                isClaimable = isClaimable,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<ClaimsDetails> = this.constructorRef ?:
            ClaimsDetails::class.java.getDeclaredConstructor(
                java.lang.Integer::class.java, java.lang.Integer::class.java, ClaimableStatus::class.java, java.lang.Boolean::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits tell the constructor which arguments to replace with defaults; for JSON
            // holding only count and status the mask is 0xfffffffa, so userCount and isClaimable
            // take their defaults.
            return localConstructor.newInstance(
                count,
                userCount,
                status,
                isClaimable,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClaimsDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null; the null goes to the delegate adapter to
        // write.
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("user_count")
        nullableIntAdapter.toJson(writer, value_.userCount)
        writer.name("status")
        nullableClaimableStatusAdapter.toJson(writer, value_.status)
        writer.name("is_claimable")
        nullableBooleanAdapter.toJson(writer, value_.isClaimable)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the built string.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ClaimsDetails")
        append(')')
    }
}
