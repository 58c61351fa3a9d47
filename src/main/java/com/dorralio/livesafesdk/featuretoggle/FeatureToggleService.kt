package com.dorralio.livesafesdk.featuretoggle

import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

/**
 * The features turned on for an organization.
 */
interface FeatureToggleService {
    @GET("organizations/{orgId}/features")
    fun getOrganizationFeatureToggles(@Path("orgId") orgId: Long): Observable<FeatureResponse>
}
