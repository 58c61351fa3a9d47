/*
 * Converts PaymentCardValidation to and from a flat JSON object with seven camelCase keys.
 * fromJson reads the object once, matches each key to its index in options and hands the value to
 * one of three shared nullable adapters. toJson writes the same seven keys back in the same order.
 * Every property is nullable and none is checked, so a missing key and an explicit null both give
 * null.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardValidationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentCardValidation>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson: index 3 is numberLength and index 6 is luhnValid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activeElement", "cardType", "validNumber", "numberLength", "validCvv", "cvvLength",
        "luhnValid"
    )

    /**
     * One adapter serves both String properties, as the Boolean and Int adapters below serve three
     * and two; the boxed types let each of them return null for a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "activeElement")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "validNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "numberLength")

    override fun fromJson(reader: JsonReader): PaymentCardValidation {
        reader.beginObject()
        var activeElement: String? = null
        var cardType: String? = null
        var validNumber: Boolean? = null
        var numberLength: Int? = null
        var validCvv: Boolean? = null
        var cvvLength: Int? = null
        var luhnValid: Boolean? = null
        // A key that appears twice keeps its last value, since each branch simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, index -1, are skipped name and value together so the reader
                    // stays on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> activeElement = nullableStringAdapter.fromJson(reader)
                1 -> cardType = nullableStringAdapter.fromJson(reader)
                2 -> validNumber = nullableBooleanAdapter.fromJson(reader)
                3 -> numberLength = nullableIntAdapter.fromJson(reader)
                4 -> validCvv = nullableBooleanAdapter.fromJson(reader)
                5 -> cvvLength = nullableIntAdapter.fromJson(reader)
                6 -> luhnValid = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PaymentCardValidation(
            activeElement = activeElement,
            cardType = cardType,
            validNumber = validNumber,
            numberLength = numberLength,
            validCvv = validCvv,
            cvvLength = cvvLength,
            luhnValid = luhnValid
        )
    }

    /**
     * Only a non-null value can be written; callers with nullable values must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PaymentCardValidation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeElement")
        nullableStringAdapter.toJson(writer, value.activeElement)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("validNumber")
        nullableBooleanAdapter.toJson(writer, value.validNumber)
        writer.name("numberLength")
        nullableIntAdapter.toJson(writer, value.numberLength)
        writer.name("validCvv")
        nullableBooleanAdapter.toJson(writer, value.validCvv)
        writer.name("cvvLength")
        nullableIntAdapter.toJson(writer, value.cvvLength)
        writer.name("luhnValid")
        nullableBooleanAdapter.toJson(writer, value.luhnValid)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(PaymentCardValidation); the capacity 43 is the 21 + 21 + 1
     * characters of the three appends.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("PaymentCardValidation")
            append(')')
        }
    }
}
