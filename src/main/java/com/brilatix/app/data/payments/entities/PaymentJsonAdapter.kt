/*
 * Converts Payment to and from a JSON object with 24 snake_case keys, of which only id must be
 * present and non-null. fromJson matches keys by index and stores each value in a local. For each
 * of the 20 String properties it also clears a bit in mask to record that the key was seen. If all
 * 20 appeared, the primary constructor is called directly. Otherwise a reflective constructor is
 * looked up, cached in constructorRef and given mask, so that absent properties take their
 * defaults. toJson writes all 24 keys in the same order.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Payment>() {
    /**
     * Each name's index is its branch number in fromJson and, for the String properties, its bit
     * in mask: card_brand is index 13, so it clears 0x2000, which is 1 shl 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "user_id", "payment_method_type", "payment_method_stripe_source_id",
        "payment_method_tokenization_method", "payment_method_name",
        "payment_method_address_city", "payment_method_address_country",
        "payment_method_address_line1", "payment_method_address_line2",
        "payment_method_address_state", "payment_method_address_zip",
        "payment_method_country", "card_brand", "card_cvc_check", "card_last_four",
        "card_exp_month", "card_exp_year", "card_id", "payment_gateway_id",
        "payment_token", "created_at", "updated_at", "deleted_at")

    /**
     * Adapter for the primitive long, used only for id; it never yields null for a JSON null, so
     * together with the elvis in fromJson a null id cannot produce a Payment.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "userId")

    /**
     * Shared by all 20 String properties, which are exactly the ones tracked in mask.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethodType")

    /**
     * Boxed Int adapter shared by payment_method_stripe_source_id and payment_gateway_id; the
     * field name passed is only the first of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "paymentMethodStripeSourceId")

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    /**
     * Consumes exactly one JSON object from reader; run lets whichever constructor branch is taken
     * be the returned value.
     */
    override fun fromJson(reader: JsonReader): Payment {
        return run {
            reader.beginObject()
            // Starts with all 32 bits set, and each String key that is read clears its own bit, so
            // a bit still set at the end marks a parameter whose default must apply. Bits 0, 1, 3
            // and 19 belong to id, userId, paymentMethodStripeSourceId and paymentGatewayId, which
            // this method never clears.
            var mask = -1
            var id: Long? = null
            var userId: Long? = null
            var paymentMethodType: String? = null
            var paymentMethodStripeSourceId: Int? = null
            var paymentMethodTokenizationMethod: String? = null
            var paymentMethodName: String? = null
            var paymentMethodAddressCity: String? = null
            var paymentMethodAddressCountry: String? = null
            var paymentMethodAddressLine1: String? = null
            var paymentMethodAddressLine2: String? = null
            var paymentMethodAddressState: String? = null
            var paymentMethodAddressZip: String? = null
            var paymentMethodCountry: String? = null
            var cardBrand: String? = null
            var cardCvcCheck: String? = null
            var cardLastFour: String? = null
            var cardExpMonth: String? = null
            var cardExpYear: String? = null
            var cardId: String? = null
            var paymentGatewayId: Int? = null
            var paymentToken: String? = null
            var createdAt: String? = null
            var updatedAt: String? = null
            var deletedAt: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Skipping both name and value keeps the reader aligned on the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                    // A JSON null id fails here with unexpectedNull naming the key; a missing id
                    // is only caught at construction by missingProperty.
                    0 -> {
                        id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    }
                    // userId sets no mask bit, so an absent key and an explicit null both leave it
                    // null; the same holds for indexes 3 and 19.
                    1 -> {
                        userId = nullableLongAdapter.fromJson(reader)
                    }
                    // 0x4.inv() clears bit 2 even when the value read is null, so an explicit JSON
                    // null replaces the default, while an absent key keeps it.
                    2 -> {
                        paymentMethodType = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        paymentMethodStripeSourceId = nullableIntAdapter.fromJson(reader)
                    }
                    4 -> {
                        paymentMethodTokenizationMethod = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    5 -> {
                        paymentMethodName = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x20.inv()
                    }
                    6 -> {
                        paymentMethodAddressCity = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x40.inv()
                    }
                    7 -> {
                        paymentMethodAddressCountry = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x80.inv()
                    }
                    8 -> {
                        paymentMethodAddressLine1 = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x100.inv()
                    }
                    9 -> {
                        paymentMethodAddressLine2 = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x200.inv()
                    }
                    10 -> {
                        paymentMethodAddressState = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x400.inv()
                    }
                    11 -> {
                        paymentMethodAddressZip = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x800.inv()
                    }
                    12 -> {
                        paymentMethodCountry = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x1000.inv()
                    }
                    13 -> {
                        cardBrand = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x2000.inv()
                    }
                    14 -> {
                        cardCvcCheck = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4000.inv()
                    }
                    15 -> {
                        cardLastFour = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x8000.inv()
                    }
                    16 -> {
                        cardExpMonth = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x10000.inv()
                    }
                    17 -> {
                        cardExpYear = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x20000.inv()
                    }
                    18 -> {
                        cardId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x40000.inv()
                    }
                    // Index 19 clears nothing, which is why 0x80000 is the one step skipped
                    // between 0x40000 and 0x100000.
                    19 -> {
                        paymentGatewayId = nullableIntAdapter.fromJson(reader)
                    }
                    20 -> {
                        paymentToken = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x100000.inv()
                    }
                    21 -> {
                        createdAt = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x200000.inv()
                    }
                    22 -> {
                        updatedAt = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x400000.inv()
                    }
                    23 -> {
                        deletedAt = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x800000.inv()
                    }
                }
            }
            reader.endObject()
            // Every defaulted property was read: the primary constructor can be used directly
            if (mask == 0xf7fff4.inv()) {
                // Reached only when all 20 String keys appeared; the Boolean parameter not passed
                // here keeps its own default.
                Payment(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    userId = userId,
                    paymentMethodType = paymentMethodType,
                    paymentMethodStripeSourceId = paymentMethodStripeSourceId,
                    paymentMethodTokenizationMethod = paymentMethodTokenizationMethod,
                    paymentMethodName = paymentMethodName,
                    paymentMethodAddressCity = paymentMethodAddressCity,
                    paymentMethodAddressCountry = paymentMethodAddressCountry,
                    paymentMethodAddressLine1 = paymentMethodAddressLine1,
                    paymentMethodAddressLine2 = paymentMethodAddressLine2,
                    paymentMethodAddressState = paymentMethodAddressState,
                    paymentMethodAddressZip = paymentMethodAddressZip,
                    paymentMethodCountry = paymentMethodCountry,
                    cardBrand = cardBrand,
                    cardCvcCheck = cardCvcCheck,
                    cardLastFour = cardLastFour,
                    cardExpMonth = cardExpMonth,
                    cardExpYear = cardExpYear,
                    cardId = cardId,
                    paymentGatewayId = paymentGatewayId,
                    paymentToken = paymentToken,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    deletedAt = deletedAt
                )
            } else {
                // Any absent String key lands here. A body missing only card_brand leaves bit
                // 0x2000 set, so mask equals 0xf7fff4.inv() or 0x2000, fails the check above, and
                // cardBrand gets its default. The lookup lists the 25 parameter types, then the
                // primitive int for mask and the marker type, and must stay in that order.
                val localConstructor: Constructor<Payment> = this.constructorRef ?:
                    Payment::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
                // The arguments follow the lookup order: the 24 values read, null for the Boolean
                // whose mask bit 24 was never cleared so its default is used, then mask and null
                // for the marker.
                localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                        userId,
                    paymentMethodType,
                    paymentMethodStripeSourceId,
                    paymentMethodTokenizationMethod,
                    paymentMethodName,
                    paymentMethodAddressCity,
                    paymentMethodAddressCountry,
                    paymentMethodAddressLine1,
                    paymentMethodAddressLine2,
                    paymentMethodAddressState,
                    paymentMethodAddressZip,
                    paymentMethodCountry,
                    cardBrand,
                    cardCvcCheck,
                    cardLastFour,
                    cardExpMonth,
                    cardExpYear,
                    cardId,
                    paymentGatewayId,
                    paymentToken,
                    createdAt,
                    updatedAt,
                    deletedAt,
                    null,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * Rejects a null Payment; wrap with nullSafe() for nullable output. id is always written as a
     * number, and the other 23 go through their nullable adapters, so whether null entries appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Payment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("payment_method_type")
        nullableStringAdapter.toJson(writer, value.paymentMethodType)
        writer.name("payment_method_stripe_source_id")
        nullableIntAdapter.toJson(writer, value.paymentMethodStripeSourceId)
        writer.name("payment_method_tokenization_method")
        nullableStringAdapter.toJson(writer, value.paymentMethodTokenizationMethod)
        writer.name("payment_method_name")
        nullableStringAdapter.toJson(writer, value.paymentMethodName)
        writer.name("payment_method_address_city")
        nullableStringAdapter.toJson(writer, value.paymentMethodAddressCity)
        writer.name("payment_method_address_country")
        nullableStringAdapter.toJson(writer, value.paymentMethodAddressCountry)
        writer.name("payment_method_address_line1")
        nullableStringAdapter.toJson(writer, value.paymentMethodAddressLine1)
        writer.name("payment_method_address_line2")
        nullableStringAdapter.toJson(writer, value.paymentMethodAddressLine2)
        writer.name("payment_method_address_state")
        nullableStringAdapter.toJson(writer, value.paymentMethodAddressState)
        writer.name("payment_method_address_zip")
        nullableStringAdapter.toJson(writer, value.paymentMethodAddressZip)
        writer.name("payment_method_country")
        nullableStringAdapter.toJson(writer, value.paymentMethodCountry)
        writer.name("card_brand")
        nullableStringAdapter.toJson(writer, value.cardBrand)
        writer.name("card_cvc_check")
        nullableStringAdapter.toJson(writer, value.cardCvcCheck)
        writer.name("card_last_four")
        nullableStringAdapter.toJson(writer, value.cardLastFour)
        writer.name("card_exp_month")
        nullableStringAdapter.toJson(writer, value.cardExpMonth)
        writer.name("card_exp_year")
        nullableStringAdapter.toJson(writer, value.cardExpYear)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.name("payment_gateway_id")
        nullableIntAdapter.toJson(writer, value.paymentGatewayId)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.paymentToken)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.endObject()
    }

    /**
     * Gives GeneratedJsonAdapter(Payment); 29 is 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment")
        append(')')
    }
}
