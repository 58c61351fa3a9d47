/*
 * Converts Payment objects to and from JSON objects whose snake_case keys are listed in options.
 * fromJson reads keys in any order into locals and records in the bit mask mask0 which fields with
 * default values were present. It then calls the Payment constructor directly, or, when some of
 * those fields were absent, a cached reflective constructor that fills the gaps from Payment's
 * default arguments. toJson writes every property back under the same keys in a fixed order. The
 * four delegate adapters are built once per adapter instance and shared by both directions.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order; inserting a key shifts every later index and the mask bit that
     * goes with it.
     */
    private val options = JsonReader.Options.of(
        "id", "user_id", "payment_method_type", "payment_method_stripe_source_id", "payment_method_tokenization_method",
        "payment_method_name", "payment_method_address_city", "payment_method_address_country", "payment_method_address_line1",
        "payment_method_address_line2", "payment_method_address_state", "payment_method_address_zip", "payment_method_country",
        "card_brand", "card_cvc_check", "card_last_four", "card_exp_month", "card_exp_year", "card_id",
        "payment_gateway_id", "payment_token", "created_at", "updated_at", "deleted_at"
    )

    /**
     * One delegate per value type, reused for every field of that type: longAdapter serves only
     * id, while the nullable Int adapter serves both the Stripe source id and the gateway id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMethodType")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "paymentMethodStripeSourceId")

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    /**
     * Returns a Payment or throws when id is missing or null; unknown keys are skipped, and for a
     * repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): Payment? {
        var paymentId: Long? = null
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

        // Starts with all 32 bits set. Each branch for a field with a default clears the bit equal
        // to its options index, e.g. payment_method_type at index 2 ANDs with 0xFFFFFFFB, clearing
        // bit 2. An explicit JSON null still clears the bit, so a null from the JSON replaces the
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id has no default and no mask bit; a JSON null here fails at once, while an
                    // absent id fails only after the whole object is read.
                    paymentId = longAdapter.fromJson(reader)
                    if (paymentId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // user_id, payment_method_stripe_source_id and payment_gateway_id clear no bit, so
                // when absent they reach either constructor as plain nulls.
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> {
                    paymentMethodType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> paymentMethodStripeSourceId = nullableIntAdapter.fromJson(reader)
                4 -> {
                    paymentMethodTokenizationMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    paymentMethodName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    paymentMethodAddressCity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    paymentMethodAddressCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    paymentMethodAddressLine1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    paymentMethodAddressLine2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    paymentMethodAddressState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    paymentMethodAddressZip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    paymentMethodCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    cardBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    cardCvcCheck = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    cardLastFour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    cardExpMonth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    cardExpYear = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> paymentGatewayId = nullableIntAdapter.fromJson(reader)
                20 -> {
                    paymentToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFF08000B keeps set exactly bits 0, 1, 3 and 19, which no branch clears, plus bits 24
        // to 31, which no key uses; equality therefore means all 20 defaultable keys were seen.
        // Example: if only card_id (index 18) is absent, bit 18 stays set, mask0 is 0xFF0C000B and
        // the else branch runs.
        if (mask0 == 0xFF08000B.toInt()) {
            if (paymentId == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            // Every defaultable property came from the JSON, so the ordinary constructor is called
            // without reflection.
            return Payment(
                paymentId,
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
            )
        } else {
            // Looked up once and stored in constructorRef; set bits in the Int mask argument tell
            // this constructor which parameters to replace with their declared defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: Payment::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Checked before newInstance, so a missing id never produces a Payment even on the
            // reflective path.
            if (paymentId == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            // Absent fields are passed as null here, but because their mask bits are still set the
            // constructor uses their defaults instead.
            return localConstructor.newInstance(
                paymentId,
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
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 24 keys in options order; whether null properties appear in the output is left to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("payment_method_type")
        nullableStringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("payment_method_stripe_source_id")
        nullableIntAdapter.toJson(writer, value_.paymentMethodStripeSourceId)
        writer.name("payment_method_tokenization_method")
        nullableStringAdapter.toJson(writer, value_.paymentMethodTokenizationMethod)
        writer.name("payment_method_name")
        nullableStringAdapter.toJson(writer, value_.paymentMethodName)
        writer.name("payment_method_address_city")
        nullableStringAdapter.toJson(writer, value_.paymentMethodAddressCity)
        writer.name("payment_method_address_country")
        nullableStringAdapter.toJson(writer, value_.paymentMethodAddressCountry)
        writer.name("payment_method_address_line1")
        nullableStringAdapter.toJson(writer, value_.paymentMethodAddressLine1)
        writer.name("payment_method_address_line2")
        nullableStringAdapter.toJson(writer, value_.paymentMethodAddressLine2)
        writer.name("payment_method_address_state")
        nullableStringAdapter.toJson(writer, value_.paymentMethodAddressState)
        writer.name("payment_method_address_zip")
        nullableStringAdapter.toJson(writer, value_.paymentMethodAddressZip)
        writer.name("payment_method_country")
        nullableStringAdapter.toJson(writer, value_.paymentMethodCountry)
        writer.name("card_brand")
        nullableStringAdapter.toJson(writer, value_.cardBrand)
        writer.name("card_cvc_check")
        nullableStringAdapter.toJson(writer, value_.cardCvcCheck)
        writer.name("card_last_four")
        nullableStringAdapter.toJson(writer, value_.cardLastFour)
        writer.name("card_exp_month")
        nullableStringAdapter.toJson(writer, value_.cardExpMonth)
        writer.name("card_exp_year")
        nullableStringAdapter.toJson(writer, value_.cardExpYear)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("payment_gateway_id")
        nullableIntAdapter.toJson(writer, value_.paymentGatewayId)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }
}
