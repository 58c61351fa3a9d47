/*
 * Holds a token together with its user record; either may be null.
 */
package com.brilatix.entities.signup

import java.io.Serializable

data class SignUpAuthEntity(
        val token: String?,
        val user: SignUpAuthUserEntity?) : Serializable
