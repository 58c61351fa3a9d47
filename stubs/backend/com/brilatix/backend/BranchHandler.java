// Stand-in for the Branch link service's API (the Branch SDK's requests, io.branch.sdk.android 5.2.0, which
// cannot reach its servers here), in memory. POST /v1/install and /v1/open start a session of the app on a
// device: a session id, the device's bundle token (kept per device token the SDK sends, a new one for a new
// device) and its user link; "data" says no link was clicked and whether this was the first session.
// POST /v1/url creates a short link from the link data sent (data, feature, channel, campaign, stage, tags)
// under a new id on the address the request came to, and GET /l/{id} answers the link data stored for it.
// The SDK reaches these paths over HTTPS only: a run points it at BackendStub.tlsBaseUrl() (Branch.setAPIUrl)
// and trusts TlsListener's certificate. BackendStub hands every request to handle(exchange) first.
package com.brilatix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BranchHandler {

    private static final Pattern LINK = Pattern.compile("^/l/([^/]+)/?$");

    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(500);
    /** device token -> its bundle token */
    private final Map<String, String> bundleTokens = new ConcurrentHashMap<>();
    /** link id -> the link data it was created with */
    private final Map<String, JsonObject> links = new ConcurrentHashMap<>();

    /** Answers the request if its path is one of the link service's; false leaves it to the caller. */
    public boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        Matcher link = LINK.matcher(path);
        if ("GET".equals(method) && link.matches()) {
            JsonObject data = links.get(link.group(1));
            if (data == null) send(exchange, 404, error("No such link"));
            else send(exchange, 200, data);
            return true;
        }
        if (!"POST".equals(method) || !(path.equals("/v1/install") || path.equals("/v1/open") || path.equals("/v1/url"))) {
            return false;
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, error("A JSON object is expected"));
            return true;
        }
        if (!body.has("branch_key")) {
            send(exchange, 400, error("branch_key is required"));
        } else if (path.equals("/v1/url")) {
            send(exchange, 200, createLink(exchange, body));
        } else {
            send(exchange, 200, session(exchange, body, path.equals("/v1/install")));
        }
        return true;
    }

    private JsonObject session(HttpExchange exchange, JsonObject body, boolean install) {
        String device = string(body, "randomized_device_token");
        if (device == null) device = string(body, "hardware_id");
        if (device == null) device = UUID.randomUUID().toString();
        String known = string(body, "randomized_bundle_token");
        String bundle = bundleTokens.computeIfAbsent(device, d -> known != null ? known : String.valueOf(ids.incrementAndGet()));
        JsonObject data = new JsonObject();
        data.addProperty("+clicked_branch_link", false);
        data.addProperty("+is_first_session", install);
        JsonObject answer = new JsonObject();
        answer.addProperty("session_id", String.valueOf(ids.incrementAndGet()));
        answer.addProperty("randomized_bundle_token", bundle);
        answer.addProperty("randomized_device_token", device);
        answer.addProperty("link", base(exchange) + "a/" + string(body, "branch_key") + "?%24randomized_bundle_token=" + bundle);
        answer.addProperty("data", gson.toJson(data));
        return answer;
    }

    private JsonObject createLink(HttpExchange exchange, JsonObject body) {
        JsonObject stored = new JsonObject();
        JsonElement data = body.get("data");
        // the SDK sends the link's data as an object or as its JSON text
        if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        stored.add("data", data != null ? data : new JsonObject());
        for (String key : new String[]{"feature", "channel", "campaign", "stage", "tags", "alias"}) {
            if (body.has(key)) stored.add(key, body.get(key));
        }
        String id = String.valueOf(ids.incrementAndGet());
        links.put(id, stored);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", base(exchange) + "l/" + id);
        return answer;
    }

    /** The address the request came to, e.g. https://127.0.0.1:41235/ */
    private static String base(HttpExchange exchange) {
        return (exchange instanceof HttpsExchange ? "https" : "http") + "://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        error.add("error", inner);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
