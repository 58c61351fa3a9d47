/*
 * Converts between JSON objects and PaymentCardMethod values for Moshi. The constructor fetches
 * one delegate adapter per value type from the Moshi instance: string, boolean, int and list of
 * PaymentCardError. Both directions hand every field to those delegates. fromJson matches each
 * incoming key to the fixed options table by position, gathers the values in locals, and builds
 * the object once the closing brace is consumed. toJson writes the same 38 keys back in that same
 * order. Several keys map to differently named properties, such as "data" to providerData, "test"
 * to testMode, "address1" to billingAddress1 and "number" to cardNumber.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The four delegate adapters are resolved once, here in the constructor, and never reassigned. One
 * instance therefore serves any number of reads and writes without re-querying Moshi.
 */
class PaymentCardMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCardMethod>() {
    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson rely on it. Inserting a name anywhere but the end shifts every later index. For
     * example, a new name placed before "fingerprint" would make fingerprint index 36 and send its
     * value into verificationValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "created_at",
        "updated_at",
        "email",
        "data",
        "storage_state",
        "test",
        "metadata",
        "callback_url",
        "last_four_digits",
        "first_six_digits",
        "card_type",
        "first_name",
        "last_name",
        "month",
        "year",
        "address1",
        "address2",
        "city",
        "state",
        "zip",
        "country",
        "phone_number",
        "company",
        "full_name",
        "eligible_for_card_updater",
        "shipping_address1",
        "shipping_address2",
        "shipping_city",
        "shipping_state",
        "shipping_zip",
        "shipping_country",
        "shipping_phone_number",
        "payment_method_type",
        "errors",
        "fingerprint",
        "verification_value",
        "number"
    )

    /**
     * One String adapter serves every string key. The last argument is only a field label Moshi
     * uses when reporting a failed lookup, so "token" does not tie it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "token")

    /**
     * javaObjectType asks for java.lang.Boolean instead of the primitive, so a JSON null can be
     * read and written as a Kotlin null. Both "test" and "eligible_for_card_updater" use this
     * adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "test")

    /**
     * The boxed Integer type lets null pass through. It is shared by "month" and "year". A
     * fractional number such as 3.5 makes it throw and aborts the whole read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "month")

    /**
     * A class literal cannot express List<PaymentCardError>, so the parameterized type is built at
     * runtime. Moshi can then pick its collection adapter, which decodes each element with the
     * PaymentCardError adapter.
     */
    private val nullableListOfPaymentCardErrorAdapter: JsonAdapter<List<PaymentCardError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentCardError::class.java
            ), emptySet(), "errors"
        )

    /**
     * Expects the reader to be positioned at an object start, because beginObject throws
     * otherwise. A key absent from the JSON leaves its property null. A repeated key overwrites
     * the earlier value, so {"month":3,"month":5} yields expiryMonth 5.
     */
    override fun fromJson(reader: JsonReader): PaymentCardMethod {
        // Every local starts null, so a missing key and an explicit JSON null give the same
        // result.
        var paymentToken: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var email: String? = null
        var providerData: String? = null
        var storageState: String? = null
        var testMode: Boolean? = null
        var metadata: String? = null
        var callbackUrl: String? = null
        var lastFourDigits: String? = null
        var firstSixDigits: String? = null
        var cardType: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var expiryMonth: Int? = null
        var expiryYear: Int? = null
        var billingAddress1: String? = null
        var billingAddress2: String? = null
        var billingCity: String? = null
        var billingState: String? = null
        var billingZip: String? = null
        var billingCountry: String? = null
        var billingPhoneNumber: String? = null
        var company: String? = null
        var fullName: String? = null
        var eligibleForCardUpdater: Boolean? = null
        var shippingAddress1: String? = null
        var shippingAddress2: String? = null
        var shippingCity: String? = null
        var shippingState: String? = null
        var shippingZip: String? = null
        var shippingCountry: String? = null
        var shippingPhoneNumber: String? = null
        var paymentMethodType: String? = null
        var errors: List<PaymentCardError>? = null
        var fingerprint: String? = null
        var verificationValue: String? = null
        var cardNumber: String? = null

        reader.beginObject()

        // hasNext turns false at the closing brace, so the loop runs once per key in the object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options. skipName drops the name and
                    // skipValue drops the whole value, nested objects and arrays included, so
                    // unrecognised keys are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentToken = nullableStringAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> updatedAt = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                // The "data" key must hold a JSON string or null. An object or array here makes
                // the string adapter throw.
                4 -> providerData = nullableStringAdapter.fromJson(reader)
                5 -> storageState = nullableStringAdapter.fromJson(reader)
                6 -> testMode = nullableBooleanAdapter.fromJson(reader)
                7 -> metadata = nullableStringAdapter.fromJson(reader)
                8 -> callbackUrl = nullableStringAdapter.fromJson(reader)
                9 -> lastFourDigits = nullableStringAdapter.fromJson(reader)
                10 -> firstSixDigits = nullableStringAdapter.fromJson(reader)
                11 -> cardType = nullableStringAdapter.fromJson(reader)
                12 -> firstName = nullableStringAdapter.fromJson(reader)
                13 -> lastName = nullableStringAdapter.fromJson(reader)
                14 -> expiryMonth = nullableIntAdapter.fromJson(reader)
                15 -> expiryYear = nullableIntAdapter.fromJson(reader)
                16 -> billingAddress1 = nullableStringAdapter.fromJson(reader)
                17 -> billingAddress2 = nullableStringAdapter.fromJson(reader)
                18 -> billingCity = nullableStringAdapter.fromJson(reader)
                19 -> billingState = nullableStringAdapter.fromJson(reader)
                20 -> billingZip = nullableStringAdapter.fromJson(reader)
                21 -> billingCountry = nullableStringAdapter.fromJson(reader)
                22 -> billingPhoneNumber = nullableStringAdapter.fromJson(reader)
                23 -> company = nullableStringAdapter.fromJson(reader)
                24 -> fullName = nullableStringAdapter.fromJson(reader)
                25 -> eligibleForCardUpdater = nullableBooleanAdapter.fromJson(reader)
                26 -> shippingAddress1 = nullableStringAdapter.fromJson(reader)
                27 -> shippingAddress2 = nullableStringAdapter.fromJson(reader)
                28 -> shippingCity = nullableStringAdapter.fromJson(reader)
                29 -> shippingState = nullableStringAdapter.fromJson(reader)
                30 -> shippingZip = nullableStringAdapter.fromJson(reader)
                31 -> shippingCountry = nullableStringAdapter.fromJson(reader)
                32 -> shippingPhoneNumber = nullableStringAdapter.fromJson(reader)
                33 -> paymentMethodType = nullableStringAdapter.fromJson(reader)
                // A JSON null leaves errors null, not an empty list. A non-null value must be an
                // array whose elements the PaymentCardError adapter accepts.
                34 -> errors = nullableListOfPaymentCardErrorAdapter.fromJson(reader)
                35 -> fingerprint = nullableStringAdapter.fromJson(reader)
                36 -> verificationValue = nullableStringAdapter.fromJson(reader)
                37 -> cardNumber = nullableStringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace, so the reader ends just past this object and a caller
        // reading an enclosing array or object can continue.
        reader.endObject()

        // Constructed only after the whole object has been read, so each argument carries the
        // final value seen for its key.
        return PaymentCardMethod(
            paymentToken = paymentToken,
            createdAt = createdAt,
            updatedAt = updatedAt,
            email = email,
            providerData = providerData,
            storageState = storageState,
            testMode = testMode,
            metadata = metadata,
            callbackUrl = callbackUrl,
            lastFourDigits = lastFourDigits,
            firstSixDigits = firstSixDigits,
            cardType = cardType,
            firstName = firstName,
            lastName = lastName,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            billingAddress1 = billingAddress1,
            billingAddress2 = billingAddress2,
            billingCity = billingCity,
            billingState = billingState,
            billingZip = billingZip,
            billingCountry = billingCountry,
            billingPhoneNumber = billingPhoneNumber,
            company = company,
            fullName = fullName,
            eligibleForCardUpdater = eligibleForCardUpdater,
            shippingAddress1 = shippingAddress1,
            shippingAddress2 = shippingAddress2,
            shippingCity = shippingCity,
            shippingState = shippingState,
            shippingZip = shippingZip,
            shippingCountry = shippingCountry,
            shippingPhoneNumber = shippingPhoneNumber,
            paymentMethodType = paymentMethodType,
            errors = errors,
            fingerprint = fingerprint,
            verificationValue = verificationValue,
            cardNumber = cardNumber
        )
    }

    /**
     * Rejects a null value outright. Callers that need null must wrap this adapter with
     * nullSafe(), which writes JSON null instead of calling here.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentCardMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 38 keys in options order, null properties included. Whether those null
        // entries reach the output depends on the writer's serializeNulls setting, since a Moshi
        // JsonWriter drops a name followed by null unless that flag is on.
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("data")
        // providerData goes out under "data", mirroring the read side, so a round trip keeps the
        // value.
        nullableStringAdapter.toJson(writer, value_.providerData)
        writer.name("storage_state")
        nullableStringAdapter.toJson(writer, value_.storageState)
        writer.name("test")
        nullableBooleanAdapter.toJson(writer, value_.testMode)
        writer.name("metadata")
        nullableStringAdapter.toJson(writer, value_.metadata)
        writer.name("callback_url")
        nullableStringAdapter.toJson(writer, value_.callbackUrl)
        writer.name("last_four_digits")
        nullableStringAdapter.toJson(writer, value_.lastFourDigits)
        writer.name("first_six_digits")
        nullableStringAdapter.toJson(writer, value_.firstSixDigits)
        writer.name("card_type")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("month")
        // Month and year are written as JSON numbers, the same form the int adapter expects when
        // reading them back.
        nullableIntAdapter.toJson(writer, value_.expiryMonth)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.expiryYear)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value_.billingAddress1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.billingAddress2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.billingCity)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.billingState)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.billingZip)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.billingCountry)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.billingPhoneNumber)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("eligible_for_card_updater")
        nullableBooleanAdapter.toJson(writer, value_.eligibleForCardUpdater)
        writer.name("shipping_address1")
        nullableStringAdapter.toJson(writer, value_.shippingAddress1)
        writer.name("shipping_address2")
        nullableStringAdapter.toJson(writer, value_.shippingAddress2)
        writer.name("shipping_city")
        nullableStringAdapter.toJson(writer, value_.shippingCity)
        writer.name("shipping_state")
        nullableStringAdapter.toJson(writer, value_.shippingState)
        writer.name("shipping_zip")
        nullableStringAdapter.toJson(writer, value_.shippingZip)
        writer.name("shipping_country")
        nullableStringAdapter.toJson(writer, value_.shippingCountry)
        writer.name("shipping_phone_number")
        nullableStringAdapter.toJson(writer, value_.shippingPhoneNumber)
        writer.name("payment_method_type")
        nullableStringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("errors")
        nullableListOfPaymentCardErrorAdapter.toJson(writer, value_.errors)
        writer.name("fingerprint")
        nullableStringAdapter.toJson(writer, value_.fingerprint)
        writer.name("verification_value")
        nullableStringAdapter.toJson(writer, value_.verificationValue)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 39 equals the length of the appended text: 21 characters for
        // "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(PaymentCardMethod)")
        }
    }
}
