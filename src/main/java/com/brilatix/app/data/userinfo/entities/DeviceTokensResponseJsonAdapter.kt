/*
 * Reads and writes DeviceTokensResponse JSON through Moshi, sharing three adapters for Long,
 * String and Boolean values. fromJson keeps a local for each field plus a ten-bit presence mask,
 * clearing bit i when the i-th option key is read. When the object ends, a fully cleared mask
 * builds the object directly. Otherwise a reflective defaults constructor, looked up once and
 * cached, fills the fields whose keys were missing. toJson requires a non-null value and writes
 * all ten keys in option order.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeviceTokensResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTokensResponse>() {
    /**
     * Positions here are both the branch numbers in fromJson and the bit indexes in mask0, from id
     * at 0 to created_at at 9. Reordering keys means updating every mask constant in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "device_token", "platform",
            "app_uuid", "user_id", "app_brand", "arn", "enabled", "updated_at", "created_at")

    /**
     * The boxed Long type lets JSON null come back as null; this adapter serves both id and
     * user_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by the six String fields; the name argument only labels it in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceToken")

    /**
     * Serves only enabled and is boxed so that JSON null yields null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    /**
     * Set on the first run of the defaults path and reused afterwards; a race between threads only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceTokensResponse>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DeviceTokensResponse").append(')') }

    override fun fromJson(reader: JsonReader): DeviceTokensResponse {
        var id: Long? = null
        var deviceToken: String? = null
        var platform: String? = null
        var appUuid: String? = null
        var userId: Long? = null
        var appBrand: String? = null
        var arn: String? = null
        var enabled: Boolean? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        // -1 has all 32 bits set, and only the low ten are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // id
                    id = nullableLongAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; clearing a bit that is already
                    // cleared changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // deviceToken
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // platform
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // appUuid
                    appUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // userId
                    userId = nullableLongAdapter.fromJson(reader)
                    // Each constant is the inverse of 1 shl i, so user_id at index 4 gives
                    // 0xffffffef and clears the bit worth 16.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // appBrand
                    appBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // arn
                    arn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // enabled
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null and a missing key differ
                    // only in the mask; both end as null here because the default is null.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // updatedAt
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // createdAt
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys leave the mask untouched, so extra server fields never force
                    // the reflective path.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key appeared. Example: a
        // body without arn leaves bit 6 set, giving 0xfffffc40, so the else branch runs.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeviceTokensResponse(
                id = id,
                deviceToken = deviceToken,
                platform = platform,
                appUuid = appUuid,
                userId = userId,
                appBrand = appBrand,
                arn = arn,
                enabled = enabled,
                updatedAt = updatedAt,
                createdAt = createdAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then invoke the real
            // constructor
            val localConstructor: Constructor<DeviceTokensResponse> = this.constructorRef
                ?: DeviceTokensResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order must match the parameter types looked up above: the ten fields, then
            // the mask whose set bits choose defaults, then null for the marker slot.
            return localConstructor.newInstance(
                id,
                deviceToken,
                platform,
                appUuid,
                userId,
                appBrand,
                arn,
                enabled,
                updatedAt,
                createdAt,
                mask0,
                null
            ) // DefaultConstructorMarker
        }
    }

    override fun toJson(writer: JsonWriter, `value`: DeviceTokensResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field is still handed to its adapter, so whether that key appears in the output
        // depends on the writer's null setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("device_token")
        nullableStringAdapter.toJson(writer, value.deviceToken)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value.platform)
        writer.name("app_uuid")
        nullableStringAdapter.toJson(writer, value.appUuid)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("app_brand")
        nullableStringAdapter.toJson(writer, value.appBrand)
        writer.name("arn")
        nullableStringAdapter.toJson(writer, value.arn)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
