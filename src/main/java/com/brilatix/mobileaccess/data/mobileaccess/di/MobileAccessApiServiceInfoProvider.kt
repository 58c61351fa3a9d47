/*
 * Supplies interceptors, Moshi adapters, a debug flag and a base URL that MobileAccessModule reads
 * when building its API service.
 */
package com.brilatix.mobileaccess.data.mobileaccess.di

import okhttp3.Interceptor

interface MobileAccessApiServiceInfoProvider {
    val interceptors: List<Interceptor>
    val moshiAdapters: List<@JvmSuppressWildcards Any>
    val isDebug: Boolean
    val baseUrl: String
}
