package com.brilatix.miniappsdk.di

import okhttp3.Interceptor

/**
 * Supplies the base URL, extra interceptors and Moshi adapters used to build MiniAppProxyService.
 */
interface ProxyApiServiceInfoProvider {
    fun isDebug()
    fun getBaseUrl(): String
    fun getInterceptors(): List<Interceptor>
    fun getMoshiAdapters(): List<Any?>
}
