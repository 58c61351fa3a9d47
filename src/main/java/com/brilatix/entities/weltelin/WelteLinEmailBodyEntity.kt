/*
 * Groups an email's recipient, body and subject as nullable, serializable strings.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinEmailBodyEntity(
    val to: String?,
    val body: String?,
    val subject: String?
): Serializable
