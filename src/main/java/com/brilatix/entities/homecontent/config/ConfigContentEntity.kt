/*
 * Holds one Serializable content entry: a nullable name entity plus nullable endpoint, categories
 * and content strings.
 */
package com.brilatix.entities.homecontent.config

import com.brilatix.entities.homecontent.ConfigContentNameEntity
import java.io.Serializable

data class ConfigContentEntity(
    val name: ConfigContentNameEntity?,
    val endpoint: String?,
    val categories: String?,
    val content: String?
) : Serializable
