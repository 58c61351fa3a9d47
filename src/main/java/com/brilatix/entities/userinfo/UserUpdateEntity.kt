/*
 * Carries the fields that a user update can set, as a Serializable value.
 */
package com.brilatix.entities.userinfo

import java.io.Serializable

/**
 * Every property defaults to null, so callers name only the fields they set.
 */
data class UserUpdateEntity(
    val avatarUrl: String? = null,
    val termsAccepted: Boolean? = null,
    val emailAccepted: Boolean? = null,
    val defaultBuildingUuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val buildingsUuid: List<String>? = null,
    val setUserCompany: Boolean? = null
) : Serializable
