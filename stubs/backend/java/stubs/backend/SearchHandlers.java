// Stand-in REST backend: search and lookups of diamonds, gemstones and jewelry, similar stones, product price.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.backend.Store.norm;
import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/**
 * Filters the stock by the parameters of the search calls of network/VdbService (vdb[...], gemstone[...] and
 * jewelry[...] keys) and answers in the data.VdbSearchResult shape: response.header {error_code, message,
 * total_diamonds_found} and response.body {diamonds|gemstones|jewelries}. Parameters not listed here are ignored.
 */
final class SearchHandlers {
    /** List parameters and the item field each one matches. */
    private static final Map<String, String> LISTS = new LinkedHashMap<>();
    /** Range parameters (name_from / name_to) whose item field has another name. */
    private static final Map<String, String> RANGE_FIELDS = Map.of("size", "size", "price_total", "total_sales_price");

    static {
        String[] pairs = {"shapes", "shape", "labs", "lab", "fancy_colors", "fancy_color_dominant_color",
                "fancy_color_overtones", "fancy_color_overtone", "fluorescence_intensities", "fluor_intensity",
                "company_names", "vendor_name", "growth_type", "growth_type", "color", "color",
                "country_of_origin", "country_of_origin", "quality_grade", "quality_grade", "treatment_list", "treatment",
                "brands", "brand", "metals", "metals", "gem_type", "gem_type", "stone_type", "center_gem_type"};
        for (int i = 0; i < pairs.length; i += 2) LISTS.put(pairs[i], pairs[i + 1]);
    }

    private SearchHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "vdb/search_diamonds", false, c -> search(c, s, "vdb"));
        b.route("GET", "vdb/get_diamonds_by_id", false, c -> {
            Map<String, List<String>> p = new LinkedHashMap<>();
            p.put("diamond_ids", c.params("diamond_ids[]"));
            return answer(c, s, "vdb", Set.of("diamond", "lab_grown_diamond"), p);
        });
        b.route("GET", "gemstones/search", false, c -> search(c, s, "gemstone"));
        b.route("GET", "gemstones/search.json", false, c -> search(c, s, "gemstone"));
        b.route("GET", "jewelries/search", false, c -> search(c, s, "jewelry"));
        b.route("GET", "jewelries/search.json", false, c -> search(c, s, "jewelry"));
        b.route("GET", "diamonds/{id}/similar.json", false, c -> similar(c, s));
        b.route("GET", "get_product_price", false, c -> productPrice(c, s));
        b.route("GET", "vdb/locations_search", false, c -> locations(c, s, c.boolParam("lab_grown") ? "lab_grown_diamond" : "diamond"));
        b.route("GET", "gemstones/locations_search", false, c -> locations(c, s, "gemstone"));
        b.route("GET", "jewelries/locations_search", false, c -> locations(c, s, "jewelry"));
        b.route("GET", "companies/suppliers", false, c -> {
            String kind = c.boolParam("lab_grown") ? "lab_grown_diamond" : Store.kind(c.param("fetch_type", "Diamond"));
            JsonArray out = new JsonArray();
            for (JsonObject supplier : suppliersWithStock(c, s, kind, c.boolParam("vdb_setting"))) {
                out.add(obj("id", supplier.get("id"), "label", str(supplier, "company_name")));
            }
            return out;
        });
    }

    /** data.Locations: "City, Country" of the suppliers holding that kind of stock, narrowed by q. */
    private static Object locations(StubBackend.Call c, Store s, String kind) {
        Set<String> names = new java.util.LinkedHashSet<>();
        for (JsonObject supplier : suppliersWithStock(c, s, kind, c.boolParam("vdb_setting") || c.params("group_ids[]").isEmpty())) {
            names.add(str(supplier, "city") + ", " + str(supplier, "country"));
        }
        return obj("data", names);
    }

    /** Suppliers with stock of a kind, in the group_ids[] given (unless every supplier is allowed), matching q. */
    private static List<JsonObject> suppliersWithStock(StubBackend.Call c, Store s, String kind, boolean allGroups) {
        Map<String, List<String>> p = new LinkedHashMap<>();
        if (!allGroups) p.put("group_ids", c.params("group_ids[]"));
        String q = norm(c.param("q", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject supplier : s.suppliers.values()) {
            boolean hasStock = s.stock.values().stream().anyMatch(i -> kind.equals(str(i, "type"))
                    && str(i, "vendor_id").equals(str(supplier, "id")) && matches(s, i, p));
            String text = norm(str(supplier, "company_name") + str(supplier, "city") + str(supplier, "country"));
            if (hasStock && text.contains(q)) out.add(supplier);
        }
        return out;
    }

    private static Object search(StubBackend.Call c, Store s, String prefix) {
        Map<String, List<String>> p = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : c.queryParams().entrySet()) {
            String key = e.getKey();
            if (!key.startsWith(prefix + "[")) continue;
            key = key.substring(prefix.length() + 1).replaceAll("\\[]$", "").replaceAll("]$", "");
            // A jewelry type sent with an empty style ("jewelry_styles][earring") asks for every style of that type.
            if (key.startsWith("jewelry_styles][")) p.computeIfAbsent(key, k -> new ArrayList<>());
            for (String v : e.getValue()) {
                if (!v.isEmpty()) p.computeIfAbsent(key, k -> new ArrayList<>()).add(v);
            }
        }
        Set<String> kinds = prefix.equals("gemstone") ? Set.of("gemstone") : prefix.equals("jewelry") ? Set.of("jewelry")
                : has(p, "lab_grown", "true") || c.boolParam("lab_grown") ? Set.of("lab_grown_diamond") : Set.of("diamond");
        return answer(c, s, prefix, kinds, p);
    }

    private static JsonObject answer(StubBackend.Call c, Store s, String prefix, Set<String> kinds, Map<String, List<String>> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : s.stock.values()) {
            if (kinds.contains(str(item, "type")) && matches(s, item, p)) found.add(item);
        }
        // The results' sort ("field ASC|DESC", first one leading): stable sorts from the last key to the first.
        List<String> order = p.getOrDefault("preference", List.of());
        for (int i = order.size() - 1; i >= 0; i--) {
            String[] by = order.get(i).trim().split("\\s+");
            JsonArray scale = s.seed.getAsJsonObject("scales").getAsJsonArray(by[0]);
            Comparator<JsonObject> cmp = Comparator.<JsonObject>comparingDouble(o -> scale != null ? grade(s, scale, str(o, by[0]))
                    : number(str(o, by[0]))).thenComparing(o -> norm(str(o, by[0])));
            found.sort(by.length > 1 && by[1].equalsIgnoreCase("DESC") ? cmp.reversed() : cmp);
        }
        int size = Math.max(1, intOf(p, "page_size", 24));
        int page = Math.max(1, intOf(p, "page_number", 1));
        String mode = p.containsKey("price_mode") ? p.get("price_mode").get(0) : c.param(prefix + "[price_mode]", c.param("price_mode", "1"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(priced(s.itemFor(found.get(i), c.userId(), c.baseUrl), mode, c.user()));
        }
        String key = prefix.equals("gemstone") ? "gemstones" : prefix.equals("jewelry") ? "jewelries" : "diamonds";
        return obj("response", obj("header", obj("error_code", 0, "total_diamonds_found", found.size()),
                "body", obj(key, items, "pair_results", false, "variation_required", found.stream().anyMatch(i -> i.has("display_configuration_v2")))));
    }

    /** The item's prices in the app's price mode (PriceMode): 0 no price, 1 base, 2 base with the user's markup percent. */
    static JsonObject priced(JsonObject item, String mode, JsonObject user) {
        double factor = mode.equals("0") ? 0 : mode.equals("2") && user != null ? 1 + number(str(user, "markup_amount")) / 100 : 1;
        for (String field : new String[]{"total_sales_price", "total_price", "price_per_carat"}) {
            if (item.has(field)) item.addProperty(field, Math.round(item.get(field).getAsDouble() * factor * 100) / 100.0);
        }
        return item;
    }

    private static boolean matches(Store s, JsonObject item, Map<String, List<String>> p) {
        JsonObject scales = s.seed.getAsJsonObject("scales");
        Set<String> styleTypes = new HashSet<>();
        List<String> styles = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : p.entrySet()) {
            String key = e.getKey();
            List<String> values = e.getValue();
            if (values.isEmpty()) {
                if (key.endsWith("_ids")) return false;
                if (key.startsWith("jewelry_styles][")) styleTypes.add(key.substring("jewelry_styles][".length()));
                continue;
            }
            String first = values.get(0);
            if (LISTS.containsKey(key)) {
                if (!anyEqual(values, str(item, LISTS.get(key)))) return false;
            } else if (key.endsWith("_from") || key.endsWith("_to")) {
                boolean from = key.endsWith("_from");
                String base = key.substring(0, key.lastIndexOf('_'));
                if (scales.has(base)) {
                    // The app sends the first and last grade the user picked, in either order.
                    JsonArray scale = scales.getAsJsonArray(base);
                    List<Integer> bounds = new ArrayList<>();
                    for (String end : new String[]{"_from", "_to"}) {
                        int g = p.containsKey(base + end) ? grade(s, scale, p.get(base + end).get(0)) : -1;
                        if (g >= 0) bounds.add(g);
                    }
                    int at = grade(s, scale, str(item, base));
                    if (!bounds.isEmpty() && (at < Collections.min(bounds) || at > Collections.max(bounds))) return false;
                } else {
                    double bound = number(first);
                    String field = RANGE_FIELDS.getOrDefault(base, base);
                    if (!item.has(field)) field = "center_" + field; // jewelry: the size of its centre stone
                    double v = item.has(field) ? number(item.get(field).getAsString()) : 0;
                    // A zero upper bound means "no limit" (the app sends 0 when the user has no stored maximum).
                    if (from ? v < bound : bound > 0 && v > bound) return false;
                }
            } else if (key.equals("diamond_ids") || key.equals("gemstone_ids") || key.equals("jewelry_ids")) {
                if (!values.contains(str(item, "id"))) return false;
            } else if (key.equals("cert_num")) {
                if (!norm(first).equals(norm(str(item, "cert_num")))) return false;
            } else if (key.equals("vendor_locations")) {
                String city = str(item, "city");
                String country = str(item, "country");
                if (!anyEqual(values, city) && !anyEqual(values, country) && !anyEqual(values, str(item, "state"))
                        && !anyEqual(values, city + ", " + country)) return false;
            } else if (key.equals("group_ids")) {
                if (!inGroups(s, item, values, p)) return false;
            } else if (key.equals("search_type")) {
                if (norm(first).equals("fancy") && !item.get("is_fancy").getAsBoolean()) return false;
            } else if (key.equals("treatment")) {
                if (!norm(first).equals("all") && !norm(first).equals(norm(str(item, "treatment")))) return false;
            } else if (key.equals("with_available_items")) {
                if (first.equals("true") && item.get("available").getAsInt() < 1) return false;
            } else if (key.equals("with_images")) {
                if (first.equals("true") && str(item, "image_url").isEmpty()) return false;
            } else if (key.equals("pair")) {
                // Diamonds searched as pairs (an earring's stones): those with a matching stone in stock.
                if (first.equals("pair") && str(item, "type").contains("diamond") && pairs(s, item).isEmpty()) return false;
            } else if (key.equals("is_mounted")) {
                if (item.has("is_mounted") && item.get("is_mounted").getAsBoolean() != first.equals("true")) return false;
            } else if (key.startsWith("jewelry_styles][")) {
                styleTypes.add(key.substring("jewelry_styles][".length()));
                styles.addAll(values);
            }
        }
        if (!styleTypes.isEmpty()) {
            if (!styleTypes.contains(str(item, "jewelry_type"))) return false;
            return styles.isEmpty() || anyEqual(styles, str(item, "jewelry_style"));
        }
        return true;
    }

    /** Group ids come one per value or comma-joined ("3,7"); none, group 0 or vdb_setting=true mean every supplier. */
    private static boolean inGroups(Store s, JsonObject item, List<String> values, Map<String, List<String>> p) {
        if (has(p, "vdb_setting", "true")) return true;
        Set<String> wanted = new HashSet<>();
        for (String v : values) {
            for (String id : v.split(",")) wanted.add(id.trim());
        }
        wanted.remove("");
        if (wanted.isEmpty() || wanted.contains("0")) return true;
        JsonArray groups = s.suppliers.get(Integer.parseInt(str(item, "vendor_id"))).getAsJsonArray("group_ids");
        for (JsonElement g : groups) {
            if (wanted.contains(g.getAsString())) return true;
        }
        return false;
    }

    /** Position of a grade on its scale, by long or short name; -1 when unknown. */
    private static int grade(Store s, JsonArray scale, String value) {
        JsonObject shorts = s.seed.getAsJsonObject("short_names");
        for (int i = 0; i < scale.size(); i++) {
            String name = scale.get(i).getAsString();
            if (norm(name).equals(norm(value)) || (shorts.has(name) && norm(str(shorts, name)).equals(norm(value)))) return i;
        }
        return -1;
    }

    private static Object similar(StubBackend.Call c, Store s) {
        JsonObject stone = s.stockItem(c.pathInt("id"));
        if (stone == null || !str(stone, "type").contains("diamond")) throw new StubBackend.Refusal(404, "Diamond not found.");
        JsonArray out = new JsonArray();
        pairs(s, stone).stream().limit(8).forEach(o -> out.add(priced(s.itemFor(o, c.userId(), c.baseUrl), c.param("priceMode", "1"), c.user())));
        return obj("diamonds", out);
    }

    /** A stone's matching stones: same kind and shape, within a quarter of its carat weight, closest first. */
    private static List<JsonObject> pairs(Store s, JsonObject stone) {
        double size = stone.get("size").getAsDouble();
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject other : s.stock.values()) {
            if (other != stone && str(other, "type").equals(str(stone, "type")) && str(other, "shape").equals(str(stone, "shape"))
                    && Math.abs(other.get("size").getAsDouble() - size) <= size * 0.25) similar.add(other);
        }
        similar.sort(Comparator.comparingDouble(o -> Math.abs(o.get("size").getAsDouble() - size)));
        return similar;
    }

    /** data.ProductPrice: an unknown item is reported in response.header (status 404), as the app reads it. */
    private static Object productPrice(StubBackend.Call c, Store s) {
        JsonObject item = s.stockItem(c.intParam("stock_item_id", 0));
        if (item == null) {
            return obj("response", obj("header", obj("status", 404, "message", "Item not found.")));
        }
        return obj("response", obj("header", obj("status", 200, "message", "OK"), "body", obj("sku", str(item, "stock_num"),
                "internal_sku", "INT-" + str(item, "id"),
                "total_price", String.format(Locale.US, "%.2f", priced(item.deepCopy(), c.param("price_mode", "1"), c.user()).get("total_sales_price").getAsDouble()))));
    }

    private static boolean anyEqual(List<String> values, String field) {
        for (String v : values) {
            if (norm(v).equals(norm(field))) return true;
        }
        return false;
    }

    private static boolean has(Map<String, List<String>> p, String key, String value) {
        return p.containsKey(key) && p.get(key).contains(value);
    }

    private static int intOf(Map<String, List<String>> p, String key, int fallback) {
        return p.containsKey(key) ? (int) number(p.get(key).get(0)) : fallback;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
