/*
 * Declares what a provider implements to configure an API client, including the Moshi adapters and
 * OkHttp interceptors it returns as lists.
 */
package com.evradex.saltocontroller.data.di

import okhttp3.Interceptor

interface SaltoApiServiceInfoProvider {
    fun isDebug()
    fun getBaseUrl()
    fun getMoshiAdapters(): List<Any>
    fun getInterceptors(): List<Interceptor>
}
