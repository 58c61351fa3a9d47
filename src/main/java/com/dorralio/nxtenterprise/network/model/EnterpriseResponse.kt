/*
 * Wraps the enterprise object from an enterprise-info response and maps it to the db Enterprise
 * type, copying its id and name.
 */
package com.dorralio.nxtenterprise.network.model

import com.dorralio.nxtenterprise.db.Enterprise
import com.squareup.moshi.JsonClass

/** Response when requesting enterprise info */
@JsonClass(generateAdapter = true)
data class EnterpriseResponse(
    val enterprise: ApiEnterprise,
) {
    fun toEnterprise(): Enterprise {
        return Enterprise(
            enterpriseId = enterprise.id,
            enterpriseName = enterprise.name
        )
    }
}
