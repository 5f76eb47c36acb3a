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
    private static final Set<String> STATUSES = Set.of("pending", "accepted", "declined", "rejected", "cancelled", "expired", "completed");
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
        b.route("GET", "stock_item_requests/{id}", false, c -> answer(c, s, request(c, s), null));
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
        c.requireRegistered("send requests");
        JsonObject item = s.stockItem(c.intParam("stock_item_id", 0));
        if (item == null) throw new StubBackend.Refusal("This item is no longer available.");
        String type = c.param("request_type", "");
        if (type.isEmpty()) throw new StubBackend.Refusal("Choose what to request.");
        if (pending(c, s, item.get("id").getAsInt(), type) != null) {
            throw new StubBackend.Refusal("You already have a pending " + type + " request for this item.");
        }
        String now = Store.iso(System.currentTimeMillis());
        JsonObject r = obj("id", s.nextId("request", 601), "user_id", c.userId(), "stock_item_id", item.get("id"), "request_type", type,
                "status", "pending", "read", true, "created_at", now, "updated_at", now,
                "price_mode", c.intParam("price_mode", 1), "quantity", Math.max(1, c.intParam("quantity", 1)));
        for (String f : OFFER_FIELDS) {
            if (c.param(f) != null) r.addProperty(f, c.param(f));
        }
        s.requests.add(r);
        if (!str(r, "comments").isEmpty()) s.addMessage(r, c.userId(), str(r, "comments"), true);
        return answer(c, s, r, "Your " + type + " request was sent to " + str(item, "vendor_name") + ".");
    }

    /** PATCH with data.StockItemRequestStatus (status) or data.StockItemRequest (a changed offer, pending again). */
    private static Object modify(StubBackend.Call c, Store s) {
        JsonObject r = request(c, s);
        String status = c.param("status");
        if (status != null) {
            if (!STATUSES.contains(status)) throw new StubBackend.Refusal("Unknown status " + status + ".");
            r.addProperty("status", status);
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
        return Store.filter(s.requests, r -> owns(r, c.userId())
                && (kind.isEmpty() || kind.equals(str(s.stockItem(r.get("stock_item_id").getAsInt()), "type"))));
    }

    /** data.CanRequestAgainResult: refused while a pending request of that type for the item exists. */
    private static Object canRequestAgain(StubBackend.Call c, Store s) {
        String type = c.param("stock_item_request[request_type]", "");
        JsonObject open = pending(c, s, c.intParam("stock_item_request[stock_item_id]", 0), type);
        if (open == null) return obj("data", obj("can_request_again", true));
        return obj("message", "You already have a pending " + type + " request for this item.",
                "data", obj("can_request_again", false, "stock_item_request", requestJson(c, s, open)));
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
        String title = Character.toUpperCase(str(r, "request_type").charAt(0)) + str(r, "request_type").substring(1) + " request";
        out.addProperty("subject", title + ": " + str(item, "short_title"));
        out.addProperty("name", str(buyer, "name"));
        out.addProperty("view_type", "buyer_view");
        out.addProperty("stock_type", CartHandlers.stockTypeName(kind));
        out.addProperty("unread_messages_count", unread);
        out.addProperty("total_listed_price", CartHandlers.money(item.get("total_sales_price").getAsDouble()));
        out.addProperty("children_count", 0);
        out.addProperty("notification_title", title);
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
