package com.dorralio.livesafesdk.rest.interceptors

import android.util.Base64
import com.dorralio.livesafesdk.auth.ZensaRixAuth
import com.dorralio.livesafesdk.base.ZensaRixSDK
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request: the vendor header carries the host app's key and secret, and once a user
 * exists its token goes in the Authorization header.
 */
class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val sdk = ZensaRixSDK.getInstance()
        val request = chain.request().newBuilder().apply {
            sdk?.sdkAuth?.let { header(VENDOR_HEADER, toBase64(it)) }
            sdk?.user?.authToken?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Bearer $it") }
        }.build()
        return chain.proceed(request)
    }

    companion object {
        const val VENDOR_HEADER = "LVSF-Vendor"

        /**
         * "key:secret" in Base64, the vendor header's value.
         */
        @JvmStatic
        fun toBase64(auth: ZensaRixAuth): String =
            Base64.encodeToString("${auth.getKey()}:${auth.getSecret()}".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
