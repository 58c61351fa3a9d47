/*
 * Serializable value holder for a taxes total and an untyped list of taxes.
 */
package com.brilatix.ixletra.entities.order

import java.io.Serializable

data class TaxSummaryEntity(
    val taxesTotal: Int?,
    val taxes: List<Any?>?
) : Serializable
