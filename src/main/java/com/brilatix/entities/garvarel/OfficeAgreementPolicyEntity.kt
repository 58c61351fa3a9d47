/*
 * Holds an agreement's nested policy details, with all four fields nullable.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

data class OfficeAgreementPolicyEntity (
    val uuid: String?,
    val description: String?,
    val isRequired: Boolean?,
    val type: String?
) : Serializable
