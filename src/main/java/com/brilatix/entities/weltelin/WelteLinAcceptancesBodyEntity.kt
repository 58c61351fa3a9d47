/*
 * Pairs a uuid with a user's uuid as a nullable, serializable value.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinAcceptancesBodyEntity(
    val uuid: String?,
    val userUuid: String?
): Serializable
