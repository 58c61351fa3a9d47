/*
 * Serializable value holder for a total redeemed amount and an untyped list of redemptions.
 */
package com.brilatix.ixletra.entities.order

import java.io.Serializable

data class RedemptionsEntity(
    val totalRedeemed: Int?,
    val redemptions: List<Any?>?
) : Serializable
