/*
 * Wraps one non-null token string and is Serializable.
 */
package com.brilatix.entities.payment

import java.io.Serializable

data class TokenizeCardDataEntity(
    val token: String,
) : Serializable
