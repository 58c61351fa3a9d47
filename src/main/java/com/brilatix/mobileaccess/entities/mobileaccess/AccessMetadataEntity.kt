/*
 * Holds the status and UUID sent as QR code metadata, both optional.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class AccessMetadataEntity(val status: String?, val uuid: String?) : Serializable
