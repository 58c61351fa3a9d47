/*
 * Holds one license's name and link as a nullable, Serializable pair.
 */
package com.brilatix.entities.opensourcelicense

import java.io.Serializable

data class OpenSourceLicenseDataEntity(val license: String?,
                                       val licenseUrl: String?) : Serializable
