/*
 * Converts PaymentAddCard to and from a JSON object by hand with Moshi's streaming reader and
 * writer. fromJson walks the object key by key, matches each name against the options table by
 * index, and passes each value through one shared nullable-String adapter into a local variable
 * before building the data class at the end. toJson writes the same fifteen keys in the same
 * order. The options order, the when indices and the writer's key list must all change together
 * whenever a field is added or renamed.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only at construction, to obtain the string adapter.
 */
class PaymentAddCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAddCard>() {

    /**
     * Position matters: selectName returns the index of the matched key in this list, so entry 0
     * is payment_method_type and entry 14 is card_exp_year, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_method_type",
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
        "card_exp_year"
    )
    /**
     * One adapter serves all fifteen properties because each is a String?; the field name argument
     * names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMethodType")

    /**
     * Expects the reader to be at the start of an object, since beginObject fails otherwise; the
     * method itself never returns null.
     */
    override fun fromJson(reader: JsonReader): PaymentAddCard? {
        reader.beginObject()
        // Every slot starts null, so a key missing from the JSON leaves its property null and no
        // field is required.
        var paymentMethodType: String? = null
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

        // If a key appears twice, the later value overwrites the earlier one, so two card_brand
        // entries leave the second.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip both name and value
                -1 -> {
                    // On -1 selectName has not consumed the name, so the name must be skipped
                    // before its value or the reader falls out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null value yields null here without error.
                0 -> paymentMethodType = nullableStringAdapter.fromJson(reader)
                1 -> paymentToken = nullableStringAdapter.fromJson(reader)
                2 -> paymentMethodTokenizationMethod = nullableStringAdapter.fromJson(reader)
                3 -> paymentMethodName = nullableStringAdapter.fromJson(reader)
                4 -> paymentMethodAddressCity = nullableStringAdapter.fromJson(reader)
                5 -> paymentMethodAddressCountry = nullableStringAdapter.fromJson(reader)
                6 -> paymentMethodAddressLine1 = nullableStringAdapter.fromJson(reader)
                7 -> paymentMethodAddressLine2 = nullableStringAdapter.fromJson(reader)
                8 -> paymentMethodAddressState = nullableStringAdapter.fromJson(reader)
                9 -> paymentMethodAddressZip = nullableStringAdapter.fromJson(reader)
                10 -> paymentMethodCountry = nullableStringAdapter.fromJson(reader)
                11 -> cardBrand = nullableStringAdapter.fromJson(reader)
                12 -> cardLastFour = nullableStringAdapter.fromJson(reader)
                13 -> cardExpMonth = nullableStringAdapter.fromJson(reader)
                14 -> cardExpYear = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing
        // parser.
        reader.endObject()
        return PaymentAddCard(
            paymentMethodType = paymentMethodType,
            paymentToken = paymentToken,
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
            cardLastFour = cardLastFour,
            cardExpMonth = cardExpMonth,
            cardExpYear = cardExpYear
        )
    }

    /**
     * Writes all fifteen keys in a fixed order whatever their values; a null property goes to the
     * writer as a JSON null, which the writer emits or drops according to its serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentAddCard?) {
        // A null PaymentAddCard is rejected rather than written as JSON null; callers needing that
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_type")
        nullableStringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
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
        writer.name("card_last_four")
        nullableStringAdapter.toJson(writer, value_.cardLastFour)
        writer.name("card_exp_month")
        nullableStringAdapter.toJson(writer, value_.cardExpMonth)
        writer.name("card_exp_year")
        nullableStringAdapter.toJson(writer, value_.cardExpYear)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 14
     * for PaymentAddCard and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("PaymentAddCard")
            append(')')
        }
    }
}
