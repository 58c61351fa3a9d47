/*
 * Wraps an optional OfferDataEntity in a Java-Serializable response holder.
 */
package com.brilatix.entities.homecontent

import java.io.Serializable

data class OfferResponseEntity(
    val data: OfferDataEntity?
): Serializable
