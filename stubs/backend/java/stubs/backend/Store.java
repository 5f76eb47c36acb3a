// Stand-in REST backend (stubs.backend.StubBackend): its in-memory data, seeded from stubs/backend/seed.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.obj;

/**
 * Users, tokens, suppliers and stock come from the seed; favorites, collections, cart lines, requests, messages and
 * bids are rows created by the calls. Stock items are kept as the JSON the app reads (com.sylelia.android.data.Item).
 */
public final class Store {
    public final JsonObject seed;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, JsonObject> suppliers = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> stock = new LinkedHashMap<>();
    public final List<JsonObject> videoCalls = new ArrayList<>();
    public final List<JsonObject> sharedLinks = new ArrayList<>();
    public final List<JsonObject> sentMails = new ArrayList<>();
    public final List<JsonObject> favorites = new ArrayList<>();
    public final List<JsonObject> collections = new ArrayList<>();
    public final List<JsonObject> cart = new ArrayList<>();
    public final List<JsonObject> requests = new ArrayList<>();
    public final List<JsonObject> messages = new ArrayList<>();
    /** Orders placed from the order cart: {user_id, order} with order as data.OrderResponse.Order. */
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> auctions = new ArrayList<>();
    public final List<JsonObject> bids = new ArrayList<>();
    public final List<JsonObject> deviceTokens = new ArrayList<>();
    public final List<JsonObject> savedSearches = new ArrayList<>();
    public final List<JsonObject> reportedIssues = new ArrayList<>();
    /** "userId:auctionId" → terms accepted. */
    public final Map<String, Boolean> userAuctions = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
            if (in == null) throw new IOException("stubs/backend/seed.json is not on the class path");
            Store s = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            s.fill();
            return s;
        }
    }

    private void fill() {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            addUser(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("suppliers")) {
            suppliers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonObject d : rows("diamond")) {
            boolean fancy = d.has("fancy_color_dominant_color");
            d.addProperty("type", d.get("lab_grown").getAsBoolean() ? "lab_grown_diamond" : "diamond");
            d.addProperty("is_fancy", fancy);
            if (fancy) {
                String longColor = str(d, "fancy_color_intensity") + " " + str(d, "fancy_color_dominant_color");
                d.addProperty("fancy_color_long", longColor);
                d.addProperty("fancy_color_short", longColor);
                d.addProperty("fancy_color_intensity_long", str(d, "fancy_color_intensity"));
                d.addProperty("fancy_color_intensity_short", shortName(str(d, "fancy_color_intensity")));
            } else {
                d.addProperty("color_short", str(d, "color"));
            }
            for (String f : new String[]{"clarity", "cut", "polish", "symmetry", "lab"}) {
                if (d.has(f)) {
                    d.addProperty(f + "_long", str(d, f));
                    d.addProperty(f + "_short", shortName(str(d, f)));
                }
            }
            d.addProperty("fluorescence_intensity_long", str(d, "fluor_intensity"));
            d.addProperty("fluorescence_intensity_short", shortName(str(d, "fluor_intensity")));
            d.addProperty("short_title", String.format(Locale.US, "%s %.2fct %s %s", str(d, "shape"), d.get("size").getAsDouble(),
                    fancy ? str(d, "fancy_color_long") : str(d, "color"), str(d, "clarity")));
            priced(d);
        }
        for (JsonObject g : rows("gemstone")) {
            g.addProperty("type", "gemstone");
            g.addProperty("gem_type_long", str(g, "gem_type"));
            g.addProperty("gem_type_short", str(g, "gem_type"));
            g.addProperty("color_short", str(g, "color"));
            g.addProperty("short_title", String.format(Locale.US, "%s %.2fct %s", str(g, "gem_type"), g.get("size").getAsDouble(), str(g, "shape")));
            priced(g);
        }
        for (JsonObject j : rows("jewelry")) {
            j.addProperty("type", "jewelry");
            j.addProperty("size", j.get("center_size").getAsDouble());
            j.addProperty("center_gem_type", "Diamond");
            j.addProperty("center_type", "diamond");
            j.addProperty("short_title", str(j, "title"));
            j.addProperty("jewelry_description", str(j, "title") + " by " + str(j, "brand"));
            j.addProperty("center_meas", "");
            priced(j);
        }
        for (JsonObject j : stock.values()) if ("jewelry".equals(str(j, "type"))) configurable(j);
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonArray seeded = (JsonArray) r.remove("messages");
            String created = iso(now - r.remove("created_hours_ago").getAsLong() * 3_600_000L);
            r.addProperty("created_at", created);
            r.addProperty("updated_at", created);
            r.addProperty("read", true);
            requests.add(r);
            nextId("request", r.get("id").getAsInt());
            for (JsonElement m : seeded) {
                JsonObject sm = m.getAsJsonObject();
                boolean fromBuyer = "buyer".equals(str(sm, "from"));
                JsonObject msg = addMessage(r, fromBuyer ? r.get("user_id").getAsInt() : 0, str(sm, "message"),
                        sm.has("automatic") && sm.get("automatic").getAsBoolean());
                String at = iso(now - sm.get("hours_ago").getAsLong() * 3_600_000L);
                msg.addProperty("created_at", at);
                msg.addProperty("updated_at", at);
                r.addProperty("updated_at", at);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("start_time", iso(now + a.remove("starts_in_hours").getAsLong() * 3_600_000L));
            a.addProperty("end_time", iso(now + a.remove("ends_in_hours").getAsLong() * 3_600_000L));
            for (JsonElement ie : a.getAsJsonArray("items")) {
                JsonObject item = ie.getAsJsonObject();
                JsonObject stone = stock.get(item.get("item_id").getAsInt());
                item.addProperty("short_title", str(stone, "short_title"));
                item.addProperty("sku", str(stone, "stock_num"));
                item.addProperty("stock_item_size", stone.get("size").getAsString());
                item.addProperty("item_detail", str(stone, "short_title") + ", " + str(stone, "lab") + " " + str(stone, "cert_num"));
                item.addProperty("socket_room_name", str(a, "room_name") + "-item-" + item.get("id").getAsInt());
                item.addProperty("end_time", str(a, "end_time"));
                item.addProperty("donor_name", str(stone, "vendor_name"));
                item.addProperty("total_bids", 0);
            }
            auctions.add(a);
        }
    }

    /** Stock rows of a seed table ("diamond" → diamond_columns/diamonds), as JSON objects without null columns. */
    private List<JsonObject> rows(String kind) {
        JsonArray columns = seed.getAsJsonArray(kind + "_columns");
        JsonArray rows = seed.getAsJsonArray(kind.equals("diamond") ? "diamonds" : kind.equals("gemstone") ? "gemstones" : "jewelries");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < columns.size(); i++) {
                JsonElement v = row.getAsJsonArray().get(i);
                if (!v.isJsonNull()) o.add(columns.get(i).getAsString(), v);
            }
            stock.put(o.get("id").getAsInt(), o);
            out.add(o);
        }
        return out;
    }

    /** Price, stock number, measurements, supplier and image fields shared by every kind of stock. */
    private void priced(JsonObject o) {
        int id = o.get("id").getAsInt();
        if (o.has("price_per_carat")) {
            o.addProperty("total_sales_price", Math.round(o.get("price_per_carat").getAsDouble() * o.get("size").getAsDouble()));
        }
        o.addProperty("total_price", o.get("total_sales_price").getAsDouble());
        o.addProperty("stock_num", "S" + id);
        o.addProperty("currency_code", "USD");
        o.addProperty("currency_symbol", "$");
        o.addProperty("available", 1);
        o.addProperty("on_hand", 1);
        if (o.has("shape")) {
            o.addProperty("shape_long", str(o, "shape"));
            o.addProperty("shape_short", shortName(str(o, "shape")));
        }
        if (o.has("meas_length") && o.has("meas_width")) {
            o.addProperty("meas_ratio", String.format(Locale.US, "%.2f", o.get("meas_length").getAsDouble() / o.get("meas_width").getAsDouble()));
            o.addProperty("measurement", String.format(Locale.US, "%.2f x %.2f x %.2f", o.get("meas_length").getAsDouble(),
                    o.get("meas_width").getAsDouble(), o.get("meas_depth").getAsDouble()));
        }
        JsonObject s = suppliers.get(o.remove("supplier_id").getAsInt());
        o.addProperty("vendor_id", s.get("id").getAsString());
        o.addProperty("vendor_name", str(s, "company_name"));
        o.addProperty("vendor_email", str(s, "email"));
        o.addProperty("vendor_phone", str(s, "phone"));
        o.addProperty("vendor_mobile_phone", str(s, "phone"));
        o.addProperty("contact_person", str(s, "contact_person"));
        o.addProperty("vendor_street_address", str(s, "street_address"));
        o.addProperty("vendor_city", str(s, "city"));
        o.addProperty("vendor_state", str(s, "state"));
        o.addProperty("vendor_zip_code", str(s, "zip"));
        o.addProperty("vendor_country", str(s, "country"));
        o.addProperty("vendor_accepts_memo", s.get("accepts_memo").getAsBoolean());
        if (s.has("owner_info")) o.add("owner_info", s.get("owner_info")); // data.Item.ownerInfo: custom_fieldN → {label: value}
        o.addProperty("city", str(s, "city"));
        o.addProperty("state", str(s, "state"));
        o.addProperty("country", str(s, "country"));
        JsonArray locations = new JsonArray();
        locations.add(location(s));
        o.add("locations", locations);
        o.addProperty("image_url", "images/" + str(o, "type") + "-" + id + ".png");
        // Certificate and video pages the stand-in serves (MediaHandlers); the app plays the video page in its web view.
        if (!str(o, "cert_num").isEmpty()) o.addProperty("cert_url", "certificates/" + str(o, "lab") + "-" + str(o, "cert_num") + ".pdf");
        o.addProperty("video_url", "videos/" + str(o, "type") + "-" + id + ".html");
        o.addProperty("video_support", "external-optimized");
    }

    /** A supplier's office as com.sylelia.android.data.NewLocation. */
    public JsonObject location(JsonObject s) {
        return obj("id", s.get("id"), "vendor_id", s.get("id"), "company_name", str(s, "company_name"), "location_name", str(s, "city"),
                "street_address", str(s, "street_address"), "city", str(s, "city"), "state", str(s, "state"), "country", str(s, "country"),
                "zip", str(s, "zip"), "contact_person", str(s, "contact_person"), "contact_email", str(s, "email"),
                "office_phone", str(s, "phone"), "mobile_phone", str(s, "phone"), "is_primary", true);
    }

    private String shortName(String longName) {
        JsonObject names = seed.getAsJsonObject("short_names");
        return names.has(longName) ? names.get(longName).getAsString() : longName;
    }

    // ---- users and tokens ----

    /** A user: the seed's user_defaults with the given fields (id included) over them; feature_settings key by key. */
    public JsonObject addUser(JsonObject fields) {
        JsonObject u = seed.getAsJsonObject("user_defaults").deepCopy();
        fields.entrySet().forEach(kv -> {
            if (kv.getKey().equals("feature_settings")) kv.getValue().getAsJsonObject().entrySet().forEach(f -> u.getAsJsonObject(kv.getKey()).add(f.getKey(), f.getValue()));
            else u.add(kv.getKey(), kv.getValue());
        });
        users.put(u.get("id").getAsInt(), u);
        return u;
    }

    public JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public String newToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user as com.sylelia.android.data.User reads it: seed fields without password, with the token; the seed's
     * home page path (custom_homepage_url) and cart page paths (feature_settings *_cart_url) as links to this server. */
    public JsonObject userJson(JsonObject user, String token, String baseUrl) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("public_token");
        u.addProperty("token", token);
        if (u.has("custom_homepage_url")) u.addProperty("custom_homepage_url", baseUrl + str(u, "custom_homepage_url"));
        JsonObject settings = u.getAsJsonObject("feature_settings");
        for (String key : new ArrayList<>(settings.keySet())) {
            if (key.endsWith("_cart_url")) settings.addProperty(key, baseUrl + str(settings, key));
        }
        return u;
    }

    // ---- stock ----

    /**
     * A setting named in the seed's jewelry_builder_settings is built in the jewelry builder: one required option, its
     * metal, whose values are the metals the stock holds that type and style in (data.ItemDisplayConfigurationV2).
     */
    private void configurable(JsonObject j) {
        if (!seed.getAsJsonArray("jewelry_builder_settings").contains(j.get("id"))) return;
        JsonArray values = new JsonArray();
        JsonArray slugs = new JsonArray();
        for (JsonObject other : sameStyle(j)) {
            String slug = slug(str(other, "metals"));
            values.add(obj("value", str(other, "metals"), "label", str(other, "metals"), "slug", slug, "order", values.size() + 1, "enabled", true));
            slugs.add(slug);
        }
        j.addProperty("custom_design_configuration", true);
        j.addProperty("is_customizable", "jewelry_builder");
        JsonArray config = new JsonArray();
        config.add(obj("option_name", "Metal", "option_type", "metal_type", "option_value", values, "slug", slugs,
                "option_required", true, "option_visible", true, "option_slug", true, "option_order", 1, "option_style", "rectangular_text_button"));
        j.add("display_configuration_v2", config);
        // The older configurable jewelry page (JewelryConfigurationActivity) reads the same option with plain values.
        JsonArray plain = new JsonArray();
        for (JsonElement v : values) plain.add(str(v.getAsJsonObject(), "value"));
        JsonArray plainConfig = new JsonArray();
        j.add("display_configuration", plainConfig);
        plainConfig.add(obj("option_name", "Metal", "option_type", "metal_type", "option_value", plain,
                "slug", slugs, "option_required", true, "option_visible", true));
    }

    /** The jewelry of the stock in the same type and style as j (j too): a builder setting's variations, one per metal. */
    List<JsonObject> sameStyle(JsonObject j) {
        return filter(stock.values(), o -> "jewelry".equals(str(o, "type"))
                && str(o, "jewelry_type").equals(str(j, "jewelry_type")) && str(o, "jewelry_style").equals(str(j, "jewelry_style")));
    }

    public static String slug(String value) {
        return value.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    public JsonObject stockItem(int id) {
        return stock.get(id);
    }

    /** Normalized kind of a stock type as the app sends it: "Diamond", "LabGrownDiamond", "lab_grown_diamond", "Gemstone"... */
    public static String kind(String stockType) {
        String n = norm(stockType);
        if (n.startsWith("labgrown")) return "lab_grown_diamond";
        if (n.startsWith("gem")) return "gemstone";
        if (n.startsWith("jew")) return "jewelry";
        return n.isEmpty() ? "" : "diamond";
    }

    /** A stock item as the signed-in user sees it: absolute image URLs, is_favorite and in_cart computed from the store. */
    public JsonObject itemFor(JsonObject stockItem, int userId, String baseUrl) {
        JsonObject it = stockItem.deepCopy();
        int id = it.get("id").getAsInt();
        String image = baseUrl + str(it, "image_url");
        it.addProperty("image_url", image);
        it.addProperty("image_thumb_url", image);
        if (it.has("cert_url")) it.addProperty("cert_url", baseUrl + str(it, "cert_url"));
        it.addProperty("video_url", baseUrl + str(it, "video_url"));
        it.addProperty("is_favorite", favorites.stream().anyMatch(f -> owns(f, userId) && f.get("stock_item_id").getAsInt() == id));
        it.addProperty("in_cart", cart.stream().anyMatch(c -> owns(c, userId) && c.get("stock_item_id").getAsInt() == id));
        it.add("newLocation", it.getAsJsonArray("locations").get(0));
        // The app shows an item's jewelry_type in its texts ("Your completed %s", "Add to %s"): the type's name, not its code.
        if (it.has("jewelry_type")) it.addProperty("jewelry_type", str(seed.getAsJsonObject("jewelry_type_names"), str(it, "jewelry_type")));
        // data.AuctionItem.Media: what the newer item pages slide through and share (the first image's link).
        JsonArray media = new JsonArray();
        media.add(obj("type", "image", "link", image, "thumb", image, "order", 1));
        media.add(obj("type", "video", "link", str(it, "video_url"), "thumb", image, "order", 2, "video_type", str(it, "video_support")));
        if (it.has("cert_url")) media.add(obj("type", "pdf", "link", str(it, "cert_url"), "thumb", image, "order", 3));
        it.add("media", media);
        return it;
    }

    // ---- rows created by calls ----

    public int nextId(String table, int atLeast) {
        int id = Math.max(nextIds.getOrDefault(table, atLeast), atLeast);
        nextIds.put(table, id + 1);
        return id;
    }

    public static boolean owns(JsonObject row, int userId) {
        return row.get("user_id").getAsInt() == userId;
    }

    public static <T> List<T> filter(Collection<T> rows, Predicate<T> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    /** Adds a message to a request; messages from someone other than the request's owner count as unread for the owner. */
    public JsonObject addMessage(JsonObject request, int fromUserId, String text, boolean automatic) {
        int requestId = request.get("id").getAsInt();
        int owner = request.get("user_id").getAsInt();
        String now = iso(System.currentTimeMillis());
        JsonObject sender = users.get(fromUserId);
        JsonObject stone = stock.get(request.get("stock_item_id").getAsInt());
        JsonObject m = obj("id", nextId("message", 801), "stock_item_request_id", requestId, "user_id", fromUserId,
                "name", sender != null ? str(sender, "name") : str(stone, "vendor_name"), "message", text, "automatic", automatic,
                "created_at", now, "updated_at", now, "unread", fromUserId != owner);
        messages.add(m);
        request.addProperty("updated_at", now);
        if (fromUserId != owner) request.addProperty("read", false);
        return m;
    }

    // ---- small helpers ----

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Lower case letters and digits only, so "Very Good", "very_good" and "Very+Good" compare equal. */
    public static String norm(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    /** UTC time in the form the app parses ("yyyy-MM-d'T'k:m:s.SSS"). */
    public static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    public static long millis(String iso) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(iso).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
