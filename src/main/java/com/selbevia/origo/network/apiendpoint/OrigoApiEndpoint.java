// The endpoint description of the SDK's network code (missing from the tree; written from
// NetworkClient, its caller): the HTTP methods of its requests, and the two counters that the
// network code steps on each call.
package com.selbevia.origo.network.apiendpoint;

public final class OrigoApiEndpoint {
    public static int opaqueState;
    public static int opaqueCounter;

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    private OrigoApiEndpoint() {
    }
}
