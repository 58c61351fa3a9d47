/*
 * Converts MACImplementationResponse to and from a JSON object with Moshi, matching its seven
 * snake_case keys. fromJson records in a bitmask which keys appeared. If any key is missing, it
 * calls the Kotlin default-arguments constructor through reflection, looked up once and cached, so
 * the declared defaults apply. toJson writes the keys in a fixed order, using the same three
 * delegate adapters.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ALWAYS", "RedundantVisibilityModifier")
public class MACImplementationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MACImplementationResponse>() {
    /**
     * The position of each name here is its case number in fromJson, so reordering these names
     * means reordering those cases too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled",
            "integration_name", "app_name", "app_key", "app_uuid", "instance_uuid", "ui_metadata")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can come back as a null enabled.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "integrationName")

    private val nullableMobileAccessCredentialingMetadataAdapter:
            JsonAdapter<MobileAccessCredentialingMetadata?> =
            moshi.adapter(MobileAccessCredentialingMetadata::class.java, emptySet(), "uiMetadata")

    /**
     * Volatile makes a constructor stored by one thread visible to other threads. Two threads
     * racing on first use only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MACImplementationResponse>? = null

    override fun fromJson(reader: JsonReader): MACImplementationResponse? {
        var enabled: Int? = null
        var integrationName: String? = null
        var appName: String? = null
        var appKey: String? = null
        var appUuid: String? = null
        var instanceUuid: String? = null
        var uiMetadata: MobileAccessCredentialingMetadata? = null
        // Starts with all bits set. Each key read clears its own bit, from 1 for enabled up to 64
        // for ui_metadata, and a bit still set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    integrationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    appKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    appUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    instanceUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    uiMetadata = nullableMobileAccessCredentialingMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // selectName returns -1 for any name not in options, so unknown keys are
                    // skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the seven low bits of -1 gives -128, which means every key was present and the
        // primary constructor can be used. For example, if only enabled and app_name appear, the
        // mask is -1 & ~1 & ~4 = -6.
        if (mask0 == -128) {
            return MACImplementationResponse(
                enabled = enabled,
                integrationName = integrationName,
                appName = appName,
                appKey = appKey,
                appUuid = appUuid,
                instanceUuid = instanceUuid,
                uiMetadata = uiMetadata
            )
        } else {
            // Otherwise the synthetic constructor takes the seven values, the mask and a marker.
            // It fills each parameter whose bit is still set with its declared default, which is
            // null for all seven.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                        MACImplementationResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MobileAccessCredentialingMetadata::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter. A mask of -6 keeps enabled and
            // app_name and defaults every other field.
            return localConstructor.newInstance(
                enabled,
                integrationName,
                appName,
                appKey,
                appUuid,
                instanceUuid,
                uiMetadata,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MACImplementationResponse?) {
        // A null value is refused here. Callers that need to write nulls wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written every time. Whether a null value appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("enabled")
        nullableIntAdapter.toJson(writer, value.enabled)
        writer.name("integration_name")
        nullableStringAdapter.toJson(writer, value.integrationName)
        writer.name("app_name")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("app_key")
        nullableStringAdapter.toJson(writer, value.appKey)
        writer.name("app_uuid")
        nullableStringAdapter.toJson(writer, value.appUuid)
        writer.name("instance_uuid")
        nullableStringAdapter.toJson(writer, value.instanceUuid)
        writer.name("ui_metadata")
        nullableMobileAccessCredentialingMetadataAdapter.toJson(writer, value.uiMetadata)
        writer.endObject()
    }

    @Suppress("RedundantVisibilityModifier")
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MACImplementationResponse").append(')') }
}
