/*
 * Describes one agreement whose link fields and nested policy default to null when a caller leaves
 * them out.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

/**
 * The nested policy repeats the uuid, description, required flag and type shape.
 */
data class OfficeAgreementEntity (
    val uuid: String?,
    val description: String?,
    val isRequired: Boolean?,
    val type: String?,
    val urlPlaceholder: String? = null,
    val urlText: String? = null,
    val url: String? = null,
    val agreementPolicyDetails: OfficeAgreementPolicyEntity? = null
) : Serializable
