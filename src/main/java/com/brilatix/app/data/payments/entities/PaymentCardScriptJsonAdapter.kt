/*
 * Reads and writes PaymentCardScript as a JSON object with the keys "errors", "validation" and
 * "paymentMethodData", delegating each value to an adapter Moshi supplies for its type. Reading
 * matches keys by their index in options, collects them in locals and builds the script after the
 * closing brace. Writing emits the three keys in that same order.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentCardScriptJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentCardScript>() {

    /**
     * List order fixes the indices 0 to 2 that the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "errors",
            "validation",
            "paymentMethodData"
    )

    private val nullableListOfPaymentCardErrorAdapter: JsonAdapter<List<PaymentCardError>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentCardError::class.java), emptySet<Annotation>(), "errors")

    /**
     * Declared with a non-null type argument, yet its fromJson still returns a nullable value,
     * which the nullable local accepts. The same holds for the paymentMethodData adapter below.
     */
    private val nullablePaymentCardValidationAdapter: JsonAdapter<PaymentCardValidation> = moshi.adapter(PaymentCardValidation::class.java, emptySet<Annotation>(), "validation")

    private val nullablePaymentCardMethodDataAdapter: JsonAdapter<PaymentCardMethodData> = moshi.adapter(PaymentCardMethodData::class.java, emptySet<Annotation>(), "paymentMethodData")

    /**
     * Unknown keys are skipped, missing keys stay null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PaymentCardScript? {
        var errors: List<PaymentCardError>? = null
        var validation: PaymentCardValidation? = null
        var paymentMethodData: PaymentCardMethodData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 marks a key outside options, and both its name and its whole value
                    // are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> errors = nullableListOfPaymentCardErrorAdapter.fromJson(reader)
                1 -> validation = nullablePaymentCardValidationAdapter.fromJson(reader)
                2 -> paymentMethodData = nullablePaymentCardMethodDataAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so an enclosing reader can continue past this object.
        reader.endObject()

        return PaymentCardScript(
                errors = errors,
                validation = validation,
                paymentMethodData = paymentMethodData
        )
    }

    /**
     * Throws on null. Wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentCardScript?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null parts are still named. The writer's serializeNulls setting decides whether they
        // appear in the output.
        writer.beginObject()
        writer.name("errors")
        nullableListOfPaymentCardErrorAdapter.toJson(writer, value_.errors)
        writer.name("validation")
        nullablePaymentCardValidationAdapter.toJson(writer, value_.validation)
        writer.name("paymentMethodData")
        nullablePaymentCardMethodDataAdapter.toJson(writer, value_.paymentMethodData)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 39 is 21 + 17 + 1 characters, the exact length of the appended text.
        return buildString(39) {
            append("GeneratedJsonAdapter(PaymentCardScript)")
        }
    }

}
