package com.brilatix.app.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the home-content service which audience the app asks content for: the mobile tenant
 * app. Adds the header only when the request does not carry one already.
 */
class ContentTypeAudienceHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER_NAME) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER_NAME, AUDIENCE_MOBILE).build())
    }

    private companion object {
        const val HEADER_NAME = "HqO-Content-Type-Audience"
        const val AUDIENCE_MOBILE = "MOBILE"
    }
}
