/*
 * A Room row for the payment table, built from a Payment domain object by copying its fields into
 * columns when the object is constructed. Each property is a val set from the constructor
 * argument. A PaymentDb is therefore a snapshot of the Payment it was given, and later
 * reassignments on that Payment do not reach it. Compared with PaymentCardDb, it adds
 * card_cvc_check and default_is columns.
 */
package com.brilatix.app.data.payments.database.entities

import androidx.room.Entity
import com.brilatix.app.data.payments.entities.Payment

@Entity(tableName = "payment")
class PaymentDb(payment: Payment) {
    /**
     * The id comes straight from payment.id and is not generated, so PaymentDao.insert replaces
     * any stored payment with the same id.
     */
    @androidx.room.PrimaryKey(autoGenerate = false)
    @androidx.room.ColumnInfo(name = "id")
    val id: Long = payment.id

    @androidx.room.ColumnInfo(name = "user_id")
    val userId: Long? = payment.userId

    @androidx.room.ColumnInfo(name = "payment_method_type")
    val paymentMethodType: String? = payment.paymentMethodType

    @androidx.room.ColumnInfo(name = "payment_method_stripe_source_id")
    val paymentMethodStripeSourceId: Int? = payment.paymentMethodStripeSourceId

    @androidx.room.ColumnInfo(name = "payment_method_tokenization_method")
    val paymentMethodTokenizationMethod: String? = payment.paymentMethodTokenizationMethod

    @androidx.room.ColumnInfo(name = "payment_method_name")
    val paymentMethodName: String? = payment.paymentMethodName

    @androidx.room.ColumnInfo(name = "payment_method_address_city")
    val paymentMethodAddressCity: String? = payment.paymentMethodAddressCity

    @androidx.room.ColumnInfo(name = "payment_method_address_country")
    val paymentMethodAddressCountry: String? = payment.paymentMethodAddressCountry

    @androidx.room.ColumnInfo(name = "payment_method_address_line1")
    val paymentMethodAddressLine1: String? = payment.paymentMethodAddressLine1

    @androidx.room.ColumnInfo(name = "payment_method_address_line2")
    val paymentMethodAddressLine2: String? = payment.paymentMethodAddressLine2

    @androidx.room.ColumnInfo(name = "payment_method_address_state")
    val paymentMethodAddressState: String? = payment.paymentMethodAddressState

    @androidx.room.ColumnInfo(name = "payment_method_address_zip")
    val paymentMethodAddressZip: String? = payment.paymentMethodAddressZip

    @androidx.room.ColumnInfo(name = "payment_method_country")
    val paymentMethodCountry: String? = payment.paymentMethodCountry

    @androidx.room.ColumnInfo(name = "card_brand")
    val cardBrand: String? = payment.cardBrand

    @androidx.room.ColumnInfo(name = "card_cvc_check")
    val cardCvcCheck: String? = payment.cardCvcCheck

    @androidx.room.ColumnInfo(name = "card_last_four")
    val cardLastFour: String? = payment.cardLastFour

    @androidx.room.ColumnInfo(name = "card_exp_month")
    val cardExpMonth: String? = payment.cardExpMonth

    @androidx.room.ColumnInfo(name = "card_exp_year")
    val cardExpYear: String? = payment.cardExpYear

    @androidx.room.ColumnInfo(name = "card_id")
    val cardId: String? = payment.cardId

    @androidx.room.ColumnInfo(name = "payment_gateway_id")
    val paymentGatewayId: Int? = payment.paymentGatewayId

    /**
     * Declared later here than in PaymentCardDb. This makes no difference to Room, which matches
     * columns by name.
     */
    @androidx.room.ColumnInfo(name = "payment_token")
    val paymentToken: String? = payment.paymentToken

    @androidx.room.ColumnInfo(name = "created_at")
    val createdAt: String? = payment.createdAt

    @androidx.room.ColumnInfo(name = "updated_at")
    val updatedAt: String? = payment.updatedAt

    @androidx.room.ColumnInfo(name = "deleted_at")
    val deletedAt: String? = payment.deletedAt

    /**
     * Not copied from the payment: every instance built here starts with defaultIs false. Because
     * it is a val, it cannot be changed afterwards on the same object.
     */
    @androidx.room.ColumnInfo(name = "default_is")
    val defaultIs: Boolean? = false
}
