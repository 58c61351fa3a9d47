/*
 * Supplies the debug flag, base URL, interceptors and Moshi adapters for API setup.
 */
package com.brilatix.ixletra.data.di

import okhttp3.Interceptor

interface IxleTraApiServiceInfoProvider {
    val isDebug: Boolean
    val baseUrl: String
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
