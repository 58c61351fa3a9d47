/*
 * Serializable user details for SSO account creation; every field defaults to null, so any subset
 * may be supplied.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class SsoCreateUserInfoEntity(
    val email: String? = null,
    val buildingUuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val termsAccepted: Boolean? = null,
    val emailAccepted: Boolean? = null
) : Serializable
