/*
 * Wraps an optional list of user invitations under the data field.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class MACInvitationResponseEntity(val data: List<UserInvitationsEntity>?) : Serializable
