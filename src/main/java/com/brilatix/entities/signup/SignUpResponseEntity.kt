/*
 * Holds a response's message, path, status code and timestamp, all nullable.
 */
package com.brilatix.entities.signup

import java.io.Serializable

data class SignUpResponseEntity(
    val message: String?,
    val path: String?,
    val statusCode: Int?,
    val timestamp: String?
) : Serializable
