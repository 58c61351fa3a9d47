/*
 * Serializable sign-up result whose six Boolean flags default to false and whose creator source
 * defaults to null when not supplied.
 */
package com.brilatix.entities.signup.v2

import java.io.Serializable

data class SignUpResponseEntityV2(
    val confirmed: Boolean = false,
    val deactivated: Boolean =  false,
    val email: Boolean =  false,
    val firstName: Boolean =  false,
    val lastName: Boolean =  false,
    val termsAccepted: Boolean =  false,
    val createdBy: UserCreatorEntity? = null
) : Serializable
