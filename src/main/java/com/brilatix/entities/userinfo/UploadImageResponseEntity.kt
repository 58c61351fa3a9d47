/*
 * Serializable holder of a single nullable path string.
 */
package com.brilatix.entities.userinfo

import java.io.Serializable

data class UploadImageResponseEntity(
    val path: String?
) : Serializable
