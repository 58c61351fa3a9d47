/*
 * Wraps only a reply's body text, and that body may be null.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinCreatePostReplyBodyEntity(
    val body: String?
): Serializable
