// A request of the SDK's network code (missing from the tree; written from NetworkClient, its
// caller): the URL, the method, and the body with its content type.
package com.selbevia.origo.network.apiendpoint;

public final class EndpointRequest {
    public final String url;
    public final String content;
    public final String contentType;
    private final OrigoApiEndpoint.HttpMethod method;

    public EndpointRequest(String url, OrigoApiEndpoint.HttpMethod method, String content, String contentType) {
        this.url = url;
        this.method = method;
        this.content = content;
        this.contentType = contentType;
    }

    public OrigoApiEndpoint.HttpMethod httpMethod() {
        return method;
    }
}
