/*
 * Converts TrackPropertiesV2 to and from a JSON object with 23 optional keys using Moshi. Reading
 * fills one local per property and records which keys were seen in an int bitmask. If every key
 * appeared, the plain constructor is called. Otherwise a constructor found by reflection takes the
 * mask, so properties whose keys were absent get their declared defaults. Writing always emits all
 * 23 keys in a fixed order, using the same key spellings that reading expects.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the given Moshi instance only during construction, to obtain the per-type delegate adapters
 * held in the fields below.
 */
class TrackPropertiesV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackPropertiesV2>() {
    /**
     * The position of each name here is the index that selectName returns. It must line up with
     * the when branches, the mask bit numbers and the constructor argument order, so adding or
     * reordering a key means changing all four together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screen", "sessionInitiator",
            "content", "page_view_uuid", "ordered_array_of_company_uuid", "company_uuid",
            "prior_page_view_uuid", "door_opened", "error_type", "scanning_type",
            "scan_timestamp", "connection_start_timestamp", "connection_end_timestamp",
            "onboarding_type", "provider", "credential_id", "utility_button_uuid",
            "app_instance_config_uuid", "vertical", "content_uuid", "cta_url",
    "cta_type", "cta_button_label")

    /**
     * Shared by every String property; a JSON null becomes a Kotlin null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "screen")

    /**
     * Delegates the nested content object to whatever adapter Moshi resolves for
     * TrackPropertiesContentV2.
     */
    private val nullableTrackPropertiesContentV2Adapter: JsonAdapter<TrackPropertiesContentV2?> =
            moshi.adapter(TrackPropertiesContentV2::class.java, emptySet(), "content")

    /**
     * Built from the parameterized type List<String>, so both the list itself and its elements may
     * be null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "orderedArrayOfCompanyUuid")

    /**
     * Uses the boxed java.lang.Long so a JSON null can be read and written for the timestamp
     * properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "scanTimestamp")

    @Volatile
    private var constructorRef: Constructor<TrackPropertiesV2>? = null

    /**
     * The capacity 39 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 17
     * for "TrackPropertiesV2" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrackPropertiesV2").append(')')
    }

    /**
     * Reads one JSON object; keys may arrive in any order, and a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): TrackPropertiesV2 {
        // Each local stays null unless its key is read, so a missing key and an explicit JSON null
        // both leave null here; only the mask tells them apart.
        var screen: String? = null
        var sessionInitiator: String? = null
        var content: TrackPropertiesContentV2? = null
        var pageViewUuid: String? = null
        var orderedArrayOfCompanyUuid: List<String?>? = null
        var companyUuid: String? = null
        var priorPageViewUuid: String? = null
        var doorOpened: String? = null
        var errorType: String? = null
        var scanningType: String? = null
        var scanTimestamp: Long? = null
        var connectionStartTimestamp: Long? = null
        var connectionEndTimestamp: Long? = null
        var onboardingType: String? = null
        var provider: String? = null
        var credentialId: String? = null
        var utilityButtonUuid: String? = null
        var appInstanceConfigUuid: String? = null
        var vertical: String? = null
        var contentUuid: String? = null
        var ctaUrl: String? = null
        var ctaType: String? = null
        var ctaButtonLabel: String? = null
        // Starts with all 32 bits set, and each property read clears its own bit (property n uses
        // bit n). A bit still set after the loop means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next name against options without allocating a String; -1 means the name
            // is not one of the 23 keys.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, whatever its shape, so
                    // extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed to the constructor instead of the default.
                    screen = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    sessionInitiator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    content = nullableTrackPropertiesContentV2Adapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    pageViewUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // For example, ["a", null] yields a two-element list whose second entry is
                    // null.
                    orderedArrayOfCompanyUuid = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    priorPageViewUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    doorOpened = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    errorType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    scanningType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    // A number that does not fit a Long, or a non-numeric value, makes the
                    // delegate throw, which ends this read.
                    scanTimestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    connectionStartTimestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    connectionEndTimestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    onboardingType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    credentialId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    utilityButtonUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    appInstanceConfigUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    vertical = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    contentUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    ctaUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    ctaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    // Bit 22 (0x00400000) is the highest one used, so the 23 properties fit in one
                    // int mask.
                    ctaButtonLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
            }
        }
        // Throws if the reader is not at the end of the object, so the input must be a well-formed
        // JSON object.
        reader.endObject()
        // All 23 properties were present in the JSON
        if(mask0 == 0xff800000.toInt())
            // Explicit nulls reach the constructor here as they are; whether a null is allowed
            // depends on how TrackPropertiesV2 declares each parameter.
            return TrackPropertiesV2(
                    screen,
                    sessionInitiator,
                    content,
                    pageViewUuid,
                    orderedArrayOfCompanyUuid,
                    companyUuid,
                    priorPageViewUuid,
                    doorOpened,
                    errorType,
                    scanningType,
                    scanTimestamp,
                    connectionStartTimestamp,
                    connectionEndTimestamp,
                    onboardingType,
                    provider,
                    credentialId,
                    utilityButtonUuid,
                    appInstanceConfigUuid,
                    vertical,
                    contentUuid,
                    ctaUrl,
                    ctaType,
                    ctaButtonLabel
            )
        // Otherwise use the synthetic constructor so missing properties get their defaults
        var localConstructor: Constructor<TrackPropertiesV2>? = constructorRef
        // If two threads arrive together, both may do the lookup; each stores an equivalent
        // constructor, so the result is the same.
        if(localConstructor == null) {
            // Lists the 23 property types in declaration order, then an Int for the defaults mask
            // and the marker type, which is the Kotlin shape of a constructor that fills in
            // default arguments.
            localConstructor = TrackPropertiesV2::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, TrackPropertiesContentV2::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Saved only after a successful lookup; if the lookup throws, nothing is cached and
            // the next read tries again.
            constructorRef = localConstructor
        }
        // Passes the mask with its still-set bits marking absent keys. For example, if only
        // "screen" was missing, mask0 is 0xff800001, so the default for screen is used and the
        // null local is ignored. The trailing null fills the marker slot.
        return localConstructor.newInstance(screen, sessionInitiator, content, pageViewUuid,
                orderedArrayOfCompanyUuid, companyUuid, priorPageViewUuid, doorOpened, errorType,
                scanningType, scanTimestamp, connectionStartTimestamp, connectionEndTimestamp,
                onboardingType, provider, credentialId, utilityButtonUuid, appInstanceConfigUuid,
                vertical, contentUuid, ctaUrl, ctaType, ctaButtonLabel, mask0, null)
    }

    /**
     * Writes the keys in the same order as options, which lets the output be read back by fromJson
     * with every bit cleared.
     */
    override fun toJson(writer: JsonWriter, value: TrackPropertiesV2?) {
        // This adapter rejects a null root value; wrapping it with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is named and written even when it is null; whether such a pair actually
        // appears in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("screen")
        // Keys here are literal strings and are kept in step with options by hand, so a rename
        // must change both places.
        nullableStringAdapter.toJson(writer, value.screen)
        writer.name("sessionInitiator")
        nullableStringAdapter.toJson(writer, value.sessionInitiator)
        writer.name("content")
        nullableTrackPropertiesContentV2Adapter.toJson(writer, value.content)
        writer.name("page_view_uuid")
        nullableStringAdapter.toJson(writer, value.pageViewUuid)
        writer.name("ordered_array_of_company_uuid")
        nullableListOfNullableStringAdapter.toJson(writer, value.orderedArrayOfCompanyUuid)
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value.companyUuid)
        writer.name("prior_page_view_uuid")
        nullableStringAdapter.toJson(writer, value.priorPageViewUuid)
        writer.name("door_opened")
        nullableStringAdapter.toJson(writer, value.doorOpened)
        writer.name("error_type")
        nullableStringAdapter.toJson(writer, value.errorType)
        writer.name("scanning_type")
        nullableStringAdapter.toJson(writer, value.scanningType)
        writer.name("scan_timestamp")
        nullableLongAdapter.toJson(writer, value.scanTimestamp)
        writer.name("connection_start_timestamp")
        nullableLongAdapter.toJson(writer, value.connectionStartTimestamp)
        writer.name("connection_end_timestamp")
        nullableLongAdapter.toJson(writer, value.connectionEndTimestamp)
        writer.name("onboarding_type")
        nullableStringAdapter.toJson(writer, value.onboardingType)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.name("credential_id")
        nullableStringAdapter.toJson(writer, value.credentialId)
        writer.name("utility_button_uuid")
        nullableStringAdapter.toJson(writer, value.utilityButtonUuid)
        writer.name("app_instance_config_uuid")
        nullableStringAdapter.toJson(writer, value.appInstanceConfigUuid)
        writer.name("vertical")
        nullableStringAdapter.toJson(writer, value.vertical)
        writer.name("content_uuid")
        nullableStringAdapter.toJson(writer, value.contentUuid)
        writer.name("cta_url")
        nullableStringAdapter.toJson(writer, value.ctaUrl)
        writer.name("cta_type")
        nullableStringAdapter.toJson(writer, value.ctaType)
        writer.name("cta_button_label")
        nullableStringAdapter.toJson(writer, value.ctaButtonLabel)
        // Closes the object opened above; the writer throws if the name and value calls were left
        // unbalanced.
        writer.endObject()
    }
}
