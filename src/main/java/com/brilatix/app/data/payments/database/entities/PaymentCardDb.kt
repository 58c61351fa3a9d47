/*
 * A Room row for one saved payment card in the payment_card table. It is a flat,
 * one-column-per-field copy of the card, billing-address and payment-method details. Unlike
 * PaymentDb, it has no card_cvc_check or default_is column. Its constructor parameters map
 * one-to-one to columns, so Room can build it straight from a query row.
 */
package com.brilatix.app.data.payments.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column except id is nullable, so rows built from partial data still insert. Timestamps are
 * kept as plain strings with no conversion here.
 */
@Entity(tableName = "payment_card")
class PaymentCardDb(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = false) val id: Long,
    @ColumnInfo(name = "user_id") val userId: Long?,
    @ColumnInfo(name = "payment_method_type") val paymentMethodType: String?,
    @ColumnInfo(name = "payment_method_stripe_source_id") val paymentMethodStripeSourceId: Int?,
    @ColumnInfo(name = "payment_token") val paymentToken: String?,
    @ColumnInfo(name = "payment_method_tokenization_method") val paymentMethodTokenizationMethod: String?,
    @ColumnInfo(name = "payment_method_name") val paymentMethodName: String?,
    @ColumnInfo(name = "payment_method_address_city") val paymentMethodAddressCity: String?,
    @ColumnInfo(name = "payment_method_address_country") val paymentMethodAddressCountry: String?,
    @ColumnInfo(name = "payment_method_address_line1") val paymentMethodAddressLine1: String?,
    @ColumnInfo(name = "payment_method_address_line2") val paymentMethodAddressLine2: String?,
    @ColumnInfo(name = "payment_method_address_state") val paymentMethodAddressState: String?,
    @ColumnInfo(name = "payment_method_address_zip") val paymentMethodAddressZip: String?,
    @ColumnInfo(name = "payment_method_country") val paymentMethodCountry: String?,
    @ColumnInfo(name = "card_brand") val cardBrand: String?,
    @ColumnInfo(name = "card_last_four") val cardLastFour: String?,
    @ColumnInfo(name = "card_exp_month") val cardExpMonth: String?,
    @ColumnInfo(name = "card_exp_year") val cardExpYear: String?,
    @ColumnInfo(name = "card_id") val cardId: String?,
    @ColumnInfo(name = "payment_gateway_id") val paymentGatewayId: Int?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
)
