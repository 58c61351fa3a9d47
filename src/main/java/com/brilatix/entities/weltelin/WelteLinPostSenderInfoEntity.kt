package com.brilatix.entities.weltelin

import java.io.Serializable

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class WelteLinPostSenderInfoEntity(
    val uuid: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val companyName: String?,
    val avatarUrl: String?,
    // Whether this user allows you to contact them.
    val isContactable: Boolean?,
    val isNameHidden: Boolean?
) : Serializable
