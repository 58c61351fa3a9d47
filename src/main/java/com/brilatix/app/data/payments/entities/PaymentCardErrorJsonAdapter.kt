/*
 * Reads and writes PaymentCardError as a JSON object whose keys are key, message and attribute,
 * each a nullable string. Moshi locates this adapter by its name and passes in its own instance,
 * so the shared string adapter is fetched once in the constructor. fromJson matches names through
 * the options table, skips unknown ones and leaves missing keys null. toJson writes the three keys
 * in the same fixed order.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCardError>() {

    /**
     * selectName returns the position of a matched name in this table, so any reordering here must
     * be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "message",
        "attribute"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaymentCardError {
        var key: String? = null
        var message: String? = null
        var attribute: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> attribute = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so the name and then its whole
                    // value must both be skipped before the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentCardError(
            key,
            message,
            attribute
		)
    }

    override fun toJson(writer: JsonWriter, value: PaymentCardError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("attribute")
        nullableStringAdapter.toJson(writer, value.attribute)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(PaymentCardError): 21 prefix
     * characters, 16 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PaymentCardError").append(')')
    }
}
