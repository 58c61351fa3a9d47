/*
 * Serializable header settings where every field is nullable, so absent values simply stay null.
 */
package com.brilatix.entities.webidentity

import java.io.Serializable

data class DefaultHeaderEntity(
    val showOnLoad: Boolean?,
    val title: String?,
    val icon: String?,
    val actionUrl: String?,
    val workMode: String?
) : Serializable
