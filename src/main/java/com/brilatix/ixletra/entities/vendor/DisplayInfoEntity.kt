/*
 * Nullable title, two descriptions and two image strings, carried in VendorEntity.displayInfo.
 */
package com.brilatix.ixletra.entities.vendor

import java.io.Serializable

data class DisplayInfoEntity(
    val title: String?,
    val description1: String?,
    val description2: String?,
    val image1: String?,
    val image2: String?,
) : Serializable
