/*
 * Describes one integration setup, with an Int enabled value and nested UI metadata held in a
 * MobileAccessCredentialingEntity.
 */
package com.brilatix.entities.macmanager

import java.io.Serializable

data class MACImplementationResponseEntity(
    val enabled: Int?,
    val integrationName: String?,
    val appName: String?,
    val appKey: String?,
    val appUuid: String?,
    val instanceUuid: String?,
    val uiMetadata: MobileAccessCredentialingEntity?
) : Serializable
