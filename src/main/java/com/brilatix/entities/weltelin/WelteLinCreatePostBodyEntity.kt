/*
 * Carries a new post's category name, subject and body, each nullable.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinCreatePostBodyEntity(
    val categoryName: String?,
    val subject: String?,
    val body: String?
): Serializable
