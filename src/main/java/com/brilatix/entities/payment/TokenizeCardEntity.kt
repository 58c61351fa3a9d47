package com.brilatix.entities.payment

import java.io.Serializable

/**
 * Result of tokenizing a payment card; an empty token means the call failed.
 */
data class TokenizeCardEntity(
    val data: TokenizeCardDataEntity,
) : Serializable
