/*
 * Serializable value holder for a total discount and an untyped list of offers.
 */
package com.brilatix.ixletra.entities.order

import java.io.Serializable

data class DealsEntity(
    val totalDiscount: Int?,
    val offers: List<Any?>?
) : Serializable
