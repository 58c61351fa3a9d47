/*
 * Adapts OkHttp's callback to NetworkClient.ResultListener. It forwards each response's status
 * code, response and message, or on failure -1, no response and the exception message.
 */
package com.selbevia.origo.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ResponseHandler implements Callback {
    public final NetworkClient.ResultListener handler;

    public ResponseHandler(NetworkClient.ResultListener listener) {
        this.handler = listener;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException exception) {
        String message = exception.getMessage();
        this.handler.onResult(-1, null, message);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        // The response is passed on still open, so closing its body is left to the listener.
        this.handler.onResult(response.code(), response, response.message());
    }
}
