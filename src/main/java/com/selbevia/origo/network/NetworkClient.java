/*
 * Sends API requests asynchronously over an OkHttp client that is built lazily. send takes the
 * URL, method, content and content type from an EndpointRequest and builds the OkHttp request
 * through OrigoEnvironment. It creates the client on first use and enqueues the call with a
 * ResponseHandler that reports back to the caller's ResultListener. Alongside this it steps static
 * counters here and in OrigoApiEndpoint, and their parity decides at several points whether send
 * continues or throws.
 */
package com.selbevia.origo.network;

import com.selbevia.origo.api.tsm.OrigoEnvironment;
import com.selbevia.origo.logger.OrigoLogger;
import com.selbevia.origo.network.apiendpoint.EndpointRequest;
import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;

public final class NetworkClient {
    public static int opaqueState = 1;
    public static int opaqueCounter = 0;
    public static NetworkClient instance;
    public OkHttpClient httpClient;
    /**
     * Obtained from the shared factory when each instance is created.
     */
    public final Logger logger = OrigoLogger.getLoggerFactory().getLogger("values");

    public interface ResultListener {
        /**
         * code is the HTTP status. On failure it is -1, with a null response and the exception's
         * message.
         */
        void onResult(int code, Response response, String message);
    }

    public final void send(final EndpointRequest endpointRequest, final ResultListener listener) {
        // next is opaqueCounter + 45; from the initial counter 0 it is 45, which is odd and
        // selects the branch that sends.
        int next = opaqueCounter + 46 - 1;
        opaqueState = next % 128;
        int branch = next % 2 == 0 ? 71 : 62;
        int marker = 13;
        String url = endpointRequest.url;
        if (branch == 62) {
            int endpointNext = OrigoApiEndpoint.opaqueState + 39;
            int endpointCounter = OrigoApiEndpoint.opaqueCounter = endpointNext % 128;
            int endpointParity = endpointNext % 2;
            int endpointStep = endpointCounter + 13;
            OrigoApiEndpoint.opaqueState = endpointStep % 128;
            int stepParity = endpointStep % 2;
            Request.Builder builder = OrigoEnvironment.newRequestBuilder(url);
            OrigoApiEndpoint.HttpMethod method = endpointRequest.httpMethod();
            OrigoApiEndpoint.HttpMethod get = OrigoApiEndpoint.HttpMethod.GET;
            int zero = 0;
            int isGet = method == get ? 1 : 0;
            String content = endpointRequest.content;
            RequestBody body;
            // A GET request with empty content is sent without a body.
            buildBody: {
                if (isGet == 1) {
                    int counter = opaqueCounter;
                    int masked = counter & 0x6f;
                    // This equals counter + 111: the bits both operands share are counted twice
                    // and the rest once.
                    int sum = ((counter | 0x6f) & ~masked) + (masked << 1);
                    opaqueState = sum % 128;
                    int sumParity = sum % 2;
                    int endpointSum = OrigoApiEndpoint.opaqueCounter + 21;
                    OrigoApiEndpoint.opaqueState = endpointSum % 128;
                    if ((endpointSum % 2 == 0 ? 1 : 0) == 1) {
                        throw null;
                    }
                    if (content.isEmpty()) {
                        body = null;
                        break buildBody;
                    }
                }
                int endpointSum = OrigoApiEndpoint.opaqueCounter + 21;
                int endpointState = endpointSum % 128;
                OrigoApiEndpoint.opaqueState = endpointState;
                if ((endpointSum % 2 == 0 ? 1 : 0) == 1) {
                    throw null;
                }
                int stateSum = endpointState + 39;
                OrigoApiEndpoint.opaqueCounter = stateSum % 128;
                int stateParity = stateSum % 2;
                endpointState += 69;
                OrigoApiEndpoint.opaqueCounter = endpointState % 128;
                int shiftedParity = endpointState % 2;
                // Any non-GET request, or a GET that has content, gets a body of the endpoint's
                // content type.
                body = RequestBody.create(content, MediaType.parse(endpointRequest.contentType));
                int counterSum = opaqueState + 113;
                opaqueCounter = counterSum % 128;
                int counterParity = counterSum % 2;
            }
            // The method name comes from the enum constant's name, so it must be an HTTP verb that
            // OkHttp accepts.
            builder.method(endpointRequest.httpMethod().name(), body);
            Request request = builder.build();
            int state = opaqueState;
            int masked = state & 0x47;
            // Together these compute opaqueState + 71 as the sum of the masked and or-ed bits. An
            // odd result throws before the client is touched.
            int combined = -(-(state ^ 0x47 | masked));
            int mixed = (masked & combined) + (combined | masked);
            int counter = mixed % 128;
            opaqueCounter = counter;
            if ((mixed % 2 != 0 ? 1 : 0) == 1) {
                throw null;
            }
            OkHttpClient client = this.httpClient;
            // The client is created on first use with the environment's certificate pinner.
            if ((client != null ? 0 : 1) != 0) {
                // Connect, read and write limits are 6, 5 and 15 seconds. The pinner makes OkHttp
                // reject servers whose certificates do not match the environment's pins.
                OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder().connectionPool(new ConnectionPool());
                TimeUnit unit = TimeUnit.MILLISECONDS;
                client = clientBuilder.connectTimeout(6000L, unit).readTimeout(5000L, unit).writeTimeout(15000L, unit)
                        .certificatePinner(OrigoEnvironment.certificatePinner()).build();
                // Caching the client means later sends reuse its pool and settings; only the first
                // send creates it.
                this.httpClient = client;
                int current = opaqueCounter;
                int low = current & 0x53;
                int high = -(-(current ^ 0x53 | low));
                int total = (low & high) + (low | high);
                opaqueState = total % 128;
                int totalParity = total % 2;
                int doubled = (current ^ 0x63 | current & 0x63) << 1;
                int negated = -(~current & 0x63 | current & ~0x63);
                int result = ((doubled | negated) << 1) - (negated ^ doubled);
                opaqueState = result % 128;
                int resultParity = result % 2;
            } else {
                int low = counter & 0x45;
                int total = ((counter ^ 0x45 | low) << 1) - ~-((counter | 0x45) & ~low) - 1;
                opaqueState = total % 128;
                if ((total % 2 != 0 ? 1 : zero) == 0) {
                    throw null;
                }
            }
            // enqueue returns at once and the listener is called later on an OkHttp worker thread,
            // so send itself reports nothing.
            client.newCall(request).enqueue(new ResponseHandler(listener));
            int latest = opaqueState;
            int finalSum = ((latest ^ 0x21 | latest & 0x21) << 1) - (~latest & 0x21 | latest & ~0x21);
            opaqueCounter = finalSum % 128;
            if ((finalSum % 2 == 0 ? 83 : marker) != 83) {
                throw null;
            }
            return;
        }
        // The even-parity path repeats the endpoint counter steps and the request setup, then
        // throws a NullPointerException without sending.
        int endpointNext = OrigoApiEndpoint.opaqueState + 39;
        int endpointCounter = OrigoApiEndpoint.opaqueCounter = endpointNext % 128;
        int endpointParity = endpointNext % 2;
        int endpointStep = endpointCounter + 13;
        OrigoApiEndpoint.opaqueState = endpointStep % 128;
        int stepParity = endpointStep % 2;
        OrigoEnvironment.newRequestBuilder(url);
        endpointRequest.httpMethod();
        OrigoApiEndpoint.HttpMethod get = OrigoApiEndpoint.HttpMethod.GET;
        throw null;
    }
}
