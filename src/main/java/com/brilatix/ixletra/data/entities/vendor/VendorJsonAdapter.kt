/*
 * Converts a Vendor to and from a JSON object with Moshi, mapping 32 snake_case keys onto the 32
 * constructor properties. Reading matches each key against a fixed options list and passes its
 * value to a per-type nested adapter held in a field. An Int bitmask records which properties
 * appeared. The mask then picks between Vendor's ordinary constructor and a defaults constructor
 * that is found by reflection and cached in constructorRef. Writing sends every property under the
 * same keys, in the same order, through the same nested adapters, so the options list, the when
 * branches, the mask bits and the constructor argument order must stay aligned index for index.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The nested adapters are looked up from moshi once, when the adapter is built. Moshi throws at
 * that point if it cannot supply one, for example for DisplayInfo, UiEnablements or
 * HoursOfOperation.
 */
class VendorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Vendor>() {

    /**
     * selectName returns a matched key's position in this list, or -1 for any other key, so
     * position i is when branch i in fromJson and bit i in mask0. For example "tax_rate" is
     * position 23 and clears bit 23 with 0xff7fffff. Exactly 32 keys use every bit of the single
     * Int mask, so one more property would not fit in it. Matching is on the exact JSON name: a
     * camelCase "menuIds" would get -1 and be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "menu_ids",
        "company_id",
        "company_uuid",
        "address",
        "directions",
        "tagline",
        "hero_image_url",
        "logo_url",
        "external_id",
        "convenience_fee_percent",
        "display_info",
        "phone",
        "timezone",
        "is_open",
        "latitude",
        "longitude",
        "accepted_order_types",
        "currency",
        "delivery_fee",
        "service_fee_flat",
        "service_fee_percent",
        "delivery_radius",
        "minimum_delivery_amount",
        "tax_rate",
        "tipping_enabled",
        "pickup_availability_interval",
        "delivery_wait_time",
        "pickup_wait_time",
        "pickup_enabled",
        "delivery_enabled",
        "ui_enablements",
        "hours_of_operation",
    )

    /**
     * One adapter per Kotlin type is shared by every property of that type. This one reads both
     * menu_ids and accepted_order_types, and its last argument names only the first property that
     * uses it.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "menuIds"
    )

    /**
     * Uses the boxed Integer type, which matches the Int? parameters of Vendor. It is shared by
     * company_id, delivery_fee, service_fee_flat, minimum_delivery_amount,
     * pickup_availability_interval and both wait times.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "companyId")

    /**
     * Shared by every String property, including the fee percentages, delivery radius and tax
     * rate, which are therefore held as text. Moshi's reader returns a JSON number in such a field
     * as its string form rather than failing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "companyUuid")

    /**
     * The nested display_info object is parsed by whatever adapter Moshi holds for DisplayInfo.
     */
    private val nullableDisplayInfoAdapter = moshi.adapter<DisplayInfo?>(
        DisplayInfo::class.java,
        emptySet(),
        "displayInfo"
    )

    /**
     * Boxed Boolean, shared by is_open, tipping_enabled, pickup_enabled and delivery_enabled.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOpen")

    /**
     * Boxed Double, used only by latitude and longitude.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

    private val nullableUiEnablementsAdapter = moshi.adapter<UiEnablements?>(
        UiEnablements::class.java,
        emptySet(),
        "uiEnablements"
    )

    /**
     * Built on the parameterized List<HoursOfOperation> type, so each element of
     * hours_of_operation goes through Moshi's HoursOfOperation adapter.
     */
    private val nullableListOfHoursOfOperationAdapter = moshi.adapter<List<HoursOfOperation>?>(
        Types.newParameterizedType(List::class.java, HoursOfOperation::class.java),
        emptySet(),
        "hoursOfOperation"
    )

    @Volatile
    private var constructorRef: Constructor<Vendor>? = null

    /**
     * Reads one JSON object into a Vendor. A key that is present clears its bit even when its
     * value is null, so whatever the nested adapter returned is passed on instead of Vendor's
     * default. A key that is absent leaves its local null and its bit set, so Vendor's own default
     * is used for it.
     */
    override fun fromJson(reader: JsonReader): Vendor {
        // One nullable local per constructor parameter, in constructor order, each typed like its
        // nested adapter's result so that a read can be assigned directly.
        var menuIds: List<String>? = null
        var companyId: Int? = null
        var companyUuid: String? = null
        var address: String? = null
        var directions: String? = null
        var tagline: String? = null
        var heroImageUrl: String? = null
        var logoUrl: String? = null
        var externalId: String? = null
        var convenienceFeePercent: String? = null
        var displayInfo: DisplayInfo? = null
        var phone: String? = null
        var timezone: String? = null
        var isOpen: Boolean? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var acceptedOrderTypes: List<String>? = null
        var currency: String? = null
        var deliveryFee: Int? = null
        var serviceFeeFlat: Int? = null
        var serviceFeePercent: String? = null
        var deliveryRadius: String? = null
        var minimumDeliveryAmount: Int? = null
        var taxRate: String? = null
        var tippingEnabled: Boolean? = null
        var pickupAvailabilityInterval: Int? = null
        var deliveryWaitTime: Int? = null
        var pickupWaitTime: Int? = null
        var pickupEnabled: Boolean? = null
        var deliveryEnabled: Boolean? = null
        var uiEnablements: UiEnablements? = null
        var hoursOfOperation: List<HoursOfOperation>? = null
        // Each set bit marks a property that was not read; those take the constructor's defaults.
        var mask0 = -1

        // Throws if the next token does not start an object, so a top-level JSON null or array is
        // rejected before any field is read.
        reader.beginObject()
        // Keys may come in any order. A repeated key is read again and overwrites the earlier
        // value, and clearing its bit a second time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 0, value 1, stands for menu_ids; 0xfffffffe is all ones except that bit.
                0 -> {
                    menuIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    companyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    directions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tagline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                // Each mask is the complement of 1 shl index. For index 9, 1 shl 9 is 512 or
                // 0x200, which gives 0xfffffdff.
                9 -> {
                    convenienceFeePercent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    displayInfo = nullableDisplayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    isOpen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    acceptedOrderTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    deliveryFee = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    serviceFeeFlat = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    serviceFeePercent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    deliveryRadius = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    minimumDeliveryAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    taxRate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    tippingEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    pickupAvailabilityInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    deliveryWaitTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    pickupWaitTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    pickupEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    deliveryEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    uiEnablements = nullableUiEnablementsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                // Bit 31 is the sign bit, so its mask 0x7fffffff already fits in an Int and needs
                // no toInt(). The larger hex masks above are Long literals that toInt() narrows to
                // negative Ints.
                31 -> {
                    hoursOfOperation = nullableListOfHoursOfOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x7fffffff
                }
                -1 -> {
                    // A key not in options is skipped along with its whole value, nested objects
                    // included, so extra fields are ignored rather than raising an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It throws if the object is not fully read, so no Vendor is
        // built from a truncated object.
        reader.endObject()
        // Zero means all 32 bits were cleared, so every key appeared and no default is needed.
        // Example: a body holding only menu_ids and company_id leaves mask0 = -1 and not 3 =
        // 0xfffffffc. Bits 2 to 31 stay set, so the else branch runs.
        if (mask0 == 0) {
            return Vendor(
                menuIds = menuIds,
                companyId = companyId,
                companyUuid = companyUuid,
                address = address,
                directions = directions,
                tagline = tagline,
                heroImageUrl = heroImageUrl,
                logoUrl = logoUrl,
                externalId = externalId,
                convenienceFeePercent = convenienceFeePercent,
                displayInfo = displayInfo,
                phone = phone,
                timezone = timezone,
                isOpen = isOpen,
                latitude = latitude,
                longitude = longitude,
                acceptedOrderTypes = acceptedOrderTypes,
                currency = currency,
                deliveryFee = deliveryFee,
                serviceFeeFlat = serviceFeeFlat,
                serviceFeePercent = serviceFeePercent,
                deliveryRadius = deliveryRadius,
                minimumDeliveryAmount = minimumDeliveryAmount,
                taxRate = taxRate,
                tippingEnabled = tippingEnabled,
                pickupAvailabilityInterval = pickupAvailabilityInterval,
                deliveryWaitTime = deliveryWaitTime,
                pickupWaitTime = pickupWaitTime,
                pickupEnabled = pickupEnabled,
                deliveryEnabled = deliveryEnabled,
                uiEnablements = uiEnablements,
                hoursOfOperation = hoursOfOperation,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the mask.
            val localConstructor: Constructor<Vendor> = this.constructorRef
                ?: Vendor::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DisplayInfo::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    UiEnablements::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the exact order of the parameter types looked up above: boxed types
            // for the nullable properties, then the primitive int mask, whose set bits make Vendor
            // substitute its defaults, then null for the marker parameter. A mismatch with
            // Vendor's declared parameters makes getDeclaredConstructor throw
            // NoSuchMethodException. Any exception thrown while Vendor initialises arrives wrapped
            // in InvocationTargetException.
            return localConstructor.newInstance(
                menuIds,
                companyId,
                companyUuid,
                address,
                directions,
                tagline,
                heroImageUrl,
                logoUrl,
                externalId,
                convenienceFeePercent,
                displayInfo,
                phone,
                timezone,
                isOpen,
                latitude,
                longitude,
                acceptedOrderTypes,
                currency,
                deliveryFee,
                serviceFeeFlat,
                serviceFeePercent,
                deliveryRadius,
                minimumDeliveryAmount,
                taxRate,
                tippingEnabled,
                pickupAvailabilityInterval,
                deliveryWaitTime,
                pickupWaitTime,
                pickupEnabled,
                deliveryEnabled,
                uiEnablements,
                hoursOfOperation,
                mask0,
                null
            )
        }
    }

    /**
     * Writes a Vendor as one JSON object, naming all 32 keys in the same order as options. Whether
     * a key with a null value appears is decided by the writer's serializeNulls setting, not by
     * this method.
     */
    override fun toJson(writer: JsonWriter, value_: Vendor?) {
        // A null Vendor is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys here are literal strings rather than taken from options, so renaming a key
        // means changing it in both places.
        writer.name("menu_ids")
        nullableListOfStringAdapter.toJson(writer, value_.menuIds)
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value_.companyId)
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value_.companyUuid)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("directions")
        nullableStringAdapter.toJson(writer, value_.directions)
        writer.name("tagline")
        nullableStringAdapter.toJson(writer, value_.tagline)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("convenience_fee_percent")
        nullableStringAdapter.toJson(writer, value_.convenienceFeePercent)
        writer.name("display_info")
        nullableDisplayInfoAdapter.toJson(writer, value_.displayInfo)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("is_open")
        nullableBooleanAdapter.toJson(writer, value_.isOpen)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("accepted_order_types")
        nullableListOfStringAdapter.toJson(writer, value_.acceptedOrderTypes)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("delivery_fee")
        nullableIntAdapter.toJson(writer, value_.deliveryFee)
        writer.name("service_fee_flat")
        nullableIntAdapter.toJson(writer, value_.serviceFeeFlat)
        writer.name("service_fee_percent")
        // Percent and rate values go back out as JSON strings, since the properties hold them as
        // String.
        nullableStringAdapter.toJson(writer, value_.serviceFeePercent)
        writer.name("delivery_radius")
        nullableStringAdapter.toJson(writer, value_.deliveryRadius)
        writer.name("minimum_delivery_amount")
        nullableIntAdapter.toJson(writer, value_.minimumDeliveryAmount)
        writer.name("tax_rate")
        nullableStringAdapter.toJson(writer, value_.taxRate)
        writer.name("tipping_enabled")
        nullableBooleanAdapter.toJson(writer, value_.tippingEnabled)
        writer.name("pickup_availability_interval")
        nullableIntAdapter.toJson(writer, value_.pickupAvailabilityInterval)
        writer.name("delivery_wait_time")
        nullableIntAdapter.toJson(writer, value_.deliveryWaitTime)
        writer.name("pickup_wait_time")
        nullableIntAdapter.toJson(writer, value_.pickupWaitTime)
        writer.name("pickup_enabled")
        nullableBooleanAdapter.toJson(writer, value_.pickupEnabled)
        writer.name("delivery_enabled")
        nullableBooleanAdapter.toJson(writer, value_.deliveryEnabled)
        writer.name("ui_enablements")
        nullableUiEnablementsAdapter.toJson(writer, value_.uiEnablements)
        writer.name("hours_of_operation")
        // Each element of the list is written through the HoursOfOperation adapter.
        nullableListOfHoursOfOperationAdapter.toJson(writer, value_.hoursOfOperation)
        writer.endObject()
    }

    /**
     * Only a label for logs and debugging; it has no effect on conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Vendor)"
    }
}
