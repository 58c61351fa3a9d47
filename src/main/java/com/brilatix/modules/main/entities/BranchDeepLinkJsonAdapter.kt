/*
 * Converts between JSON objects and BranchDeepLink through a Moshi JsonAdapter that knows 25 fixed
 * JSON keys. Each key's value is read or written by a per-type delegate adapter taken from the
 * Moshi instance when the adapter is constructed. fromJson gathers values into locals and records
 * in a bit mask which keys appeared. When every key appeared it calls the constructor directly;
 * otherwise it calls, through reflection, the constructor that takes the mask, and caches that
 * constructor in constructorRef. toJson writes the same keys back in the same order, so the
 * spelling in options and in toJson must stay identical for values to round-trip.
 */
package com.brilatix.modules.main.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor it keeps no per-call state; the delegate adapters are fixed
 * once in the constructor.
 */
class BranchDeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<BranchDeepLink>() {
    /**
     * Key order here sets the indices that selectName returns and that fromJson's when branches
     * and mask bits use: the key at position n fills field n and clears bit n, so inserting or
     * reordering a key shifts every later branch. Keys match exactly, including their leading $, ~
     * and + characters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("\$marketing_title", "~creation_source", "+click_timestamp",
        "~feature", "~marketing", "~id", "\$one_time_use", "~referring_link", "building_uuid", "building_uuids",
        "content_uuid", "content_type", "referee_uuid", "referral", "app_install", "+is_first_session",
        "+clicked_branch_link", "screen", "amenity_uuid", "+match_guaranteed", "sdk_module", "vertical_module", "action", "navigation_command", "is_notification_navigation_command")

    /**
     * Shared by every nullable String field; the third argument only labels the lookup in Moshi's
     * error reporting and does not limit which fields use the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "marketingTitle")

    /**
     * Boxed Long type so a JSON null can come back as null; reused for creationSource,
     * clickTimestamp and id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "creationSource")

    /**
     * Reused for marketing, oneTimeUse, referral and appInstall; a JSON null yields null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "marketing")

    /**
     * Reads a JSON array through a parameterized List of String type; the whole list may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "buildingUuids")

    /**
     * Used only for referee_uuid, where fromJson turns a null result into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "refereeUuid")

    /**
     * Used for the four non-null flags; a JSON null read through it is rejected in fromJson rather
     * than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isFirstSession")

    /**
     * This and the next four adapters handle nested values whose JSON shape is decided by their
     * own adapters in the same Moshi instance.
     */
    private val nullableDeepLinkScreenAdapter: JsonAdapter<DeepLinkScreen?> = moshi.adapter(DeepLinkScreen::class.java, emptySet(), "screen")

    private val nullableBranchSdkModuleAdapter: JsonAdapter<BranchSdkModule?> = moshi.adapter(BranchSdkModule::class.java, emptySet(), "sdkModule")

    private val nullableBranchVerticalModuleAdapter: JsonAdapter<BranchVerticalModule?> = moshi.adapter(BranchVerticalModule::class.java, emptySet(), "verticalModule")

    private val nullableBranchActionsAdapter: JsonAdapter<BranchActions?> = moshi.adapter(BranchActions::class.java, emptySet(), "action")

    private val nullableNavigationCommandAdapter: JsonAdapter<NavigationCommand?> = moshi.adapter(NavigationCommand::class.java, emptySet(), "navigationCommand")

    @Volatile
    private var constructorRef: Constructor<BranchDeepLink>? = null

    /**
     * Expects the reader to be positioned at the start of an object; beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): BranchDeepLink {
        var marketingTitle: String? = null
        var creationSource: Long? = null
        var clickTimestamp: Long? = null
        var feature: String? = null
        var marketing: Boolean? = null
        var id: Long? = null
        var oneTimeUse: Boolean? = null
        var referringLink: String? = null
        var buildingUuid: String? = null
        var buildingUuids: List<String?>? = null
        var contentUuid: String? = null
        var contentType: String? = null
        var refereeUuid: String? = null
        var referral: Boolean? = null
        var appInstall: Boolean? = null
        // The non-null flags start as false rather than null so that, when their key is absent,
        // the value handed to the primitive boolean parameter of the reflective constructor can be
        // unboxed.
        var isFirstSession: Boolean? = false
        var clickedBranchLink: Boolean? = false
        var screen: DeepLinkScreen? = null
        var amenityUuid: String? = null
        var matchGuaranteed: Boolean? = false
        var sdkModule: BranchSdkModule? = null
        var verticalModule: BranchVerticalModule? = null
        var action: BranchActions? = null
        var navigationCommand: NavigationCommand? = null
        var isNotificationNavigationCommand: Boolean? = false

        // All 32 bits start set; each recognized key clears the bit at its options index, so a
        // still-set bit among 0..24 marks a key that never appeared. A key that appears twice
        // clears the same bit again, and its later value replaces the earlier one.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    marketingTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    creationSource = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    clickTimestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    feature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    marketing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    oneTimeUse = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    referringLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    buildingUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    buildingUuids = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    contentUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    refereeUuid = stringAdapter.fromJson(reader)
                    // A JSON null for referee_uuid is rejected here, naming both the Kotlin
                    // property and the JSON key; an absent key is not caught here and only leaves
                    // bit 12 set.
                    if (refereeUuid == null) {
                        throw Util.unexpectedNull("refereeUuid",
                                "referee_uuid", reader)
                    }
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    referral = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    appInstall = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    isFirstSession = booleanAdapter.fromJson(reader)
                    // Same null rejection as for referee_uuid; an absent key keeps the false start
                    // value and leaves bit 15 set.
                    if (isFirstSession == null) {
                        throw Util.unexpectedNull("isFirstSession",
                                "+is_first_session", reader)
                    }
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    clickedBranchLink = booleanAdapter.fromJson(reader)
                    if (clickedBranchLink == null) {
                        throw Util.unexpectedNull("clickedBranchLink",
                                "+clicked_branch_link", reader)
                    }
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    screen = nullableDeepLinkScreenAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    amenityUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    matchGuaranteed = booleanAdapter.fromJson(reader)
                    if (matchGuaranteed == null) {
                        throw Util.unexpectedNull("matchGuaranteed",
                                "+match_guaranteed", reader)
                    }
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    sdkModule = nullableBranchSdkModuleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    verticalModule = nullableBranchVerticalModuleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    action = nullableBranchActionsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    navigationCommand = nullableNavigationCommandAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    isNotificationNavigationCommand = booleanAdapter.fromJson(reader)
                    if (isNotificationNavigationCommand == null) {
                        throw Util.unexpectedNull("isNotificationNavigationCommand",
                            "is_notification_navigation_command", reader)
                    }
                    mask0 = mask0 and (1 shl 24).inv()
                }
                -1 -> {
                    // The unknown name and its whole value, nested objects included, are consumed
                    // so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With bits 0..24 cleared and bits 25..31 still set, mask0 equals 0xfe000000, which
        // happens only when all 25 keys appeared. For example, a missing ~feature leaves bit 3
        // set, giving 0xfe000008 and the reflective branch. In the direct branch the refereeUuid
        // cast and the !! calls cannot fail, since each of those keys was read and null-checked.
        if (mask0 == 0xfe000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return BranchDeepLink(marketingTitle, creationSource,
                    clickTimestamp, feature, marketing, id, oneTimeUse,
                    referringLink, buildingUuid, buildingUuids as List<String>?, contentUuid,
                    contentType, refereeUuid as String, referral, appInstall,
                    isFirstSession!!, clickedBranchLink!!, screen, amenityUuid, matchGuaranteed!!, sdkModule, verticalModule, action, navigationCommand, isNotificationNavigationCommand!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // The lookup runs when no constructor has been cached yet, and its result is stored
            // for later reads that also miss keys.
            if (localConstructor == null) {
                // 25 property parameters plus the Int mask and the DefaultConstructorMarker
                // parameter.
                val constructorParameterCount = 25 + 2
                localConstructor = BranchDeepLink::class.java.getDeclaredConstructor(
                    *(Array<Class<*>>(constructorParameterCount) { Any::class.java }).also {
                        it[0] = String::class.java
                        // javaObjectType selects boxed java.lang.Long, matching a nullable Long
                        // parameter.
                        it[1] = Long::class.javaObjectType
                        it[2] = Long::class.javaObjectType
                        it[3] = String::class.java
                        it[4] = Boolean::class.javaObjectType
                        it[5] = Long::class.javaObjectType
                        it[6] = Boolean::class.javaObjectType
                        it[7] = String::class.java
                        it[8] = String::class.java
                        // Only the erased List class is given, since reflection sees no element
                        // type.
                        it[9] = List::class.java
                        it[10] = String::class.java
                        it[11] = String::class.java
                        it[12] = String::class.java
                        it[13] = Boolean::class.javaObjectType
                        it[14] = Boolean::class.javaObjectType
                        // Boolean::class.java is the primitive boolean class, matching the
                        // non-null Boolean parameters at positions 15, 16, 19 and 24.
                        it[15] = Boolean::class.java
                        it[16] = Boolean::class.java
                        it[17] = DeepLinkScreen::class.java
                        it[18] = String::class.java
                        it[19] = Boolean::class.java
                        it[20] = BranchSdkModule::class.java
                        it[21] = BranchVerticalModule::class.java
                        it[22] = BranchActions::class.java
                        it[23] = NavigationCommand::class.java
                        it[24] = Boolean::class.java
                        // Primitive int slot that receives mask0.
                        it[25] = Int::class.java
                        // The marker type fills the last slot; the call passes null for it.
                        it[26] = Util.DEFAULT_CONSTRUCTOR_MARKER!!
                    }
                )
                this.constructorRef = localConstructor
            }
            // Arguments: args + mask0 + null (DefaultConstructorMarker)
            val result = localConstructor.newInstance(marketingTitle,
                creationSource, clickTimestamp, feature, marketing, id,
                oneTimeUse, referringLink, buildingUuid, buildingUuids,
                contentUuid, contentType, refereeUuid, referral, appInstall,
                isFirstSession, clickedBranchLink, screen, amenityUuid, matchGuaranteed, sdkModule, verticalModule, action, navigationCommand, isNotificationNavigationCommand, mask0, null
            )
            // newInstance receives the 25 values, then mask0, then null; for each set bit the
            // constructor uses that parameter's declared default, where one exists, instead of the
            // passed value. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            return result
        }
    }

    /**
     * Writes every key in the same order and spelling as options, so output read back by fromJson
     * reaches the direct constructor path whenever every key is present in it.
     */
    override fun toJson(writer: JsonWriter, value: BranchDeepLink?) {
        // Throws instead of writing a JSON null for a missing object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("\$marketing_title")
        // Nullable properties go to their adapters even when null, so whether such a name stays in
        // the output follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.marketingTitle)
        writer.name("~creation_source")
        nullableLongAdapter.toJson(writer, value.creationSource)
        writer.name("+click_timestamp")
        nullableLongAdapter.toJson(writer, value.clickTimestamp)
        writer.name("~feature")
        nullableStringAdapter.toJson(writer, value.feature)
        writer.name("~marketing")
        nullableBooleanAdapter.toJson(writer, value.marketing)
        writer.name("~id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("\$one_time_use")
        nullableBooleanAdapter.toJson(writer, value.oneTimeUse)
        writer.name("~referring_link")
        nullableStringAdapter.toJson(writer, value.referringLink)
        writer.name("building_uuid")
        nullableStringAdapter.toJson(writer, value.buildingUuid)
        writer.name("building_uuids")
        nullableListOfStringAdapter.toJson(writer, value.buildingUuids)
        writer.name("content_uuid")
        nullableStringAdapter.toJson(writer, value.contentUuid)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("referee_uuid")
        stringAdapter.toJson(writer, value.refereeUuid)
        writer.name("referral")
        nullableBooleanAdapter.toJson(writer, value.referral)
        writer.name("app_install")
        nullableBooleanAdapter.toJson(writer, value.appInstall)
        writer.name("+is_first_session")
        booleanAdapter.toJson(writer, value.isFirstSession)
        writer.name("+clicked_branch_link")
        booleanAdapter.toJson(writer, value.clickedBranchLink)
        writer.name("screen")
        nullableDeepLinkScreenAdapter.toJson(writer, value.screen)
        writer.name("amenity_uuid")
        nullableStringAdapter.toJson(writer, value.amenityUuid)
        writer.name("+match_guaranteed")
        booleanAdapter.toJson(writer, value.matchGuaranteed)
        writer.name("sdk_module")
        nullableBranchSdkModuleAdapter.toJson(writer, value.sdkModule)
        writer.name("vertical_module")
        nullableBranchVerticalModuleAdapter.toJson(writer, value.verticalModule)
        writer.name("action")
        nullableBranchActionsAdapter.toJson(writer, value.action)
        writer.name("navigation_command")
        nullableNavigationCommandAdapter.toJson(writer, value.navigationCommand)
        writer.name("is_notification_navigation_command")
        booleanAdapter.toJson(writer, value.isNotificationNavigationCommand)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BranchDeepLink)"
    }
}
