/*
 * Collects sign-up input; every field has a default, so callers name only what they have.
 */
package com.brilatix.entities.signup

import java.io.Serializable

/**
 * The password and both acceptance flags are var and can change after construction; terms default
 * to accepted and email to declined.
 */
data class SignUpEntity(
    val email: String? = null,
    var password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val buildingId: Long? = null,
    val buildingUuid: String? = null,
    val userTypeId: Int? = null,
    val avatarUrl: String? = null,
    val userUuid: String? = null,
    var isTermAccepted: Boolean? = true,
    var isEmailAccepted: Boolean? = false,
    val isUserNameSkipped: Boolean = false,
) : Serializable
