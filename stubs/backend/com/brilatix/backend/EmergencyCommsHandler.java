// Stand-in for the app backend's emergency-comms endpoint (the safety screens'
// OrganizationApiService): each building's safety organization, kept in memory. PUT
// /api/emergency-comms/v1/BUILDING/{uuid}/config stores the organization sent for that building (as an
// administrator would set it up; the stand-in gives it an id and timestamps), GET answers it, and a
// building without one answers 404: the feature is not set up there. BackendStub hands every request to
// handle(exchange) first.
package com.brilatix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmergencyCommsHandler {

    private static final Pattern CONFIG = Pattern.compile("^/api/emergency-comms/v1/BUILDING/([^/]+)/config/?$");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AtomicLong ids = new AtomicLong(300);
    /** building uuid -> its safety organization */
    private final Map<String, JsonObject> organizations = new ConcurrentHashMap<>();

    /**
     * Sets up the building's safety organization: externalId is the organization's id at the
     * safety SDK's server; the phones are the security desk and its on-call line (either may be null).
     */
    public JsonObject configure(String buildingUuid, String externalId, String phone, String onCallPhone) {
        JsonObject org = new JsonObject();
        org.addProperty("external_id", externalId);
        org.addProperty("enabled", 1);
        JsonObject config = new JsonObject();
        config.addProperty("phone", phone);
        config.addProperty("on_call_emergency_phone", onCallPhone);
        org.add("config", config);
        return store(buildingUuid, org);
    }

    /** Answers the request if its path is the config path; false leaves it to the caller. */
    public boolean handle(HttpExchange exchange) throws IOException {
        Matcher m = CONFIG.matcher(exchange.getRequestURI().getRawPath());
        if (!m.matches()) return false;
        String building = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if ("GET".equals(method)) {
            JsonObject org = organizations.get(building);
            if (org == null) {
                send(exchange, 404, error(404, "No emergency communications set up for building " + building));
            } else {
                send(exchange, 200, org);
            }
        } else if ("PUT".equals(method)) {
            try {
                JsonObject sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                send(exchange, 200, store(building, sent));
            } catch (RuntimeException e) {
                send(exchange, 400, error(400, "A JSON object is expected"));
            }
        } else {
            send(exchange, 405, error(405, "No route for " + method));
        }
        return true;
    }

    private JsonObject store(String building, JsonObject sent) {
        JsonObject org = sent.deepCopy();
        JsonObject old = organizations.get(building);
        String now = Instant.now().toString();
        org.addProperty("id", old != null ? old.get("id").getAsLong() : ids.incrementAndGet());
        org.addProperty("uuid", old != null ? old.get("uuid").getAsString() : "org-" + building);
        org.addProperty("owner_type", "BUILDING");
        org.addProperty("alt_building_uuid", building);
        org.addProperty("created_at", old != null ? old.get("created_at").getAsString() : now);
        org.addProperty("updated_at", now);
        organizations.put(building, org);
        return org.deepCopy();
    }

    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", status);
        error.addProperty("message", message);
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
