/*
 * Converts WelteLinUpdatePostEmailedStatusResponse to and from JSON with snake_case keys. fromJson
 * reads the five known keys in any order, skips unknown ones, and records in a bit mask which keys
 * were present. When all five appear it calls the primary constructor; otherwise it calls the
 * defaults constructor, found by reflection once and then cached. toJson writes all five keys
 * every time, including those whose value is null.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for WelteLinUpdatePostEmailedStatusResponse. Every property is nullable, so
 * JSON nulls are accepted, and absent keys fall back to the class defaults.
 */
class WelteLinUpdatePostEmailedStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelteLinUpdatePostEmailedStatusResponse>() {

    /**
     * Cached defaults constructor; volatile so a lookup by one thread is seen by others, and a
     * race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinUpdatePostEmailedStatusResponse>? = null

    /**
     * Key order here fixes the indices selectName returns, which the when branches and mask bits
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "post_id",
        "sender_uuid",
        "updated_at",
        "created_at"
    )

    /**
     * One Long adapter serves both id and post_id; javaObjectType gives a boxed Long so null is
     * allowed.
     */
    @Suppress("NullableProblems")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    @Suppress("NullableProblems")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "senderUuid")

    override fun fromJson(reader: JsonReader): WelteLinUpdatePostEmailedStatusResponse? {
        reader.beginObject()
        var id: Long? = null
        var postId: Long? = null
        var senderUuid: String? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    postId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    senderUuid = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    updatedAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    createdAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the JSON do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing five bits from -1 leaves -32, meaning every key was present; for example,
        // seeing only id and post_id leaves -4, which goes to the defaults constructor.
        if (mask0 == -32) {
            return WelteLinUpdatePostEmailedStatusResponse(
                id, postId, senderUuid, updatedAt, createdAt
            )
        } else {
            // Missing properties take their default values through the synthetic defaults constructor
            val localConstructor: Constructor<WelteLinUpdatePostEmailedStatusResponse> =
                this.constructorRef
                    ?: WelteLinUpdatePostEmailedStatusResponse::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with declared
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id, postId, senderUuid, updatedAt, createdAt, mask0, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WelteLinUpdatePostEmailedStatusResponse?
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("post_id")
        this.nullableLongAdapter.toJson(writer, value.postId)
        writer.name("sender_uuid")
        this.nullableStringAdapter.toJson(writer, value.senderUuid)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    /**
     * Text shown when the adapter is printed.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(")
        append("WelteLinUpdatePostEmailedStatusResponse")
        append(')')
    }
}
