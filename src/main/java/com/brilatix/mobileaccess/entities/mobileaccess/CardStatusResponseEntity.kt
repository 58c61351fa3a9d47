/*
 * Top level of the card status reply, wrapping an optional DataEntity.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class CardStatusResponseEntity(val dataEntity: DataEntity?) : Serializable
