/*
 * Serializable status record whose id, uuid, description and name are all nullable.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

data class OfficeApprovalStatusEntity (
    val id: Int?,
    val uuid: String?,
    val description: String?,
    val name: String?
) : Serializable
