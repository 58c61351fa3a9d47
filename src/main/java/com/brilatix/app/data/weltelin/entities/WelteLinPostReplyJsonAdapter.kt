/*
 * Turns a JSON object into a WelteLinPostReply and back. fromJson walks the object's keys through
 * the options table and reads each value with one of three shared nullable delegate adapters. Each
 * key it reads clears that key's bit in mask0. The final mask picks either the plain constructor
 * or a reflected defaults constructor that fills in the missing properties. toJson writes the nine
 * keys back in the same order as options, and the reflected constructor is looked up once and kept
 * in constructorRef.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps WelteLinPostReply to and from JSON. The key names in options and in toJson must stay
 * identical, including the camelCase "senderInfo" among the snake_case keys.
 */
class WelteLinPostReplyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinPostReply>() {
    /**
     * Holds the defaults constructor once it has been looked up. It is volatile so that a lookup
     * made on one thread is visible to the others. It stays null until the first read that lacks a
     * key.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinPostReply>? = null

    /**
     * The position in this list is the value selectName returns. Index n matches one branch in
     * fromJson and bit 1 shl n of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "sender_uuid",
        "post_id",
        "body",
        "created_at",
        "updated_at",
        "deleted_at",
        "senderInfo",
    )

    /**
     * One Long adapter serves both id and post_id, and it yields null for a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * This single adapter is shared by all five string keys, not only uuid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val nullableWelteLinPostSenderInfoAdapter: JsonAdapter<WelteLinPostSenderInfo?> =
        moshi.adapter(WelteLinPostSenderInfo::class.java, emptySet(), "senderInfo")

    override fun fromJson(reader: JsonReader): WelteLinPostReply? {
        reader.beginObject()

        var id: Long? = null
        // Each bit still set marks a property missing from the JSON, left to the constructor's default
        var mask0 = -1
        var uuid: String? = null
        var senderUuid: String? = null
        var postId: Long? = null
        var body: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var senderInfo: WelteLinPostSenderInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped. Both the name and the value must be skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null still clears its bit, so the property
                    // becomes null instead of taking its constructor default.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    senderUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    postId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    senderInfo = nullableWelteLinPostSenderInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // -512 is the mask with all of 0x1FF cleared, which means all nine keys were present. No
        // defaults are needed, so the ordinary constructor is called directly.
        if (mask0 == -512) {
            return WelteLinPostReply(
                id,
                uuid,
                senderUuid,
                postId,
                body,
                createdAt,
                updatedAt,
                deletedAt,
                senderInfo,
            )
        }

        // The parameter types are the nine properties in declaration order, then the Int mask,
        // then the marker. These types and the newInstance arguments must both follow
        // WelteLinPostReply's constructor order. For example, JSON with only id and body gives
        // mask0 = -1 and ~0x1 and ~0x10 = -18, so the other seven properties take their defaults.
        val localConstructor: Constructor<WelteLinPostReply> =
            this.constructorRef ?: WelteLinPostReply::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                WelteLinPostSenderInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            id,
            uuid,
            senderUuid,
            postId,
            body,
            createdAt,
            updatedAt,
            deletedAt,
            senderInfo,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: WelteLinPostReply?) {
        // Nulls are rejected here, and callers that need them use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        // Every key is written, nulls included. Whether a null value keeps its key depends on the
        // writer's serializeNulls setting.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("sender_uuid")
        nullableStringAdapter.toJson(writer, value.senderUuid)

        writer.name("post_id")
        nullableLongAdapter.toJson(writer, value.postId)

        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)

        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)

        writer.name("senderInfo")
        nullableWelteLinPostSenderInfoAdapter.toJson(writer, value.senderInfo)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter")
            append('(')
            append("WelteLinPostReply")
            append(')')
            return@buildString
        }
}
