/*
 * Holds a payment result with three optional parts (errors, validation and paymentMethodData) and
 * converts it into a PaymentAddCardEntity. toEntity reads only the payment method nested under
 * paymentMethodData. errors and validation travel with the object but play no part in that
 * conversion.
 */
package com.brilatix.app.data.payments.entities

import com.brilatix.entities.payment.PaymentAddCardEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi finds the adapter for this type by the class name PaymentCardScriptJsonAdapter in the same
 * package, so renaming either class breaks the lookup.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardScript(
    @Json(name = "errors")
    val errors: List<PaymentCardError>?,
    @Json(name = "validation")
    val validation: PaymentCardValidation?,
    @Json(name = "paymentMethodData")
    val paymentMethodData: PaymentCardMethodData?
): Serializable {
    /**
     * Every value walks paymentMethodData and then paymentMethod with safe calls. If either is
     * null, all fields come out null except the tokenization method, which is always the fixed
     * string "Spreedly".
     */
    fun toEntity(): PaymentAddCardEntity {
        // billingCountry fills both the address country and the method country. Expiry numbers
        // become plain strings without padding, so month 7 becomes "7".
        val paymentAddCard = PaymentAddCard(
            paymentMethodType = this.paymentMethodData?.paymentMethod?.paymentMethodType,
            paymentToken = this.paymentMethodData?.paymentMethod?.paymentToken,
            paymentMethodTokenizationMethod = "Spreedly",
            paymentMethodName = this.paymentMethodData?.paymentMethod?.fullName,
            paymentMethodAddressCity = this.paymentMethodData?.paymentMethod?.billingCity,
            paymentMethodAddressCountry = this.paymentMethodData?.paymentMethod?.billingCountry,
            paymentMethodAddressLine1 = this.paymentMethodData?.paymentMethod?.billingAddress1,
            paymentMethodAddressLine2 = this.paymentMethodData?.paymentMethod?.billingAddress2,
            paymentMethodAddressState = this.paymentMethodData?.paymentMethod?.billingState,
            paymentMethodAddressZip = this.paymentMethodData?.paymentMethod?.billingZip,
            paymentMethodCountry = this.paymentMethodData?.paymentMethod?.billingCountry,
            cardBrand = this.paymentMethodData?.paymentMethod?.cardType,
            cardLastFour = this.paymentMethodData?.paymentMethod?.lastFourDigits,
            cardExpMonth = this.paymentMethodData?.paymentMethod?.expiryMonth?.toString(),
            cardExpYear = this.paymentMethodData?.paymentMethod?.expiryYear?.toString(),
        )

        // Copies the intermediate PaymentAddCard one field at a time. Both carry the same 15
        // names, so a field added to one must be added to this copy as well.
        return PaymentAddCardEntity(
            paymentMethodType = paymentAddCard.paymentMethodType,
            paymentToken = paymentAddCard.paymentToken,
            paymentMethodTokenizationMethod = paymentAddCard.paymentMethodTokenizationMethod,
            paymentMethodName = paymentAddCard.paymentMethodName,
            paymentMethodAddressCity = paymentAddCard.paymentMethodAddressCity,
            paymentMethodAddressCountry = paymentAddCard.paymentMethodAddressCountry,
            paymentMethodAddressLine1 = paymentAddCard.paymentMethodAddressLine1,
            paymentMethodAddressLine2 = paymentAddCard.paymentMethodAddressLine2,
            paymentMethodAddressState = paymentAddCard.paymentMethodAddressState,
            paymentMethodAddressZip = paymentAddCard.paymentMethodAddressZip,
            paymentMethodCountry = paymentAddCard.paymentMethodCountry,
            cardBrand = paymentAddCard.cardBrand,
            cardLastFour = paymentAddCard.cardLastFour,
            cardExpMonth = paymentAddCard.cardExpMonth,
            cardExpYear = paymentAddCard.cardExpYear
        )
    }
}
