/*
 * Holds a title, two descriptions and two image strings; toData copies all five unchanged into the
 * data-layer DisplayInfo, keeping nulls.
 */
package com.brilatix.ixletra.entities.menuitem

import com.brilatix.ixletra.data.entities.menuitem.DisplayInfo

import java.io.Serializable

data class DisplayInfoEntity(
    val title: String?,
    val description1: String?,
    val description2: String?,
    val image1: String?,
    val image2: String?
): Serializable {

    fun toData() = DisplayInfo(title = title, description1 = description1, description2 = description2, image1 = image1, image2 = image2)
}
