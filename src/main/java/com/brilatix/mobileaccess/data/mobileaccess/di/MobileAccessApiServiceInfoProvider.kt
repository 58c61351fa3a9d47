package com.brilatix.mobileaccess.data.mobileaccess.di

import okhttp3.Interceptor

/**
 * Supplies the interceptors and Moshi adapters that MobileAccessModule uses.
 */
interface MobileAccessApiServiceInfoProvider {
    fun getInterceptors(): List<Interceptor>
    fun getMoshiAdapters(): List<@JvmSuppressWildcards Any>
    fun isDebug()
    fun getBaseUrl()
}
