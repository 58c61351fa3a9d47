/*
 * Serializable record of a device token with its platform, app, user, brand, arn, enabled flag and
 * timestamp strings, all nullable.
 */
package com.brilatix.entities.userinfo

import java.io.Serializable

data class DeviceTokensResponseEntity(
    val id: Long?,
    val deviceToken: String?,
    val platform: String?,
    val appUuid: String?,
    val userId: Long?,
    val appBrand: String?,
    val arn: String?,
    val enabled: Boolean?,
    val updatedAt: String?,
    val createdAt: String?
) : Serializable
