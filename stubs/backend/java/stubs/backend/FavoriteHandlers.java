// Stand-in REST backend: favorites (per product and unified "mix") and collections of the signed-in user.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubs.backend.Store.owns;
import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

final class FavoriteHandlers {
    static final String[] PRODUCTS = {"diamond", "lab_grown_diamond", "gemstone", "jewelry"};
    static final String[] PRODUCT_NAMES = {"Diamonds", "Lab-Grown Diamonds", "Gemstones", "Jewelry"};

    private FavoriteHandlers() {
    }

    static void register(StubBackend b, Store s) {
        for (String base : new String[]{"favorites", "gemstone_favorites", "jewelry_favorites"}) {
            b.route("POST", base, false, c -> add(c, s));
            b.route("POST", base + "/remove_favorites", false, c -> removeByIds(c, s));
            b.route("GET", base + "/total", false, c -> obj("data", obj("count", mine(c, s, kindsOf(c, base)).size())));
        }
        b.route("DELETE", "favorites/{id}/delete", false, c -> remove(c, s));
        b.route("DELETE", "gemstone_favorites/{id}/delete", false, c -> remove(c, s));
        b.route("DELETE", "jewelry_favorites/{id}", false, c -> remove(c, s));
        b.route("GET", "favorites", false, c -> "mix".equals(c.param("favorite[type]")) ? unified(c, s)
                : list(c, s, kindsOf(c, "favorites"), c.intParam("favorite[page]", 1), c.intParam("favorite[per_page]", 36)));
        b.route("GET", "gemstone_favorites", false, c -> list(c, s, new String[]{"gemstone"},
                c.intParam("favorite[page]", 1), c.intParam("favorite[per_page]", 36)));
        b.route("GET", "jewelry_favorites", false, c -> list(c, s, new String[]{"jewelry"},
                c.intParam("page", 1), c.intParam("per_page", 36)));

        b.route("GET", "collections", false, c -> {
            // collection[type] names a product for the per-product screens (types 1-4, as they create them); mix = all.
            int type = List.of("diamond", "gemstone", "jewelry", "lab_grown_diamond").indexOf(c.param("collection[type]", "mix")) + 1;
            JsonArray all = collectionsOf(c, s);
            JsonArray out = new JsonArray();
            all.forEach(col -> {
                if (type == 0 || col.getAsJsonObject().get("type").getAsInt() == type) out.add(col);
            });
            return obj("collections", out);
        });
        b.route("POST", "collections", false, c -> createCollection(c, s));
        b.route("PUT", "collections/{id}", false, c -> {
            JsonObject col = collection(c, s, c.pathInt("id"));
            col.addProperty("name", name(c, s));
            return collectionJson(col, "Collection renamed.");
        });
        b.route("DELETE", "collections/{id}", false, c -> {
            JsonObject col = collection(c, s, c.pathInt("id"));
            s.collections.remove(col);
            JsonObject out = collectionJson(col, "Collection deleted.");
            out.add("collections", collectionsOf(c, s));
            return out;
        });
        b.route("GET", "collections/{id}", false, c -> {
            JsonObject col = collection(c, s, c.pathInt("id"));
            JsonArray groups = groups(c, s, col.getAsJsonArray("items"), null);
            return obj("collection", obj("id", col.get("id"), "name", col.get("name"), "count", col.getAsJsonArray("items").size(),
                    "collection_items", groups));
        });
        b.route("POST", "collections/{id}/add_items", false, c -> obj("message", addToCollection(c, s, "collection[stock_item_id][]")));
        b.route("POST", "collections/{id}/add_diamond", false, c -> collectionsAfter(c, s, addToCollection(c, s, "collection[diamond_id][]")));
        b.route("POST", "collections/{id}/add_item", false, c -> collectionsAfter(c, s, addToCollection(c, s, "collection[gemstone_id][]")));
        b.route("POST", "collections/{id}/add_jewelry", false, c -> collectionsAfter(c, s, addToCollection(c, s, "collection[jewelry_id][]")));
        b.route("DELETE", "collections/remove_items", false, c -> itemsLeft(c, s, collectionsAfter(c, s, removeFromCollection(c, s))));
        b.route("DELETE", "collections/remove_diamonds", false, c -> itemsLeft(c, s, collectionsAfter(c, s, removeFromCollection(c, s))));
    }

    /** POST favorites with favorite[diamond_id|gemstone_id|jewelry_id|stock_item_id] (and favorite[lab_grown]). */
    private static Object add(StubBackend.Call c, Store s) {
        c.requireRegistered("keep favorites");
        String id = c.param("favorite[diamond_id]");
        for (String key : new String[]{"favorite[gemstone_id]", "favorite[jewelry_id]", "favorite[stock_item_id]"}) {
            if (id == null) id = c.param(key);
        }
        JsonObject item = id == null || !id.matches("\\d+") ? null : s.stockItem(Integer.parseInt(id));
        if (item == null) throw new StubBackend.Refusal("Choose an item to add to your favorites.");
        int itemId = item.get("id").getAsInt();
        if (s.favorites.stream().anyMatch(f -> owns(f, c.userId()) && f.get("stock_item_id").getAsInt() == itemId)) {
            throw new StubBackend.Refusal("This item is already in your favorites.");
        }
        JsonObject fav = obj("id", s.nextId("favorite", 70001), "user_id", c.userId(), "stock_item_id", itemId, "kind", str(item, "type"));
        s.favorites.add(fav);
        return response(c, s, fav, "Added to your favorites.");
    }

    /** DELETE favorites/{id}/delete: the id is the stock item's (as the item pages send it) or the favorite's. */
    private static Object remove(StubBackend.Call c, Store s) {
        int id = c.pathInt("id");
        JsonObject fav = s.favorites.stream().filter(f -> owns(f, c.userId())
                && (f.get("stock_item_id").getAsInt() == id || f.get("id").getAsInt() == id)).findFirst().orElse(null);
        if (fav == null) throw new StubBackend.Refusal("This item is not in your favorites.");
        s.favorites.remove(fav);
        return response(c, s, fav, "Removed from your favorites.");
    }

    private static Object removeByIds(StubBackend.Call c, Store s) {
        List<String> ids = c.params("favorite_ids[]");
        int before = s.favorites.size();
        s.favorites.removeIf(f -> owns(f, c.userId()) && ids.contains(str(f, "id")));
        return obj("message", (before - s.favorites.size()) + " favorites removed.");
    }

    /** data.FavoriteResponse: message, the favorite and the user's counters per product. */
    private static JsonObject response(StubBackend.Call c, Store s, JsonObject fav, String message) {
        return obj("message", message, "favorite", favoriteJson(c, s, fav),
                "favorite_diamonds_count", mine(c, s, new String[]{"diamond", "lab_grown_diamond"}).size(),
                "favorite_gemstones_counter", mine(c, s, new String[]{"gemstone"}).size(),
                "favorite_jewelries_counter", mine(c, s, new String[]{"jewelry"}).size());
    }

    /** data.Favorite: the item sits under diamond / gemstone / jewelry, its id under the matching *_id key. */
    static JsonObject favoriteJson(StubBackend.Call c, Store s, JsonObject fav) {
        String kind = str(fav, "kind");
        String key = kind.equals("gemstone") || kind.equals("jewelry") ? kind : "diamond";
        JsonObject item = s.itemFor(s.stockItem(fav.get("stock_item_id").getAsInt()), c.userId(), c.baseUrl);
        return obj("id", fav.get("id"), "user_id", fav.get("user_id"), key + "_id", fav.get("stock_item_id").getAsString(),
                "lab_grown", kind.equals("lab_grown_diamond"), key, item);
    }

    /** Product kinds a favorites call covers: type=mix → all, lab_grown=true → lab grown, else the endpoint's own. */
    private static String[] kindsOf(StubBackend.Call c, String base) {
        if (base.startsWith("gemstone")) return new String[]{"gemstone"};
        if (base.startsWith("jewelry")) return new String[]{"jewelry"};
        if ("mix".equals(c.param("type")) || "mix".equals(c.param("favorite[type]"))) return PRODUCTS;
        return c.boolParam("lab_grown") || c.boolParam("favorite[lab_grown]") ? new String[]{"lab_grown_diamond"} : new String[]{"diamond"};
    }

    private static List<JsonObject> mine(StubBackend.Call c, Store s, String[] kinds) {
        List<String> wanted = List.of(kinds);
        return Store.filter(s.favorites, f -> owns(f, c.userId()) && wanted.contains(str(f, "kind")));
    }

    /** data.Favorites: {"favorites": [Favorite]}, one page. */
    private static Object list(StubBackend.Call c, Store s, String[] kinds, int page, int perPage) {
        List<JsonObject> rows = mine(c, s, kinds);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(rows.size(), page * perPage); i++) {
            out.add(favoriteJson(c, s, rows.get(i)));
        }
        return obj("favorites", out);
    }

    /** data.UnifiedFavorites: favorites grouped by product (UnifiedFavorite), in product order. */
    private static Object unified(StubBackend.Call c, Store s) {
        List<JsonObject> rows = mine(c, s, PRODUCTS);
        JsonArray ids = new JsonArray();
        rows.forEach(f -> ids.add(f.get("stock_item_id")));
        return obj("message", rows.isEmpty() ? "You have no favorites yet." : null, "favorites_count", rows.size(),
                "favorites", groups(c, s, ids, rows));
    }

    /** Items grouped by product as data.UnifiedFavorite; favorite rows give the item ids when present. */
    private static JsonArray groups(StubBackend.Call c, Store s, JsonArray itemIds, List<JsonObject> favoriteRows) {
        JsonArray groups = new JsonArray();
        for (int p = 0; p < PRODUCTS.length; p++) {
            JsonArray items = new JsonArray();
            for (int i = 0; i < itemIds.size(); i++) {
                JsonObject stone = s.stockItem(itemIds.get(i).getAsInt());
                if (stone == null || !PRODUCTS[p].equals(str(stone, "type"))) continue;
                JsonObject fav = favoriteRows != null ? favoriteRows.get(i)
                        : obj("id", stone.get("id"), "user_id", c.userId(), "stock_item_id", stone.get("id"), "kind", str(stone, "type"));
                items.add(favoriteJson(c, s, fav));
            }
            if (items.size() > 0) {
                groups.add(obj("product_name", PRODUCT_NAMES[p], "product_type", PRODUCTS[p], "order", p + 1, "items", items));
            }
        }
        return groups;
    }

    // ---- collections ----

    private static JsonArray collectionsOf(StubBackend.Call c, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject col : s.collections) {
            if (owns(col, c.userId())) {
                out.add(obj("id", col.get("id"), "name", col.get("name"), "type", col.get("type"),
                        "count", col.getAsJsonArray("items").size(), "diamonds", col.get("items")));
            }
        }
        return out;
    }

    private static Object createCollection(StubBackend.Call c, Store s) {
        c.requireRegistered("keep collections");
        String name = name(c, s);
        JsonObject col = obj("id", s.nextId("collection", 90001), "user_id", c.userId(), "name", name,
                "type", c.intParam("collection[type]", 5), "items", new JsonArray());
        s.collections.add(col);
        return collectionJson(col, "Collection created.");
    }

    /** collection[name]: required, and unique among the user's collections. */
    private static String name(StubBackend.Call c, Store s) {
        String name = c.param("collection[name]", "").trim();
        if (name.isEmpty()) throw new StubBackend.Refusal("Give the collection a name.");
        if (s.collections.stream().anyMatch(col -> owns(col, c.userId()) && name.equalsIgnoreCase(str(col, "name")))) {
            throw new StubBackend.Refusal("You already have a collection named " + name + ".");
        }
        return name;
    }

    /** Both data.Collection (top level) and data.UnifiedCollection ("collection" + "message") read this. */
    private static JsonObject collectionJson(JsonObject col, String message) {
        JsonObject inner = obj("id", col.get("id"), "name", col.get("name"), "type", col.get("type"), "user_id", col.get("user_id"),
                "diamonds", col.get("items"));
        JsonObject out = inner.deepCopy();
        out.add("collection", inner);
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject collection(StubBackend.Call c, Store s, int id) {
        return s.collections.stream().filter(col -> owns(col, c.userId()) && col.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal(404, "Collection not found."));
    }

    private static String addToCollection(StubBackend.Call c, Store s, String idsParam) {
        JsonObject col = collection(c, s, c.pathInt("id"));
        JsonArray items = col.getAsJsonArray("items");
        int added = 0;
        for (String id : c.params(idsParam)) {
            JsonObject stone = id.matches("\\d+") ? s.stockItem(Integer.parseInt(id)) : null;
            if (stone == null) throw new StubBackend.Refusal("Item " + id + " does not exist.");
            if (!items.contains(stone.get("id"))) {
                items.add(stone.get("id"));
                added++;
            }
        }
        return added + " items added to " + str(col, "name") + ".";
    }

    private static String removeFromCollection(StubBackend.Call c, Store s) {
        JsonObject col = collection(c, s, c.intParam("id", 0));
        JsonArray items = col.getAsJsonArray("items");
        int removed = 0;
        for (String key : new String[]{"stock_item_ids[]", "gemstone_ids[]", "jewelry_ids[]", "diamond_ids[]"}) {
            for (String id : c.params(key)) {
                for (JsonElement e : items.deepCopy()) {
                    if (e.getAsString().equals(id)) {
                        items.remove(e);
                        removed++;
                    }
                }
            }
        }
        return removed + " items removed from " + str(col, "name") + ".";
    }

    /** data.Collections.diamonds: the ids left in the collection the items were removed from (the compare screen keeps them). */
    private static JsonObject itemsLeft(StubBackend.Call c, Store s, JsonObject answer) {
        answer.add("diamonds", collection(c, s, c.intParam("id", 0)).get("items"));
        return answer;
    }

    /** data.Collections (and data.SimpleMessage): the user's collections and a message. */
    private static JsonObject collectionsAfter(StubBackend.Call c, Store s, String message) {
        return obj("collections", collectionsOf(c, s), "message", message);
    }
}
