/*
 * Converts PaymentCardMethodData to and from a JSON object with the keys "token" and
 * "paymentMethod", handing each value to an adapter obtained once from the Moshi instance given to
 * the constructor. fromJson accepts the keys in any order, ignores unknown ones and builds the
 * data class at the end; toJson writes both keys every time.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardMethodDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentCardMethodData>() {
    /**
     * The order here fixes the indices that selectName returns, "token" as 0 and "paymentMethod"
     * as 1, so the branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "paymentMethod")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "token")

    /**
     * The last argument is the property name that Moshi uses in error messages; the nested object
     * is decoded by whatever adapter Moshi supplies for PaymentCardMethod.
     */
    private val nullablePaymentCardMethodAdapter: JsonAdapter<PaymentCardMethod?> =
            moshi.adapter(PaymentCardMethod::class.java, emptySet(), "paymentMethod")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentCardMethodData").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentCardMethodData {
        var token: String? = null
        var paymentMethod: PaymentCardMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the local, so {"token":"a","token":"b"} yields
            // token "b".
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> paymentMethod =
                        nullablePaymentCardMethodAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including nested objects and arrays, so unexpected
                    // fields sent by the server do not stop the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared leave their locals null, so an empty object {} decodes to
        // PaymentCardMethodData(null, null).
        return PaymentCardMethodData(
                token = token,
                paymentMethod = paymentMethod,
        )
    }

    /**
     * Only the top-level value must be non-null; the fields inside it may be null and are passed
     * on to the nested adapters.
     */
    override fun toJson(writer: JsonWriter, value: PaymentCardMethodData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("paymentMethod")
        nullablePaymentCardMethodAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }
}
