// Stand-in REST backend: auctions, their items, bids and the per-user auction terms.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Store.owns;
import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/**
 * An auction's status follows the clock (upcoming / ongoing / completed); an item's current bid, bid count and the
 * user's bid status (none / highest / outbid / won / lost) are computed from the bids in the store.
 */
final class AuctionHandlers {
    private AuctionHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "auctions", false, c -> {
            JsonArray out = new JsonArray();
            s.auctions.forEach(a -> out.add(info(c, s, a)));
            return obj("response", obj("header", obj("status", 200, "total_results", String.valueOf(out.size())),
                    "body", obj("result", out)));
        });
        b.route("GET", "auctions/search/{id}", false, c -> search(c, s));
        b.route("GET", "auctions/{id}/filters", false, c -> filters(auction(s, c.pathInt("id"))));
        b.route("GET", "auctions/{auction_id}/item_details/{auction_item_id}", false, c -> {
            JsonObject a = auction(s, c.pathInt("auction_id"));
            return obj("response", obj("body", obj("result", itemJson(c, s, a, item(a, c.pathInt("auction_item_id"))),
                    "auction", info(c, s, a))));
        });
        b.route("PUT", "user_auctions/{auction_id}", false, c -> {
            JsonObject a = auction(s, c.pathInt("auction_id"));
            s.userAuctions.put(c.userId() + ":" + a.get("id").getAsInt(), c.boolParam("user_auctions[terms_accepted]"));
            return obj("user_auction", terms(c, s, a));
        });
        b.route("POST", "auction_item_bids", false, c -> {
            try {
                return bid(c, s);
            } catch (StubBackend.Refusal r) { // a refused bid: 200 whose header status is "500" (app's PlaceBidCallback)
                if (r.status != 422) throw r;
                return obj("response", obj("header", obj("status", "500", "error_message", str((JsonObject) r.body, "message"))));
            }
        });
        b.route("POST", "auction_item_bids/withdraw", false, c -> withdraw(c, s));
        b.route("GET", "webapp/auctions/{id}", true, c -> page(auction(s, c.pathInt("id"))));
    }

    /**
     * filter[bid_type] = my_bid | latest_bid | no_bid, filter[category][] = item types, filter[sort] = recently_updated |
     * highest_price | lowest_price; no filter lists every item.
     */
    private static Object search(StubBackend.Call c, Store s) {
        JsonObject a = auction(s, c.pathInt("id"));
        String bidType = c.param("filter[bid_type]", "");
        List<String> categories = c.params("filter[category][]");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("items")) {
            JsonObject item = itemJson(c, s, a, e.getAsJsonObject());
            boolean mine = !"none".equals(str(item, "bid_status"));
            boolean any = item.get("total_bids").getAsInt() > 0;
            if (bidType.equals("my_bid") && !mine || bidType.equals("latest_bid") && !any || bidType.equals("no_bid") && any) continue;
            if (!categories.isEmpty() && categories.stream().noneMatch(cat -> Store.norm(cat).equals(Store.norm(str(item, "item_type"))))) continue;
            items.add(item);
        }
        String sort = c.param("filter[sort]", "");
        if (sort.endsWith("price")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(i -> Math.max(Double.parseDouble(str(i, "current_bid")),
                    Double.parseDouble(str(i, "starting_bid"))));
            items.sort(sort.equals("highest_price") ? byPrice.reversed() : byPrice);
        } else if (bidType.equals("latest_bid") || sort.equals("recently_updated")) {
            items.sort(Comparator.comparing((JsonObject i) -> str(i, "current_bid_last_updated")).reversed());
        }
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return obj("response", obj("body", obj("result", out, "auction", info(c, s, a))));
    }

    /** data.AuctionFilterResponse: a sort (radio) and the item categories of the auction (list). */
    private static Object filters(JsonObject a) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("items")) {
            String type = str(e.getAsJsonObject(), "item_type");
            String name = type.substring(0, 1).toUpperCase(Locale.US) + type.substring(1);
            if (!categories.contains(new JsonPrimitive(name))) categories.add(name);
        }
        JsonArray sorts = new JsonArray();
        sorts.add("Recently Updated");
        sorts.add("Highest Price");
        sorts.add("Lowest Price");
        JsonArray out = new JsonArray();
        out.add(obj("name", "Sort", "type", "radio", "subtypes", sorts));
        out.add(obj("name", "Category", "type", "list", "subtypes", categories));
        return obj("response", obj("body", obj("result", out)));
    }

    /** POST auction_item_bids: bid[auction_id], bid[auction_item_id], bid[amount], bid[price_per_carat], bid[discount_percent]. */
    private static Object bid(StubBackend.Call c, Store s) {
        c.requireRegistered("bid");
        JsonObject a = auction(s, c.intParam("bid[auction_id]", 0));
        JsonObject item = item(a, c.intParam("bid[auction_item_id]", 0));
        if (!"ongoing".equals(status(a))) throw new StubBackend.Refusal("This auction is not open for bids.");
        if (!terms(c, s, a).get("terms_accepted").getAsBoolean()) throw new StubBackend.Refusal("Accept the auction terms first.");
        JsonObject now = itemJson(c, s, a, item);
        long current = (long) Double.parseDouble(str(now, "current_bid"));
        long minimum = current > 0 ? current + (long) Double.parseDouble(str(item, "incremental_bid_amount"))
                : (long) Double.parseDouble(str(item, "starting_bid"));
        long amount = (long) Double.parseDouble(c.param("bid[amount]", "0"));
        if (amount < minimum) throw new StubBackend.Refusal(String.format(Locale.US, "Bid at least $%,d.", minimum));
        JsonObject bid = obj("id", s.nextId("bid", 5001), "auction_id", a.get("id"), "auction_item_id", item.get("id"),
                "user_id", c.userId(), "amount", amount, "price_per_carat", c.param("bid[price_per_carat]"),
                "discount_percent", c.param("bid[discount_percent]"), "status", "active",
                "created_at", Store.iso(System.currentTimeMillis()));
        s.bids.add(bid);
        return bidAnswer(c, s, a, item, bid);
    }

    private static Object withdraw(StubBackend.Call c, Store s) {
        JsonObject a = auction(s, c.intParam("bid[auction_id]", 0));
        JsonObject item = item(a, c.intParam("bid[auction_item_id]", 0));
        if (!"ongoing".equals(status(a))) throw new StubBackend.Refusal("This auction is closed.");
        List<JsonObject> active = activeBids(s, item);
        active.removeIf(b -> !owns(b, c.userId()));
        if (active.isEmpty()) throw new StubBackend.Refusal("You have no bid on this item to withdraw.");
        String now = Store.iso(System.currentTimeMillis());
        active.forEach(b -> {
            b.addProperty("status", "withdrawn");
            b.addProperty("withdrawn_date", now);
        });
        return bidAnswer(c, s, a, item, active.get(active.size() - 1));
    }

    /** The auction's page (AuctionDetailsActivity's web view): its name, description, dates, status, items and terms. */
    private static StubBackend.Image page(JsonObject a) {
        String html = String.format(Locale.US, "<html><head><title>%1$s</title></head><body><h1>%1$s</h1><p>%2$s</p>"
                        + "<p>Status: %3$s</p><p>Starts: %4$s</p><p>Ends: %5$s</p><p>%6$d items</p><p>%7$s</p></body></html>",
                str(a, "name"), str(a, "description"), status(a), str(a, "start_time"), str(a, "end_time"),
                a.getAsJsonArray("items").size(), str(a, "disclaimer_text"));
        return new StubBackend.Image(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** data.BidInfoResponse: response.header.status and response.body.result {bid, auction_item_detail}. */
    private static Object bidAnswer(StubBackend.Call c, Store s, JsonObject a, JsonObject item, JsonObject bid) {
        List<JsonObject> active = activeBids(s, item);
        JsonObject info = bid.deepCopy();
        info.addProperty("user_id", bid.get("user_id").getAsString());
        info.addProperty("amount", bid.get("amount").getAsString());
        info.addProperty("is_highest", !active.isEmpty() && active.get(active.size() - 1) == bid);
        return obj("response", obj("header", obj("status", "200"),
                "body", obj("result", obj("bid", info, "auction_item_detail", itemJson(c, s, a, item)))));
    }

    /** data.AuctionInfoItem. */
    private static JsonObject info(StubBackend.Call c, Store s, JsonObject a) {
        return obj("id", a.get("id"), "name", a.get("name"), "description", a.get("description"), "status", status(a),
                "start_time", a.get("start_time"), "end_time", a.get("end_time"), "room_name", a.get("room_name"),
                "image", c.baseUrl + "images/auction-" + a.get("id").getAsInt() + ".png", "disclaimer_text", a.get("disclaimer_text"),
                "page_url", c.baseUrl + "webapp/auctions/" + a.get("id").getAsInt(),
                "user_auction", terms(c, s, a));
    }

    /** data.UserAuction: terms stay unaccepted until PUT user_auctions/{id}. */
    private static JsonObject terms(StubBackend.Call c, Store s, JsonObject a) {
        return obj("terms_accepted", s.userAuctions.getOrDefault(c.userId() + ":" + a.get("id").getAsInt(), false));
    }

    /** data.AuctionItem as the signed-in user sees it. */
    private static JsonObject itemJson(StubBackend.Call c, Store s, JsonObject a, JsonObject item) {
        JsonObject out = item.deepCopy();
        JsonObject stone = s.stockItem(item.get("item_id").getAsInt());
        List<JsonObject> active = activeBids(s, item);
        JsonObject top = active.isEmpty() ? null : active.get(active.size() - 1);
        JsonObject mine = null;
        for (JsonObject b : active) {
            if (owns(b, c.userId())) mine = b;
        }
        String status = status(a);
        String bidStatus = mine == null ? "none" : mine == top ? (status.equals("completed") ? "won" : "highest")
                : (status.equals("completed") ? "lost" : "outbid");
        long current = top == null ? 0 : top.get("amount").getAsLong();
        String image = c.baseUrl + str(stone, "image_url");
        out.addProperty("total_bids", active.size());
        out.addProperty("current_bid", String.valueOf(current));
        out.addProperty("current_bid_last_updated", top == null ? null : str(top, "created_at"));
        out.addProperty("user_bid", mine == null ? null : mine.get("amount").getAsString());
        out.addProperty("user_bid_last_updated", mine == null ? null : str(mine, "created_at"));
        out.addProperty("bid_status", bidStatus);
        out.addProperty("item_status", status.equals("completed") ? "closed" : "active");
        out.addProperty("price_per_carat", String.format(Locale.US, "%.2f",
                Math.max(current, (long) Double.parseDouble(str(item, "starting_bid"))) / stone.get("size").getAsDouble()));
        out.addProperty("is_favorite", false);
        JsonArray media = new JsonArray();
        media.add(obj("type", "image", "link", image, "thumb", image, "order", 1));
        out.add("media", media);
        return out;
    }

    /** Active (not withdrawn) bids of an item, oldest first; the last one is the highest. */
    private static List<JsonObject> activeBids(Store s, JsonObject item) {
        return Store.filter(s.bids, b -> b.get("auction_item_id").getAsInt() == item.get("id").getAsInt()
                && "active".equals(str(b, "status")));
    }

    static String status(JsonObject a) {
        long now = System.currentTimeMillis();
        return now < Store.millis(str(a, "start_time")) ? "upcoming" : now > Store.millis(str(a, "end_time")) ? "completed" : "ongoing";
    }

    private static JsonObject auction(Store s, int id) {
        return s.auctions.stream().filter(a -> a.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal(404, "Auction not found."));
    }

    /** The app names an auction item by its stock item id (item_id), as its lists hand it to the item page. */
    private static JsonObject item(JsonObject a, int id) {
        for (JsonElement e : a.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsInt() == id || item.get("item_id").getAsInt() == id) return item;
        }
        throw new StubBackend.Refusal(404, "Auction item not found.");
    }
}
