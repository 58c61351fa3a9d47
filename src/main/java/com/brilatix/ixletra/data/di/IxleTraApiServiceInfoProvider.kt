package com.brilatix.ixletra.data.di

import okhttp3.Interceptor

/**
 * Supplies the interceptors and Moshi adapters for the order-ahead API service.
 */
interface IxleTraApiServiceInfoProvider {
    fun isDebug()
    fun getBaseUrl()
    fun getInterceptors(): List<Interceptor>
    fun getMoshiAdapters(): List<Any>
}
