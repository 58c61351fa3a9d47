/*
 * Supplies the settings MiniAppProxyModule needs to build the proxy Retrofit service.
 */
package com.brilatix.miniappsdk.di

import okhttp3.Interceptor

interface ProxyApiServiceInfoProvider {
    val isDebug: Boolean
    val baseUrl: String
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
