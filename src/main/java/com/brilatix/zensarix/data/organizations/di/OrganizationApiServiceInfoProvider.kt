package com.brilatix.zensarix.data.organizations.di

import okhttp3.Interceptor

interface OrganizationApiServiceInfoProvider {
    fun getBaseUrl()

    fun isDebug()

    /**
     * The module runs these before the curl logging interceptor it appends.
     */
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
