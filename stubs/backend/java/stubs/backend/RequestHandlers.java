// Stand-in REST backend: stock item requests (buy / hold / memo ...), their messages and the unread counter.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stubs.backend.Store.owns;
import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/**
 * Requests answer in the data.StockItemResponse shape ({"data": {"stock_item_request": StockRequest.StockItem}}),
 * lists in data.StockRequest, messages in data.StockItemMessage(List). A request is unread for its buyer while it
 * holds a message from the supplier side that the buyer has not read.
 */
final class RequestHandlers {
    private static final Set<String> STATUSES = Set.of("pending", "accepted", "declined", "rejected", "cancelled", "expired", "completed",
            "withdraw", "decline");
    /** Statuses only the supplier sets; the buyer's app asks the supplier through the request. */
    private static final Set<String> SUPPLIER_STATUSES = Set.of("accepted", "decline", "declined", "rejected");
    private static final String[] OFFER_FIELDS = {"comments", "offer_price_per_carat", "offer_total_sales_price",
            "offer_discount_percent", "hold_hours", "payment_type", "pay_within", "offer_size"};

    private RequestHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("POST", "stock_item_requests", false, c -> create(c, s));
        b.route("GET", "stock_item_requests", false, c -> list(c, s));
        b.route("GET", "stock_item_requests/unread_requests", false, c ->
                obj("data", obj("count", Store.filter(mine(c, s), r -> !r.get("read").getAsBoolean()).size())));
        b.route("GET", "stock_item_requests/can_request_again", false, c -> canRequestAgain(c, s));
        b.route("GET", "stock_item_requests/{id}", false, c -> {
            JsonObject r = request(c, s);
            JsonObject answer = answer(c, s, r, null);
            if (c.boolParam("send_children_data")) {
                JsonArray out = new JsonArray();
                children(s, r).forEach(child -> out.add(requestJson(c, s, child)));
                answer.getAsJsonObject("data").getAsJsonObject("stock_item_request").add("children", out);
            }
            return answer;
        });
        b.route("PATCH", "stock_item_requests/{id}/update_read", false, c -> {
            JsonObject r = request(c, s);
            markRead(s, r);
            return answer(c, s, r, null);
        });
        b.route("PATCH", "stock_item_requests/{id}/update_show_rating", false, c -> {
            JsonObject r = request(c, s);
            r.addProperty("show_rating_popup", false);
            return answer(c, s, r, null);
        });
        b.route("PATCH", "stock_item_requests/{id}", false, c -> modify(c, s));
        b.route("GET", "stock_item_requests/{id}/children", false, c -> {
            JsonArray out = new JsonArray();
            children(s, request(c, s)).forEach(child -> out.add(requestJson(c, s, child)));
            return obj("data", obj("children", out));
        });
        b.route("GET", "stock_item_requests/{id}/can_accept_request", false, c -> {
            JsonObject r = request(c, s);
            boolean quote = str(r, "request_type").contains("quote");
            String notice = !"pending".equals(str(r, "status")) ? "This request is no longer pending."
                    : quote ? null : "Only the supplier can accept this request.";
            return obj("data", obj("can_accept_request", notice == null, "notice", notice));
        });
        b.route("POST", "bulk_checkout", false, c -> bulkCheckout(c, s));
        b.route("GET", "users/user_search", false, c -> recipients(c, s));
        // data.CheckStockAvailablityResponse: each asked stock number (the app's stock_num, e.g. "S1001") with
        // "Available" when the stock holds it, otherwise "Not Available".
        b.route("POST", "check_stock_availablity", false, c -> {
            JsonArray out = new JsonArray();
            for (String num : c.params("stock_num[]")) {
                boolean held = s.stock.values().stream().anyMatch(item -> num.equalsIgnoreCase(str(item, "stock_num")));
                out.add(obj("StoneNo", num, "Status", held ? "Available" : "Not Available"));
            }
            return obj("status", "success", "stock_availablity", out);
        });
        b.route("PUT", "update_bulk_request", false, c -> bulkModify(c, s));
        b.route("POST", "stock_item_requests/{id}/stock_item_request_ratings", false, c -> {
            JsonObject r = request(c, s);
            int stars = c.intParam("stock_item_request_rating[star_rating]", 0);
            if (stars < 1 || stars > 5) throw new StubBackend.Refusal("Rate from 1 to 5 stars.");
            r.add("rating", obj("star_rating", stars, "comments", c.param("stock_item_request_rating[comments]")));
            return answer(c, s, r, "Thank you for your rating.");
        });
        b.route("GET", "stock_item_requests/{id}/stock_item_request_messages", false, c -> {
            JsonObject r = request(c, s);
            JsonArray out = new JsonArray();
            Store.filter(s.messages, m -> m.get("stock_item_request_id").getAsInt() == r.get("id").getAsInt()).stream()
                    .sorted(Comparator.comparing((JsonObject m) -> str(m, "created_at")).reversed())
                    .forEach(m -> out.add(messageJson(m)));
            markRead(s, r);
            return obj("data", obj("stock_item_request_messages", out, "title", str(requestJson(c, s, r), "subject")));
        });
        b.route("POST", "stock_item_requests/{id}/stock_item_request_messages", false, c -> {
            JsonObject r = request(c, s);
            String text = c.param("message", "").trim();
            if (text.isEmpty()) throw new StubBackend.Refusal("Write a message first.");
            return obj("data", obj("stock_item_request_message", messageJson(s.addMessage(r, c.userId(), text, false))));
        });
        b.route("GET", "stock_item_requests/{id}/stock_item_request_messages/{message_id}", false, c -> {
            JsonObject r = request(c, s);
            int messageId = c.pathInt("message_id");
            JsonObject m = s.messages.stream().filter(x -> x.get("id").getAsInt() == messageId
                    && x.get("stock_item_request_id").getAsInt() == r.get("id").getAsInt()).findFirst()
                    .orElseThrow(() -> new StubBackend.Refusal(404, "Message not found."));
            return obj("data", obj("stock_item_request_message", messageJson(m)));
        });
    }

    /** POST stock_item_requests with a data.StockItemRequest body. */
    private static Object create(StubBackend.Call c, Store s) {
        String type = c.param("request_type", "");
        // A question to the supplier ("diamond_ask", "jewelry_ask"...): guests may ask too, giving their contact.
        boolean ask = type.endsWith("_ask");
        if (!ask) c.requireRegistered("send requests");
        JsonObject item = s.stockItem(c.intParam("stock_item_id", 0));
        if (item == null) throw new StubBackend.Refusal("This item is no longer available.");
        if (type.isEmpty()) throw new StubBackend.Refusal("Choose what to request.");
        if (ask && c.param("comments", "").isBlank()) throw new StubBackend.Refusal("Write your question first.");
        if (pending(c, s, item.get("id").getAsInt(), type) != null) {
            throw new StubBackend.Refusal(pendingMessage(type));
        }
        String now = Store.iso(System.currentTimeMillis());
        JsonObject r = obj("id", s.nextId("request", 601), "user_id", c.userId(), "stock_item_id", item.get("id"), "request_type", type,
                "status", "pending", "read", true, "created_at", now, "updated_at", now,
                "price_mode", c.intParam("price_mode", 1), "quantity", Math.max(1, c.intParam("quantity", 1)));
        for (String f : OFFER_FIELDS) {
            if (c.param(f) != null) r.addProperty(f, c.param(f));
        }
        for (String f : new String[]{"name", "email", "phone"}) {
            if (c.param(f) != null) r.addProperty(f, c.param(f));
        }
        s.requests.add(r);
        if (!str(r, "comments").isEmpty()) s.addMessage(r, c.userId(), str(r, "comments"), true);
        return answer(c, s, r, "Your " + kindOf(type) + " request was sent to " + str(item, "vendor_name") + ".");
    }

    /**
     * POST bulk_checkout with {"bulk_request": data.BulkStockItemRequest}: one parent request with a child request per
     * item; the items leave the request list (cart lines of type "request").
     */
    private static Object bulkCheckout(StubBackend.Call c, Store s) {
        c.requireRegistered("send requests");
        JsonObject bulk = bulkBody(c);
        String type = str(bulk, "request_type");
        if (type.isEmpty()) throw new StubBackend.Refusal("Choose what to request.");
        // The jewelry builder sends the bare kind ("buy") and the stock_item_type of the request and of each line: the
        // requests are named by both (bulk_buy_jewelry, its lines buy_jewelry, buy_diamond...), as the app reads them.
        String bare = type.contains("_") ? null : type;
        if (bare != null) type = "bulk_" + bare + "_" + Store.kind(str(bulk, "stock_item_type"));
        JsonArray lines = bulk.has("stock_item_request") ? bulk.getAsJsonArray("stock_item_request") : new JsonArray();
        if (lines.isEmpty()) throw new StubBackend.Refusal("Choose at least one item.");
        String now = Store.iso(System.currentTimeMillis());
        JsonObject parent = obj("id", s.nextId("request", 601), "user_id", c.userId(), "request_type", type, "parent_id", 0,
                "status", "pending", "read", true, "created_at", now, "updated_at", now, "price_mode", c.intParam("bulk_request[price_mode]", 1));
        for (String f : OFFER_FIELDS) {
            if (bulk.has(f) && !bulk.get(f).isJsonNull()) parent.addProperty(f, str(bulk, f));
        }
        // A ring built in the jewelry builder: its configuration and personalisation stay with the request.
        if (bulk.has("additional_attributes")) parent.add("additional_attributes", bulk.get("additional_attributes"));
        List<JsonObject> created = new java.util.ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            JsonObject item = s.stockItem(line.has("stock_item_id") ? line.get("stock_item_id").getAsInt() : 0);
            if (item == null) throw new StubBackend.Refusal("An item of this request is no longer available.");
            JsonObject child = obj("id", s.nextId("request", 601), "user_id", c.userId(), "stock_item_id", item.get("id"),
                    "request_type", bare != null ? bare + "_" + Store.kind(str(line, "stock_item_type")) : type.replaceFirst("^bulk_", ""), "parent_id", parent.get("id"), "status", "pending", "read", true,
                    "created_at", now, "updated_at", now, "price_mode", parent.get("price_mode"), "quantity", Math.max(1, line.has("quantity") ? line.get("quantity").getAsInt() : 1));
            for (String f : OFFER_FIELDS) {
                if (line.has(f) && !line.get(f).isJsonNull()) child.addProperty(f, str(line, f));
            }
            created.add(child);
        }
        parent.addProperty("stock_item_id", created.get(0).get("stock_item_id").getAsInt());
        s.requests.add(parent);
        s.requests.addAll(created);
        for (JsonObject child : created) {
            s.cart.removeIf(l -> owns(l, c.userId()) && "request".equals(str(l, "cart_type"))
                    && l.get("stock_item_id").getAsInt() == child.get("stock_item_id").getAsInt());
        }
        if (!str(parent, "comments").isEmpty()) s.addMessage(parent, c.userId(), str(parent, "comments"), true);
        return answer(c, s, parent, "Your " + kindOf(type) + " request for " + created.size() + " items was sent.");
    }

    /** PUT update_bulk_request with {"bulk_request": data.BulkStockItemModifyRequest}: a changed offer, pending again. */
    private static Object bulkModify(StubBackend.Call c, Store s) {
        JsonObject bulk = bulkBody(c);
        int id = bulk.has("stock_item_request_id") ? bulk.get("stock_item_request_id").getAsInt() : 0;
        JsonObject parent = s.requests.stream().filter(r -> owns(r, c.userId()) && r.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal(404, "Request not found."));
        if (!"pending".equals(str(parent, "status"))) throw new StubBackend.Refusal("Only a pending request can be changed.");
        for (String f : OFFER_FIELDS) {
            if (bulk.has(f) && !bulk.get(f).isJsonNull()) parent.addProperty(f, str(bulk, f));
        }
        JsonArray lines = bulk.has("stock_item_request") ? bulk.getAsJsonArray("stock_item_request") : new JsonArray();
        for (JsonObject child : children(s, parent)) {
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                if (line.has("stock_item_request_id") && line.get("stock_item_request_id").getAsInt() == child.get("id").getAsInt()) {
                    for (String f : OFFER_FIELDS) {
                        if (line.has(f) && !line.get(f).isJsonNull()) child.addProperty(f, str(line, f));
                    }
                }
            }
        }
        parent.addProperty("updated_at", Store.iso(System.currentTimeMillis()));
        return answer(c, s, parent, "Your request was updated.");
    }

    /**
     * GET users/user_search?q= (e-mail) or ?name=: data.BuyerEmail, the registered users and suppliers whose e-mail
     * or name contains the text, as quote recipients.
     */
    private static Object recipients(StubBackend.Call c, Store s) {
        String text = c.param("q", c.param("name", "")).trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray body = new JsonArray();
        for (JsonObject u : s.users.values()) {
            if (u.has("public_login") && u.get("public_login").getAsBoolean() || u.get("id").getAsInt() == c.userId()) continue;
            addRecipient(body, text, "user-" + str(u, "id"), str(u, "name"), str(u, "email"), str(u, "company"));
        }
        for (JsonObject sup : s.suppliers.values()) {
            addRecipient(body, text, "supplier-" + str(sup, "id"), str(sup, "contact_person"), str(sup, "email"), str(sup, "company_name"));
        }
        return obj("response", obj("header", obj("message", body.size() + " found"), "body", body));
    }

    private static void addRecipient(JsonArray body, String text, String id, String name, String email, String company) {
        if (!text.isEmpty() && !name.toLowerCase(java.util.Locale.ROOT).contains(text) && !email.toLowerCase(java.util.Locale.ROOT).contains(text)) return;
        body.add(obj("value", email, "description", company, "name", name, "email", email, "recipient_id", id));
    }

    private static JsonObject bulkBody(StubBackend.Call c) {
        if (c.body() == null || !c.body().isJsonObject() || !c.body().getAsJsonObject().has("bulk_request")) {
            throw new StubBackend.Refusal(400, "The body needs a bulk_request.");
        }
        return c.body().getAsJsonObject().getAsJsonObject("bulk_request");
    }

    static List<JsonObject> children(Store s, JsonObject parent) {
        int id = parent.get("id").getAsInt();
        return Store.filter(s.requests, r -> r.has("parent_id") && r.get("parent_id").getAsInt() == id);
    }

    /** "buy_diamond", "bulk_hold_gemstone", "diamond_memo", "bulk_quote_jewelry", "diamond_ask" → buy, hold, memo, quote, ask. */
    static String kindOf(String requestType) {
        for (String k : new String[]{"buy", "hold", "memo", "quote", "ask"}) {
            if (requestType.contains(k)) return k;
        }
        return requestType;
    }

    /** PATCH with data.StockItemRequestStatus (status) or data.StockItemRequest (a changed offer, pending again). */
    private static Object modify(StubBackend.Call c, Store s) {
        JsonObject r = request(c, s);
        String status = c.param("status");
        if (status != null) {
            if (!STATUSES.contains(status)) throw new StubBackend.Refusal("Unknown status " + status + ".");
            if (SUPPLIER_STATUSES.contains(status)) throw new StubBackend.Refusal("Only the supplier can accept or decline this request.");
            if (!"pending".equals(str(r, "status")) && !"accepted".equals(str(r, "status"))) {
                throw new StubBackend.Refusal("This request is already closed.");
            }
            List<String> ids = c.params("stock_item_request_ids[]");
            List<JsonObject> children = children(s, r);
            for (JsonObject child : children) {
                if (ids.isEmpty() || ids.contains(str(child, "id")) || ids.contains(str(r, "id"))) child.addProperty("status", status);
            }
            if (children.isEmpty() || children.stream().allMatch(child -> status.equals(str(child, "status")))) {
                r.addProperty("status", status);
            }
        } else {
            if (!"pending".equals(str(r, "status"))) throw new StubBackend.Refusal("Only a pending request can be changed.");
            for (String f : OFFER_FIELDS) {
                if (c.param(f) != null) r.addProperty(f, c.param(f));
            }
        }
        r.addProperty("updated_at", Store.iso(System.currentTimeMillis()));
        return answer(c, s, r, "Your request was updated.");
    }

    private static Object list(StubBackend.Call c, Store s) {
        List<JsonObject> rows = mine(c, s);
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "updated_at")).reversed());
        int perPage = Math.max(1, c.intParam("stock_item_request[per_page]", 100));
        int page = Math.max(1, c.intParam("stock_item_request[page]", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) out.add(requestJson(c, s, rows.get(i)));
        return obj("data", obj("stock_item_requests", out));
    }

    /** The user's requests of the stock_item_request[stock_item_type] given, or of every type when unified=true. */
    private static List<JsonObject> mine(StubBackend.Call c, Store s) {
        String kind = c.boolParam("unified") ? "" : Store.kind(c.param("stock_item_request[stock_item_type]", ""));
        return Store.filter(s.requests, r -> owns(r, c.userId()) && (!r.has("parent_id") || r.get("parent_id").getAsInt() == 0)
                && (kind.isEmpty() || kind.equals(str(s.stockItem(r.get("stock_item_id").getAsInt()), "type"))));
    }

    /** data.CanRequestAgainResult: refused while a pending request of that type for the item exists. */
    private static Object canRequestAgain(StubBackend.Call c, Store s) {
        String type = c.param("stock_item_request[request_type]", "");
        JsonObject open = pending(c, s, c.intParam("stock_item_request[stock_item_id]", 0), type);
        if (open == null) return obj("data", obj("can_request_again", true));
        return obj("message", pendingMessage(type),
                "data", obj("can_request_again", false, "stock_item_request", requestJson(c, s, open)));
    }

    /** The refusal of a second pending request, naming its kind ("buy" for buy_diamond). */
    private static String pendingMessage(String type) {
        return "You already have a pending " + type.replaceFirst("_.*", "") + " request for this item.";
    }

    private static JsonObject pending(StubBackend.Call c, Store s, int itemId, String type) {
        return s.requests.stream().filter(r -> owns(r, c.userId()) && r.get("stock_item_id").getAsInt() == itemId
                && type.equals(str(r, "request_type")) && "pending".equals(str(r, "status"))).findFirst().orElse(null);
    }

    private static JsonObject request(StubBackend.Call c, Store s) {
        int id = c.pathInt("id");
        return s.requests.stream().filter(r -> owns(r, c.userId()) && r.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal(404, "Request not found."));
    }

    private static void markRead(Store s, JsonObject r) {
        r.addProperty("read", true);
        s.messages.forEach(m -> {
            if (m.get("stock_item_request_id").getAsInt() == r.get("id").getAsInt()) m.addProperty("unread", false);
        });
    }

    private static JsonObject answer(StubBackend.Call c, Store s, JsonObject r, String message) {
        return obj("data", obj("stock_item_request", requestJson(c, s, r), "error_code", 0), "message", message);
    }

    /** A request as data.StockRequest.StockItem, seen by its buyer. */
    static JsonObject requestJson(StubBackend.Call c, Store s, JsonObject r) {
        JsonObject out = r.deepCopy();
        out.remove("user_id");
        JsonObject item = s.itemFor(s.stockItem(r.get("stock_item_id").getAsInt()), c.userId(), c.baseUrl);
        String kind = str(item, "type");
        JsonObject supplier = s.suppliers.get(Integer.parseInt(str(item, "vendor_id")));
        JsonObject buyer = s.users.get(r.get("user_id").getAsInt());
        long unread = s.messages.stream().filter(m -> m.get("stock_item_request_id").getAsInt() == r.get("id").getAsInt()
                && m.get("unread").getAsBoolean()).count();
        String kindName = kindOf(str(r, "request_type"));
        String title = Character.toUpperCase(kindName.charAt(0)) + kindName.substring(1) + " request";
        out.addProperty("subject", title + ": " + str(item, "short_title"));
        out.addProperty("name", str(buyer, "name"));
        out.addProperty("view_type", "buyer_view");
        out.addProperty("stock_type", CartHandlers.stockTypeName(kind));
        out.addProperty("unread_messages_count", unread);
        out.addProperty("total_listed_price", CartHandlers.money(item.get("total_sales_price").getAsDouble()));
        out.addProperty("children_count", children(s, r).size());
        out.addProperty("notification_title", title);
        // the status line of the request screen; the app writes the $$$-marked date its own way
        out.addProperty("request_notification_msg", title + " " + str(r, "status") + ", last updated $$$" + str(r, "updated_at") + "$$$");
        out.addProperty("notification_detail", str(item, "short_title") + " from " + str(item, "vendor_name"));
        out.add(kind, item);
        out.add("children", new JsonArray());
        out.add("jewelry_builder_item", new JsonObject());
        out.add("vendor_info", obj("company_name", str(supplier, "company_name"), "street_address", str(supplier, "street_address"),
                "email", str(supplier, "email"), "contact_phone", str(supplier, "phone")));
        out.add("seller_location", s.location(supplier));
        out.add("buyer_location", obj("company_name", str(buyer, "company"), "city", str(buyer, "city"), "state", str(buyer, "state"),
                "country", str(buyer, "country"), "contact_email", str(buyer, "email"), "contact_person", str(buyer, "name")));
        return out;
    }

    private static JsonObject messageJson(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("unread");
        return out;
    }
}
