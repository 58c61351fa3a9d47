/*
 * REST adapter variant that lowers HTTP logging to BASIC (request and response lines only) and
 * turns off automatic retry on connection failure.
 */
package com.dorralio.livesafesdk.rest;

import okhttp3.logging.HttpLoggingInterceptor;

public class MediaRestAdapter extends ZensaRixRestAdapter {

    @Override
    public HttpLoggingInterceptor.Level getLogLevel() {
        return HttpLoggingInterceptor.Level.BASIC;
    }

    @Override
    public boolean retryOnConnectionFailure() {
        // A dropped connection surfaces as an error to the caller instead of being silently
        // retried.
        return false;
    }

}
