// Stand-in REST backend: cart lines (bulk request list "request", order cart, retail cart) and the unified cart.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        s.cart.add(line);
        return result(c, s, kind, cartType, 0, "Item added to your cart.");
    }

    /** "add_to_order_cart" (sent by the result list) is the order cart. */
    private static String cartType(String type) {
        return "add_to_order_cart".equals(type) ? "order_cart" : type;
    }

    /** The user's lines of a stock type and cart type (either may be null = all) as data.CartItemsResult. */
    private static JsonObject result(StubBackend.Call c, Store s, String stockType, String cartType, int errorCode, String message) {
        String kind = stockType == null ? "" : Store.kind(stockType);
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject l : s.cart) {
            if (!owns(l, c.userId()) || (!kind.isEmpty() && !kind.equals(str(l, "stock_type")))
                    || (cartType != null && !cartType.equals(str(l, "cart_type")))) continue;
            JsonObject item = s.itemFor(s.stockItem(l.get("stock_item_id").getAsInt()), c.userId(), c.baseUrl);
            double unit = item.get("total_sales_price").getAsDouble();
            int quantity = l.get("quantity").getAsInt();
            total += unit * quantity;
            items.add(obj("id", l.get("id"), "user_id", l.get("user_id"), "stock_item_id", l.get("stock_item_id"),
                    "stock_type", stockTypeName(str(l, "stock_type")), "status", "active", "quantity", quantity,
                    "max_quantity_allowed", str(l, "stock_type").equals("jewelry") ? 10 : 1, "item", item,
                    "unit_price", money(unit), "total_price", money(unit * quantity), "product_specs", new JsonObject()));
        }
        JsonObject response = obj("error_code", errorCode, "items", items, "total_cart_items", items.size(),
                "total_cart_price", money(total), "paypal_checkout_amount", money(total), "paypal_checkout_currency", "USD");
        response.addProperty(errorCode == 0 ? "message" : "error_message", message);
        return obj("response", response);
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
