// The server environment of the SDK's network code (missing from the tree; written from NetworkClient,
// its caller): request builders for the endpoint URLs, and the client's certificate pinner. The
// SDK's pins are not in the tree: the pinner pins nothing.
package com.selbevia.origo.api.tsm;

import okhttp3.CertificatePinner;
import okhttp3.Request;

public final class OrigoEnvironment {
    private OrigoEnvironment() {
    }

    public static Request.Builder newRequestBuilder(String url) {
        return new Request.Builder().url(url);
    }

    public static CertificatePinner certificatePinner() {
        return CertificatePinner.DEFAULT;
    }
}
