/*
 * Serializable session wrapper whose only field is a nullable token string.
 */
package com.brilatix.entities.webidentity

import java.io.Serializable

data class SessionEntity(
    val token: String?
) : Serializable
