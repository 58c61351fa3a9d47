/*
 * Describes one open-source project and the licenses it carries, nesting
 * OpenSourceLicenseDataEntity values in a list.
 */
package com.brilatix.entities.opensourcelicense

import java.io.Serializable

/**
 * Only project is read-only; the other fields are var, so holders can change them after
 * construction.
 */
data class OpenSourceLicenseEntity(val project: String?,
                                   var description: String?,
                                   var version: String?,
                                   var url: String?,
                                   var developers: List<String>?,
                                   var year: String?,
                                   var licenses: List<OpenSourceLicenseDataEntity>?) : Serializable
