/*
 * Describes one generated access code: its value, how to read that value, its expiry, and its
 * metadata.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class QrCodeResponseDataEntity(
    val value: String?,
    val type: QrCodeResponseDataType?,
    val expiresAt: Long?,
    val metadata: AccessMetadataEntity?
) : Serializable
