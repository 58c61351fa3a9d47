/*
 * Supplies the settings LiftoffModule reads to build the Retrofit API service.
 */
package com.brilatix.liftoff.di

import okhttp3.Interceptor

interface LiftoffApiServiceInfoProvider {
    val baseUrl: String
    val isDebug: Boolean
    val moshiAdapters: List<Any>
    val interceptors: List<Interceptor>
}
