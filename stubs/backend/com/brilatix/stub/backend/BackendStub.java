/*
 * Stand-in for the app's own backend (the tenant API the Retrofit services in
 * com.brilatix.app.data.*.services and com.brilatix.mobileaccess.data.*.services call), which
 * cannot be had here. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) on a port
 * chosen at start. It keeps users, tokens, buildings, content, posts, office requests, payment
 * methods and mobile-access state in memory, seeded from stubs/backend/seed.json, and computes
 * every answer from the requests it got. Paths come from the Retrofit interfaces, bodies from the
 * Moshi entities (snake_case names as their @Json annotations give them).
 *
 * Start: from tests and the start launcher with BackendStub.start() (baseUrl() gives the address
 * to put into the app's base URL setting); from a shell with the main method.
 */
package com.brilatix.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** The seed file shipped next to this class, resolved from the project folder. */
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final HttpServer tls;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    // state
    private final Map<String, JsonObject> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();   // token -> email
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();  // token -> email
    private final Map<String, String> verificationCodes = new ConcurrentHashMap<>(); // email -> code
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();      // email -> code
    private final Map<String, JsonObject> buildings = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<JsonObject> categories = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> content = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Set<String>> attendees = new ConcurrentHashMap<>();  // content -> user uuids
    private final Map<String, List<String>> claims = new ConcurrentHashMap<>();    // content -> user uuids
    private final Map<String, JsonObject> companies = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JsonObject> amenities = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<JsonObject> utilityButtons = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> shuttleRoutes = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> farms = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> posts = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JsonObject> replies = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, JsonObject> forumProfiles = new ConcurrentHashMap<>();
    private final List<JsonObject> acceptances = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> sentEmails = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> officeRequests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<JsonObject>> paymentMethods = new ConcurrentHashMap<>(); // user -> cards
    private final Map<String, List<JsonObject>> deviceTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> webSessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> macDevices = new ConcurrentHashMap<>();  // user uuid -> device
    private final Map<String, Set<String>> accessRequests = new ConcurrentHashMap<>(); // building -> users
    private final List<JsonObject> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<String> uploadedImages = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> unavailable = ConcurrentHashMap.newKeySet();
    private final com.brilatix.backend.OrderingProxyHandler ordering = new com.brilatix.backend.OrderingProxyHandler();
    private final com.brilatix.backend.SwiftConnectHandler swiftConnect = new com.brilatix.backend.SwiftConnectHandler();
    private final com.brilatix.backend.EmergencyCommsHandler emergencyComms = new com.brilatix.backend.EmergencyCommsHandler();
    private final com.brilatix.backend.BranchHandler branch = new com.brilatix.backend.BranchHandler();

    private BackendStub(JsonObject seed) throws IOException {
        load(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        defineRoutes();
        server.start();
        // the same paths over HTTPS: the SwiftConnect client reaches the base URL it is given with https://
        tls = com.brilatix.backend.TlsListener.start(this::handle);
    }

    /** Starts on a free port with the shipped seed. */
    public static BackendStub start() {
        return start(Paths.get(DEFAULT_SEED));
    }

    public static BackendStub start(Path seedFile) {
        try {
            String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
            return new BackendStub(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in cannot start: " + e.getMessage(), e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The HTTPS address of the same paths, e.g. https://127.0.0.1:41235/ (trust: TlsListener.trustStore()). */
    public String tlsBaseUrl() {
        return "https://127.0.0.1:" + tls.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
    }

    /** The SwiftConnect-side service's accounts, codes and passes. */
    public com.brilatix.backend.SwiftConnectHandler swiftConnect() {
        return swiftConnect;
    }

    /** Each building's safety organization (the safety screens' emergency-comms config). */
    public com.brilatix.backend.EmergencyCommsHandler emergencyComms() {
        return emergencyComms;
    }

    /** From now on the server is down for this path (as "api/..."): each request for it is answered 503. */
    public void makeUnavailable(String path) {
        unavailable.add(path);
    }

    /** The server is back for this path. */
    public void makeAvailable(String path) {
        unavailable.remove(path);
    }

    /** The analytics events received so far (v1 and v2 bodies as sent). */
    public List<JsonObject> trackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }

    /** The code "mailed" to this address at sign-up or resend, as the user would read it. */
    public String verificationCode(String email) {
        return verificationCodes.get(email.toLowerCase());
    }

    /** The code "mailed" to this address for a password reset. */
    public String resetCode(String email) {
        return resetCodes.get(email.toLowerCase());
    }

    /** The push device tokens registered for this user (api/device-tokens), as stored. */
    public List<JsonObject> deviceTokens(String userUuid) {
        List<JsonObject> list = deviceTokens.getOrDefault(userUuid, Collections.emptyList());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("Backend stand-in listening at " + stub.baseUrl() + " and " + stub.tlsBaseUrl()
                + " (trust store " + com.brilatix.backend.TlsListener.trustStore() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ seed

    private void load(JsonObject seed) {
        for (JsonElement e : arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            usersByEmail.put(str(u, "email").toLowerCase(), u);
        }
        for (JsonElement e : arr(seed, "buildings")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            buildings.put(str(b, "uuid"), b);
        }
        for (JsonElement e : arr(seed, "categories")) categories.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(seed, "content")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            content.put(str(c, "uuid"), c);
        }
        for (JsonElement e : arr(seed, "companies")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            companies.put(str(c, "uuid"), c);
        }
        for (JsonElement e : arr(seed, "amenities")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            amenities.put(str(a, "uuid"), a);
        }
        for (JsonElement e : arr(seed, "utility_buttons")) utilityButtons.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(seed, "shuttle_routes")) shuttleRoutes.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(seed, "farms")) farms.add(e.getAsJsonObject().deepCopy());
        // the forum guidelines' acceptances made in earlier sessions (uuid, user_id)
        for (JsonElement e : arr(seed, "forum_acceptances")) acceptances.add(e.getAsJsonObject().deepCopy());
    }

    // ------------------------------------------------------------------ routing

    private interface Handler {
        Object handle(Call call) throws HttpError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            // {name} matches one path segment
            this.pattern = Pattern.compile("^" + path.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)") + "/?$");
            this.handler = handler;
        }
    }

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path parameters, query, headers and body. */
    private final class Call {
        final HttpExchange exchange;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;

        Call(HttpExchange exchange, Matcher m, byte[] body) {
            this.exchange = exchange;
            for (int i = 1; i <= m.groupCount(); i++) params.add(decode(m.group(i)));
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    else if (!pair.isEmpty()) query.put(decode(pair), "");
                }
            }
            this.body = body;
        }

        String p(int i) {
            return params.get(i);
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonObject json() throws HttpError {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new HttpError(400, "A JSON object is expected");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new HttpError(400, "Malformed JSON body");
            }
        }

        String bearer() {
            String h = exchange.getRequestHeaders().getFirst("Authorization");
            if (h == null) return null;
            int space = h.indexOf(' ');
            return space > 0 ? h.substring(space + 1).trim() : h.trim();
        }

        /** The signed-in user, or 401. */
        JsonObject user() throws HttpError {
            String token = bearer();
            String email = token == null ? null : accessTokens.get(token);
            JsonObject u = email == null ? null : usersByEmail.get(email);
            if (u == null) throw new HttpError(401, "Unauthenticated");
            return u;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // order-ahead and mini-app proxy paths: answered there, before the body is read here
        if (ordering.handle(exchange)) {
            exchange.close();
            return;
        }
        // the SwiftConnect-side service's sign-in and pass paths: answered there
        if (swiftConnect.handle(exchange)) {
            exchange.close();
            return;
        }
        // the emergency-comms config of a building: answered there
        if (emergencyComms.handle(exchange)) {
            exchange.close();
            return;
        }
        // the Branch link service's session and link paths (the share sheets' links): answered there
        if (branch.handle(exchange)) {
            exchange.close();
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
            String method = exchange.getRequestMethod();
            int status = 200;
            Object answer;
            try {
                answer = dispatch(exchange, method, path, body);
                if (answer == null && !"GET".equals(method)) status = 204;
            } catch (HttpError e) {
                status = e.status;
                JsonObject error = new JsonObject();
                error.addProperty("statusCode", e.status);
                error.addProperty("message", e.getMessage());
                error.addProperty("error", e.getMessage());
                error.addProperty("path", "/" + path);
                error.addProperty("timestamp", iso(Instant.now()));
                answer = error;
            } catch (RuntimeException e) {
                status = 500;
                JsonObject error = new JsonObject();
                error.addProperty("statusCode", 500);
                error.addProperty("message", String.valueOf(e));
                answer = error;
            }
            byte[] out = answer == null ? new byte[0] : answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, status == 204 || out.length == 0 ? -1 : out.length);
            if (out.length > 0 && status != 204) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(HttpExchange exchange, String method, String path, byte[] body) throws HttpError {
        if (unavailable.contains(path)) throw new HttpError(503, "Service unavailable");
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (r.method.equals(method)) return r.handler.handle(new Call(exchange, m, body));
        }
        throw new HttpError(pathKnown ? 405 : 404, "No route for " + method + " /" + path);
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    // ------------------------------------------------------------------ routes

    private void defineRoutes() {
        // auth
        on("POST", "api/auth/login", c -> {
            JsonObject u = checkPassword(c.json());
            JsonObject auth = new JsonObject();
            auth.add("user", userAuth(u));
            auth.addProperty("token", issueAccess(u));
            return auth;
        });
        on("POST", "api/auth/v2/login", c -> {
            JsonObject u = checkPassword(c.json());
            JsonObject login = tokenPair(u);
            login.add("user", userAuth(u));
            return login;
        });
        on("POST", "api/auth/logout", c -> {
            String token = c.bearer();
            if (token != null) {
                String email = accessTokens.remove(token);
                if (email != null) refreshTokens.values().removeIf(email::equals);
            }
            return null;
        });
        on("POST", "api/auth/register", c -> {
            JsonObject u = register(c.json());
            JsonObject answer = new JsonObject();
            answer.addProperty("token", issueAccess(u));
            answer.add("user", signUpUser(u));
            return answer;
        });
        on("POST", "api/auth/v2/register", c -> {
            JsonObject u = register(c.json());
            JsonObject answer = tokenPair(u);
            answer.add("user", signUpUser(u));
            return answer;
        });
        on("POST", "api/auth/upgrade", c -> tokenPair(c.user()));
        on("POST", "api/auth/v2/refresh", c -> {
            String refresh = str(c.json(), "refresh_token");
            String email = refresh == null ? null : refreshTokens.remove(refresh);
            JsonObject u = email == null ? null : usersByEmail.get(email);
            if (u == null) throw new HttpError(401, "Refresh token is not valid");
            return tokenPair(u);
        });
        on("POST", "api/auth/validate-email", c -> {
            String email = requireEmail(c.json());
            JsonObject u = usersByEmail.get(email);
            JsonObject answer = new JsonObject();
            // the legacy check answers as the sign-in screen reads it: 200 = free to sign up, 403 = an account exists
            answer.addProperty("message", u == null ? "User not found" : "User exists");
            answer.addProperty("path", "/api/auth/validate-email");
            answer.addProperty("statusCode", u == null ? 200 : 403);
            answer.addProperty("timestamp", iso(Instant.now()));
            if (u != null) throw new HttpError(403, "User exists");
            return answer;
        });
        on("POST", "api/auth/v2/validate-email", c -> {
            String email = requireEmail(c.json());
            JsonObject u = usersByEmail.get(email);
            if (u == null) throw new HttpError(404, "User not found");
            JsonObject answer = new JsonObject();
            answer.addProperty("confirmed", num(u, "confirmed") == 1);
            answer.addProperty("deactivated", false);
            // flags: which parts of the account are already filled in (SignUpResponseV2)
            answer.addProperty("email", str(u, "email") != null);
            answer.addProperty("first_name", str(u, "first_name") != null);
            answer.addProperty("last_name", str(u, "last_name") != null);
            answer.addProperty("terms_accepted", bool(u, "terms_accepted"));
            answer.add("created_by", JsonNull.INSTANCE);
            return answer;
        });
        on("GET", "api/public/buildings", c -> {
            String domain = c.q("domain");
            JsonArray list = new JsonArray();
            for (JsonObject b : buildingList()) {
                // buildings open to everyone, or whose users share the asked email domain
                if (domain == null || domain.isEmpty() || bool(b, "allows_guest_signup") || hasUserInDomain(str(b, "uuid"), domain)) {
                    list.add(signupBuilding(b));
                }
            }
            return list;
        });
        on("GET", "api/public/guest-buildings", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : buildingList()) if (bool(b, "allows_guest_signup")) list.add(signupBuilding(b));
            return list;
        });
        on("GET", "api/public/whitelabel", c -> {
            String brand = c.q("brand") == null ? "" : c.q("brand");
            JsonObject w = new JsonObject();
            w.addProperty("brand", brand);
            w.addProperty("brand_identifier", brand.toLowerCase());
            w.addProperty("id", Math.abs(brand.hashCode()) % 10000);
            w.addProperty("public", true);
            w.addProperty("uuid", UUID.nameUUIDFromBytes(brand.getBytes(StandardCharsets.UTF_8)).toString());
            w.addProperty("whitelabel_config_uuid", UUID.nameUUIDFromBytes(("config" + brand).getBytes(StandardCharsets.UTF_8)).toString());
            return w;
        });
        on("GET", "whitelabel_runtime_config.json", c -> {
            // one entry per brand, its value a JSON string naming the API domain (this server)
            JsonObject config = new JsonObject();
            config.addProperty("apiDomain", "http://" + c.exchange.getRequestHeaders().getFirst("Host") + "/");
            JsonObject o = new JsonObject();
            o.addProperty("VORNADO", GSON.toJson(config));
            return o;
        });

        // SSO: the domain sso.example signs in through one OpenID Connect provider; no other domain has one
        on("GET", "api/sso/v1/providers/{domain}", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("domain", c.p(0));
            o.addProperty("transaction_uuid", UUID.randomUUID().toString());
            boolean sso = "sso.example".equals(c.p(0));
            o.addProperty("sso_required", sso);
            JsonArray oidc = new JsonArray();
            if (sso) {
                JsonObject provider = new JsonObject();
                provider.addProperty("uuid", "oidc-example-0001");
                provider.addProperty("name", "Example ID");
                provider.addProperty("issuer", "https://id.sso.example");
                oidc.add(provider);
            }
            o.add("oidc_providers", oidc);
            o.add("saml_providers", new JsonArray());
            return o;
        });
        on("GET", "api/sso/v1/userinfo", c -> {
            throw new HttpError(404, "No SSO session for " + c.q("uuid"));
        });
        on("POST", "api/sso/v1/authenticate", c -> {
            throw new HttpError(401, "No SSO session for " + c.q("email"));
        });
        on("POST", "api/sso/v2/authenticate", c -> {
            throw new HttpError(401, "No SSO session for " + c.q("email"));
        });

        // verification codes and password reset
        on("POST", "api/user-verification/code/resend", c -> {
            JsonObject u = c.user();
            verificationCodes.put(str(u, "email").toLowerCase(), newCode());
            return null;
        });
        on("POST", "api/user-verification/code/reset-password/send", c -> sendReset(c));
        on("POST", "api/user-verification/code/reset-password/resend", c -> sendReset(c));
        on("PUT", "api/user-verification/code/reset-password/validate", c -> {
            JsonObject b = c.json();
            checkResetCode(b);
            return null;
        });
        on("PUT", "api/user-verification/code/reset-password/consume", c -> {
            JsonObject b = c.json();
            JsonObject u = checkResetCode(b);
            String password = str(b, "new_password");
            if (password == null || password.length() < 8) throw new HttpError(422, "Password is too short");
            u.addProperty("password", password);
            resetCodes.remove(str(u, "email").toLowerCase());
            return null;
        });
        // after the reset-password routes: {code} would also match "reset-password"
        on("PUT", "api/user-verification/code/{code}/consume", c -> {
            JsonObject u = c.user();
            String email = str(u, "email").toLowerCase();
            if (!c.p(0).equals(verificationCodes.get(email))) throw new HttpError(422, "Code is not valid");
            verificationCodes.remove(email);
            u.addProperty("confirmed", 1);
            return null;
        });

        // current user
        on("GET", "api/users/current", c -> userInfo(c.user()));
        on("PUT", "api/users/current", c -> {
            JsonObject u = c.user();
            JsonObject b = c.json();
            for (String key : new String[]{"avatar_url", "first_name", "last_name", "default_building_uuid"}) {
                if (b.has(key) && !b.get(key).isJsonNull()) u.add(key, b.get(key));
            }
            if (b.has("is_term_accepted") && !b.get("is_term_accepted").isJsonNull()) u.add("terms_accepted", b.get("is_term_accepted"));
            if (b.has("is_email_accepted") && !b.get("is_email_accepted").isJsonNull()) u.add("email_accepted", b.get("is_email_accepted"));
            if (b.has("default_building_uuid") && !b.get("default_building_uuid").isJsonNull()
                && !buildings.containsKey(b.get("default_building_uuid").getAsString())) {
                throw new HttpError(422, "Unknown building");
            }
            u.addProperty("updated_at", iso(Instant.now()));
            return userInfo(u);
        });
        on("PUT", "api/users/{userId}", c -> {
            JsonObject u = c.user();
            if (!c.p(0).equals(String.valueOf(num(u, "id")))) throw new HttpError(403, "Not your account");
            JsonObject b = c.json();
            // the update password screen reads 406 as a wrong current password, 422 as a refused new one
            if (!str(u, "password").equals(str(b, "password"))) throw new HttpError(406, "Current password is wrong");
            String next = str(b, "new_password");
            if (next == null || next.length() < 8) throw new HttpError(422, "Password is too short");
            if (next.equals(str(u, "password"))) throw new HttpError(409, "Password has been used before");
            u.addProperty("password", next);
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            return o;
        });
        on("DELETE", "api/users/current/user", c -> {
            JsonObject u = c.user();
            String email = str(u, "email").toLowerCase();
            usersByEmail.remove(email);
            accessTokens.values().removeIf(email::equals);
            refreshTokens.values().removeIf(email::equals);
            return null;
        });
        on("POST", "api/device-tokens", c -> {
            JsonObject u = c.user();
            JsonObject b = c.json();
            String token = str(b, "device_token");
            if (token == null || token.isEmpty()) throw new HttpError(422, "device_token is required");
            List<JsonObject> list = deviceTokens.computeIfAbsent(str(u, "uuid"), k -> Collections.synchronizedList(new ArrayList<>()));
            list.removeIf(d -> token.equals(str(d, "device_token")));
            JsonObject d = new JsonObject();
            d.addProperty("id", ids.incrementAndGet());
            d.addProperty("device_token", token);
            d.addProperty("platform", str(b, "platform"));
            d.addProperty("app_uuid", str(b, "app_uuid"));
            d.addProperty("user_id", num(u, "id"));
            d.addProperty("app_brand", "workplace");
            d.addProperty("arn", "arn:stub:endpoint/" + token.hashCode());
            d.addProperty("enabled", true);
            d.addProperty("updated_at", iso(Instant.now()));
            d.addProperty("created_at", iso(Instant.now()));
            list.add(d);
            return d;
        });
        on("GET", "api/tenant/v1/notifications/count", c -> {
            JsonObject u = c.user();
            // unread notifications: replies other people wrote on this user's posts
            int count = 0;
            synchronized (replies) {
                for (JsonObject r : replies.values()) {
                    JsonObject post = posts.get(str(r, "post_uuid"));
                    if (post != null && str(u, "uuid").equals(str(post, "sender_uuid")) && !str(u, "uuid").equals(str(r, "sender_uuid"))) count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        on("POST", "api/images/upload", c -> {
            JsonObject u = c.user();
            if (c.body.length == 0) throw new HttpError(422, "No image sent");
            String path = "/uploads/" + str(u, "uuid") + "/" + UUID.nameUUIDFromBytes(c.body) + ".jpg";
            uploadedImages.add(path);
            JsonObject o = new JsonObject();
            o.addProperty("path", path);
            return o;
        });

        // buildings and theme
        on("GET", "api/tenant/v1/users/current/buildings", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonObject b : buildingList()) list.add(building(b));
            JsonObject data = new JsonObject();
            data.add("buildings", list);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        on("GET", "api/buildings/{building}/theme", c -> theme(requireBuilding(c.p(0))));

        // home content
        on("GET", "api/tenant/v1/buildings/{building}/categories/contents", c -> categoriesPage(c, true));
        on("GET", "api/tenant/v1/buildings/{building}/categories", c -> categoriesPage(c, false));
        on("GET", "api/tenant/v2/buildings/{building}/categories/{category}/content", c -> {
            requireBuilding(c.p(0));
            List<JsonObject> items = contentOf(c.p(0), c.p(1));
            int offset = c.qi("offset", 0);
            int limit = c.qi("limit", items.size());
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(items.size(), offset + limit); i++) page.add(homeContent(items.get(i)));
            JsonObject data = new JsonObject();
            data.add("content", page);
            data.addProperty("offset", offset);
            data.addProperty("count", page.size());
            data.addProperty("total", items.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // promoted content of the home screen (the path home_screen_config.json names): the
        // building's items marked "promoted"
        on("GET", "api/tenant/v1/buildings/{building}/promoted-content", c -> {
            requireBuilding(c.p(0));
            JsonArray list = new JsonArray();
            synchronized (content) {
                for (JsonObject item : content.values()) {
                    if (c.p(0).equals(str(item, "building_uuid")) && item.has("promoted")
                            && item.get("promoted").getAsBoolean()) list.add(homeContent(item));
                }
            }
            JsonObject data = new JsonObject();
            data.add("contents", list);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        on("GET", "api/tenant/v2/buildings/{building}/content/{uuid}", c -> {
            requireBuilding(c.p(0));
            JsonObject item = content.get(c.p(1));
            if (item == null || !c.p(0).equals(str(item, "building_uuid"))) throw new HttpError(404, "No content " + c.p(1));
            JsonObject data = new JsonObject();
            data.add("content", universalContent(item, optionalUser(c)));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // the building's content manager takes an item off (the app itself never does)
        on("DELETE", "api/tenant/v2/buildings/{building}/content/{uuid}", c -> {
            c.user();
            requireBuilding(c.p(0));
            JsonObject item = content.get(c.p(1));
            if (item == null || !c.p(0).equals(str(item, "building_uuid"))) throw new HttpError(404, "No content " + c.p(1));
            content.remove(c.p(1));
            return null;
        });
        on("GET", "api/tenant/v2/buildings/{building}/sanitized-tags", c -> {
            requireBuilding(c.p(0));
            JsonArray tags = new JsonArray();
            for (String t : new String[]{"p", "b", "i", "u", "a", "ul", "ol", "li", "br"}) {
                JsonObject tag = new JsonObject();
                tag.addProperty("uuid", UUID.nameUUIDFromBytes((c.p(0) + t).getBytes(StandardCharsets.UTF_8)).toString());
                tag.addProperty("tag", t);
                tags.add(tag);
            }
            JsonObject data = new JsonObject();
            data.add("sanitized_tags", tags);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        on("GET", "api/tenant/v1/buildings/{building}/utility-buttons", c -> {
            JsonObject b = requireBuilding(c.p(0));
            JsonArray buttons = new JsonArray();
            int order = 0;
            // the buttons the seed lists for this building (type, route, vertical, url, utility_name, icon, ...), in its order
            for (JsonObject a : utilityButtons) {
                if (!str(b, "uuid").equals(str(a, "building_uuid"))) continue;
                JsonObject t = a.deepCopy();
                t.remove("building_uuid");
                t.addProperty("order", order++);
                buttons.add(t);
            }
            JsonObject data = new JsonObject();
            data.add("utility_buttons", buttons);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        on("GET", "api/tenant/v1/event-posts/{uuid}", c -> event(requireContent(c.p(0), "EVENT_POST")));
        on("PUT", "api/tenant/v1/buildings/{building}/event-posts/{uuid}/attend", c -> {
            JsonObject u = c.user();
            JsonObject item = requireContent(c.p(1), "EVENT_POST");
            Set<String> set = attendees.computeIfAbsent(c.p(1), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
            int capacity = (int) num(item, "capacity");
            if (capacity > 0 && set.size() >= capacity && !set.contains(str(u, "uuid"))) throw new HttpError(409, "Event is full");
            set.add(str(u, "uuid"));
            return event(item);
        });
        on("PUT", "api/tenant/v1/event-posts/{uuid}/recall", c -> {
            JsonObject u = c.user();
            JsonObject item = requireContent(c.p(0), "EVENT_POST");
            Set<String> set = attendees.get(c.p(0));
            if (set == null || !set.remove(str(u, "uuid"))) throw new HttpError(409, "Not attending");
            return event(item);
        });
        on("PUT", "api/tenant/v1/buildings/{building}/offers/{uuid}/claim", c -> {
            JsonObject u = c.user();
            JsonObject item = requireContent(c.p(1), "OFFER");
            List<String> list = claims.computeIfAbsent(c.p(1), k -> Collections.synchronizedList(new ArrayList<>()));
            int perUser = (int) num(item, "max_claims_per_user");
            long mine = list.stream().filter(str(u, "uuid")::equals).count();
            if (perUser > 0 && mine >= perUser) throw new HttpError(409, "Claim limit reached");
            list.add(str(u, "uuid"));
            return offer(item, u);
        });
        on("PUT", "api/tenant/v1/buildings/{building}/offers/{uuid}/cancel", c -> {
            JsonObject u = c.user();
            JsonObject item = requireContent(c.p(1), "OFFER");
            List<String> list = claims.get(c.p(1));
            if (list == null || !list.remove(str(u, "uuid"))) throw new HttpError(409, "Nothing to cancel");
            return offer(item, u);
        });

        // amenities
        on("GET", "api/tenant/v1/buildings/{building}/amenitiesByCategory", c -> {
            requireBuilding(c.p(0));
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonObject a : amenities.values()) {
                if (!c.p(0).equals(str(a, "building_uuid"))) continue;
                JsonObject am = new JsonObject();
                am.addProperty("amenity_uuid", str(a, "uuid"));
                am.addProperty("amenity_name", str(a, "name"));
                am.addProperty("description", str(a, "description"));
                am.addProperty("image_url", "");
                am.addProperty("amenity_weight", byCategory.size());
                byCategory.computeIfAbsent(str(a, "category"), k -> new JsonArray()).add(am);
            }
            JsonArray cats = new JsonArray();
            int weight = 0;
            for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                JsonObject cat = new JsonObject();
                cat.addProperty("category_uuid", UUID.nameUUIDFromBytes((c.p(0) + e.getKey()).getBytes(StandardCharsets.UTF_8)).toString());
                cat.addProperty("category_name", e.getKey());
                cat.addProperty("category_weight", weight++);
                cat.addProperty("typename", "AmenityCategory");
                cat.add("amenities", e.getValue());
                cats.add(cat);
            }
            JsonObject data = new JsonObject();
            data.add("amenities", cats);
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("total", cats.size());
            o.addProperty("count", cats.size());
            o.add("paging", paging(null, null));
            return o;
        });
        on("GET", "api/tenant/v1/amenities/{uuid}", c -> {
            JsonObject a = amenities.get(c.p(0));
            if (a == null) throw new HttpError(404, "No amenity " + c.p(0));
            JsonObject o = new JsonObject();
            o.addProperty("uuid", str(a, "uuid"));
            o.addProperty("slug", str(a, "name").toLowerCase().replace(' ', '-'));
            o.addProperty("name", str(a, "name"));
            o.addProperty("description", str(a, "description"));
            o.addProperty("html_description", "<p>" + str(a, "description") + "</p>");
            o.addProperty("image_url", "");
            o.addProperty("type", str(a, "category"));
            return o;
        });

        // companies
        on("GET", "api/tenant/v1/buildings/{building}/companies", c -> {
            requireBuilding(c.p(0));
            String types = c.q("company_types");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject co : companies.values()) {
                if (!c.p(0).equals(str(co, "building_uuid"))) continue;
                if (types != null && !types.isEmpty() && !Arrays.asList(types.toUpperCase().split("\\s*,\\s*")).contains(companyType(co))) continue;
                all.add(co);
            }
            // the app pages by offset; no limit asks for the whole list
            int limit = c.qi("limit", all.size());
            int from = Math.min(all.size(), c.qi("offset", 0));
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + limit); i++) list.add(company(all.get(i)));
            JsonObject inner = new JsonObject();
            inner.add("companies", list);
            JsonObject o = new JsonObject();
            o.add("data", inner);
            o.addProperty("total", all.size());
            o.addProperty("count", list.size());
            o.add("paging", paging(from > 0 ? String.valueOf(Math.max(0, from - limit)) : null, from + limit < all.size() ? String.valueOf(from + limit) : null));
            return o;
        });
        on("GET", "api/tenant/v1/companies/{uuid}", c -> {
            JsonObject co = companies.get(c.p(0));
            if (co == null) throw new HttpError(404, "No company " + c.p(0));
            JsonObject o = new JsonObject();
            o.add("data", company(co));
            return o;
        });

        // community forum
        on("GET", "api/community-forum/v1/categories", c -> {
            JsonArray list = new JsonArray();
            int id = 1;
            for (String name : new String[]{"General", "Events", "Marketplace"}) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", id++);
                cat.addProperty("uuid", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
                cat.addProperty("name", name);
                list.add(cat);
            }
            return list;
        });
        on("GET", "api/community-forum/v1/posts", c -> {
            c.user();
            List<JsonObject> all = new ArrayList<>();
            synchronized (posts) {
                for (JsonObject p : posts.values()) {
                    String cat = c.q("category_name");
                    if (cat != null && !cat.isEmpty() && !cat.equals(str(p.getAsJsonObject("category"), "uuid"))
                        && !cat.equals(str(p.getAsJsonObject("category"), "name"))) continue;
                    all.add(p);
                }
            }
            Collections.reverse(all); // newest first
            return pageOf(c, all, this::postView);
        });
        on("POST", "api/community-forum/v1/posts", c -> {
            JsonObject u = c.user();
            JsonObject b = c.json();
            String body = str(b, "body");
            if (body == null || body.trim().isEmpty()) throw new HttpError(422, "body is required");
            JsonObject p = new JsonObject();
            p.addProperty("uuid", UUID.randomUUID().toString());
            p.addProperty("id", ids.incrementAndGet());
            p.addProperty("sender_uuid", str(u, "uuid"));
            p.addProperty("created_at", iso(Instant.now()));
            p.addProperty("body", body);
            p.addProperty("subject", str(b, "subject"));
            JsonObject cat = new JsonObject();
            String catName = str(b, "category_name") == null ? "General" : str(b, "category_name");
            cat.addProperty("uuid", UUID.nameUUIDFromBytes(catName.getBytes(StandardCharsets.UTF_8)).toString());
            cat.addProperty("name", catName);
            p.add("category", cat);
            posts.put(str(p, "uuid"), p);
            return postView(p);
        });
        on("DELETE", "api/community-forum/v1/posts/{uuid}", c -> {
            JsonObject u = c.user();
            JsonObject p = posts.get(c.p(0));
            if (p == null) throw new HttpError(404, "No post " + c.p(0));
            if (!str(u, "uuid").equals(str(p, "sender_uuid"))) throw new HttpError(403, "Not your post");
            posts.remove(c.p(0));
            replies.values().removeIf(r -> c.p(0).equals(str(r, "post_uuid")));
            return null;
        });
        on("GET", "api/community-forum/v1/replies/{post}", c -> {
            c.user();
            JsonObject p = posts.get(c.p(0));
            if (p == null) throw new HttpError(404, "No post " + c.p(0));
            List<JsonObject> all = new ArrayList<>();
            synchronized (replies) {
                for (JsonObject r : replies.values()) if (c.p(0).equals(str(r, "post_uuid"))) all.add(r);
            }
            return pageOf(c, all, this::replyView);
        });
        on("POST", "api/community-forum/v1/replies/{post}", c -> {
            JsonObject u = c.user();
            JsonObject p = posts.get(c.p(0));
            if (p == null) throw new HttpError(404, "No post " + c.p(0));
            String body = str(c.json(), "body");
            if (body == null || body.trim().isEmpty()) throw new HttpError(422, "body is required");
            JsonObject r = new JsonObject();
            r.addProperty("id", ids.incrementAndGet());
            r.addProperty("uuid", UUID.randomUUID().toString());
            r.addProperty("sender_uuid", str(u, "uuid"));
            r.addProperty("post_id", num(p, "id"));
            r.addProperty("post_uuid", str(p, "uuid"));
            r.addProperty("body", body);
            r.addProperty("created_at", iso(Instant.now()));
            r.addProperty("updated_at", iso(Instant.now()));
            replies.put(str(r, "uuid"), r);
            return replyView(r);
        });
        on("DELETE", "api/community-forum/v1/replies/{uuid}", c -> {
            JsonObject u = c.user();
            JsonObject r = replies.get(c.p(0));
            if (r == null) throw new HttpError(404, "No reply " + c.p(0));
            if (!str(u, "uuid").equals(str(r, "sender_uuid"))) throw new HttpError(403, "Not your reply");
            replies.remove(c.p(0));
            return null;
        });
        on("GET", "api/community-forum/v1/my-profile", c -> forumProfile(c.user()));
        on("PATCH", "api/community-forum/v1/my-profile", c -> {
            JsonObject u = c.user();
            JsonObject profile = forumProfile(u);
            JsonObject b = c.json();
            for (String key : new String[]{"is_name_hidden", "is_contactable", "avatar_url"}) {
                if (b.has(key) && !b.get(key).isJsonNull()) profile.add(key, b.get(key));
            }
            return null;
        });
        on("GET", "api/community-forum/v1/acceptances", c -> {
            JsonObject u = c.user();
            JsonArray list = new JsonArray();
            synchronized (acceptances) {
                for (JsonObject a : acceptances) if (str(u, "uuid").equals(str(a, "user_id"))) list.add(a);
            }
            return list;
        });
        on("POST", "api/community-forum/v1/acceptances", c -> {
            JsonObject u = c.user();
            JsonObject a = new JsonObject();
            a.addProperty("uuid", str(c.json(), "uuid"));
            a.addProperty("user_id", str(u, "uuid"));
            acceptances.add(a);
            return null;
        });
        on("POST", "api/community-forum/v1/posts/email", c -> {
            JsonObject u = c.user();
            JsonObject p = posts.get(str(c.json(), "post_uuid"));
            if (p == null) throw new HttpError(404, "No such post");
            p.addProperty("emailed_at", iso(Instant.now()));
            JsonObject o = new JsonObject();
            o.addProperty("id", ids.incrementAndGet());
            o.addProperty("post_id", num(p, "id"));
            o.addProperty("sender_uuid", str(u, "uuid"));
            o.addProperty("updated_at", iso(Instant.now()));
            o.addProperty("created_at", iso(Instant.now()));
            return o;
        });
        on("POST", "api/notifications/emails", c -> {
            c.user();
            JsonObject b = c.json();
            if (str(b, "to") == null || str(b, "to").isEmpty()) throw new HttpError(422, "to is required");
            sentEmails.add(b);
            return null;
        });

        // office requests
        on("GET", "api/office-capacity/priorities", c -> named("priority", "Low", "Medium", "High"));
        on("GET", "api/office-capacity/approval-statuses", c -> named("status", "Pending", "Approved", "Rejected"));
        on("GET", "api/companies/{company}/attendance-agreements", c -> {
            if (!companies.containsKey(c.p(0))) throw new HttpError(404, "No company " + c.p(0));
            JsonArray list = new JsonArray();
            JsonObject a = new JsonObject();
            a.addProperty("uuid", UUID.nameUUIDFromBytes(("agreement" + c.p(0)).getBytes(StandardCharsets.UTF_8)).toString());
            a.addProperty("description", "I follow the office health guidance.");
            a.addProperty("is_required", true);
            a.addProperty("type", "CHECKBOX");
            list.add(a);
            // the company's attendance policy, listed with the agreements
            JsonObject policy = new JsonObject();
            policy.addProperty("uuid", UUID.nameUUIDFromBytes(("policy" + c.p(0)).getBytes(StandardCharsets.UTF_8)).toString());
            policy.addProperty("description", "Up to three office days a week.");
            policy.addProperty("is_required", false);
            policy.addProperty("type", "policy");
            list.add(policy);
            return list;
        });
        on("GET", "api/office-requests", c -> {
            JsonObject u = c.user();
            JsonArray list = new JsonArray();
            synchronized (officeRequests) {
                for (JsonObject r : officeRequests) {
                    if (!str(u, "uuid").equals(str(r, "user_uuid"))) continue;
                    if (c.q("date") != null && !c.q("date").equals(str(r, "date_requested"))) continue;
                    list.add(r);
                }
            }
            return list;
        });
        on("POST", "api/office-requests", c -> {
            JsonObject u = c.user();
            JsonObject b = c.json();
            if (str(b, "date_requested") == null) throw new HttpError(422, "date_requested is required");
            requireBuilding(str(b, "building_uuid"));
            JsonObject r = b.deepCopy();
            r.addProperty("uuid", UUID.randomUUID().toString());
            r.addProperty("user_uuid", str(u, "uuid"));
            r.addProperty("user_first_name", str(u, "first_name"));
            // approved while the building has room that day
            boolean room = approvedOn(str(b, "building_uuid"), str(b, "date_requested")) < capacityOf(str(b, "building_uuid"));
            r.addProperty("approval_status_id", room ? 2 : 1);
            r.addProperty("created_at", iso(Instant.now()));
            r.addProperty("updated_at", iso(Instant.now()));
            officeRequests.add(r);
            return r;
        });
        on("GET", "api/office-requests-metadata", c -> {
            JsonObject u = c.user();
            String building = c.q("building_uuid") != null ? c.q("building_uuid") : str(u, "default_building_uuid");
            JsonObject o = new JsonObject();
            o.addProperty("building_capacity", capacityOf(building));
            o.addProperty("approved_requests_count", approvedOn(building, c.q("date")));
            return o;
        });

        // shuttle
        on("GET", "api/shuttle/routes", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : shuttleRoutes) list.add(r.deepCopy());
            JsonObject data = new JsonObject();
            data.add("routes", list);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        on("GET", "api/shuttle/routes/{route}", c -> wrap("route", shuttleRoute(c.p(0))));
        on("GET", "api/shuttle/routes/{route}/paths/{path}", c -> wrap("path", shuttlePath(c.p(0), c.p(1))));
        on("GET", "api/shuttle/routes/{route}/paths/{path}/stops/{stop}", c -> {
            JsonObject path = shuttlePath(c.p(0), c.p(1));
            for (JsonElement s : arr(path, "stops")) {
                if (c.p(2).equals(String.valueOf(num(s.getAsJsonObject(), "id")))) {
                    JsonObject stop = s.getAsJsonObject().deepCopy();
                    stop.addProperty("path_id", num(path, "id"));
                    return wrap("stop", stop);
                }
            }
            throw new HttpError(404, "No stop " + c.p(2));
        });

        // payments
        on("GET", "api/payment-methods", c -> {
            JsonObject u = c.user();
            JsonArray list = new JsonArray();
            for (JsonObject card : cardsOf(u)) list.add(card);
            return list;
        });
        on("POST", "api/payment-methods", c -> {
            JsonObject u = c.user();
            JsonObject b = c.json();
            String lastFour = str(b, "card_last_four");
            if (lastFour == null || !lastFour.matches("\\d{4}")) throw new HttpError(422, "card_last_four must be four digits");
            JsonObject card = b.deepCopy();
            card.addProperty("id", ids.incrementAndGet());
            card.addProperty("user_id", num(u, "id"));
            card.addProperty("card_id", "card_" + UUID.randomUUID());
            card.addProperty("payment_gateway_id", 1);
            card.addProperty("created_at", iso(Instant.now()));
            card.addProperty("updated_at", iso(Instant.now()));
            cardsOf(u).add(card);
            return null;
        });
        on("DELETE", "api/payment-methods/{id}", c -> {
            JsonObject u = c.user();
            if (!cardsOf(u).removeIf(card -> c.p(0).equals(String.valueOf(num(card, "id"))))) throw new HttpError(404, "No card " + c.p(0));
            return null;
        });
        on("GET", "api/payments/v1/payment-methods/{id}/gateway/{gateway}/tokenize", c -> {
            JsonObject u = c.user();
            for (JsonObject card : cardsOf(u)) {
                if (c.p(0).equals(String.valueOf(num(card, "id")))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("token", "tok_" + c.p(1) + "_" + Integer.toHexString((str(card, "card_id") + c.p(1)).hashCode()));
                    return wrap(null, data);
                }
            }
            throw new HttpError(404, "No card " + c.p(0));
        });

        // web identity and web-view config
        on("POST", "api/tenant/v1/apps/{app}/sessions", c -> {
            JsonObject u = c.user();
            String building = str(c.json(), "building_uuid");
            requireBuilding(building);
            JsonObject session = new JsonObject();
            session.addProperty("token", "ws_" + UUID.randomUUID());
            session.addProperty("app_uuid", c.p(0));
            session.addProperty("building_uuid", building);
            session.addProperty("user_uuid", str(u, "uuid"));
            webSessions.put(str(session, "token"), session);
            JsonObject token = new JsonObject();
            token.addProperty("token", str(session, "token"));
            JsonObject data = new JsonObject();
            data.add("session", token);
            return wrap(null, data);
        });
        on("GET", "api/tenant/v1/apps/{app}/webview-config", c -> {
            JsonObject header = new JsonObject();
            header.addProperty("show_on_load", true);
            header.addProperty("title", c.p(0));
            JsonObject footer = new JsonObject();
            footer.addProperty("show_on_load", false);
            JsonObject o = new JsonObject();
            o.addProperty("app_name", c.p(0));
            o.add("default_header", header);
            o.add("default_footer", footer);
            return o;
        });

        // update blocker
        on("GET", "api/tenant/v1/brand/{brand}/whitelabels", c -> {
            JsonObject w = new JsonObject();
            w.addProperty("uuid", UUID.nameUUIDFromBytes(c.p(0).getBytes(StandardCharsets.UTF_8)).toString());
            w.addProperty("ios_url", "https://apps.example/ios/" + c.p(0).toLowerCase());
            w.addProperty("android_url", "https://apps.example/android/" + c.p(0).toLowerCase());
            // a brand without a logo: no icon url (the app shows its launcher icon then)
            w.add("icon_url", JsonNull.INSTANCE);
            w.addProperty("brand_identifier", c.p(0).toLowerCase());
            JsonArray list = new JsonArray();
            list.add(w);
            JsonObject inner = new JsonObject();
            inner.add("whitelabels", list);
            return wrap(null, inner);
        });

        // farms and environments
        on("GET", "list-farms", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : farms) {
                JsonObject o = new JsonObject();
                o.addProperty("url", farmUrl(f, c));
                o.addProperty("description", str(f, "description"));
                list.add(o);
            }
            return list;
        });
        // the environment lookup asks the environment service's root with ?environment=<farm>
        on("GET", "", c -> {
            String wanted = c.q("environment");
            for (JsonObject f : farms) {
                if (farmUrl(f, c).equals(wanted)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("url", "http://" + c.exchange.getRequestHeaders().getFirst("Host") + "/");
                    o.addProperty("branch", str(f, "branch"));
                    return o;
                }
            }
            throw new HttpError(404, "No farm " + wanted);
        });

        // mobile access
        on("GET", "api/verticals/MOBILE_ACCESS_CREDENTIALING/BUILDING/{building}/ui-metadata", c -> {
            JsonObject b = requireBuilding(c.p(0));
            JsonObject meta = new JsonObject();
            // the onboarding flow a building names in the seed ("mobile_access_onboarding_flow"), else the manual one
            meta.addProperty("onboarding_flow_type", b.has("mobile_access_onboarding_flow") ? str(b, "mobile_access_onboarding_flow") : "MANUAL_INITIATED");
            meta.addProperty("request_credentials_message", "Ask reception for a mobile key.");
            meta.addProperty("show_request_access_button", true);
            // the SwiftConnect service of this building: this stand-in over HTTPS, its Origo user and app
            meta.addProperty("base_url", tlsBaseUrl());
            meta.addProperty("origo_uuid", UUID.nameUUIDFromBytes(("origo" + c.p(0)).getBytes(StandardCharsets.UTF_8)).toString());
            meta.addProperty("application_id", "app-" + b.get("id").getAsString());
            // the image of an issued card: drawn by this stand-in (below) in the building's colour
            meta.addProperty("card_image_url", baseUrl() + "api/verticals/MOBILE_ACCESS_CREDENTIALING/BUILDING/" + c.p(0) + "/card-image.png");
            JsonObject o = new JsonObject();
            o.addProperty("enabled", 1);
            // the access system a building names in the seed ("mobile_access_integration"), else this stand-in's own
            o.addProperty("integration_name", b.has("mobile_access_integration") ? str(b, "mobile_access_integration") : "STAND_IN");
            o.addProperty("app_name", str(b, "name"));
            o.addProperty("app_uuid", UUID.nameUUIDFromBytes(("mac" + c.p(0)).getBytes(StandardCharsets.UTF_8)).toString());
            o.addProperty("instance_uuid", UUID.nameUUIDFromBytes(("instance" + c.p(0)).getBytes(StandardCharsets.UTF_8)).toString());
            o.add("ui_metadata", meta);
            return o;
        });
        on("GET", "api/verticals/MOBILE_ACCESS_CREDENTIALING/BUILDING/{building}/card-image.png", c -> {
            // a plain card: one fill in the building's primary colour, as a PNG
            java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = card.createGraphics();
            g.setColor(java.awt.Color.decode(str(requireBuilding(c.p(0)).getAsJsonObject("theme"), "primary_color")));
            g.fillRect(0, 0, card.getWidth(), card.getHeight());
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(card, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return png.toByteArray();
        });
        on("POST", "api/mac/v1/device-setups", c -> {
            JsonObject u = c.user();
            JsonObject d = new JsonObject();
            d.addProperty("id", ids.incrementAndGet());
            // sixteen capitals and digits in groups of four, as the app's code view reads them
            d.addProperty("invitationCode", UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase().replaceAll("(.{4})(?!$)", "$1-"));
            d.addProperty("status", "PENDING");
            d.addProperty("createdDate", iso(Instant.now()));
            d.addProperty("expirationDate", iso(Instant.now().plusSeconds(86400)));
            macDevices.put(str(u, "uuid"), d);
            return d;
        });
        on("POST", "api/mac/v2/building/{building}/devices/setup-completed", c -> {
            JsonObject u = c.user();
            requireBuilding(c.p(0));
            JsonObject d = macDevices.get(str(u, "uuid"));
            if (d == null) throw new HttpError(409, "No device setup started");
            d.addProperty("status", "ACTIVE");
            d.addProperty("credential_id", str(c.json(), "credential_id"));
            return null;
        });
        on("GET", "api/mac/v2/BUILDING/{building}/users/current/invitations", c -> {
            JsonObject u = c.user();
            requireBuilding(c.p(0));
            JsonArray list = new JsonArray();
            JsonObject d = macDevices.get(str(u, "uuid"));
            if (d != null && "PENDING".equals(str(d, "status"))) {
                JsonObject inv = new JsonObject();
                inv.addProperty("id", num(d, "id"));
                inv.addProperty("invitationCode", str(d, "invitationCode"));
                inv.addProperty("email", str(u, "email"));
                inv.addProperty("expiration", str(d, "expirationDate"));
                list.add(inv);
            }
            return wrap(null, list);
        });
        on("GET", "api/buildings/{building}/users/current/acs-state", c -> {
            JsonObject u = c.user();
            requireBuilding(c.p(0));
            JsonObject d = macDevices.get(str(u, "uuid"));
            JsonObject state = new JsonObject();
            boolean requested = accessRequests.getOrDefault(c.p(0), Collections.emptySet()).contains(str(u, "uuid"));
            state.addProperty("state", d != null ? str(d, "status") : requested ? "REQUESTED" : "NONE");
            return wrap(null, state);
        });
        on("POST", "api/mac/v2/BUILDING/{building}/users/current/request-access", c -> {
            JsonObject u = c.user();
            requireBuilding(c.p(0));
            if (!accessRequests.computeIfAbsent(c.p(0), k -> ConcurrentHashMap.newKeySet()).add(str(u, "uuid"))) {
                throw new HttpError(409, "Access already requested");
            }
            return null;
        });
        on("GET", "api/mac/v2/BUILDING/{building}/user-token", c -> {
            JsonObject u = c.user();
            requireBuilding(c.p(0));
            JsonObject data = new JsonObject();
            // the SwiftConnect service's access token for this user (its handler issues and accepts it)
            data.addProperty("token", swiftConnect.tokenFor(str(u, "email")));
            return wrap(null, data);
        });
        on("POST", "mobile-access/v1/instances/{instance}/users/current/access-codes", c -> {
            JsonObject u = c.user();
            String device = str(c.json(), "device_uuid");
            JsonObject data = new JsonObject();
            data.addProperty("value", "QR:" + c.p(0) + ":" + str(u, "uuid") + ":" + (device == null ? "" : device) + ":" + Instant.now().getEpochSecond());
            // the app's QrCodeResponseData: type is one of url / base64_image / invitation_code,
            // expires_at is epoch milliseconds (a Long)
            data.addProperty("type", "url");
            data.addProperty("expires_at", Instant.now().plusSeconds(300).toEpochMilli());
            return wrap(null, data);
        });

        // analytics
        on("POST", "api/analytics/v2/track", c -> {
            JsonObject e = c.json();
            if (str(e, "event_type") == null) throw new HttpError(422, "event_type is required");
            trackedEvents.add(e);
            return null;
        });
        on("POST", "api/analytics/v2/tracking/track", c -> {
            JsonObject e = c.json();
            if (str(e, "eventType") == null) throw new HttpError(422, "eventType is required");
            trackedEvents.add(e);
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers: users

    private JsonObject checkPassword(JsonObject body) throws HttpError {
        String email = requireEmail(body);
        JsonObject u = usersByEmail.get(email);
        if (u == null || !str(u, "password").equals(str(body, "password"))) throw new HttpError(401, "Wrong email or password");
        return u;
    }

    private String requireEmail(JsonObject body) throws HttpError {
        String email = str(body, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "A valid email is required");
        return email.toLowerCase();
    }

    private JsonObject register(JsonObject body) throws HttpError {
        String email = requireEmail(body);
        String password = str(body, "password");
        if (password == null || password.length() < 8) throw new HttpError(422, "Password is too short");
        if (usersByEmail.containsKey(email)) throw new HttpError(409, "Email already registered");
        JsonObject u = new JsonObject();
        u.addProperty("id", ids.incrementAndGet());
        u.addProperty("uuid", UUID.randomUUID().toString());
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("first_name", str(body, "first_name"));
        u.addProperty("last_name", str(body, "last_name"));
        u.addProperty("confirmed", 0);
        u.addProperty("terms_accepted", bool(body, "is_term_accepted"));
        u.addProperty("email_accepted", bool(body, "is_email_accepted"));
        String building = str(body, "building_uuid");
        if (building != null && buildings.containsKey(building)) u.addProperty("default_building_uuid", building);
        u.addProperty("created_at", iso(Instant.now()));
        u.addProperty("updated_at", iso(Instant.now()));
        usersByEmail.put(email, u);
        verificationCodes.put(email, newCode());
        return u;
    }

    private String issueAccess(JsonObject u) {
        String token = "at_" + UUID.randomUUID();
        accessTokens.put(token, str(u, "email").toLowerCase());
        return token;
    }

    private JsonObject tokenPair(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", issueAccess(u));
        o.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        String refresh = "rt_" + UUID.randomUUID();
        refreshTokens.put(refresh, str(u, "email").toLowerCase());
        // the refresh token travels as an object with its own lifetime (JwtV3RefreshToken)
        JsonObject refreshToken = new JsonObject();
        refreshToken.addProperty("token", refresh);
        refreshToken.addProperty("expires_in", 30 * 24 * TOKEN_LIFETIME_SECONDS);
        o.add("refresh_token", refreshToken);
        return o;
    }

    private Object sendReset(Call c) throws HttpError {
        String email = requireEmail(c.json());
        if (!usersByEmail.containsKey(email)) throw new HttpError(404, "User not found");
        resetCodes.put(email, newCode());
        return null;
    }

    private JsonObject checkResetCode(JsonObject body) throws HttpError {
        String email = requireEmail(body);
        JsonObject u = usersByEmail.get(email);
        String code = body.has("code") && !body.get("code").isJsonNull() ? body.get("code").getAsString() : null;
        if (u == null || code == null || !code.equals(resetCodes.get(email))) throw new HttpError(422, "Code is not valid");
        return u;
    }

    private String newCode() {
        return String.valueOf(1000 + (int) (Math.random() * 9000));
    }

    private JsonObject optionalUser(Call c) {
        try {
            return c.user();
        } catch (HttpError e) {
            return null;
        }
    }

    private boolean hasUserInDomain(String building, String domain) {
        for (JsonObject u : usersByEmail.values()) {
            if (str(u, "email").endsWith("@" + domain.toLowerCase()) && building.equals(str(u, "default_building_uuid"))) return true;
        }
        return false;
    }

    private JsonObject userAuth(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "uuid", "first_name", "last_name", "email", "avatar_url", "job_title", "phone", "confirmed", "created_at", "updated_at"}) {
            o.add(key, u.has(key) ? u.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("slug", str(u, "email").split("@")[0]);
        o.add("roles", new JsonArray());
        return o;
    }

    private JsonObject signUpUser(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "uuid", "email", "first_name", "last_name", "created_at", "updated_at"}) {
            o.add(key, u.has(key) ? u.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("confirmed", num(u, "confirmed") == 1);
        o.addProperty("slug", str(u, "email").split("@")[0]);
        return o;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = userAuth(u);
        o.add("company_uuid", u.has("company_uuid") ? u.get("company_uuid") : JsonNull.INSTANCE);
        o.add("default_building_uuid", u.has("default_building_uuid") ? u.get("default_building_uuid") : JsonNull.INSTANCE);
        o.addProperty("terms_accepted", bool(u, "terms_accepted"));
        o.addProperty("email_accepted", bool(u, "email_accepted"));
        return o;
    }

    private JsonObject forumProfile(JsonObject u) {
        return forumProfiles.computeIfAbsent(str(u, "uuid"), k -> {
            JsonObject p = new JsonObject();
            p.addProperty("first_name", str(u, "first_name"));
            p.addProperty("last_name", str(u, "last_name"));
            p.addProperty("email", str(u, "email"));
            p.add("avatar_url", u.has("avatar_url") ? u.get("avatar_url") : JsonNull.INSTANCE);
            p.addProperty("is_name_hidden", false);
            p.addProperty("is_contactable", true);
            return p;
        });
    }

    private JsonObject senderInfo(String userUuid) {
        JsonObject s = new JsonObject();
        s.addProperty("uuid", userUuid);
        for (JsonObject u : usersByEmail.values()) {
            if (!userUuid.equals(str(u, "uuid"))) continue;
            JsonObject profile = forumProfile(u);
            boolean hidden = bool(profile, "is_name_hidden");
            s.addProperty("first_name", hidden ? "" : str(u, "first_name"));
            s.addProperty("last_name", hidden ? "" : str(u, "last_name"));
            s.addProperty("email", bool(profile, "is_contactable") ? str(u, "email") : null);
            JsonObject company = companies.get(str(u, "company_uuid"));
            s.addProperty("company_name", company == null ? null : str(company, "name"));
            s.addProperty("is_contactable", bool(profile, "is_contactable"));
            s.addProperty("is_name_hidden", hidden);
        }
        return s;
    }

    private JsonObject postView(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("senderInfo", senderInfo(str(p, "sender_uuid")));
        int count = 0;
        synchronized (replies) {
            for (JsonObject r : replies.values()) if (str(p, "uuid").equals(str(r, "post_uuid"))) count++;
        }
        o.addProperty("reply_count", count);
        return o;
    }

    private JsonObject replyView(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("senderInfo", senderInfo(str(r, "sender_uuid")));
        return o;
    }

    private List<JsonObject> cardsOf(JsonObject u) {
        return paymentMethods.computeIfAbsent(str(u, "uuid"), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ------------------------------------------------------------------ helpers: buildings, content

    private List<JsonObject> buildingList() {
        synchronized (buildings) {
            return new ArrayList<>(buildings.values());
        }
    }

    private JsonObject requireBuilding(String uuid) throws HttpError {
        JsonObject b = uuid == null ? null : buildings.get(uuid);
        if (b == null) throw new HttpError(404, "No building " + uuid);
        return b;
    }

    private JsonObject signupBuilding(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(b, "id"));
        o.addProperty("uuid", str(b, "uuid"));
        o.addProperty("name", str(b, "name"));
        o.addProperty("image_url", str(b, "image_url"));
        return o;
    }

    private JsonObject building(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("theme");
        o.remove("id");
        return o;
    }

    private JsonObject theme(JsonObject b) {
        JsonObject t = b.has("theme") ? b.getAsJsonObject("theme").deepCopy() : new JsonObject();
        if (!t.has("id")) t.addProperty("id", num(b, "id"));
        t.addProperty("uuid", UUID.nameUUIDFromBytes(("theme" + str(b, "uuid")).getBytes(StandardCharsets.UTF_8)).toString());
        t.addProperty("display_building_image", true);
        t.addProperty("display_logo_for_title", false);
        t.addProperty("display_portfolio_logo", false);
        t.addProperty("utility_buttons_location", "TOP");
        return t;
    }

    private List<JsonObject> categoriesOf(String building, String type) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (categories) {
            for (JsonObject c : categories) {
                if (!building.equals(str(c, "building_uuid"))) continue;
                if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(str(c, "type"))) continue;
                list.add(c);
            }
        }
        return list;
    }

    private List<JsonObject> contentOf(String building, String category) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (content) {
            for (JsonObject c : content.values()) {
                if (building.equals(str(c, "building_uuid")) && category.equals(str(c, "category_uuid"))) list.add(c);
            }
        }
        return list;
    }

    private JsonObject categoriesPage(Call c, boolean withContents) throws HttpError {
        requireBuilding(c.p(0));
        List<JsonObject> all = categoriesOf(c.p(0), c.q("category_type") != null ? c.q("category_type") : c.q("categoryType"));
        int offset = c.qi("offset", 0);
        int limit = c.qi("limit", all.size());
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            JsonObject cat = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", str(cat, "uuid"));
            o.addProperty("name", str(cat, "name"));
            JsonArray contents = new JsonArray();
            if (withContents) for (JsonObject item : contentOf(c.p(0), str(cat, "uuid"))) contents.add(categoryInfo(item));
            o.add("contents", contents);
            list.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("categories", list);
        JsonObject out = new JsonObject();
        out.add("data", inner);
        out.addProperty("total", all.size());
        out.addProperty("count", list.size());
        out.add("paging", paging(offset > 0 ? String.valueOf(Math.max(0, offset - limit)) : null,
            offset + limit < all.size() ? String.valueOf(offset + limit) : null));
        return out;
    }

    private JsonObject categoryInfo(JsonObject item) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"uuid", "type", "title", "subtitle", "image_url", "start_at", "rsvp_enabled"}) {
            o.add(key, item.has(key) ? item.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("active", true);
        return o;
    }

    private JsonObject homeContent(JsonObject item) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"uuid", "type", "title", "subtitle", "description", "image_url", "start_at", "end_at", "url"}) {
            o.add(key, item.has(key) ? item.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("display_calendar_icon", "EVENT_POST".equals(str(item, "type")));
        return o;
    }

    private JsonObject universalContent(JsonObject item, JsonObject user) {
        JsonObject o = item.deepCopy();
        o.remove("category_uuid");
        String type = str(item, "type");
        if ("EVENT_POST".equals(type) || "OFFER".equals(type)) {
            JsonObject details = new JsonObject();
            String uuid = str(item, "uuid");
            int count = "OFFER".equals(type) ? claims.getOrDefault(uuid, Collections.emptyList()).size()
                : attendees.getOrDefault(uuid, Collections.emptySet()).size();
            boolean mine = user != null && ("OFFER".equals(type)
                ? claims.getOrDefault(uuid, Collections.emptyList()).contains(str(user, "uuid"))
                : attendees.getOrDefault(uuid, Collections.emptySet()).contains(str(user, "uuid")));
            details.addProperty("count", count);
            details.addProperty("user_count", mine ? 1 : 0);
            details.addProperty("status", mine ? ("OFFER".equals(type) ? "Confirmed" : "Attending") : null);
            int capacity = (int) num(item, "capacity");
            details.addProperty("is_claimable", capacity == 0 || count < capacity);
            o.add("claims_details", details);
        }
        return o;
    }

    private JsonObject requireContent(String uuid, String type) throws HttpError {
        JsonObject item = content.get(uuid);
        if (item == null || !type.equals(str(item, "type"))) throw new HttpError(404, "No " + type + " " + uuid);
        return item;
    }

    private JsonObject event(JsonObject item) {
        JsonObject post = new JsonObject();
        post.addProperty("id", num(item, "id"));
        for (String key : new String[]{"uuid", "title", "subtitle", "description", "image_url", "start_at", "end_at", "rsvp_enabled", "capacity", "building_uuid"}) {
            if (item.has(key)) post.add(key, item.get(key));
        }
        Set<String> set = attendees.getOrDefault(str(item, "uuid"), Collections.emptySet());
        JsonArray list = new JsonArray();
        synchronized (set) {
            for (String s : set) list.add(s);
        }
        post.add("attendants", list);
        post.addProperty("user_count", list.size());
        JsonObject o = new JsonObject();
        o.add("data", post);
        return o;
    }

    private JsonObject offer(JsonObject item, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", num(item, "id"));
        for (String key : new String[]{"uuid", "title", "description", "image_url", "max_claims_per_user"}) {
            if (item.has(key)) data.add(key, item.get(key));
        }
        List<String> list = claims.getOrDefault(str(item, "uuid"), Collections.emptyList());
        JsonArray claimers = new JsonArray();
        synchronized (list) {
            for (String s : list) claimers.add(s);
        }
        int perUser = (int) num(item, "max_claims_per_user");
        long mine = list.stream().filter(str(user, "uuid")::equals).count();
        data.add("claimers", claimers);
        data.addProperty("num_claims", claimers.size());
        data.addProperty("claimable", true);
        data.addProperty("is_eligible", perUser == 0 || mine < perUser);
        data.addProperty("active", true);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private JsonObject company(JsonObject co) {
        JsonObject o = co.deepCopy();
        o.remove("building_uuid");
        return o;
    }

    /** A company's type: as seeded, else VENDOR for a vendor and TENANT for the others. */
    private static String companyType(JsonObject co) {
        return str(co, "type") != null ? str(co, "type").toUpperCase() : bool(co, "is_vendor") ? "VENDOR" : "TENANT";
    }

    private int capacityOf(String building) {
        // room for a quarter of the building's known users, at least one desk
        int users = 0;
        for (JsonObject u : usersByEmail.values()) if (building != null && building.equals(str(u, "default_building_uuid"))) users++;
        return Math.max(1, (users + 3) / 4);
    }

    private int approvedOn(String building, String date) {
        int n = 0;
        synchronized (officeRequests) {
            for (JsonObject r : officeRequests) {
                if (building != null && building.equals(str(r, "building_uuid")) && (date == null || date.equals(str(r, "date_requested")))
                    && num(r, "approval_status_id") == 2) n++;
            }
        }
        return n;
    }

    private JsonObject shuttleRoute(String id) throws HttpError {
        for (JsonObject r : shuttleRoutes) if (id.equals(String.valueOf(num(r, "id")))) return r.deepCopy();
        throw new HttpError(404, "No route " + id);
    }

    private JsonObject shuttlePath(String route, String id) throws HttpError {
        JsonObject r = shuttleRoute(route);
        for (JsonElement p : arr(r, "paths")) {
            JsonObject path = p.getAsJsonObject();
            // the shuttle screens name a path by its direction and route ("Outbound 1", the
            // app's outbound_id_format / inbound_id_format); the presenters by its id
            if (id.equals(String.valueOf(num(path, "id"))) || id.equals(str(path, "name") + " " + route)) {
                path.addProperty("route_id", num(r, "id"));
                return path;
            }
        }
        throw new HttpError(404, "No path " + id);
    }

    private JsonArray named(String kind, String... names) {
        JsonArray list = new JsonArray();
        int id = 1;
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("uuid", UUID.nameUUIDFromBytes((kind + id).getBytes(StandardCharsets.UTF_8)).toString());
            o.addProperty("name", name);
            o.addProperty("description", name);
            list.add(o);
            id++;
        }
        return list;
    }

    private JsonObject pageOf(Call c, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> view) {
        int limit = c.qi("limit", 15);
        int offset = c.qi("offset", 0);
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) list.add(view.apply(all.get(i)));
        JsonObject o = new JsonObject();
        o.add("data", list);
        o.addProperty("current", String.valueOf(offset));
        o.addProperty("previous", offset > 0 ? String.valueOf(Math.max(0, offset - limit)) : null);
        o.addProperty("next", offset + limit < all.size() ? String.valueOf(offset + limit) : null);
        o.addProperty("count", all.size());
        return o;
    }

    private static JsonObject paging(String previous, String next) {
        JsonObject p = new JsonObject();
        p.addProperty("previous", previous);
        p.addProperty("next", next);
        return p;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject data;
        if (name == null) {
            JsonObject o = new JsonObject();
            o.add("data", value);
            return o;
        }
        data = new JsonObject();
        data.add(name, value);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** A farm's url; a seed farm without one is this stand-in, at the address the request reached it by. */
    private static String farmUrl(JsonObject farm, Call c) {
        String url = str(farm, "url");
        return url != null ? url : "http://" + c.exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    // ------------------------------------------------------------------ helpers: json

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static long num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A time as the app parses it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC): three fraction digits. */
    private static String iso(Instant t) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t);
    }
}
