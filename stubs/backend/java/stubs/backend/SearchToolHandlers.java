// Stand-in REST backend: saved searches, report-an-issue, certificates, the lookup lists of the search builder and the jewelry builder's options.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.TreeSet;

import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/** Saved searches per user and product type (data.SavedSearches), and lists computed from the stock. */
final class SearchToolHandlers {
    /** saved_search[type] as a number (POST/PUT/DELETE) and as the product name (GET). */
    private static final List<String> TYPES = List.of("", "diamond", "gemstone", "jewelry", "lab_grown_diamond");

    private static final List<String> ISSUE_TYPES = List.of("Wrong price", "Wrong details", "Item not available",
            "Wrong image or video", "Other");

    private SearchToolHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "saved_searches", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject saved : Store.filter(s.savedSearches, o -> o.get("user_id").getAsInt() == c.userId()
                    && str(o, "type").equals(c.param("saved_search[type]", "diamond")))) out.add(saved);
            return obj("saved_searches", out);
        });
        b.route("POST", "saved_searches", false, c -> {
            String title = c.param("saved_search[title]", "");
            String type = type(c);
            for (JsonObject o : s.savedSearches) {
                if (o.get("user_id").getAsInt() == c.userId() && str(o, "type").equals(type) && str(o, "title").equals(title)) {
                    throw new StubBackend.Refusal("A search with this name already exists.");
                }
            }
            JsonObject saved = obj("id", s.nextId("saved_search", 1), "user_id", c.userId(), "title", title, "type", type);
            saved.add("search_options", options(c));
            s.savedSearches.add(saved);
            return obj("saved_search", saved, "message", "Search saved");
        });
        b.route("PUT", "saved_searches/{id}", false, c -> {
            JsonObject saved = find(s, c);
            saved.addProperty("title", c.param("saved_search[title]", str(saved, "title")));
            if (c.param("saved_search[search_options]") != null) saved.add("search_options", options(c));
            return obj("saved_search", saved, "message", "Search updated");
        });
        b.route("DELETE", "saved_searches/{id}", false, c -> {
            s.savedSearches.remove(find(s, c));
            return obj("message", "Search deleted");
        });
        b.route("GET", "report_issues/issue_types", false, c -> {
            JsonArray out = new JsonArray();
            for (int i = 0; i < ISSUE_TYPES.size(); i++) out.add(obj("id", i + 1, "name", ISSUE_TYPES.get(i)));
            return out;
        });
        b.route("POST", "report_issues", false, c -> {
            JsonObject body = c.body() == null ? new JsonObject() : c.body().getAsJsonObject();
            int item = body.has("stock_item_id") ? body.get("stock_item_id").getAsInt() : 0;
            if (!s.stock.containsKey(item)) throw new StubBackend.Refusal(404, "Item not found");
            if (!body.has("issue_type_ids") || body.getAsJsonArray("issue_type_ids").isEmpty()) {
                throw new StubBackend.Refusal("Choose an issue type.");
            }
            JsonObject report = obj("id", s.nextId("report_issue", 1), "user_id", c.userId(), "stock_item_id", item,
                    "issue_type_ids", body.get("issue_type_ids"), "issue_description", str(body, "issue_description"));
            s.reportedIssues.add(report);
            return obj("status", 200, "message", "Thank you, the issue was reported");
        });
        b.route("GET", "commons/{id}/get_gia_certificate", false, c -> {
            JsonObject item = s.stock.get(c.pathInt("id"));
            if (item == null) throw new StubBackend.Refusal(404, "Item not found");
            // The stand-in holds no certificate files: the app then shows the item's own certificate link.
            throw new StubBackend.Refusal(404, "No certificate file for report " + str(item, "cert_num"));
        });
        b.route("GET", "commons/country_of_origin_list", false, c ->
                obj("data", obj("list", values(s, Store.kind(c.param("fetch_type", "gemstone")), "country_of_origin"))));
        b.route("GET", "jewelries/all_jewelry_brands", false, c -> obj("data", values(s, "jewelry", "brand")));
        b.route("GET", "jewelries/jewelry_metal_options", false, c -> {
            JsonArray metals = new JsonArray();
            for (String m : values(s, "jewelry", "metals")) metals.add(obj("name", m, "short", m, "long_name", m));
            return obj("data", obj("metals", metals));
        });
        b.route("GET", "jewelries/{id}/jewelry_components", false, c -> {
            JsonObject jewelry = jewelry(s, c);
            JsonArray components = new JsonArray();
            if (jewelry.has("center_shape")) {
                components.add(obj("shape", str(jewelry, "center_shape"), "size", jewelry.get("center_size"),
                        "color", str(jewelry, "center_color"), "clarity", str(jewelry, "center_clarity")));
            }
            return obj("components", components, "success", true);
        });
        b.route("GET", "jewelries/add_to_jewelry_options", false, c -> addToJewelryOptions(c, s));
        b.route("GET", "jewelries/{id}/jewelry_variations", false, c -> {
            JsonObject jewelry = jewelry(s, c);
            JsonArray variations = new JsonArray();
            // slug_details[metal_type] (the configurator's chosen metal) narrows the variations to that metal.
            String metal = c.param("slug_details[metal_type]");
            for (JsonObject other : s.sameStyle(jewelry)) {
                if (metal == null || metal.equals(str(other, "metals"))) {
                    JsonObject item = SearchHandlers.priced(s.itemFor(other, c.userId(), c.baseUrl), c.param("price_mode", "1"), c.user());
                    variations.add(obj("item", item, "slug-name", Store.slug(str(other, "metals")), "data", obj("id", other.get("id"),
                            "price", item.get("total_sales_price").getAsString(), "stock_num", str(item, "stock_num"), "media", item.get("media"))));
                }
            }
            return obj("response", obj("body", obj("variations", variations)));
        });
    }

    /**
     * data.AddToJewelryResponse for the stones stock_item_ids[]: one option (data.JewelryPopUpOption) per kind of
     * setting the stock holds from the suppliers of group_ids[] (all suppliers without groups): unmounted rings,
     * pendants, earrings. short_name is the jewelry_type the compatible-settings search asks for.
     */
    private static JsonObject addToJewelryOptions(StubBackend.Call c, Store s) {
        List<String> ids = c.params("stock_item_ids[]");
        if (ids.isEmpty()) throw new StubBackend.Refusal("Choose a stone first.");
        for (String id : ids) {
            JsonObject stone = s.stock.get((int) Double.parseDouble(id));
            if (stone == null || str(stone, "type").equals("jewelry")) throw new StubBackend.Refusal(404, "Stone " + id + " not found");
        }
        List<String> groups = c.params("group_ids[]");
        JsonArray options = new JsonArray();
        String[][] kinds = {{"engagement_ring", "engagement_ring", "Add to a ring", ""},
                {"Pendant", "necklace", "Add to a pendant", ""},
                {"earrings", "earring", "Add to earrings", "Earrings take a matching pair of stones."}};
        for (String[] kind : kinds) {
            for (JsonObject item : s.stock.values()) {
                if (!str(item, "type").equals("jewelry") || !str(item, "jewelry_type").equals(kind[1])) continue;
                if (kind[1].equals("engagement_ring") && item.get("is_mounted").getAsBoolean()) continue;
                JsonArray supplierGroups = s.suppliers.get(Integer.parseInt(str(item, "vendor_id"))).getAsJsonArray("group_ids");
                if (!groups.isEmpty() && groups.stream().noneMatch(g -> supplierGroups.contains(new JsonPrimitive(Integer.parseInt(g))))) continue;
                options.add(obj("name", kind[0], "short_name", kind[1], "long_name", kind[2], "description", kind[3]));
                break;
            }
        }
        return obj("add_to_jewelry", obj("title", "Add to jewelry", "options", options));
    }

    private static String type(StubBackend.Call c) {
        int t = c.intParam("saved_search[type]", 1);
        return t > 0 && t < TYPES.size() ? TYPES.get(t) : "diamond";
    }

    /**
     * The search's options as saved. The app leaves an empty list and every map out of what it saves (ResultFragment's
     * exclusion strategy) but reads the supplier and location lists and the additional attributes back (companyNames,
     * vendorLocations, additionalAttributesMap; the results screen threw on a missing one): like a search's other
     * filters, they are kept, empty when none was chosen.
     */
    private static JsonElement options(StubBackend.Call c) {
        JsonObject options;
        try {
            options = JsonParser.parseString(c.param("saved_search[search_options]", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubBackend.Refusal("The search options are not valid JSON.");
        }
        for (String list : new String[]{"companyNames", "vendorLocations"}) if (!options.has(list)) options.add(list, new JsonArray());
        if (!options.has("additionalAttributesMap")) options.add("additionalAttributesMap", new JsonObject());
        return options;
    }

    private static JsonObject find(Store s, StubBackend.Call c) {
        int id = c.pathInt("id");
        for (JsonObject o : s.savedSearches) {
            if (o.get("id").getAsInt() == id && o.get("user_id").getAsInt() == c.userId()) return o;
        }
        throw new StubBackend.Refusal(404, "Saved search not found");
    }

    private static JsonObject jewelry(Store s, StubBackend.Call c) {
        JsonObject item = s.stock.get(c.pathInt("id"));
        if (item == null || !str(item, "type").equals("jewelry")) throw new StubBackend.Refusal(404, "Jewelry not found");
        return item;
    }

    /** The distinct values of a field over the stock of a kind, sorted. */
    private static TreeSet<String> values(Store s, String kind, String field) {
        TreeSet<String> out = new TreeSet<>();
        for (JsonObject item : s.stock.values()) {
            if (str(item, "type").equals(kind) && item.has(field)) out.add(str(item, field));
        }
        return out;
    }
}
