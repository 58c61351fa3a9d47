/*
 * Converts a PaymentCard to and from a flat JSON object of 23 snake_case keys, such as id, user_id
 * and card_last_four. Three nullable adapters, taken from the Moshi instance at construction,
 * handle every value. Long covers id and user_id, Int covers payment_method_stripe_source_id and
 * payment_gateway_id, and String covers the rest. fromJson collects values into local variables as
 * names arrive in any order, then builds the object in one positional constructor call. toJson
 * writes the keys back in the fixed table order. Between calls the adapter holds nothing but the
 * three adapters and the options table.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCard>() {

    /**
     * selectName returns the index of a matched name in this table, so the 23 entries must stay in
     * step with branches 0 to 22 in fromJson; for example, card_brand sits at index 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "payment_method_type",
        "payment_method_stripe_source_id",
        "payment_token",
        "payment_method_tokenization_method",
        "payment_method_name",
        "payment_method_address_city",
        "payment_method_address_country",
        "payment_method_address_line1",
        "payment_method_address_line2",
        "payment_method_address_state",
        "payment_method_address_zip",
        "payment_method_country",
        "card_brand",
        "card_last_four",
        "card_exp_month",
        "card_exp_year",
        "card_id",
        "payment_gateway_id",
        "created_at",
        "updated_at",
        "deleted_at"
    )

    /**
     * javaObjectType asks for the boxed Long, whose adapter turns a JSON null into null instead of
     * failing as the primitive long adapter would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodType")

    /**
     * A number outside the Int range or with a fractional part makes this adapter throw rather
     * than truncate, so such a value in either Int field fails the whole read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "paymentMethodStripeSourceId")

    @Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaymentCard {
        // beginObject has to run before the first hasNext; declaring the locals after it changes
        // nothing.
        reader.beginObject()

        // Every field starts null, so a key absent from the JSON leaves the matching constructor
        // argument null, and a key repeated in the input overwrites the earlier value.
        var recordId: Long? = null
        var userId: Long? = null
        var paymentMethodType: String? = null
        var paymentMethodStripeSourceId: Int? = null
        var paymentToken: String? = null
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
        var cardLastFour: String? = null
        var cardExpMonth: String? = null
        var cardExpYear: String? = null
        var cardId: String? = null
        var paymentGatewayId: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        
        // hasNext turns false at this object's closing brace, which endObject then consumes.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recordId = nullableLongAdapter.fromJson(reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> paymentMethodType = nullableStringAdapter.fromJson(reader)
                3 -> paymentMethodStripeSourceId = nullableIntAdapter.fromJson(reader)
                4 -> paymentToken = nullableStringAdapter.fromJson(reader)
                5 -> paymentMethodTokenizationMethod = nullableStringAdapter.fromJson(reader)
                6 -> paymentMethodName = nullableStringAdapter.fromJson(reader)
                7 -> paymentMethodAddressCity = nullableStringAdapter.fromJson(reader)
                8 -> paymentMethodAddressCountry = nullableStringAdapter.fromJson(reader)
                9 -> paymentMethodAddressLine1 = nullableStringAdapter.fromJson(reader)
                10 -> paymentMethodAddressLine2 = nullableStringAdapter.fromJson(reader)
                11 -> paymentMethodAddressState = nullableStringAdapter.fromJson(reader)
                12 -> paymentMethodAddressZip = nullableStringAdapter.fromJson(reader)
                13 -> paymentMethodCountry = nullableStringAdapter.fromJson(reader)
                14 -> cardBrand = nullableStringAdapter.fromJson(reader)
                15 -> cardLastFour = nullableStringAdapter.fromJson(reader)
                16 -> cardExpMonth = nullableStringAdapter.fromJson(reader)
                17 -> cardExpYear = nullableStringAdapter.fromJson(reader)
                18 -> cardId = nullableStringAdapter.fromJson(reader)
                19 -> paymentGatewayId = nullableIntAdapter.fromJson(reader)
                20 -> createdAt = nullableStringAdapter.fromJson(reader)
                21 -> updatedAt = nullableStringAdapter.fromJson(reader)
                22 -> deletedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves a name outside the table, such as brand_new_key, unread,
                    // so both the name and its value are skipped, including any nested object or
                    // array, and the read continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the PaymentCard constructor; the
        // JSON key id ends up here as recordId.
        return PaymentCard(
            recordId,
            userId,
            paymentMethodType,
            paymentMethodStripeSourceId,
            paymentToken,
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
            cardLastFour,
            cardExpMonth,
            cardExpYear,
            cardId,
            paymentGatewayId,
            createdAt,
            updatedAt,
            deletedAt
		)
    }

    override fun toJson(writer: JsonWriter, value: PaymentCard?) {
        // A possibly null card has to go through nullSafe(), which writes JSON null before this
        // check is ever reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the value adapters, which write JSON null; whether that
        // key and null then appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // The property recordId is written under the key id, matching index 0 of the options
        // table, so fromJson can read the output back.
        nullableLongAdapter.toJson(writer, value.recordId)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("payment_method_type")
        nullableStringAdapter.toJson(writer, value.paymentMethodType)
        writer.name("payment_method_stripe_source_id")
        // The Int adapter serves this key and payment_gateway_id, the same pairing fromJson uses
        // when reading them.
        nullableIntAdapter.toJson(writer, value.paymentMethodStripeSourceId)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.paymentToken)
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
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        // Exactly 23 name-value pairs have been written by this point, in options table order.
        writer.endObject()
    }

    /**
     * Capacity 33 equals the length of GeneratedJsonAdapter(PaymentCard): 21 prefix characters, 11
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentCard").append(')')
    }
}
