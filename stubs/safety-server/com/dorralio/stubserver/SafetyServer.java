// Stand-in for the safety SDK's server (the SDK's base URL setting, ZensaRixAuth.baseUrl or the
// zensarix_sdk_base_url resource, points at it): a small HTTP server on 127.0.0.1 that keeps in
// memory what the SDK sends (users, phone verifications, events and their media, messages,
// broadcast check-ins, locations) and answers the calls the SDK makes from that state.
package com.dorralio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SafetyServer {
    private static final Gson GSON = new Gson();

    private HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);

    /** Every request as "METHOD /path", in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, Long> vendorOrganizations = new LinkedHashMap<>();
    private final Map<Long, JsonObject> organizations = new LinkedHashMap<>();
    private final Map<Long, JsonArray> eventTypes = new LinkedHashMap<>();
    private final Map<Long, List<String>> features = new LinkedHashMap<>();
    private final Map<Long, JsonArray> geofences = new LinkedHashMap<>();
    private final Map<Long, JsonArray> places = new LinkedHashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> profilesByPhone = new LinkedHashMap<>();
    private final Map<Long, JsonObject> verifications = new LinkedHashMap<>();
    private final Map<Long, JsonObject> events = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> messages = new LinkedHashMap<>();
    private final Map<Long, List<byte[]>> media = new LinkedHashMap<>();
    private final Map<Long, JsonObject> broadcasts = new LinkedHashMap<>();
    private final List<JsonObject> locations = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> deeplinks = Collections.synchronizedList(new ArrayList<>());

    /** How many uploads to refuse (HTTP 503) before accepting again. */
    private volatile int failingUploads;

    public synchronized SafetyServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Stops outside the lock: a request still being answered takes it, and the stop waits for that request. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The base URL the SDK should use, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- data the server holds (set up by whoever runs it) ----

    /** An organization; users created with this vendor key and secret join it. */
    public synchronized void addOrganization(long id, String name, int cartelId, String cartelName,
                                             String vendorKey, String vendorSecret) {
        JsonObject org = new JsonObject();
        org.addProperty("id", id);
        org.addProperty("name", name);
        JsonObject cartel = new JsonObject();
        cartel.addProperty("id", cartelId);
        cartel.addProperty("name", cartelName);
        org.add("cartel", cartel);
        org.add("customization", new JsonObject());
        organizations.put(id, org);
        eventTypes.putIfAbsent(id, new JsonArray());
        if (vendorKey != null) {
            vendorOrganizations.put(vendorHeader(vendorKey, vendorSecret), id);
        }
    }

    public synchronized void addEventType(long orgId, long typeId, String name, String icon, boolean visible) {
        JsonObject type = new JsonObject();
        type.addProperty("eventTypeId", typeId);
        type.addProperty("displayName", name);
        type.addProperty("imageName", icon);
        type.addProperty("mapImageName", icon);
        type.addProperty("hintText", "");
        type.addProperty("chatText", "");
        type.addProperty("isAnonymousDisabled", false);
        type.addProperty("visible", visible);
        eventTypes.computeIfAbsent(orgId, k -> new JsonArray()).add(type);
    }

    public synchronized void setFeatures(long orgId, List<String> featureIds) {
        features.put(orgId, new ArrayList<>(featureIds));
    }

    public synchronized void addGeofence(long orgId, String name, double lat, double lng, double radius, String color) {
        JsonObject fence = new JsonObject();
        fence.addProperty("name", name);
        fence.addProperty("description", name);
        fence.add("center", point(lat, lng));
        fence.addProperty("radius", radius);
        fence.addProperty("color", color);
        fence.add("coordinates", new JsonArray());
        geofences.computeIfAbsent(orgId, k -> new JsonArray()).add(fence);
    }

    public synchronized void addPlace(long orgId, String name, String description, double lat, double lng, String address) {
        JsonObject place = new JsonObject();
        place.addProperty("placeId", ids.incrementAndGet());
        place.addProperty("name", name);
        place.addProperty("description", description);
        place.addProperty("organizationName", organizations.containsKey(orgId)
                ? organizations.get(orgId).get("name").getAsString() : "");
        place.add("center", point(lat, lng));
        place.addProperty("address", address);
        place.addProperty("dateCreated", System.currentTimeMillis() / 1000L);
        places.computeIfAbsent(orgId, k -> new JsonArray()).add(place);
    }

    /** A person already known by this phone number; verifying it gives the user this name. */
    public synchronized void addProfile(String countryCode, String number, String firstName, String lastName) {
        JsonObject name = new JsonObject();
        name.addProperty("firstName", firstName);
        name.addProperty("lastName", lastName);
        profilesByPhone.put(countryCode + number, name);
    }

    /** A broadcast of the user's organization to the user, as an event; returns its event id. */
    public synchronized long addBroadcast(long userId, String body, long eventTypeId) {
        JsonObject user = users.get(userId);
        long orgId = user == null || !user.has("organizationId") ? 0 : user.get("organizationId").getAsLong();
        JsonObject org = organizations.get(orgId);
        long id = ids.incrementAndGet();
        JsonObject broadcast = new JsonObject();
        broadcast.addProperty("eventId", id);
        broadcast.addProperty("organizationId", org == null ? orgId : org.getAsJsonObject("cartel").get("id").getAsLong());
        broadcast.addProperty("organizationName", org == null ? "" : org.get("name").getAsString());
        broadcast.addProperty("dateCreated", System.currentTimeMillis() / 1000L);
        broadcast.addProperty("body", body);
        broadcast.addProperty("eventTypeId", eventTypeId);
        broadcasts.put(id, broadcast);
        return id;
    }

    /** An administrator's message in the chat of an event. */
    public synchronized JsonObject addAdminMessage(long eventId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("messageId", ids.incrementAndGet());
        message.addProperty("text", text);
        message.addProperty("userId", 0);
        message.addProperty("senderUserName", "Dispatcher");
        message.addProperty("dateCreated", System.currentTimeMillis() / 1000L);
        message.addProperty("chatType", "Admin");
        messages.computeIfAbsent(eventId, k -> new ArrayList<>()).add(message);
        return message;
    }

    public void failNextUploads(int count) {
        failingUploads = count;
    }

    // ---- what the server was sent ----

    public synchronized JsonObject user(long id) {
        return users.get(id);
    }

    public synchronized List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized JsonObject verification(long verificationId) {
        return verifications.get(verificationId);
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events.values());
    }

    public synchronized List<byte[]> media(long eventId) {
        return new ArrayList<>(media.getOrDefault(eventId, Collections.emptyList()));
    }

    public synchronized List<JsonObject> messages(long eventId) {
        return new ArrayList<>(messages.getOrDefault(eventId, Collections.emptyList()));
    }

    public synchronized JsonObject broadcast(long eventId) {
        return broadcasts.get(eventId);
    }

    public List<JsonObject> locations() {
        return new ArrayList<>(locations);
    }

    // ---- HTTP ----

    private interface Route {
        Object handle(HttpExchange exchange, Matcher path, byte[] body) throws IOException;
    }

    private final List<Object[]> routes = new ArrayList<>();

    {
        route("POST", "users", (x, m, b) -> createUser(x, json(b)));
        route("DELETE", "users/(\\d+)", (x, m, b) -> { users.remove(id(m, 1)); return null; });
        route("PUT", "users/(\\d+)", (x, m, b) -> updateName(id(m, 1), json(b)));
        route("PUT", "users/(\\d+)/devices", (x, m, b) -> updateDevice(id(m, 1), json(b)));
        route("POST", "users/(\\d+)/phone", (x, m, b) -> addPhone(id(m, 1), json(b)));
        route("POST", "users/(\\d+)/phone/verify/(\\d+)", (x, m, b) -> verifyPhone(id(m, 1), id(m, 2), json(b)));
        route("POST", "users/(\\d+)/organizations/(\\d+)", (x, m, b) -> joinOrganization(id(m, 1), id(m, 2)));
        route("GET", "organizations/(\\d+)", (x, m, b) -> organization(id(m, 1)));
        route("GET", "organizations/(\\d+)/features", (x, m, b) -> features(id(m, 1)));
        route("GET", "users/(\\d+)/eventtypes", (x, m, b) -> eventTypes.getOrDefault(orgOf(id(m, 1)), new JsonArray()));
        route("GET", "users/(\\d+)/events", (x, m, b) -> userEvents(id(m, 1)));
        route("POST", "users/(\\d+)/events", (x, m, b) -> addEvent(id(m, 1), json(b)));
        route("GET", "users/(\\d+)/events/(\\d+)", (x, m, b) -> events.get(id(m, 2)));
        route("POST", "users/(\\d+)/events/(\\d+)/media", (x, m, b) -> addMedia(id(m, 2), b));
        route("GET", "users/(\\d+)/events/(\\d+)/media/(\\d+)/data", (x, m, b) -> mediaData(id(m, 2), id(m, 3)));
        route("GET", "users/(\\d+)/events/(\\d+)/messages", (x, m, b) -> messagesOf(x, id(m, 2)));
        route("GET", "users/(\\d+)/events/(\\d+)/messages/(\\d+)", (x, m, b) -> message(id(m, 2), id(m, 3)));
        route("POST", "users/(\\d+)/events/(\\d+)/messages", (x, m, b) -> addMessage(id(m, 1), id(m, 2), json(b)));
        route("GET", "users/(\\d+)/events/(\\d+)/broadcast", (x, m, b) -> broadcasts.get(id(m, 2)));
        route("POST", "users/(\\d+)/events/(\\d+)/broadcast/checkin", (x, m, b) -> checkIn(id(m, 2), json(b)));
        route("POST", "users/(\\d+)/events/(\\d+)/locations", (x, m, b) -> { locations.add(json(b)); return null; });
        route("GET", "users/(\\d+)/safetymap/geofences", (x, m, b) -> wrap("geofences", geofences.getOrDefault(orgOf(id(m, 1)), new JsonArray())));
        route("GET", "users/(\\d+)/safetymap/places", (x, m, b) -> placesOf(id(m, 1)));
        route("GET", "users/(\\d+)/reports", (x, m, b) -> wrap("reports", reports(id(m, 1), query(x, "fromDate"))));
        route("POST", "sidekick/deeplinks", (x, m, b) -> { deeplinks.add(json(b)); return new JsonObject(); });
    }

    private void route(String method, String path, Route handler) {
        routes.add(new Object[]{method, Pattern.compile("/" + path), handler});
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String path = uri.getPath().replaceAll("/+$", "");
            requests.add(method + " " + path);
            byte[] body = readAll(exchange.getRequestBody());
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(path);
                if (r[0].equals(method) && m.matches()) {
                    Object answer;
                    synchronized (this) {
                        answer = ((Route) r[2]).handle(exchange, m, body);
                    }
                    if (answer instanceof Integer) {
                        send(exchange, (Integer) answer, new byte[0], "text/plain");
                    } else if (answer instanceof byte[]) {
                        send(exchange, 200, (byte[]) answer, "application/octet-stream");
                    } else if (answer == null && "GET".equals(method)) {
                        send(exchange, 404, new byte[0], "text/plain");
                    } else {
                        byte[] out = answer == null ? new byte[0]
                                : (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                        send(exchange, 200, out, "application/json");
                    }
                    return;
                }
            }
            send(exchange, 404, new byte[0], "text/plain");
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            exchange.close();
        }
    }

    // ---- answers ----

    private Object createUser(HttpExchange exchange, JsonObject body) {
        long id = ids.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("authToken", "token-" + id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random())));
        Long orgId = body.has("organizationId") && !body.get("organizationId").isJsonNull()
                ? Long.valueOf(body.get("organizationId").getAsLong())
                : vendorOrganizations.get(exchange.getRequestHeaders().getFirst("LVSF-Vendor"));
        if (orgId != null) {
            user.addProperty("organizationId", orgId);
        }
        if (body.has("deviceToken") && !body.get("deviceToken").isJsonNull()) {
            user.addProperty("deviceToken", body.get("deviceToken").getAsString());
        }
        users.put(id, user);
        return user;
    }

    private Object updateName(long userId, JsonObject name) {
        JsonObject user = users.get(userId);
        if (user == null) return 404;
        user.addProperty("firstName", name.has("firstName") ? name.get("firstName").getAsString() : "");
        user.addProperty("lastName", name.has("lastName") && !name.get("lastName").isJsonNull() ? name.get("lastName").getAsString() : "");
        return null;
    }

    private Object updateDevice(long userId, JsonObject body) {
        JsonObject user = users.get(userId);
        if (user == null) return 404;
        user.add("deviceToken", body.get("deviceToken"));
        return null;
    }

    private Object addPhone(long userId, JsonObject phone) {
        if (!users.containsKey(userId)) return 404;
        long verificationId = ids.incrementAndGet();
        JsonObject verification = new JsonObject();
        verification.addProperty("userId", userId);
        verification.add("phone", phone);
        // The code "texted" to the phone: its last four digits reversed.
        String digits = phone.get("number").getAsString().replaceAll("\\D", "");
        String last4 = ("0000" + digits).substring(("0000" + digits).length() - 4);
        verification.addProperty("code", new StringBuilder(last4).reverse().toString());
        verification.addProperty("verified", false);
        verifications.put(verificationId, verification);
        JsonObject answer = new JsonObject();
        answer.addProperty("verificationId", verificationId);
        return answer;
    }

    private Object verifyPhone(long userId, long verificationId, JsonObject body) {
        JsonObject verification = verifications.get(verificationId);
        if (verification == null || verification.get("userId").getAsLong() != userId) return 404;
        if (!verification.get("code").getAsString().equals(body.get("code").getAsString())) return 422;
        verification.addProperty("verified", true);
        JsonObject phone = verification.getAsJsonObject("phone");
        JsonObject user = users.get(userId);
        user.add("phoneNumber", phone);
        JsonObject profile = profilesByPhone.get(phone.get("countryCode").getAsString() + phone.get("number").getAsString());
        JsonObject name = new JsonObject();
        if (profile != null) {
            user.add("firstName", profile.get("firstName"));
            user.add("lastName", profile.get("lastName"));
            name = profile;
        }
        return name;
    }

    private Object joinOrganization(long userId, long orgId) {
        JsonObject user = users.get(userId);
        if (user == null || !organizations.containsKey(orgId)) return 404;
        user.addProperty("organizationId", orgId);
        return null;
    }

    private Object organization(long orgId) {
        JsonObject org = organizations.get(orgId);
        if (org == null) return null;
        JsonObject answer = org.deepCopy();
        answer.add("eventTypes", eventTypes.getOrDefault(orgId, new JsonArray()));
        return answer;
    }

    private Object features(long orgId) {
        JsonArray list = new JsonArray();
        for (String id : features.getOrDefault(orgId, Collections.emptyList())) {
            JsonObject feature = new JsonObject();
            feature.addProperty("id", id);
            feature.addProperty("name", id);
            list.add(feature);
        }
        JsonObject answer = new JsonObject();
        answer.add("features", list);
        return answer;
    }

    private long orgOf(long userId) {
        JsonObject user = users.get(userId);
        return user == null || !user.has("organizationId") ? 0 : user.get("organizationId").getAsLong();
    }

    private Object userEvents(long userId) {
        JsonArray list = new JsonArray();
        for (JsonObject event : events.values()) {
            if (event.get("userId").getAsLong() == userId) {
                list.add(event);
            }
        }
        return list;
    }

    private Object addEvent(long userId, JsonObject tip) {
        if (!users.containsKey(userId)) return 404;
        if (failingUploads > 0) {
            failingUploads--;
            return 503;
        }
        long id = ids.incrementAndGet();
        tip.addProperty("eventId", id);
        tip.addProperty("userId", userId);
        tip.addProperty("organizationId", orgOf(userId));
        if (!tip.has("dateCreated") || tip.get("dateCreated").getAsLong() == 0) {
            tip.addProperty("dateCreated", System.currentTimeMillis() / 1000L);
        }
        tip.remove("media");
        events.put(id, tip);
        return tip;
    }

    private Object addMedia(long eventId, byte[] body) {
        if (!events.containsKey(eventId)) return 404;
        if (failingUploads > 0) {
            failingUploads--;
            return 503;
        }
        List<byte[]> list = media.computeIfAbsent(eventId, k -> new ArrayList<>());
        list.add(body);
        JsonObject stored = new JsonObject();
        stored.addProperty("mediaId", eventId * 100 + list.size());
        Matcher type = Pattern.compile("(?i)content-type:\\s*([\\w/.+-]+)").matcher(new String(body, StandardCharsets.ISO_8859_1));
        stored.addProperty("contentType", type.find() ? type.group(1) : "application/octet-stream");
        JsonObject event = events.get(eventId);
        if (!event.has("media")) event.add("media", new JsonArray());
        event.getAsJsonArray("media").add(stored);
        JsonObject answer = new JsonObject();
        answer.add("media", stored);
        return answer;
    }

    private Object mediaData(long eventId, long mediaId) {
        List<byte[]> list = media.get(eventId);
        int index = (int) (mediaId - eventId * 100) - 1;
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private Object messagesOf(HttpExchange exchange, long eventId) {
        List<JsonObject> list = messages.getOrDefault(eventId, Collections.emptyList());
        String query = exchange.getRequestURI().getQuery();
        JsonArray array = new JsonArray();
        if (query != null && query.startsWith("fromDate=")) {
            long from = Long.parseLong(query.substring("fromDate=".length()));
            for (JsonObject m : list) {
                if (m.get("dateCreated").getAsLong() >= from) array.add(m);
            }
            return array;
        }
        for (JsonObject m : list) array.add(m);
        JsonObject answer = new JsonObject();
        answer.add("messages", array);
        return answer;
    }

    private Object message(long eventId, long messageId) {
        for (JsonObject m : messages.getOrDefault(eventId, Collections.emptyList())) {
            if (m.get("messageId").getAsLong() == messageId) return m;
        }
        return null;
    }

    private Object addMessage(long userId, long eventId, JsonObject chat) {
        if (!events.containsKey(eventId)) return 404;
        chat.addProperty("messageId", ids.incrementAndGet());
        chat.addProperty("userId", userId);
        if (!chat.has("chatType")) chat.addProperty("chatType", "User");
        messages.computeIfAbsent(eventId, k -> new ArrayList<>()).add(chat);
        return chat;
    }

    private Object checkIn(long eventId, JsonObject response) {
        JsonObject broadcast = broadcasts.get(eventId);
        if (broadcast == null) return 404;
        if (!response.has("dateCreated")) {
            response.addProperty("dateCreated", System.currentTimeMillis() / 1000L);
        }
        // the answer as the broadcast reports it back: the status the user sent
        response.add("responseCode", response.get("statusCodeType"));
        broadcast.add("checkinResponse", response);
        return broadcast;
    }

    private Object placesOf(long userId) {
        JsonObject answer = new JsonObject();
        answer.add("places", places.getOrDefault(orgOf(userId), new JsonArray()));
        return answer;
    }

    /**
     * The reports near the user: every event of the user's organization that has a location,
     * made since fromDate (seconds) when given.
     */
    private JsonArray reports(long userId, String fromDate) {
        long orgId = orgOf(userId);
        long from = fromDate == null ? 0 : Long.parseLong(fromDate);
        JsonArray list = new JsonArray();
        for (JsonObject event : events.values()) {
            if (event.get("organizationId").getAsLong() == orgId && event.has("location") && !event.get("location").isJsonNull()
                    && event.get("dateCreated").getAsLong() >= from) {
                JsonObject report = new JsonObject();
                report.add("dateCreated", event.get("dateCreated"));
                report.add("text", event.get("description"));
                report.add("eventTypeId", event.get("eventTypeId"));
                report.add("location", event.get("location"));
                list.add(report);
            }
        }
        return list;
    }

    // ---- helpers ----

    private static JsonObject wrap(String name, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add(name, list);
        return answer;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static long id(Matcher m, int group) {
        return Long.parseLong(m.group(group));
    }

    private static JsonObject json(byte[] body) {
        if (body.length == 0) return new JsonObject();
        JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        return p;
    }

    /** The vendor header the SDK sends for this key and secret. */
    public static String vendorHeader(String key, String secret) {
        return Base64.getEncoder().encodeToString((key + ":" + secret).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
