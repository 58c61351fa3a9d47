/*
 * Holds optional company directory context for TrackEntityPropertiesV2, linking a page view to the
 * page view before it and to the companies it listed.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class MerchantDirectoryProperties(
    val pageViewUuid: String? = null,
    val orderedArrayOfCompanyUuid: List<String>? = null,
    val companyUuid: String? = null,
    val priorPageViewUuid: String? = null
) : Serializable
