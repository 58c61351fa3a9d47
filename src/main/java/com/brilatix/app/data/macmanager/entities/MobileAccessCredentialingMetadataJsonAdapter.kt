/*
 * Converts JSON objects to and from MobileAccessCredentialingMetadata. While reading, each known
 * key is matched by its index in options, decoded with the adapter for its type, and its bit is
 * cleared in a mask. When every key was seen, the primary constructor is called directly.
 * Otherwise a reflective constructor is used that receives the mask, so properties absent from the
 * JSON take the defaults declared on the class. Writing always emits the same eleven keys in the
 * same order.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileAccessCredentialingMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileAccessCredentialingMetadata>() {
    /**
     * selectName returns a position in this list, so the order here must match the numbered cases
     * in fromJson; renaming a key also means changing the matching name in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("onboarding_flow_type",
            "request_credentials_message", "show_request_access_button", "access_token", "server_name",
            "config_name", "site_name", "base_url", "origo_uuid", "application_id", "card_image_url")

    private val nullableOnboardingFlowTypeAdapter: JsonAdapter<OnboardingFlowType?> =
            moshi.adapter(OnboardingFlowType::class.java, emptySet(), "onboardingFlowType")

    /**
     * One adapter instance serves all nine String properties, in both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "noCredentialsMessage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showRequestAccessButton")

    /**
     * Cached after the first slow-path read, and volatile so other threads see it; a race at worst
     * repeats the lookup, and one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MobileAccessCredentialingMetadata>? = null

    override fun fromJson(reader: JsonReader): MobileAccessCredentialingMetadata {
        // Starts with all 32 bits set, and each key read clears bit 0 to 10. For example, if only
        // access_token and site_name are present, bits 3 and 6 are cleared, giving 0xFFFFFFB7.
        var localMask = -1
        reader.beginObject()
        var onboardingFlowType: OnboardingFlowType? = null
        var noCredentialsMessage: String? = null
        var showRequestAccessButton: Boolean? = null
        var accessToken: String? = null
        var serverName: String? = null
        var configName: String? = null
        var siteName: String? = null
        var baseUrl: String? = null
        var origoUuid: String? = null
        var applicationId: String? = null
        var cardImageUrl: String? = null
        while (reader.hasNext()) {
            // Unknown names give -1; a name that appears twice is decoded again, and the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so a null in the JSON overrides
                    // any default value.
                    onboardingFlowType = nullableOnboardingFlowTypeAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 0).inv()
                }
                1 -> {
                    noCredentialsMessage = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 1).inv()
                }
                2 -> {
                    showRequestAccessButton = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 2).inv()
                }
                3 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 3).inv()
                }
                4 -> {
                    serverName = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 4).inv()
                }
                5 -> {
                    configName = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 5).inv()
                }
                6 -> {
                    siteName = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 6).inv()
                }
                7 -> {
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 7).inv()
                }
                8 -> {
                    origoUuid = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 8).inv()
                }
                9 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 9).inv()
                }
                10 -> {
                    cardImageUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and (1 shl 10).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven properties were read; the primary constructor can be used directly.
        if (localMask == 0xfffff800.toInt()) {
            return MobileAccessCredentialingMetadata(onboardingFlowType, noCredentialsMessage,
                    showRequestAccessButton, accessToken, serverName, configName, siteName, baseUrl,
                    origoUuid, applicationId, cardImageUrl)
        } else {
            // The parameter list must match the class's property types in declaration order,
            // followed by the int mask and the marker; a property change on the class must be
            // mirrored here.
            val localConstructor = constructorRef ?:
                    MobileAccessCredentialingMetadata::class.java.getDeclaredConstructor(
                            OnboardingFlowType::class.java, String::class.java,
                            Boolean::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Set bits in the mask tell the constructor to use the default for those parameters;
            // the trailing null fills the marker slot.
            val localResultInstance = localConstructor.newInstance(onboardingFlowType,
                    noCredentialsMessage, showRequestAccessButton, accessToken, serverName,
                    configName, siteName, baseUrl, origoUuid, applicationId, cardImageUrl,
                    localMask, null)
            return localResultInstance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MobileAccessCredentialingMetadata?
    ) {
        // A null value is rejected here; callers needing null support wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null property values are still passed to the writer, which decides how to emit them.
        writer.beginObject()
        writer.name("onboarding_flow_type")
        nullableOnboardingFlowTypeAdapter.toJson(writer, value.onboardingFlowType)
        writer.name("request_credentials_message")
        nullableStringAdapter.toJson(writer, value.noCredentialsMessage)
        writer.name("show_request_access_button")
        nullableBooleanAdapter.toJson(writer, value.showRequestAccessButton)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("server_name")
        nullableStringAdapter.toJson(writer, value.serverName)
        writer.name("config_name")
        nullableStringAdapter.toJson(writer, value.configName)
        writer.name("site_name")
        nullableStringAdapter.toJson(writer, value.siteName)
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value.baseUrl)
        writer.name("origo_uuid")
        nullableStringAdapter.toJson(writer, value.origoUuid)
        writer.name("application_id")
        nullableStringAdapter.toJson(writer, value.applicationId)
        writer.name("card_image_url")
        nullableStringAdapter.toJson(writer, value.cardImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("MobileAccessCredentialingMetadata").append(')')
    }
}
