/*
 * Serializable company reference whose name is mutable and defaults to null when omitted.
 */
package com.brilatix.entities.webidentity

import java.io.Serializable

data class InitDataResponseCompanyEntity(
    val uuid: String?,
    var name: String? = null
) : Serializable
