/*
 * Converts between JSON objects and UniversalContent values through Moshi, mapping 77 snake_case
 * keys to constructor parameters and back. Reading walks the object once. Each key is matched by
 * its index in options, decoded with one of the shared per-type adapters held in fields, and its
 * bit is cleared in one of three Int masks. After the object closes, the masks decide between the
 * primary constructor and a cached reflective constructor that fills absent keys with their
 * declared defaults. Writing emits every property in the same key order, so the key list, the when
 * branches, the bit positions and both constructor argument lists must stay aligned by index.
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

/**
 * Builds one adapter per value type from the Moshi instance passed in and keeps one lazily cached
 * reflective constructor. All other state used while reading lives in locals of fromJson, so one
 * instance can serve any number of fromJson and toJson calls.
 */
@StabilityInferred(parameters = 0)
class UniversalContentJsonAdapter(moshi: Moshi) : JsonAdapter<UniversalContent>() {

    /**
     * Key table read by selectName, which returns a key's position in this list, or -1 for a key
     * not listed. Position N is handled by branch N in fromJson and maps to bit N mod 32 of mask N
     * div 32. Inserting or reordering a key therefore shifts every later branch, bit and
     * constructor argument. For example, "price" at position 64 is bit 0 of mask2, and
     * "image_alt_text" at 76 is bit 12 of mask2. The key "attach_community_forum" feeds
     * attachWelteLin and "attach_office_capacity_manager" feeds attachGarvaRelManager.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "type", "title", "title_uuid", "subtitle", "subtitle_uuid", "description", 
        "description_uuid", "image_url", "image_url_uuid", "start_at", "end_at", "display_start_at", 
        "display_end_at", "display_calendar_icon", "cta_type", "cta_url", "cta_url_uuid", 
        "cta_label", "cta_label_uuid", "cta_label_at_capacity", "cta_label_at_capacity_uuid", 
        "disable_cta_at_capacity", "cta_display_start_at", "cta_display_end_at", "claimable", 
        "max_claims_total", "max_claims_per_user", "claims_reset_interval", "rsvp_enabled", "capacity", 
        "unpublish_at_capacity", "attachable_content_uuid", "attachable_company_uuid", "attachable_service_uuid", 
        "attachable_amenity_uuid", "attach_secondary_content", "attach_community_forum", "attach_office_capacity_manager", 
        "host_company_uuid", "host_custom_text", "host_custom_text_uuid", "url", "url_uuid", "virtual_url", 
        "virtual_text", "virtual_text_uuid", "formatted_address", "street_number", "route", "locality", 
        "administrative_area_1", "administrative_area_2", "postal_code", "country_code", "country", "place_id", 
        "latitude", "longitude", "directions", "directions_uuid", "virtual_directions", "virtual_directions_uuid", 
        "locale", "price", "currency_type", "building_uuid", "created_at", "updated_at", "deleted_at", "id", 
        "description_title_uuid", "claims_details", "host_company_name", "rich_description", "navigation_command", "image_alt_text"
    )

    /**
     * One String adapter serves every string property; the name argument names only the first
     * property that uses it. It is requested for a nullable type, so a JSON null decodes to null
     * instead of failing, and a null property is written through the writer's null output.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean, so a JSON null can be carried as a
     * Kotlin null. The Int, Double and Long adapters below do the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayCalendarIcon")
    /**
     * Decodes the cta_type value into CtaType using whatever adapter this Moshi supplies for that
     * type.
     */
    private val nullableCtaTypeAdapter: JsonAdapter<CtaType?> = moshi.adapter(CtaType::class.java, emptySet(), "ctaType")
    /**
     * Shared by max_claims_total, max_claims_per_user and capacity; a number that is not an exact
     * Int, such as 2.5 or one beyond the Int range, makes the read fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxClaimsTotal")
    /**
     * Shared by latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    /**
     * Used only for the id key, which needs the wider Long range.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Nested adapters are resolved when this adapter is constructed, so that Moshi must already be
     * able to build one for ClaimsDetails, and for NavigationCommand below, or construction of
     * this adapter throws.
     */
    private val nullableClaimsDetailsAdapter: JsonAdapter<ClaimsDetails?> = moshi.adapter(ClaimsDetails::class.java, emptySet(), "claimsDetails")
    private val nullableNavigationCommandAdapter: JsonAdapter<NavigationCommand?> = moshi.adapter(NavigationCommand::class.java, emptySet(), "navigationCommand")

    /**
     * Caches the reflective lookup of the defaults-taking constructor, which fromJson needs
     * whenever any key is missing. It is volatile so a reference stored by one thread is seen by
     * others. Two threads may still both perform the lookup, but both find the same constructor,
     * so either stored value works.
     */
    @Volatile private var constructorRef: Constructor<UniversalContent>? = null

    /**
     * Reads one JSON object into a UniversalContent in a single pass. It returns a value for every
     * object it accepts and never returns null. Any token other than an object start, including a
     * JSON null, makes beginObject throw. Keys not in options are skipped. A key that appears
     * twice keeps its last value. Every key that appears counts as present even when its value is
     * null, so that null is passed on instead of the property's default.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): UniversalContent? {
        // Consumes the opening brace. The matching endObject below must run after the loop has
        // consumed every name and value.
        reader.beginObject()
        // Every property starts as null. On the full-constructor path, every one of them is
        // overwritten, because that path needs every key present. On the fallback path, a null
        // left in place is ignored by the constructor wherever the masks mark the parameter as
        // absent.
        var uuid: String? = null; var type: String? = null; var title: String? = null; var titleUuid: String? = null; var subtitle: String? = null; var subtitleUuid: String? = null; var description: String? = null; var descriptionUuid: String? = null; var imageUrl: String? = null; var imageUrlUuid: String? = null; var startAt: String? = null; var endAt: String? = null; var displayStartAt: String? = null; var displayEndAt: String? = null; var displayCalendarIcon: Boolean? = null; var ctaType: CtaType? = null; var ctaUrl: String? = null; var ctaUrlUuid: String? = null; var ctaLabel: String? = null; var ctaLabelUuid: String? = null; var ctaLabelAtCapacity: String? = null; var ctaLabelAtCapacityUuid: String? = null; var disableCtaAtCapacity: Boolean? = null; var ctaDisplayStartAt: String? = null; var ctaDisplayEndAt: String? = null; var claimable: Boolean? = null; var maxClaimsTotal: Int? = null; var maxClaimsPerUser: Int? = null; var claimsResetInterval: String? = null; var rsvpEnabled: Boolean? = null; var capacity: Int? = null; var unpublishAtCapacity: Boolean? = null; var attachableContentUuid: String? = null; var attachableCompanyUuid: String? = null; var attachableServiceUuid: String? = null; var attachableAmenityUuid: String? = null; var attachSecondaryContent: Boolean? = null; var attachWelteLin: Boolean? = null; var attachGarvaRelManager: Boolean? = null; var hostCompanyUuid: String? = null; var hostCustomText: String? = null; var hostCustomTextUuid: String? = null; var url: String? = null; var urlUuid: String? = null; var virtualUrl: String? = null; var virtualText: String? = null; var virtualTextUuid: String? = null; var formattedAddress: String? = null; var streetNumber: String? = null; var route: String? = null; var locality: String? = null; var administrativeArea1: String? = null; var administrativeArea2: String? = null; var postalCode: String? = null; var countryCode: String? = null; var country: String? = null; var placeId: String? = null; var latitude: Double? = null; var longitude: Double? = null; var directions: String? = null; var directionsUuid: String? = null; var virtualDirections: String? = null; var virtualDirectionsUuid: String? = null; var locale: String? = null; var price: String? = null; var currencyType: String? = null; var buildingUuid: String? = null; var createdAt: String? = null; var updatedAt: String? = null; var deletedAt: String? = null; var id: Long? = null; var descriptionTitleUuid: String? = null; var claimsDetails: ClaimsDetails? = null; var hostCompanyName: String? = null; var richDescription: String? = null; var navigationCommand: NavigationCommand? = null; var imageAltText: String? = null
        
        // Each mask starts as -1, with all 32 bits set, meaning not yet seen. Reading a key clears
        // its bit, so a set bit left at the end marks a parameter that must take its default.
        var mask0 = -1; var mask1 = -1; var mask2 = -1
        // Loops until the reader reaches the closing brace. Each branch must consume exactly one
        // value, or the next selectName call would read a value as a name.
        while (reader.hasNext()) {
            // selectName matches the next name against options without building a new String for
            // listed keys. For -1, an unknown key, skipName and skipValue discard both the name
            // and its whole value, including nested arrays or objects, so extra server fields do
            // not break parsing.
            when (reader.selectName(options)) {
                // Example: an object holding only "uuid" leaves mask0 = -1 and the inverse of 1,
                // which is -2, while mask1 and mask2 stay -1. The full check below then fails, and
                // the constructor fills the other 76 parameters with their defaults.
                0 -> { uuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { type = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { title = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { titleUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { subtitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 16.inv() }
                5 -> { subtitleUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 32.inv() }
                6 -> { description = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 64.inv() }
                7 -> { descriptionUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 128.inv() }
                8 -> { imageUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 256.inv() }
                9 -> { imageUrlUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 512.inv() }
                10 -> { startAt = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1024.inv() }
                11 -> { endAt = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2048.inv() }
                12 -> { displayStartAt = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4096.inv() }
                13 -> { displayEndAt = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8192.inv() }
                14 -> { displayCalendarIcon = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 16384.inv() }
                15 -> { ctaType = nullableCtaTypeAdapter.fromJson(reader); mask0 = mask0 and 32768.inv() }
                16 -> { ctaUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 65536.inv() }
                17 -> { ctaUrlUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 131072.inv() }
                18 -> { ctaLabel = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 262144.inv() }
                19 -> { ctaLabelUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 524288.inv() }
                20 -> { ctaLabelAtCapacity = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1048576.inv() }
                21 -> { ctaLabelAtCapacityUuid = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2097152.inv() }
                22 -> { disableCtaAtCapacity = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 4194304.inv() }
                23 -> { ctaDisplayStartAt = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8388608.inv() }
                24 -> { ctaDisplayEndAt = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 16777216.inv() }
                25 -> { claimable = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 33554432.inv() }
                26 -> { maxClaimsTotal = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 67108864.inv() }
                27 -> { maxClaimsPerUser = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 134217728.inv() }
                28 -> { claimsResetInterval = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 268435456.inv() }
                29 -> { rsvpEnabled = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 536870912.inv() }
                30 -> { capacity = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 1073741824.inv() }
                // Position 31 is the top bit of mask0. The inverse of 1 shl 31 equals
                // Int.MAX_VALUE, so this AND clears only the sign bit.
                31 -> { unpublishAtCapacity = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and Int.MAX_VALUE }
                // Positions 32 to 63 use mask1, restarting at bit 0.
                32 -> { attachableContentUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 1.inv() }
                33 -> { attachableCompanyUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 2.inv() }
                34 -> { attachableServiceUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 4.inv() }
                35 -> { attachableAmenityUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 8.inv() }
                36 -> { attachSecondaryContent = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and 16.inv() }
                37 -> { attachWelteLin = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and 32.inv() }
                38 -> { attachGarvaRelManager = nullableBooleanAdapter.fromJson(reader); mask1 = mask1 and 64.inv() }
                39 -> { hostCompanyUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 128.inv() }
                40 -> { hostCustomText = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 256.inv() }
                41 -> { hostCustomTextUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 512.inv() }
                42 -> { url = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 1024.inv() }
                43 -> { urlUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 2048.inv() }
                44 -> { virtualUrl = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 4096.inv() }
                45 -> { virtualText = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 8192.inv() }
                46 -> { virtualTextUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 16384.inv() }
                47 -> { formattedAddress = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 32768.inv() }
                48 -> { streetNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 65536.inv() }
                49 -> { route = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 131072.inv() }
                50 -> { locality = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 262144.inv() }
                51 -> { administrativeArea1 = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 524288.inv() }
                52 -> { administrativeArea2 = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 1048576.inv() }
                53 -> { postalCode = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 2097152.inv() }
                54 -> { countryCode = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 4194304.inv() }
                55 -> { country = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 8388608.inv() }
                56 -> { placeId = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 16777216.inv() }
                // Decoding a number that is not finite, such as NaN, fails unless the reader is
                // lenient.
                57 -> { latitude = nullableDoubleAdapter.fromJson(reader); mask1 = mask1 and 33554432.inv() }
                58 -> { longitude = nullableDoubleAdapter.fromJson(reader); mask1 = mask1 and 67108864.inv() }
                59 -> { directions = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 134217728.inv() }
                60 -> { directionsUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 268435456.inv() }
                61 -> { virtualDirections = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 536870912.inv() }
                62 -> { virtualDirectionsUuid = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 1073741824.inv() }
                // Clears the sign bit of mask1, mirroring position 31 for mask0.
                63 -> { locale = nullableStringAdapter.fromJson(reader); mask1 = mask1 and Int.MAX_VALUE }
                // mask2 covers only positions 64 to 76, which is 13 bits. Its upper 19 bits stay
                // set in every case, and the completeness check below expects that.
                64 -> { price = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 1.inv() }
                65 -> { currencyType = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 2.inv() }
                66 -> { buildingUuid = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 4.inv() }
                67 -> { createdAt = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 8.inv() }
                68 -> { updatedAt = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 16.inv() }
                69 -> { deletedAt = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 32.inv() }
                // Decoded as a Long, so an id above the Int range still reads correctly.
                70 -> { id = nullableLongAdapter.fromJson(reader); mask2 = mask2 and 64.inv() }
                71 -> { descriptionTitleUuid = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 128.inv() }
                // Hands the whole nested value to the ClaimsDetails adapter, which must leave the
                // reader just past that value.
                72 -> { claimsDetails = nullableClaimsDetailsAdapter.fromJson(reader); mask2 = mask2 and 256.inv() }
                73 -> { hostCompanyName = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 512.inv() }
                74 -> { richDescription = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 1024.inv() }
                75 -> { navigationCommand = nullableNavigationCommandAdapter.fromJson(reader); mask2 = mask2 and 2048.inv() }
                // Last listed key. A new key would go at position 77, bit 13 of mask2, and would
                // change the completeness constant below.
                76 -> { imageAltText = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 4096.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Fails if the object still has unread content. The loop above exits only at the closing
        // brace, so that cannot happen here.
        reader.endObject()

        // All keys were seen only when mask0 and mask1 are 0 and mask2 has bits 0 to 12 clear.
        // 0xFFFFE000 is that pattern: the low 13 bits are clear and the 19 bits above them are
        // set. If even one key is absent, such as "locale", bit 31 of mask1 stays set, mask1 is
        // Int.MIN_VALUE, and the reflective path runs.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xFFFFE000.toInt()) {
            // Every parameter was supplied by the JSON, so the primary constructor is called
            // directly, with no reflection and no defaults.
            return UniversalContent(
                uuid, type, title, titleUuid, subtitle, subtitleUuid, description, descriptionUuid, imageUrl, imageUrlUuid,
                startAt, endAt, displayStartAt, displayEndAt, displayCalendarIcon, ctaType, ctaUrl, ctaUrlUuid, ctaLabel, ctaLabelUuid,
                ctaLabelAtCapacity, ctaLabelAtCapacityUuid, disableCtaAtCapacity, ctaDisplayStartAt, ctaDisplayEndAt, claimable, maxClaimsTotal, maxClaimsPerUser, claimsResetInterval,
                rsvpEnabled, capacity, unpublishAtCapacity, attachableContentUuid, attachableCompanyUuid, attachableServiceUuid, attachableAmenityUuid, attachSecondaryContent, attachWelteLin, attachGarvaRelManager,
                hostCompanyUuid, hostCustomText, hostCustomTextUuid, url, urlUuid, virtualUrl, virtualText, virtualTextUuid, formattedAddress, streetNumber,
                route, locality, administrativeArea1, administrativeArea2, postalCode, countryCode, country, placeId, latitude, longitude,
                directions, directionsUuid, virtualDirections, virtualDirectionsUuid, locale, price, currencyType, buildingUuid, createdAt, updatedAt,
                deletedAt, id, descriptionTitleUuid, claimsDetails, hostCompanyName, richDescription, navigationCommand, imageAltText
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up the constructor that takes all 77 property types, then three primitive
                // Ints for the masks, then the marker type. Nullable properties appear as boxed
                // classes through javaObjectType, while the masks use javaPrimitiveType to match
                // int. The order and types here must match the UniversalContent parameters
                // exactly, or the lookup throws NoSuchMethodException.
                localConstructor = UniversalContent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, CtaType::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, ClaimsDetails::class.java, String::class.java, String::class.java, NavigationCommand::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Publishes the constructor for later calls, so the lookup runs at most once per
                // adapter in the usual case.
                constructorRef = localConstructor
            }
            // Passes every local, including nulls for absent keys, then the three masks and null
            // for the marker slot. For each set mask bit the constructor ignores the passed value
            // and uses that parameter's default. A bit cleared by a key that held JSON null keeps
            // the null.
            return localConstructor.newInstance(
                uuid, type, title, titleUuid, subtitle, subtitleUuid, description, descriptionUuid, imageUrl, imageUrlUuid,
                startAt, endAt, displayStartAt, displayEndAt, displayCalendarIcon, ctaType, ctaUrl, ctaUrlUuid, ctaLabel, ctaLabelUuid,
                ctaLabelAtCapacity, ctaLabelAtCapacityUuid, disableCtaAtCapacity, ctaDisplayStartAt, ctaDisplayEndAt, claimable, maxClaimsTotal, maxClaimsPerUser, claimsResetInterval,
                rsvpEnabled, capacity, unpublishAtCapacity, attachableContentUuid, attachableCompanyUuid, attachableServiceUuid, attachableAmenityUuid, attachSecondaryContent, attachWelteLin, attachGarvaRelManager,
                hostCompanyUuid, hostCustomText, hostCustomTextUuid, url, urlUuid, virtualUrl, virtualText, virtualTextUuid, formattedAddress, streetNumber,
                route, locality, administrativeArea1, administrativeArea2, postalCode, countryCode, country, placeId, latitude, longitude,
                directions, directionsUuid, virtualDirections, virtualDirectionsUuid, locale, price, currencyType, buildingUuid, createdAt, updatedAt,
                deletedAt, id, descriptionTitleUuid, claimsDetails, hostCompanyName, richDescription, navigationCommand, imageAltText, mask0, mask1, mask2, null
            )
        }
    }

    /**
     * Writes one JSON object with all 77 keys, in the same order as options, so its output reads
     * back through fromJson key for key. Null properties go to the writer as nulls. Whether a
     * writer keeps those keys depends on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UniversalContent?) {
        // This method does not accept a null value. Callers that may pass null need the nullSafe
        // wrapper, which writes a JSON null before this method is reached.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Opens the object. It is closed only after all 77 name and value pairs are written, so
        // writing stops partway if any nested adapter throws.
        writer.beginObject()
        // Each name call must be followed by exactly one value, which the nullable adapter
        // provides even when the property is null.
        writer.name("uuid"); nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("type"); nullableStringAdapter.toJson(writer, value.type)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("title_uuid"); nullableStringAdapter.toJson(writer, value.titleUuid)
        writer.name("subtitle"); nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("subtitle_uuid"); nullableStringAdapter.toJson(writer, value.subtitleUuid)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("description_uuid"); nullableStringAdapter.toJson(writer, value.descriptionUuid)
        writer.name("image_url"); nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("image_url_uuid"); nullableStringAdapter.toJson(writer, value.imageUrlUuid)
        writer.name("start_at"); nullableStringAdapter.toJson(writer, value.startAt)
        writer.name("end_at"); nullableStringAdapter.toJson(writer, value.endAt)
        writer.name("display_start_at"); nullableStringAdapter.toJson(writer, value.displayStartAt)
        writer.name("display_end_at"); nullableStringAdapter.toJson(writer, value.displayEndAt)
        writer.name("display_calendar_icon"); nullableBooleanAdapter.toJson(writer, value.displayCalendarIcon)
        writer.name("cta_type"); nullableCtaTypeAdapter.toJson(writer, value.ctaType)
        writer.name("cta_url"); nullableStringAdapter.toJson(writer, value.ctaUrl)
        writer.name("cta_url_uuid"); nullableStringAdapter.toJson(writer, value.ctaUrlUuid)
        writer.name("cta_label"); nullableStringAdapter.toJson(writer, value.ctaLabel)
        writer.name("cta_label_uuid"); nullableStringAdapter.toJson(writer, value.ctaLabelUuid)
        writer.name("cta_label_at_capacity"); nullableStringAdapter.toJson(writer, value.ctaLabelAtCapacity)
        writer.name("cta_label_at_capacity_uuid"); nullableStringAdapter.toJson(writer, value.ctaLabelAtCapacityUuid)
        writer.name("disable_cta_at_capacity"); nullableBooleanAdapter.toJson(writer, value.disableCtaAtCapacity)
        writer.name("cta_display_start_at"); nullableStringAdapter.toJson(writer, value.ctaDisplayStartAt)
        writer.name("cta_display_end_at"); nullableStringAdapter.toJson(writer, value.ctaDisplayEndAt)
        writer.name("claimable"); nullableBooleanAdapter.toJson(writer, value.claimable)
        writer.name("max_claims_total"); nullableIntAdapter.toJson(writer, value.maxClaimsTotal)
        writer.name("max_claims_per_user"); nullableIntAdapter.toJson(writer, value.maxClaimsPerUser)
        writer.name("claims_reset_interval"); nullableStringAdapter.toJson(writer, value.claimsResetInterval)
        writer.name("rsvp_enabled"); nullableBooleanAdapter.toJson(writer, value.rsvpEnabled)
        writer.name("capacity"); nullableIntAdapter.toJson(writer, value.capacity)
        writer.name("unpublish_at_capacity"); nullableBooleanAdapter.toJson(writer, value.unpublishAtCapacity)
        writer.name("attachable_content_uuid"); nullableStringAdapter.toJson(writer, value.attachableContentUuid)
        writer.name("attachable_company_uuid"); nullableStringAdapter.toJson(writer, value.attachableCompanyUuid)
        writer.name("attachable_service_uuid"); nullableStringAdapter.toJson(writer, value.attachableServiceUuid)
        writer.name("attachable_amenity_uuid"); nullableStringAdapter.toJson(writer, value.attachableAmenityUuid)
        writer.name("attach_secondary_content"); nullableBooleanAdapter.toJson(writer, value.attachSecondaryContent)
        // Writes attachWelteLin under the key "attach_community_forum", the same key fromJson
        // reads it from at position 37.
        writer.name("attach_community_forum"); nullableBooleanAdapter.toJson(writer, value.attachWelteLin)
        // Writes attachGarvaRelManager under the key "attach_office_capacity_manager", matching
        // position 38 in options.
        writer.name("attach_office_capacity_manager"); nullableBooleanAdapter.toJson(writer, value.attachGarvaRelManager)
        writer.name("host_company_uuid"); nullableStringAdapter.toJson(writer, value.hostCompanyUuid)
        writer.name("host_custom_text"); nullableStringAdapter.toJson(writer, value.hostCustomText)
        writer.name("host_custom_text_uuid"); nullableStringAdapter.toJson(writer, value.hostCustomTextUuid)
        writer.name("url"); nullableStringAdapter.toJson(writer, value.url)
        writer.name("url_uuid"); nullableStringAdapter.toJson(writer, value.urlUuid)
        writer.name("virtual_url"); nullableStringAdapter.toJson(writer, value.virtualUrl)
        writer.name("virtual_text"); nullableStringAdapter.toJson(writer, value.virtualText)
        writer.name("virtual_text_uuid"); nullableStringAdapter.toJson(writer, value.virtualTextUuid)
        writer.name("formatted_address"); nullableStringAdapter.toJson(writer, value.formattedAddress)
        writer.name("street_number"); nullableStringAdapter.toJson(writer, value.streetNumber)
        writer.name("route"); nullableStringAdapter.toJson(writer, value.route)
        writer.name("locality"); nullableStringAdapter.toJson(writer, value.locality)
        writer.name("administrative_area_1"); nullableStringAdapter.toJson(writer, value.administrativeArea1)
        writer.name("administrative_area_2"); nullableStringAdapter.toJson(writer, value.administrativeArea2)
        writer.name("postal_code"); nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("country_code"); nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("country"); nullableStringAdapter.toJson(writer, value.country)
        writer.name("place_id"); nullableStringAdapter.toJson(writer, value.placeId)
        // Writing a NaN or infinite latitude or longitude fails unless the writer is lenient.
        writer.name("latitude"); nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude"); nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("directions"); nullableStringAdapter.toJson(writer, value.directions)
        writer.name("directions_uuid"); nullableStringAdapter.toJson(writer, value.directionsUuid)
        writer.name("virtual_directions"); nullableStringAdapter.toJson(writer, value.virtualDirections)
        writer.name("virtual_directions_uuid"); nullableStringAdapter.toJson(writer, value.virtualDirectionsUuid)
        writer.name("locale"); nullableStringAdapter.toJson(writer, value.locale)
        writer.name("price"); nullableStringAdapter.toJson(writer, value.price)
        writer.name("currency_type"); nullableStringAdapter.toJson(writer, value.currencyType)
        writer.name("building_uuid"); nullableStringAdapter.toJson(writer, value.buildingUuid)
        writer.name("created_at"); nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at"); nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("id"); nullableLongAdapter.toJson(writer, value.id)
        writer.name("description_title_uuid"); nullableStringAdapter.toJson(writer, value.descriptionTitleUuid)
        // Delegates the nested object to the ClaimsDetails adapter. A null claimsDetails is
        // written as null, not as an empty object.
        writer.name("claims_details"); nullableClaimsDetailsAdapter.toJson(writer, value.claimsDetails)
        writer.name("host_company_name"); nullableStringAdapter.toJson(writer, value.hostCompanyName)
        writer.name("rich_description"); nullableStringAdapter.toJson(writer, value.richDescription)
        // Delegates to the NavigationCommand adapter obtained from the same Moshi, so its JSON
        // shape is decided there.
        writer.name("navigation_command"); nullableNavigationCommandAdapter.toJson(writer, value.navigationCommand)
        writer.name("image_alt_text"); nullableStringAdapter.toJson(writer, value.imageAltText)
        // Closes the object opened at the top of toJson.
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly the length of the result: "GeneratedJsonAdapter" has 20
     * characters, the parentheses add 2, and "UniversalContent" adds 16. The builder therefore
     * never has to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UniversalContent").append(')')
    }
}
