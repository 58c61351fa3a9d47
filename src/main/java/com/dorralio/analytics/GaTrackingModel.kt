/*
 * Holds the values GaAnalyticsWrapper stamps on each hit. Every default is evaluated when the
 * model is constructed, so GaTrackingModel() reads the current ZensaRixSDK user and organization.
 * With no SDK instance or user, userId is 0 and the organization fields are null.
 */
package com.dorralio.analytics

import com.dorralio.livesafesdk.base.ZensaRixSDK

data class GaTrackingModel(
        val userId: Long = ZensaRixSDK.getInstance()?.user?.id ?: 0L,
        val cartelName: String? = ZensaRixSDK.getInstance()?.organization?.cartel?.name,
        val cartelId: Int? = ZensaRixSDK.getInstance()?.organization?.cartel?.id,
        val leafName: String? = ZensaRixSDK.getInstance()?.organization?.name,
        val leafId: Long? = ZensaRixSDK.getInstance()?.organizationId,
        val bundleId: String = PackageHelper.packageName ?: "",
        val versionNumber: String = "5.1.4",
        val gaTrackingId: String = GaAnalyticsWrapper.googleAnalyticsTrackingId()
)
