/*
 * Describes one invitation by id, code, email and expiry string, all optional.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class UserInvitationsEntity(
    val id: Long?,
    val invitationCode: String?,
    val email: String?,
    val expiration: String?
) : Serializable
