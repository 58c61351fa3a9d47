/*
 * Describes one credential: only id is required, and every other field, including the suspension
 * flag, may be null.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class CredentialEntity(
    val id: Long,
    val partNumber: String?,
    val partNumberFriendlyName: String?,
    val cardNumber: String?,
    val status: String?,
    val credentialType: String?,
    val isSuspend: Boolean?
) : Serializable
