// Stand-in for the app backend's order-ahead and mini-app proxy endpoints; the office
// proxy's paths are the backend's own office-request paths (BackendStub). Everything is kept in
// memory and computed from the requests: vendors by order type in pages of two, the user's
// delivery addresses, the open order of each vendor and its items, the provider sign-in that
// unlocks a vendor. BackendStub hands every request to handle(exchange) first;
// register(server) serves these paths alone.
package com.brilatix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class OrderingProxyHandler {

    private static final int PAGE_SIZE = 2;
    private static final String VENDORS = "/api/order-ahead/v1/vendors";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AtomicLong ids = new AtomicLong(100);

    /** vendor uuid -> vendor json */
    private final Map<String, JsonObject> vendors = new LinkedHashMap<>();
    /** vendor uuid -> order types it accepts */
    private final Map<String, List<String>> orderTypes = new LinkedHashMap<>();
    /** vendor uuid -> its menu categories (with their items) */
    private final Map<String, JsonArray> menus = new LinkedHashMap<>();
    /** vendors that need the provider sign-in first, and those signed in */
    private final List<String> needsProviderAuth = new ArrayList<>();
    private final List<String> providerSignedIn = new ArrayList<>();
    /** vendor uuid -> open order */
    private final Map<String, JsonObject> openOrders = new LinkedHashMap<>();
    /** owner uuid -> saved addresses */
    private final Map<String, JsonArray> addresses = new LinkedHashMap<>();

    public OrderingProxyHandler() {
        addVendor("vnd-cafe-0001", "North Cafe", "GBP", false, "pickup", "delivery");
        addVendor("vnd-deli-0002", "Corner Deli", "GBP", false, "pickup");
        addVendor("vnd-bake-0003", "Bakery Bar", "GBP", false, "pickup", "in_person");
        addVendor("vnd-soup-0004", "Soup Stop", "GBP", false, "delivery");
        addVendor("vnd-sush-0005", "Sushi Go", "GBP", true, "in_person");
    }

    /** Serves these paths alone on the given server (anything else answers 404). */
    public static OrderingProxyHandler register(HttpServer server) {
        OrderingProxyHandler handler = new OrderingProxyHandler();
        server.createContext("/", exchange -> {
            if (!handler.handle(exchange)) {
                handler.send(exchange, 404, error("NOT_FOUND"));
            }
        });
        return handler;
    }

    /** Answers the exchange when its path is one of these; false leaves it to the caller. */
    public synchronized boolean handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        try {
            if (path.startsWith(VENDORS)) {
                return vendorPaths(exchange, method, path.substring(VENDORS.length()), query);
            }
            if (method.equals("GET") && path.equals("/api/metadata/countries")) {
                return send(exchange, 200, countries());
            }
            if (seg.length == 4 && seg[0].equals("api") && seg[1].equals("users") && seg[3].equals("addresses") && method.equals("GET")) {
                JsonArray list = addresses.get(seg[2]);
                return send(exchange, 200, list == null ? new JsonArray() : list);
            }
            if (method.equals("POST") && path.equals("/api/addresses")) {
                JsonObject address = body(exchange).getAsJsonObject();
                address.addProperty("id", ids.incrementAndGet());
                address.addProperty("uuid", UUID.randomUUID().toString());
                String owner = str(address, "owner_id");
                addresses.computeIfAbsent(owner == null ? "" : owner, k -> new JsonArray()).add(address);
                return send(exchange, 201, address);
            }
            if (seg.length == 6 && path.startsWith("/api/verticals/ORDER_AHEAD/COMPANY/") && seg[5].equals("ui-metadata")) {
                return uiMetadata(exchange, seg[4]);
            }
            if (method.equals("GET") && path.equals("/order-ahead/provider-sign-in")) {
                // The provider's sign-in page: signing in unlocks the vendor and goes back to the app.
                String vendor = query.get("vendor");
                if (vendor != null && !providerSignedIn.contains(vendor)) {
                    providerSignedIn.add(vendor);
                }
                exchange.getResponseHeaders().add("Location", query.getOrDefault("redirect", "/order-ahead/auth-success"));
                return send(exchange, 302, new JsonObject());
            }
            if (method.equals("GET") && path.equals("/order-ahead/auth-success")) {
                JsonObject done = new JsonObject();
                done.addProperty("signed_in", true);
                return send(exchange, 200, done);
            }
            if (method.equals("POST") && seg.length == 2 && query.containsKey("hqo-trace-id")) {
                return miniAppProxy(exchange, seg[0], seg[1], query.get("hqo-trace-id"));
            }
            return false;
        } catch (RuntimeException e) {
            return send(exchange, 400, error("BAD_REQUEST"));
        }
    }

    // ---- order-ahead ----

    private boolean vendorPaths(HttpExchange exchange, String method, String rest, Map<String, String> query) throws IOException {
        String[] seg = rest.replaceAll("^/+|/+$", "").split("/");
        if (rest.isEmpty() || rest.equals("/")) {
            return method.equals("GET") && send(exchange, 200, vendorPage(query.get("order_type"), query.get("page")));
        }
        String vendorUuid = seg[0];
        JsonObject vendor = vendors.get(vendorUuid);
        if (vendor == null) {
            return send(exchange, 404, error("VENDOR_NOT_FOUND"));
        }
        if (seg.length == 2 && seg[1].equals("provider-auth") && method.equals("POST")) {
            JsonObject request = body(exchange).getAsJsonObject();
            String redirect = str(request, "redirect_url");
            JsonObject url = new JsonObject();
            url.addProperty("url", origin(exchange) + "/order-ahead/provider-sign-in?vendor=" + vendorUuid
                    + (redirect == null ? "" : "&redirect=" + redirect));
            return send(exchange, 200, url);
        }
        if (needsProviderAuth.contains(vendorUuid) && !providerSignedIn.contains(vendorUuid)) {
            JsonObject body = new JsonObject();
            body.add("data", error("EXTERNAL_AUTH_TOKEN_NOT_FOUND").get("data"));
            return send(exchange, 403, body);
        }
        if (seg.length == 1 && method.equals("GET")) {
            return send(exchange, 200, data(vendor));
        }
        if (seg.length == 2 && seg[1].equals("check-in")) {
            JsonObject order = openOrder(vendorUuid);
            JsonObject id = new JsonObject();
            id.addProperty("order_id", str(order, "order_id"));
            return send(exchange, 200, data(id));
        }
        if (seg.length >= 3 && seg[1].equals("orders")) {
            JsonObject order = openOrders.get(vendorUuid);
            if (order == null || !seg[2].equals(str(order, "order_id"))) {
                return send(exchange, 404, error("ORDER_NOT_FOUND"));
            }
            if (seg.length == 4 && seg[3].equals("items") && method.equals("POST")) {
                addToOrder(order, body(exchange).getAsJsonObject(), vendorUuid);
            }
            return send(exchange, 200, data(order));
        }
        if (seg.length >= 4 && seg[1].equals("menus") && seg[3].equals("categories")) {
            if (!seg[2].equals(menuId(vendorUuid))) {
                return send(exchange, 404, error("MENU_NOT_FOUND"));
            }
            JsonArray categories = menus.get(vendorUuid);
            if (seg.length == 4) {
                JsonObject payload = new JsonObject();
                payload.add("categories", categories);
                payload.addProperty("checksum", Integer.toHexString(categories.toString().hashCode()));
                return send(exchange, 200, data(payload));
            }
            JsonObject category = find(categories, "id", seg[4]);
            if (category == null) {
                return send(exchange, 404, error("CATEGORY_NOT_FOUND"));
            }
            if (seg.length == 5) {
                JsonObject payload = new JsonObject();
                payload.add("category", category);
                payload.addProperty("checksum", Integer.toHexString(category.toString().hashCode()));
                return send(exchange, 200, data(payload));
            }
            JsonObject item = seg.length == 7 && seg[5].equals("items") ? find(category.getAsJsonArray("items"), "id", seg[6]) : null;
            if (item == null) {
                return send(exchange, 404, error("ITEM_NOT_FOUND"));
            }
            JsonObject payload = new JsonObject();
            payload.add("item", item);
            payload.addProperty("checksum", Integer.toHexString(item.toString().hashCode()));
            return send(exchange, 200, data(payload));
        }
        return false;
    }

    private JsonObject vendorPage(String orderType, String pageParam) {
        List<JsonObject> matching = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : vendors.entrySet()) {
            if (orderType == null || orderTypes.get(e.getKey()).contains(orderType)) {
                matching.add(company(e.getValue()));
            }
        }
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        int from = Math.min((page - 1) * PAGE_SIZE, matching.size());
        int to = Math.min(from + PAGE_SIZE, matching.size());
        JsonArray data = new JsonArray();
        matching.subList(from, to).forEach(data::add);
        JsonObject paging = new JsonObject();
        // The app appends "&order_type=..." to "api/" + next, so next carries its own query.
        paging.addProperty("previous", page > 1 ? "order-ahead/v1/vendors?page=" + (page - 1) : null);
        paging.addProperty("next", to < matching.size() ? "order-ahead/v1/vendors?page=" + (page + 1) : null);
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.addProperty("total", matching.size());
        response.addProperty("count", data.size());
        response.add("paging", paging);
        return response;
    }

    private boolean uiMetadata(HttpExchange exchange, String vendorUuid) throws IOException {
        if (!vendors.containsKey(vendorUuid)) {
            return send(exchange, 404, error("VENDOR_NOT_FOUND"));
        }
        JsonObject ui = new JsonObject();
        ui.addProperty("helix_auth_link", "api/order-ahead/v1/vendors/" + vendorUuid + "/provider-auth");
        ui.addProperty("success_auth_url", origin(exchange) + "/order-ahead/auth-success");
        ui.addProperty("timeout", 300);
        JsonObject response = new JsonObject();
        response.addProperty("enabled", needsProviderAuth.contains(vendorUuid) ? 1 : 0);
        response.addProperty("app_name", str(vendors.get(vendorUuid).getAsJsonObject("display_info"), "title"));
        response.addProperty("app_key", vendorUuid);
        response.add("ui_metadata", ui);
        return send(exchange, 200, response);
    }

    private JsonObject openOrder(String vendorUuid) {
        return openOrders.computeIfAbsent(vendorUuid, v -> {
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "ord-" + ids.incrementAndGet());
            order.addProperty("type", orderTypes.get(v).get(0));
            order.addProperty("status", "OPEN");
            order.addProperty("count", 0);
            order.add("vendor", vendors.get(v));
            order.add("items", new JsonArray());
            order.add("total_summary", summary(str(vendors.get(v), "currency"), 0));
            return order;
        });
    }

    private void addToOrder(JsonObject order, JsonObject body, String vendorUuid) {
        JsonObject menuItem = null;
        for (JsonElement category : menus.get(vendorUuid)) {
            JsonObject found = find(category.getAsJsonObject().getAsJsonArray("items"), "id", str(body, "id"));
            if (found != null) {
                menuItem = found;
            }
        }
        if (menuItem == null) {
            throw new IllegalArgumentException("no such item");
        }
        int quantity = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 1;
        int price = menuItem.get("price").getAsInt();
        int addonsPrice = 0;
        if (body.has("addons") && body.get("addons").isJsonArray()) {
            for (JsonElement addon : body.getAsJsonArray("addons")) {
                JsonObject a = addon.getAsJsonObject();
                if (a.has("price") && !a.get("price").isJsonNull()) {
                    int q = a.has("quantity") && !a.get("quantity").isJsonNull() ? a.get("quantity").getAsInt() : 1;
                    addonsPrice += a.get("price").getAsInt() * q;
                }
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", Long.parseLong(str(menuItem, "id").replaceAll("\\D", "")));
        line.addProperty("order_item_id", ids.incrementAndGet());
        line.add("display_info", menuItem.get("display_info"));
        line.addProperty("status", "ADDED");
        line.addProperty("price", (price + addonsPrice) * quantity);
        line.addProperty("quantity", quantity);
        line.add("addons", body.has("addons") ? body.get("addons") : new JsonArray());
        JsonArray items = order.getAsJsonArray("items");
        items.add(line);
        int subtotal = 0;
        for (JsonElement i : items) {
            subtotal += i.getAsJsonObject().get("price").getAsInt();
        }
        order.addProperty("count", items.size());
        order.add("total_summary", summary(str(vendors.get(vendorUuid), "currency"), subtotal));
    }

    private static JsonObject summary(String currency, int subtotal) {
        JsonObject summary = new JsonObject();
        summary.addProperty("currency_type", currency);
        summary.addProperty("subtotal", subtotal);
        summary.addProperty("prediscount_subtotal", subtotal);
        summary.addProperty("total", subtotal);
        return summary;
    }

    private void addVendor(String uuid, String name, String currency, boolean providerAuth, String... types) {
        long companyId = ids.incrementAndGet();
        JsonObject display = new JsonObject();
        display.addProperty("title", name);
        display.addProperty("description_1", name + " menu");
        JsonObject vendor = new JsonObject();
        JsonArray menuIds = new JsonArray();
        menuIds.add(menuId(uuid));
        vendor.add("menu_ids", menuIds);
        vendor.addProperty("company_id", companyId);
        vendor.addProperty("company_uuid", uuid);
        vendor.addProperty("address", "1 North Street");
        vendor.addProperty("tagline", "Fresh every day");
        vendor.add("display_info", display);
        vendor.addProperty("timezone", "Europe/London");
        vendor.addProperty("is_open", true);
        JsonArray accepted = new JsonArray();
        for (String t : types) {
            accepted.add(t);
        }
        vendor.add("accepted_order_types", accepted);
        vendor.addProperty("currency", currency);
        vendor.addProperty("pickup_enabled", List.of(types).contains("pickup"));
        vendor.addProperty("delivery_enabled", List.of(types).contains("delivery"));
        vendor.add("hours_of_operation", new JsonArray());
        vendors.put(uuid, vendor);
        orderTypes.put(uuid, List.of(types));
        if (providerAuth) {
            needsProviderAuth.add(uuid);
        }
        JsonArray categories = new JsonArray();
        String[][] names = {{"Breakfast", "Porridge", "Croissant"}, {"Drinks", "Flat white", "Orange juice"}};
        for (int c = 0; c < names.length; c++) {
            JsonObject category = new JsonObject();
            String categoryId = "cat-" + (c + 1);
            category.addProperty("id", categoryId);
            category.addProperty("display_order", c + 1);
            JsonObject cdisplay = new JsonObject();
            cdisplay.addProperty("title", names[c][0]);
            category.add("display_info", cdisplay);
            category.addProperty("status", "ACTIVE");
            JsonArray items = new JsonArray();
            for (int i = 1; i < names[c].length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", "itm-" + (c + 1) + i);
                JsonArray parents = new JsonArray();
                parents.add(categoryId);
                item.add("parent_ids", parents);
                item.addProperty("display_order", i);
                JsonObject idisplay = new JsonObject();
                idisplay.addProperty("title", names[c][i]);
                idisplay.addProperty("description_1", names[c][i] + " from " + name);
                item.add("display_info", idisplay);
                item.addProperty("status", "ACTIVE");
                item.addProperty("price", 250 + 100 * i + 50 * c);
                item.add("addon_groups", new JsonArray());
                items.add(item);
            }
            category.add("items", items);
            categories.add(category);
        }
        menus.put(uuid, categories);
    }

    private static String menuId(String vendorUuid) {
        return "menu-" + vendorUuid;
    }

    private static JsonObject company(JsonObject vendor) {
        JsonObject company = new JsonObject();
        company.addProperty("id", vendor.get("company_id").getAsLong());
        company.addProperty("uuid", str(vendor, "company_uuid"));
        company.addProperty("name", str(vendor.getAsJsonObject("display_info"), "title"));
        company.addProperty("tagline", str(vendor, "tagline"));
        company.addProperty("is_vendor", true);
        company.addProperty("is_ordering_enabled", true);
        company.add("pickup_enabled", vendor.get("pickup_enabled"));
        company.add("delivery_enabled", vendor.get("delivery_enabled"));
        company.addProperty("formatted_address", str(vendor, "address"));
        return company;
    }

    private static JsonArray countries() {
        String[][] list = {{"United Kingdom", "GB", "GBP"}, {"United States", "US", "USD"}, {"Germany", "DE", "EUR"}, {"Canada", "CA", "CAD"}};
        JsonArray countries = new JsonArray();
        for (int i = 0; i < list.length; i++) {
            JsonObject country = new JsonObject();
            country.addProperty("id", i + 1);
            country.addProperty("name", list[i][0]);
            country.addProperty("code", list[i][1]);
            country.addProperty("currency_type", list[i][2]);
            countries.add(country);
        }
        return countries;
    }

    // ---- mini-app proxy ----

    private boolean miniAppProxy(HttpExchange exchange, String version, String miniApp, String traceId) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("hqo-authorization");
        if (token == null || token.isBlank()) {
            exchange.getResponseHeaders().add("HqO-Operation-Status", "1");
            return send(exchange, 401, error("UNAUTHORIZED"));
        }
        JsonObject request = body(exchange).getAsJsonObject();
        JsonObject command = request.getAsJsonObject("command");
        JsonObject answer = new JsonObject();
        answer.addProperty("miniapp", miniApp);
        answer.addProperty("version", version);
        answer.addProperty("trace_id", traceId);
        answer.addProperty("transaction", str(request, "transaction"));
        answer.addProperty("verb", str(command, "verb"));
        answer.addProperty("url", str(command, "base_url") + str(command, "rurl"));
        answer.add("params", command.get("params"));
        answer.addProperty("authorized", true);
        exchange.getResponseHeaders().add("HqO-Operation-Status", "0");
        return send(exchange, 200, answer);
    }

    // ---- helpers ----

    private boolean send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    private static JsonObject data(JsonElement payload) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", payload);
        return wrapper;
    }

    private static JsonObject error(String code) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        return wrapper;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
