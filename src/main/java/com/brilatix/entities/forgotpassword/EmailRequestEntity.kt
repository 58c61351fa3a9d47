package com.brilatix.entities.forgotpassword

import java.io.Serializable

/**
 * The email is non-null, so callers must always supply one.
 */
data class EmailRequestEntity(
    val email: String
) : Serializable
