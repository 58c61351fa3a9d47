/*
 * Serializable pair of nullable id and landlord strings.
 */
package com.brilatix.entities.userinfo

import java.io.Serializable

data class UserInfoAccountEntity(
    val id: String?,
    val landlord: String?
) : Serializable
