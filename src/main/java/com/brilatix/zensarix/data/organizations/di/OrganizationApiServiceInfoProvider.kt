/*
 * Supplies the endpoint, debug flag, interceptors and Moshi adapters that OrganizationModule
 * reads.
 */
package com.brilatix.zensarix.data.organizations.di

import okhttp3.Interceptor

interface OrganizationApiServiceInfoProvider {
    val baseUrl: String

    val isDebug: Boolean

    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
