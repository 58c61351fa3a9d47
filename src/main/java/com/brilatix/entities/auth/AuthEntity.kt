/*
 * Pairs user details with a token string; either may be null.
 */
package com.brilatix.entities.auth

import java.io.Serializable

data class AuthEntity(val user: UserAuthEntity?,
                      val token: String?) : Serializable
