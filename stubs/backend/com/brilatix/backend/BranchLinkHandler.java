// Stand-in for the Branch link service that the Branch SDK (deep links, shared links) talks to, which
// cannot be had here: links kept in memory. POST /v1/url makes a link of the data sent (as a share
// from the app does) and answers its address; POST /v1/install and /v1/open start a session and
// answer, for the link a tap opened the app with (its click id, the link_click_id of the app's
// tenant:// address, which the SDK sends as link_identifier), the data of that link, else data
// saying that no link was clicked. The SDK reaches it at the https:// address of the backend
// stand-in once it is pointed there (Branch.setAPIUrl). BackendStub hands every request to
// handle(exchange) first.
package com.brilatix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BranchLinkHandler {

    /** The link domain of the app's links. */
    private static final String LINK_DOMAIN = "https://tenant.app.example/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AtomicLong ids = new AtomicLong(7000);
    /** link id (also the click id of a tap on it) -> the link's data */
    private final Map<String, JsonObject> links = new ConcurrentHashMap<>();

    /** Answers the request if its path is one of the link service's; false leaves it to the caller. */
    public boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (!path.equals("/v1/url") && !path.equals("/v1/install") && !path.equals("/v1/open")) return false;
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, error("A JSON object is expected"));
            return true;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("No route for " + exchange.getRequestMethod() + " " + path));
        } else if (path.equals("/v1/url")) {
            // the SDK sends the data as an object or as a JSON string
            JsonElement sent = body.get("data");
            JsonObject data = sent == null || sent.isJsonNull() ? new JsonObject()
                : sent.isJsonObject() ? sent.getAsJsonObject().deepCopy() : JsonParser.parseString(sent.getAsString()).getAsJsonObject();
            String id = Long.toString(ids.incrementAndGet(), 36);
            links.put(id, data);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", LINK_DOMAIN + id);
            send(exchange, 200, answer);
        } else {
            boolean install = path.equals("/v1/install");
            String clicked = body.has("link_identifier") ? body.get("link_identifier").getAsString() : null;
            JsonObject link = clicked == null ? null : links.get(clicked);
            JsonObject data = link == null ? new JsonObject() : link.deepCopy();
            data.addProperty("+clicked_branch_link", link != null);
            data.addProperty("+is_first_session", install);
            if (link != null) {
                data.addProperty("~referring_link", LINK_DOMAIN + clicked);
                data.addProperty("+match_guaranteed", true);
            }
            String device = body.has("hardware_id") ? body.get("hardware_id").getAsString() : "device";
            String bundle = UUID.nameUUIDFromBytes(("bundle" + device).getBytes(StandardCharsets.UTF_8)).toString();
            JsonObject answer = new JsonObject();
            answer.addProperty("session_id", UUID.randomUUID().toString());
            answer.addProperty("randomized_bundle_token", bundle);
            // the installation's own link
            answer.addProperty("link", LINK_DOMAIN + "?%24randomized_bundle_token=" + bundle);
            answer.addProperty("randomized_device_token", UUID.nameUUIDFromBytes(("device" + device).getBytes(StandardCharsets.UTF_8)).toString());
            // the SDK reads the data as a JSON string
            answer.addProperty("data", gson.toJson(data));
            send(exchange, 200, answer);
        }
        return true;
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
