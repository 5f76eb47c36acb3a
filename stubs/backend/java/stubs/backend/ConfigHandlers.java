// Stand-in REST backend: account activation, branding, custom menus, navigation menu and push device tokens.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.backend.StubBackend.obj;
import static stubs.backend.Store.str;

final class ConfigHandlers {
    private ConfigHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "commons/check_activation_confirmation", true, c -> activation(s, c.param("username", "")));
        b.route("GET", "users/send_confirmation_instructions", true, c -> {
            JsonObject u = byUsername(s, c.param("username", ""));
            if (u == null) throw new StubBackend.Refusal("No account is registered as " + c.param("username", "") + ".");
            return obj("message", "We sent the confirmation link to " + str(u, "email") + " again.");
        });
        b.route("GET", "branding_themes", true, c -> branding(c, s));
        b.route("GET", "custom_menu", false, c -> customMenu(c));
        b.route("GET", "custom_search_menu", false, c -> obj("jewelry", obj("custom_search_menu", jewelryTypes(s))));
        b.route("GET", "navigation_menu", true, c -> navigationMenu(c, s));
        b.route("POST", "users/{id}/device_tokens", false, c -> {
            ownAccount(c);
            JsonElement body = c.body();
            String token = body != null && body.isJsonObject() ? str(body.getAsJsonObject(), "token") : c.param("token", "");
            if (token.isEmpty()) throw new StubBackend.Refusal("A device token is required.");
            s.deviceTokens.removeIf(t -> str(t, "token").equals(token));
            JsonObject row = obj("id", s.nextId("device_token", 1), "user_id", c.userId(), "token", token,
                    "device_type", body != null && body.isJsonObject() ? str(body.getAsJsonObject(), "device_type") : "android");
            s.deviceTokens.add(row);
            return obj("data", obj("device_token", row));
        });
        b.route("DELETE", "users/{id}/device_tokens/{token_id}", false, c -> {
            ownAccount(c);
            int tokenId = c.pathInt("token_id");
            for (JsonObject t : s.deviceTokens) {
                if (t.get("id").getAsInt() == tokenId && Store.owns(t, c.userId())) {
                    s.deviceTokens.remove(t);
                    return obj("data", obj("device_token", t));
                }
            }
            throw new StubBackend.Refusal(404, "No device token " + tokenId + ".");
        });
    }

    private static void ownAccount(StubBackend.Call c) {
        if (c.pathInt("id") != c.userId()) throw new StubBackend.Refusal("You can only change your own account.");
    }

    private static JsonObject byUsername(Store s, String username) {
        for (JsonObject u : s.users.values()) {
            if (username.equalsIgnoreCase(str(u, "username"))) return u;
        }
        return null;
    }

    /**
     * data.UserActivation: 0 lets the sign-in go on (an unknown name too: sign-in answers that one), 1 = e-mail not
     * confirmed yet, 2 = account switched off.
     */
    private static JsonObject activation(Store s, String username) {
        JsonObject u = byUsername(s, username);
        if (u == null) return obj("status", 0);
        if (u.has("active") && !u.get("active").getAsBoolean()) {
            return obj("status", 2, "message", "This account is switched off. Ask your administrator to switch it on.",
                    "email", str(u, "email"));
        }
        if (u.has("email_confirmed") && !u.get("email_confirmed").getAsBoolean()) {
            return obj("status", 1, "message", "Confirm your e-mail address first: follow the link we sent to "
                    + str(u, "email") + ".", "email", str(u, "email"));
        }
        return obj("status", 0, "email", str(u, "email"));
    }

    /** data.CustomApp for company_id, or for type=organization: its name, logo and settings; no theme of its own. */
    private static JsonObject branding(StubBackend.Call c, Store s) {
        int companyId = c.intParam("company_id", 0);
        JsonObject company = null;
        for (JsonObject u : s.users.values()) {
            if (u.get("company_id").getAsInt() == companyId && !str(u, "company").isEmpty()) company = u;
        }
        String name = company == null ? "Loopback Trade" : str(company, "company");
        // A company's branding offers the languages of the organization (Settings' Language row).
        JsonObject organization = obj("id", companyId, "name", name, "supported_language",
                s.seed.getAsJsonObject("organization").get("supported_language"));
        // The companies named in the seed's jewelry_builder_companies turn the jewelry builder on.
        if (s.seed.getAsJsonArray("jewelry_builder_companies").contains(new JsonPrimitive(companyId))) {
            organization.add("settings", obj("enable_jewelry_builder", true));
        }
        // A white-label app asks for its organization (type=organization): the seed's, its public key the token of
        // its public user (public_login), if it has one.
        if ("organization".equals(c.param("type"))) {
            organization = s.seed.getAsJsonObject("organization").deepCopy();
            name = str(organization, "name");
            for (JsonObject u : s.users.values()) {
                if (u.has("public_login") && u.get("public_login").getAsBoolean() && u.get("company_id").getAsInt() == companyId) {
                    organization.getAsJsonObject("settings").addProperty("public_key", str(u, "public_token"));
                }
            }
        }
        return obj("id", companyId, "company_name", name, "logo_url", c.baseUrl + "images/logo.png",
                "show_powered_by_vdb", false, "organization", organization,
                "allow_custom_theme_types", new JsonObject());
    }

    /** data.CustomMenu: the kinds of stock the user may trade may use the company's menu; the sections come from the app's defaults. */
    private static JsonObject customMenu(StubBackend.Call c) {
        JsonObject allowed = new JsonObject();
        boolean custom = c.user().has("has_custom_menu") && c.user().get("has_custom_menu").getAsBoolean();
        for (JsonElement kind : c.user().getAsJsonArray("allowed_stock_items_type")) {
            allowed.addProperty(kind.getAsString(), custom);
        }
        return obj("allow_custom_menu_types", allowed);
    }

    /** data.JewelryType list: one type per jewelry_type of the stock, its styles as sub types. */
    private static JsonArray jewelryTypes(Store s) {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject item : s.stock.values()) {
            if (!"jewelry".equals(str(item, "type"))) continue;
            String key = str(item, "jewelry_type");
            JsonObject type = types.computeIfAbsent(key, k -> obj("id", 100 + types.size(), "name", k.replace('_', ' '),
                    "search_key", k, "order", types.size(), "sub_types", new JsonArray()));
            JsonArray subTypes = type.getAsJsonArray("sub_types");
            String style = str(item, "jewelry_style");
            if (!subTypes.toString().contains("\"search_key\":\"" + style + "\"")) {
                subTypes.add(obj("id", type.get("id").getAsInt() * 100 + subTypes.size(), "name", style,
                        "search_key", style, "order", subTypes.size()));
            }
        }
        JsonArray out = new JsonArray();
        types.values().forEach(out::add);
        return out;
    }

    /**
     * data.HamburgerMenu for visibility_private (a signed-in user: user_id) or visibility_public: home (a user with a home page), a new search of
     * each product type the user may trade, then the pages whose features are on.
     */
    private static JsonObject navigationMenu(StubBackend.Call c, Store s) {
        boolean signedIn = "visibility_private".equals(c.param("visibility"));
        JsonObject user = signedIn ? s.users.get(c.intParam("user_id", 0)) : null;
        if (signedIn && user == null) throw new StubBackend.Refusal(401, "Sign in first.");
        JsonObject features = user == null ? s.seed.getAsJsonObject("user_defaults").getAsJsonObject("feature_settings")
                : user.getAsJsonObject("feature_settings");
        JsonObject owner = user == null ? s.seed.getAsJsonObject("user_defaults") : user;
        // User.showPrivateHomePage: the default entry is the home page where the user has one, else the search of its default kind.
        boolean home = features.get("custom_homepage").getAsBoolean() && !str(owner, "custom_homepage_url").isEmpty();
        JsonArray menus = new JsonArray();
        if (home) menus.add(menuItem("Home", "home", 0, null, true));
        for (JsonElement kind : owner.getAsJsonArray("allowed_stock_items_type")) { // top-level entries, as assets/hamburger_menu.json
            String name = kind.getAsString().replace('_', ' ');
            menus.add(menuItem(Character.toUpperCase(name.charAt(0)) + name.substring(1) + " search", "new_search", 1, kind.getAsString(),
                    !home && kind.getAsString().equals(str(owner, "default_stock_item_type"))));
        }
        if (user != null) {
            menus.add(menuItem("Saved searches", "saved_search", 2, null));
            boolean unified = features.get("unified_fav_collection").getAsBoolean();
            menus.add(menuItem("Favorites", unified ? "collections_favorites_unified" : "collections_favorites", 3, null));
            menus.add(menuItem("Requests", "notifications", 4, null));
            if (features.getAsJsonArray("allowed_bulk_request_types").size() > 0) menus.add(menuItem("Request list", "bulk_list", 5, null));
            if (features.get("shopping_cart").getAsBoolean()) menus.add(menuItem("Cart", "retail_order", 6, null));
            // SignedUser.isAuctionEnabled; the results and my-bids entries act once an auction is chosen (auction_id).
            if (features.get("enable_auction_in_custom_app").getAsBoolean() || features.get("exclusive_auction_app").getAsBoolean()) {
                menus.add(menuItem("Auctions", "auction_list", 7, null));
                menus.add(menuItem("Auction results", "auction_results", 8, null));
                menus.add(menuItem("My bids", "auction_my_bids", 9, null));
            }
            if (features.get("allow_video_chat").getAsBoolean()) {
                menus.add(menuItem("Exhibitors", "exhibitor_list", 10, null));
                JsonObject calls = menuItem("Video chat history", "video_chat_history", 11, null);
                calls.getAsJsonObject("custom_attributes").addProperty("badge", "MissedCallCount"); // AndroidTreeView draws the missed calls here
                menus.add(calls);
            }
            if (features.get("show_user_setting").getAsBoolean()) menus.add(menuItem("Settings", "settings", 12, null));
        }
        menus.add(menuItem("Contact us", "contact_us", 13, null));
        menus.add(menuItem("Terms of use", "terms_of_use", 14, null));
        menus.add(user != null ? menuItem("Sign out", "sign_out", 15, null) : menuItem("Sign in", "sign_in", 15, null));
        return obj("menus", menus);
    }

    /** A page opens through its deep link (action); sign-in and sign-out are told by menu_type; contact_us is an action_only link. */
    private static JsonObject menuItem(String title, String menuType, int order, String productType) {
        return menuItem(title, menuType, order, productType, false);
    }

    private static JsonObject menuItem(String title, String menuType, int order, String productType, boolean byDefault) {
        boolean page = !menuType.startsWith("sign_") && !menuType.equals("contact_us");
        String action = "https://app-links.example/app/menu/" + (productType == null ? "diamond" : productType)
                + (page ? "/current/action_view/" : "/current/action_only/") + menuType;
        return obj("title", title, "display_title", title, "nav_order", order, "product_type", productType, "sub_types", new JsonArray(), "icon", obj(),
                "custom_attributes", obj("menu_type", page ? "" : menuType, "action", action, "default_selection", byDefault,
                        "menu_selectable", page, "menu_platform", "mobile"));
    }
}
