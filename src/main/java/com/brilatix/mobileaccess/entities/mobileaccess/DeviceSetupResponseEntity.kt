/*
 * Device setup reply: invitation code, status, dates kept as strings, and the optional issued
 * credential.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class DeviceSetupResponseEntity(
    val id: Any?,
    val invitationCode: String?,
    val status: String?,
    val createdDate: String?,
    val expirationDate: String?,
    val credential: CredentialEntity?,
) : Serializable
