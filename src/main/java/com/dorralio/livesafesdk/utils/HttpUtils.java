package com.dorralio.livesafesdk.utils;

import com.dorralio.nxtenterprise.utils.webutils.PreLollipopTLSClientKt;

import okhttp3.OkHttpClient;

/**
 * HTTP client helpers of the SDK.
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    /**
     * Turns TLS 1.2 on for Android 4.x devices (the enterprise SDK's helper).
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        return PreLollipopTLSClientKt.enableTls12OnPreLollipop(builder);
    }
}
