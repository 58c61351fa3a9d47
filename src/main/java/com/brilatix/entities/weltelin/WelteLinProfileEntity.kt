/*
 * A user's profile; only the name-hiding and contactable flags are var, so they can change in
 * place.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinProfileEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val avatarUrl: String?,
    var isNameHidden: Boolean?,
    var isContactable: Boolean?
) : Serializable
