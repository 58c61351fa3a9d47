/*
 * Groups a header, a list of untyped utility buttons and a list of content entries, all nullable.
 */
package com.brilatix.entities.homecontent.config

import java.io.Serializable

data class HomeContentConfigEntity(
    val header: String?,
    val utilityButtons: List<Any?>?,
    val content: List<ConfigContentEntity?>?
) : Serializable
