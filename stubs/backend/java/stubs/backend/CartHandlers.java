// Stand-in REST backend: cart lines (bulk request list "request", order cart, retail cart) and the unified cart.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Store.owns;
import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/**
 * Answers in the data.CartItemsResult shape: response {error_code, message, error_message, items, total_cart_items,
 * total_cart_price}. An item already in the cart is refused inside the payload (error_code 1 + error_message), as the
 * app reads it; a missing item or a guest is refused with 422.
 */
final class CartHandlers {
    private CartHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("POST", "cart", false, c -> add(c, s));
        b.route("GET", "cart", false, c -> result(c, s, c.param("stock_type"), cartType(c.param("cart_type")), 0, null));
        b.route("DELETE", "cart/{id}", false, c -> {
            int id = c.pathInt("id");
            JsonObject line = s.cart.stream().filter(l -> owns(l, c.userId())
                    && (l.get("id").getAsInt() == id || l.get("stock_item_id").getAsInt() == id)).findFirst()
                    .orElseThrow(() -> new StubBackend.Refusal("This item is not in your cart."));
            s.cart.remove(line);
            return result(c, s, str(line, "stock_type"), str(line, "cart_type"), 0, "Item removed from your cart.");
        });
        b.route("DELETE", "cart/remove_cart_items", false, c -> {
            List<String> ids = c.params("ids[]");
            ids.addAll(c.params("stock_item_ids[]"));
            int before = s.cart.size();
            s.cart.removeIf(l -> owns(l, c.userId()) && (ids.contains(str(l, "id")) || ids.contains(str(l, "stock_item_id"))));
            return result(c, s, c.param("stock_type"), cartType(c.param("cart_type")), 0, (before - s.cart.size()) + " items removed.");
        });
        b.route("GET", "unified_cart", false, c -> unified(c, s));
        b.route("PUT", "cart/{id}", false, c -> quantity(c, s));
        b.route("POST", "orders/order_cart_checkout", false, c -> orderCheckout(c, s));
        // No payment provider is reachable from the stand-in: a payment to verify or capture is never confirmed,
        // so the order stays unpaid and the answer reports the failure (error_code 1).
        b.route("POST", "orders", false, c -> unpaid(c, s, c.param("order[order_id]")));
        b.route("POST", "capture_transaction", false, c -> unpaid(c, s, c.param("order_id")));
        // Pay at store (the shopping cart's offline order): no payment to confirm, the order is placed unpaid.
        b.route("POST", "capture-store-transaction", false, c -> {
            if (!offlineOrderId(c.userId()).equals(c.param("orderID"))) throw new StubBackend.Refusal("This order is not yours.");
            return obj("response", obj("error_code", 0, "order", checkout(c, s, "retail_order")));
        });
        b.route("GET", "pages/cart", true, c -> cartPage(c, s));
        b.route("POST", "bulk_actions", false, c -> bulkAction(c, s));
    }

    /** PUT cart/{id}?quantity: data.UpdatedOrderCartListItemResult {response: {header, body: {result}}}. */
    private static Object quantity(StubBackend.Call c, Store s) {
        int id = c.pathInt("id");
        JsonObject line = s.cart.stream().filter(l -> owns(l, c.userId()) && l.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal("This item is not in your cart."));
        int quantity = c.intParam("quantity", 0);
        int max = str(line, "stock_type").equals("jewelry") ? 10 : 1;
        JsonObject header;
        if (quantity < 1 || quantity > max) {
            header = obj("error_code", 1, "status", 422, "error_message", "Choose a quantity from 1 to " + max + ".");
        } else {
            line.addProperty("quantity", quantity);
            header = obj("error_code", 0, "status", 200);
        }
        JsonObject result = result(c, s, str(line, "stock_type"), str(line, "cart_type"), 0, null).getAsJsonObject("response");
        result.getAsJsonArray("items").asList().removeIf(i -> i.getAsJsonObject().get("id").getAsInt() != id); // the changed line only
        return obj("response", obj("header", header, "body", obj("result", result)));
    }

    /**
     * POST orders/order_cart_checkout (pay at store): the order cart becomes an order the buyer pays at the
     * supplier; the lines leave the cart. Answers data.OrderCartCheckoutResponse.
     */
    private static Object orderCheckout(StubBackend.Call c, Store s) {
        return obj("response", obj("error_code", 0, "body", obj("result", obj("order", checkout(c, s, "order_cart")))));
    }

    /** The user's lines of that cart type become an order paid at the store (data.OrderResponse.Order). */
    private static JsonObject checkout(StubBackend.Call c, Store s, String cartType) {
        c.requireRegistered("place orders");
        List<JsonObject> lines = Store.filter(s.cart, l -> owns(l, c.userId()) && cartType.equals(str(l, "cart_type")));
        if (lines.isEmpty()) throw new StubBackend.Refusal("Your cart is empty.");
        double total = 0;
        for (JsonObject l : lines) {
            total += (s.stockItem(l.get("stock_item_id").getAsInt()).get("total_sales_price").getAsDouble() + stones(s, l, "1", null))
                    * l.get("quantity").getAsInt();
        }
        JsonObject stone = s.stockItem(lines.get(0).get("stock_item_id").getAsInt());
        JsonObject supplier = s.suppliers.get(Integer.parseInt(str(stone, "vendor_id")));
        JsonObject buyer = c.user();
        JsonObject order = obj("order_id", s.nextId("order", 9001),
                "seller", obj("office_phone", str(supplier, "phone"), "mobile_phone", str(supplier, "phone"),
                        "contact_email", str(supplier, "email")),
                "buyer", obj("name", str(buyer, "name"), "email", str(buyer, "email")),
                "comments", c.param("order_comments", ""));
        // Payment details and the shipping address come with an order paid online only (the confirmation shows them then).
        s.orders.add(obj("user_id", c.userId(), "order", order, "total_amount", money(total), "payment_type", "pay_at_store", "status", "unpaid"));
        s.cart.removeAll(lines);
        return order;
    }

    /** data.OrderResponse for a payment the stand-in cannot confirm. */
    private static Object unpaid(StubBackend.Call c, Store s, String orderId) {
        return obj("response", obj("error_code", 1, "order", obj("order_id", 0,
                "payment_details", obj("transaction_id", orderId, "status", "unpaid"))));
    }

    /**
     * POST bulk_actions (data.BulkAction) → data.BulkActionResult {response: {header: {message}, body: {result}}}:
     * "bulk_request" puts the items in the request list, "add_favorites" in the favorites, the e-mail actions
     * (ShareExcelPdfFragment) are recorded by ShareHandlers.
     */
    private static Object bulkAction(StubBackend.Call c, Store s) {
        c.requireRegistered("use bulk actions");
        String action = c.param("action_type", "");
        JsonArray result = new JsonArray();
        String message;
        switch (action) {
            case "bulk_request":
            case "add_favorites":
                boolean toCart = action.equals("bulk_request");
                int added = 0;
                for (String id : c.params("item_ids")) {
                    JsonObject item = id.matches("\\d+") ? s.stockItem(Integer.parseInt(id)) : null;
                    if (item == null) continue;
                    int itemId = item.get("id").getAsInt();
                    boolean present = (toCart ? s.cart : s.favorites).stream().anyMatch(r -> owns(r, c.userId())
                            && r.get("stock_item_id").getAsInt() == itemId && (!toCart || "request".equals(str(r, "cart_type"))));
                    if (!present) {
                        if (toCart) {
                            s.cart.add(obj("id", s.nextId("cart", 50001), "user_id", c.userId(), "stock_item_id", itemId,
                                    "stock_type", str(item, "type"), "cart_type", "request", "quantity", 1, "price_mode", c.intParam("price_mode", 1)));
                        } else {
                            s.favorites.add(obj("id", s.nextId("favorite", 70001), "user_id", c.userId(), "stock_item_id", itemId,
                                    "kind", str(item, "type")));
                        }
                        added++;
                    }
                    result.add(obj("stock_item_id", itemId, "added", !present));
                }
                message = added + (toCart ? " items added to your request list." : " items added to your favorites.");
                break;
            case "email_selected_items":
            case "email_searched_items":
                message = ShareHandlers.mailItems(c, s);
                break;
            default:
                throw new StubBackend.Refusal("Unknown action " + action + ".");
        }
        return obj("response", obj("header", obj("message", message), "body", obj("result", result)));
    }

    /** stock_items_cart[stock_item_id|cart_type|stock_type|quantity], as query parameters or as a JSON body. */
    private static Object add(StubBackend.Call c, Store s) {
        c.requireRegistered("use the cart");
        String id = c.param("stock_items_cart[stock_item_id]", "");
        JsonObject item = id.matches("\\d+") ? s.stockItem(Integer.parseInt(id)) : null;
        if (item == null) throw new StubBackend.Refusal("This item is no longer available.");
        String cartType = cartType(c.param("stock_items_cart[cart_type]", "request"));
        String kind = str(item, "type");
        int itemId = item.get("id").getAsInt();
        if (s.cart.stream().anyMatch(l -> owns(l, c.userId()) && l.get("stock_item_id").getAsInt() == itemId
                && str(l, "cart_type").equals(cartType))) {
            return result(c, s, kind, cartType, 1, "This item is already in your cart.");
        }
        JsonObject line = obj("id", s.nextId("cart", 50001), "user_id", c.userId(), "stock_item_id", itemId, "stock_type", kind,
                "cart_type", cartType, "quantity", Math.max(1, c.intParam("stock_items_cart[quantity]", 1)),
                "price_mode", c.intParam("stock_items_cart[price_mode]", 1));
        // A built ring (the jewelry builder's review, a JSON body) and a configured jewelry item (JewelryConfigurationActivity,
        // stock_items_cart[config][...] and [personalization][...] parameters) keep their configuration and personalisation.
        JsonElement body = c.body();
        JsonElement built = body != null && body.isJsonObject() && body.getAsJsonObject().has("stock_items_cart")
                ? body.getAsJsonObject().getAsJsonObject("stock_items_cart").get("additional_attributes") : null;
        JsonObject config = new JsonObject();
        JsonObject personalization = new JsonObject();
        c.queryParams().forEach((k, v) -> {
            if (k.matches("stock_items_cart\\[(config|personalization)]\\[\\w+]")) {
                (k.contains("[config]") ? config : personalization).addProperty(k.substring(k.lastIndexOf('[') + 1, k.length() - 1), v.get(0));
            }
        });
        if (built == null && config.size() + personalization.size() > 0) built = obj("config", config, "personalization", personalization);
        if (built != null) line.add("additional_attributes", built);
        s.cart.add(line);
        String message = cartType.equals("request") ? "Item added to your request list." : "Item added to your cart.";
        JsonObject answer = result(c, s, kind, cartType, 0, message);
        answer.addProperty("message", message);
        answer.addProperty("message_type", "SUCCESS");
        return answer;
    }

    /** "add_to_order_cart" (sent by the result list) is the order cart. */
    private static String cartType(String type) {
        return "add_to_order_cart".equals(type) ? "order_cart" : type;
    }

    /**
     * The user's lines of a stock type and cart type (either may be null = all; the order and shopping carts hold every
     * stock type) as data.CartItemsResult.
     */
    private static JsonObject result(StubBackend.Call c, Store s, String stockType, String cartType, int errorCode, String message) {
        String kind = stockType == null || "order_cart".equals(cartType) || "retail_order".equals(cartType) ? "" : Store.kind(stockType);
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject l : s.cart) {
            if (!owns(l, c.userId()) || (!kind.isEmpty() && !kind.equals(str(l, "stock_type")))
                    || (cartType != null && !cartType.equals(str(l, "cart_type")))) continue;
            JsonObject item = SearchHandlers.priced(s.itemFor(s.stockItem(l.get("stock_item_id").getAsInt()), c.userId(), c.baseUrl), c.param("price_mode", "1"), c.user());
            double unit = item.get("total_sales_price").getAsDouble() + stones(s, l, c.param("price_mode", "1"), c.user());
            int quantity = l.get("quantity").getAsInt();
            total += unit * quantity;
            items.add(obj("id", l.get("id"), "user_id", l.get("user_id"), "stock_item_id", l.get("stock_item_id"),
                    "stock_type", str(l, "stock_type"), "status", "active", "quantity", quantity,
                    "max_quantity_allowed", str(l, "stock_type").equals("jewelry") ? 10 : 1, "item", item,
                    "unit_price", money(unit), "total_price", money(unit * quantity), "product_specs", specs(l),
                    "additional_attributes", l.get("additional_attributes"), "configuration_details", l.get("additional_attributes")));
        }
        JsonObject response = obj("error_code", errorCode, "items", items, "total_cart_items", items.size(),
                "total_cart_price", money(total), "paypal_checkout_amount", money(total), "paypal_checkout_currency", "USD");
        // The shopping cart offers paying online or at the store (data.CartPaymentConfiguration); the offline order
        // is what capture-store-transaction places.
        if ("retail_order".equals(cartType) && !items.isEmpty()) {
            response.add("set_payment_configuration", obj("offiline_order_id", offlineOrderId(c.userId()),
                    "pay_online", obj("name", "pay_online", "long_name", "Pay online", "order", "1", "pricemodes", List.of("white", "orange")),
                    "pay_offline", obj("name", "pay_offline", "long_name", "Pay at store", "order", "2", "pricemodes", List.of("white", "orange"))));
        }
        response.addProperty(errorCode == 0 ? "message" : "error_message", message);
        return obj("response", response);
    }

    /** A built ring's chosen stones (the line's selected_stock_item_ids) priced in that price mode, added to its setting's price. */
    private static double stones(Store s, JsonObject line, String mode, JsonObject user) {
        JsonElement built = line.get("additional_attributes");
        if (built == null || !built.isJsonObject() || !built.getAsJsonObject().has("selected_stock_item_ids")) return 0;
        double price = 0;
        for (JsonElement id : built.getAsJsonObject().getAsJsonArray("selected_stock_item_ids")) {
            JsonObject item = id.isJsonNull() ? null : s.stockItem(id.getAsInt());
            if (item != null) price += SearchHandlers.priced(item.deepCopy(), mode, user).get("total_sales_price").getAsDouble();
        }
        return price;
    }

    /** The line's chosen options and personalisation as the cart rows read them (data.CartItem product_specs). */
    private static JsonObject specs(JsonObject line) {
        JsonObject specs = new JsonObject();
        if (!line.has("additional_attributes") || !line.get("additional_attributes").isJsonObject()) return specs;
        JsonObject attributes = line.getAsJsonObject("additional_attributes");
        if (attributes.has("config")) attributes.getAsJsonObject("config").entrySet().forEach(e -> specs.add(e.getKey(), e.getValue()));
        if (attributes.has("personalization")) specs.add("personalization", attributes.get("personalization"));
        return specs;
    }

    /** The user's pending shopping-cart order, paid at the store. */
    private static String offlineOrderId(int userId) {
        return "store-" + userId;
    }

    /**
     * GET pages/cart?stock_num=S: the custom cart page (a user's {@code <type>_cart_url}, CustomCartActivity): the item and
     * its supplier to ask.
     */
    private static StubBackend.Image cartPage(StubBackend.Call c, Store s) {
        JsonObject item = s.stock.values().stream().filter(i -> str(i, "stock_num").equals(c.param("stock_num", ""))).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal(404, "This item is no longer available."));
        JsonObject supplier = s.suppliers.get(Integer.parseInt(str(item, "vendor_id")));
        String html = "<html><head><title>Request " + str(item, "stock_num") + "</title></head><body><h1>" + str(item, "short_title")
                + "</h1><p>Stock " + str(item, "stock_num") + ", $" + money(item.get("total_sales_price").getAsDouble()) + "</p><p><a href=\"mailto:"
                + str(supplier, "email") + "?subject=" + str(item, "stock_num") + "\">Request it from " + str(supplier, "company_name") + "</a></p></body></html>";
        return new StubBackend.Image(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** bulkRequests.UnifiedBulkRequests: the bulk request list ("request" lines) counted and priced per product type. */
    private static Object unified(StubBackend.Call c, Store s) {
        Map<String, double[]> perType = new LinkedHashMap<>();
        for (String p : FavoriteHandlers.PRODUCTS) perType.put(p, new double[2]);
        for (JsonObject l : s.cart) {
            if (!owns(l, c.userId()) || !"request".equals(str(l, "cart_type"))) continue;
            double[] t = perType.get(str(l, "stock_type"));
            t[0] += l.get("quantity").getAsInt();
            t[1] += s.stockItem(l.get("stock_item_id").getAsInt()).get("total_sales_price").getAsDouble() * l.get("quantity").getAsInt();
        }
        JsonArray items = new JsonArray();
        perType.forEach((type, t) -> {
            if (t[0] > 0) items.add(obj("product_type", type, "total_count", (int) t[0], "total_price", t[1]));
        });
        return obj("items", items);
    }

    /** Stock type as the app names it in cart calls. */
    static String stockTypeName(String kind) {
        switch (kind) {
            case "lab_grown_diamond":
                return "LabGrownDiamond";
            case "gemstone":
                return "Gemstone";
            case "jewelry":
                return "Jewelry";
            default:
                return "Diamond";
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
