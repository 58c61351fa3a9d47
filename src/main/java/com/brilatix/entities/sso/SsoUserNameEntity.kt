/*
 * Serializable first and last name pair, both nullable and without defaults.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class SsoUserNameEntity(
    val firstName: String?,
    val lastName: String?
) : Serializable
