/*
 * Holds the optional token string carried inside the token reply.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class SCDataEntity(
    val token: String?
) : Serializable
