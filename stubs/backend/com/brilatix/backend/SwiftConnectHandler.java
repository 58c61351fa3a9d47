// Stand-in for the SwiftConnect-side service's API (com/ixbenia IxbeNiaAccessAPI): sign-in with a
// second factor and the Origo pass issue, in memory. POST /sessions takes the sign-in body: email and
// password give 403 with an MFA token while the account needs a code (the code is kept as the user would
// read it, mfaCode(email)); mfa_token and code give an access token (a JWT whose issuer is "core"), as do
// email and password for an account without a second factor. POST /epi/origo/{uuid}/passes, with that
// token as bearer, issues the user's pass for that Origo user. BackendStub hands every request to
// handle(exchange) first; register(server) serves these paths alone.
package com.brilatix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SwiftConnectHandler {

    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final AtomicLong ids = new AtomicLong(5000);

    /** email -> account (password, needs_mfa, client_user_id, external_user_id) */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** email -> the code of the pending second factor; mfa token -> email */
    private final Map<String, String> mfaCodes = new ConcurrentHashMap<>();
    private final Map<String, String> mfaTokens = new ConcurrentHashMap<>();
    /** access token -> email */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** client_user_id + "/" + origo uuid -> issued pass */
    private final Map<String, String> passes = new ConcurrentHashMap<>();

    public SwiftConnectHandler() {
        random.nextBytes(signingKey);
    }

    /** Serves these paths alone on the given server (anything else answers 404). */
    public static SwiftConnectHandler register(HttpServer server) {
        SwiftConnectHandler handler = new SwiftConnectHandler();
        server.createContext("/", exchange -> {
            if (!handler.handle(exchange)) {
                handler.send(exchange, 404, error(404, "Not found"));
            }
            exchange.close();
        });
        return handler;
    }

    /** Opens an account; returns its client_user_id. */
    public String addAccount(String email, String password, boolean needsMfa) {
        JsonObject account = new JsonObject();
        long id = ids.incrementAndGet();
        account.addProperty("password", password);
        account.addProperty("needs_mfa", needsMfa);
        account.addProperty("client_user_id", "scu-" + id);
        account.addProperty("external_user_id", id);
        accounts.put(email.toLowerCase(), account);
        return account.get("client_user_id").getAsString();
    }

    /**
     * An access token for a user of the tenant API (its user-token path hands it to the app); the
     * user gets an account without a second factor on first use.
     */
    public synchronized String tokenFor(String email) {
        String key = email.toLowerCase();
        if (!accounts.containsKey(key)) {
            addAccount(key, UUID.randomUUID().toString(), false);
        }
        String access = accessToken(accounts.get(key));
        accessTokens.put(access, key);
        return access;
    }

    /** The code "sent" for the pending second factor of this account. */
    public String mfaCode(String email) {
        return mfaCodes.get(email.toLowerCase());
    }

    /** The pass issued to this user for this Origo user, or null. */
    public String pass(String clientUserId, String origoUuid) {
        return passes.get(clientUserId + "/" + origoUuid);
    }

    /** Answers the exchange when its path is one of these; false leaves it to the caller. */
    public synchronized boolean handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] seg = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        if (method.equals("POST") && seg.length == 1 && seg[0].equals("sessions")) {
            return signIn(exchange);
        }
        if (method.equals("POST") && seg.length == 4 && seg[0].equals("epi") && seg[1].equals("origo") && seg[3].equals("passes")) {
            return issuePass(exchange, seg[2]);
        }
        return false;
    }

    private boolean signIn(HttpExchange exchange) throws IOException {
        JsonObject body;
        try {
            body = body(exchange);
        } catch (RuntimeException e) {
            return send(exchange, 400, error(400, "Bad request"));
        }
        String email;
        if (body.has("mfa_token")) {
            email = mfaTokens.get(body.get("mfa_token").getAsString());
            String code = body.has("code") ? body.get("code").getAsString() : null;
            if (email == null || code == null || !code.equals(mfaCodes.get(email))) {
                return send(exchange, 401, error(401, "Invalid code"));
            }
            mfaTokens.remove(body.get("mfa_token").getAsString());
            mfaCodes.remove(email);
        } else {
            email = body.has("email") ? body.get("email").getAsString().toLowerCase() : "";
            JsonObject account = accounts.get(email);
            if (account == null || !body.has("password")
                    || !account.get("password").getAsString().equals(body.get("password").getAsString())) {
                return send(exchange, 401, error(401, "Invalid email or password"));
            }
            if (account.get("needs_mfa").getAsBoolean()) {
                String mfaToken = UUID.randomUUID().toString();
                mfaTokens.put(mfaToken, email);
                mfaCodes.put(email, String.format("%06d", random.nextInt(1_000_000)));
                JsonObject required = error(403, "A verification code is required");
                required.addProperty("client_error_code", "mfa_required");
                required.addProperty("token", mfaToken);
                return send(exchange, 403, required);
            }
        }
        String access = accessToken(accounts.get(email));
        accessTokens.put(access, email);
        JsonObject login = new JsonObject();
        login.addProperty("access_token", access);
        login.addProperty("refresh_token", UUID.randomUUID().toString());
        return send(exchange, 200, login);
    }

    private boolean issuePass(HttpExchange exchange, String origoUuid) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        String email = token == null ? null : accessTokens.get(token);
        if (email == null) {
            return send(exchange, 401, error(401, "Unauthorized"));
        }
        String clientUserId = accounts.get(email).get("client_user_id").getAsString();
        String pass = passes.computeIfAbsent(clientUserId + "/" + origoUuid,
                k -> "PASS-" + origoUuid + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", pass);
        return send(exchange, 201, answer);
    }

    private String accessToken(JsonObject account) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "core");
        claims.addProperty("client_user_id", account.get("client_user_id").getAsString());
        claims.addProperty("external_user_id", account.get("external_user_id").getAsLong());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        claims.addProperty("jti", UUID.randomUUID().toString());
        String unsigned = b64(gson.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + b64(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return unsigned + "." + b64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement parsed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return parsed.getAsJsonObject();
        }
    }

    private boolean send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
        return true;
    }
}
