/*
 * Supplies a base URL and OkHttp interceptors, and declares an isDebug hook.
 */
package com.ixtarex.stidcontroller.di

import okhttp3.Interceptor

interface StidApiServiceInfoProvider {
   fun getBaseUrl(): String
   fun isDebug()
   fun getInterceptors(): List<Interceptor>
}
