// Stand-in REST backend: sign-in, users, terms and app configuration endpoints (start-up path).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.obj;
import static stubs.backend.Store.str;

final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("POST", "users/sign_in", true, c -> signIn(c, s));
        b.route("POST", "users", true, c -> signUp(c, s));
        // Forgot password (?email= a username or an e-mail): the reset mail is recorded (sentMails), nothing is sent.
        b.route("POST", "users/password", true, c -> {
            JsonObject u = byField(s, "username", c.param("email", ""));
            if (u == null) u = byField(s, "email", c.param("email", ""));
            if (u == null || !u.has("email")) throw new StubBackend.Refusal("No account has the username or e-mail " + c.param("email", "") + ".");
            s.sentMails.add(obj("id", s.nextId("mail", 1), "user_id", u.get("id"), "to", List.of(str(u, "email")), "email_type", "password_reset"));
            return obj("Content", "We sent password reset instructions to " + str(u, "email") + ".");
        });
        b.route("POST", "users/username_available", true, c -> obj("data", obj("username", c.param("username", ""),
                "is_available", byField(s, "username", c.param("username", "")) == null)));
        b.route("GET", "commons/user_exists", true, c -> {
            JsonObject u = byField(s, "email", c.param("email", ""));
            return u == null ? obj() : obj("user", obj("username", str(u, "username")));
        });
        b.route("GET", "commons/country_list", true, c -> obj("data", obj("countries", places(s).keySet())));
        b.route("GET", "commons/states_list_based_on_country", true, c -> obj("data", obj("states",
                places(s).has(c.param("country_name", "")) ? places(s).getAsJsonObject(c.param("country_name")).keySet() : List.of())));
        b.route("GET", "commons/cities_based_on_country", true, c -> obj("data", obj("cities", cities(s, c.param("country_name", ""),
                c.param("state_name", "")))));
        b.route("GET", "users/business_type_options", true, c -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : signUpLists(s).getAsJsonArray("business_types")) types.add(obj("id", types.size() + 1, "name", e));
            return obj("data", obj("business_types", types));
        });
        b.route("GET", "users/buying_group_options", true, c -> obj("data", obj("buying_group_options",
                signUpLists(s).get("buying_groups"))));
        b.route("DELETE", "users/sign_out", false, c -> {
            s.tokens.values().removeIf(id -> id == c.userId());
            return obj("Content", "Signed out");
        });
        b.route("GET", "users/{id}", false, c -> obj("user", ownUser(c, s), "id", c.userId()));
        b.route("PUT", "users/{id}", false, c -> updateUser(c, s));
        b.route("GET", "users/terms_of_service", true, c -> obj("terms_of_service", s.seed.get("terms_of_service")));
        b.route("GET", "users/current_app_version", true, c -> s.seed.get("app_version"));
        b.route("GET", "users/can_request", false, c -> {
            boolean can = c.user().get("can_request").getAsBoolean();
            return obj("data", obj("can_request", can, "message", can ? null : s.seed.get("can_request_refused")));
        });
        b.route("GET", "users/company_groups", false, c -> companyGroups(c, s));
        b.route("GET", "get_logo", false, c -> obj("success", true, "main_logo_url", c.baseUrl + "images/logo.png",
                "image_url", c.baseUrl + "images/logo.png", "hide_logo", false, "show_powered_by_vdb", false,
                "organization_home_title_text", str(c.user(), "company")));
        b.route("GET", "commons/ad_banner", false, c -> adBanner(c, s));
        b.route("GET", "images/{name}", true, c -> image(c.pathParam("name")));
    }

    /** Session body {"session": {...}} from data.Session; a username/password pair, or a public token for the guest. */
    private static Object signIn(StubBackend.Call c, Store s) {
        String publicToken = c.param("session[public_token]");
        String username = c.param("session[username]");
        JsonObject user = null;
        if (publicToken != null && !publicToken.isEmpty()) {
            for (JsonObject u : s.users.values()) {
                if (publicToken.equals(str(u, "public_token"))) user = u;
            }
            if (user == null) throw new StubBackend.Refusal("Unknown public token.");
        } else {
            if (username == null || username.isEmpty() || c.param("session[password]") == null) {
                throw new StubBackend.Refusal("Enter your username and password.");
            }
            for (JsonObject u : s.users.values()) {
                if (username.equalsIgnoreCase(str(u, "username")) && u.has("password")) user = u;
            }
            if (user == null || !str(user, "password").equals(c.param("session[password]"))) {
                // LoginActivity reads a 404 with errors.password as a wrong password (and offers a reset).
                throw new StubBackend.Refusal(404, obj("message", "Invalid username or password.",
                        "errors", obj(user == null ? "username" : "password", new String[]{"is invalid"})));
            }
        }
        int id = user.get("id").getAsInt();
        return obj("user", s.userJson(user, s.newToken(id), c.baseUrl), "id", id);
    }

    /**
     * POST users {"user": data.UserCreate.User}: a new account on the seed's user defaults, which signs in with its
     * username and password; a taken username or e-mail answers 422 {"errors": {"username"|"email": [...]}}, as
     * utils.ErrorUtils reads it, and a message naming what is taken (VDBCallback shows it).
     */
    private static Object signUp(StubBackend.Call c, Store s) {
        String username = c.param("user[username]", "");
        String email = c.param("user[email]", "");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (username.isEmpty() || byField(s, "username", username) != null) errors.put("username", List.of(username.isEmpty() ? "can't be blank" : "has already been taken"));
        if (email.isEmpty() || byField(s, "email", email) != null) errors.put("email", List.of(email.isEmpty() ? "can't be blank" : "has already been taken"));
        if (c.param("user[password]", "").isEmpty()) errors.put("password", List.of("can't be blank"));
        if (!errors.isEmpty()) throw new StubBackend.Refusal(422, obj("message", "The account was not created: " + errors.entrySet().stream()
                .map(e -> e.getKey() + " " + e.getValue().get(0)).collect(Collectors.joining(", ")) + ".", "errors", errors));
        int id = s.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        s.addUser(obj("id", id, "username", username, "password", c.param("user[password]"), "email", email,
                "name", (c.param("user[first_name]", "") + " " + c.param("user[last_name]", "")).trim(),
                "company", c.param("user[company_name]", ""), "company_id", 100 + id, "city", c.param("user[city]", ""),
                "state", c.param("user[state]", ""), "country", c.param("user[country]", "")));
        return obj("user", obj("id", id, "username", username, "email", email));
    }

    /** The user whose field (username or email) matches the value, ignoring case; null if none. */
    private static JsonObject byField(Store s, String field, String value) {
        return s.users.values().stream().filter(u -> !value.isEmpty() && value.equalsIgnoreCase(str(u, field))).findFirst().orElse(null);
    }

    /** The seed's sign_up lists: countries (country → state → cities), business_types, buying_groups. */
    private static JsonObject signUpLists(Store s) {
        return s.seed.getAsJsonObject("sign_up");
    }

    private static JsonObject places(Store s) {
        return signUpLists(s).getAsJsonObject("countries");
    }

    /** The cities of a state, or of the whole country when no state is given. */
    private static JsonArray cities(Store s, String country, String state) {
        JsonArray out = new JsonArray();
        if (!places(s).has(country)) return out;
        for (Map.Entry<String, JsonElement> e : places(s).getAsJsonObject(country).entrySet()) {
            if (state.isEmpty() || state.equals(e.getKey())) out.addAll(e.getValue().getAsJsonArray());
        }
        return out;
    }

    private static JsonObject ownUser(StubBackend.Call c, Store s) {
        if (c.pathInt("id") != c.userId()) throw new StubBackend.Refusal("You can only read your own account.");
        return s.userJson(c.user(), c.token(), c.baseUrl);
    }

    /** PUT users/{id}?user[accepted_terms]=..|user[currency]=..|user[preferred_language]=..|user[markup_amount]=.. */
    private static Object updateUser(StubBackend.Call c, Store s) {
        JsonObject u = c.user();
        if (c.pathInt("id") != c.userId()) throw new StubBackend.Refusal("You can only change your own account.");
        if (c.param("user[accepted_terms]") != null) u.addProperty("accepted_terms", c.boolParam("user[accepted_terms]"));
        if (c.param("user[currency]") != null) SettingsHandlers.setCurrency(u, c.param("user[currency]"));
        if (c.param("user[preferred_language]") != null) u.addProperty("locale", c.param("user[preferred_language]"));
        if (c.param("user[markup_amount]") != null) {
            try {
                Double.parseDouble(c.param("user[markup_amount]"));
            } catch (NumberFormatException e) {
                throw new StubBackend.Refusal("Markup must be a number.");
            }
            u.addProperty("markup_amount", c.param("user[markup_amount]"));
            u.addProperty("markup_unit", c.param("user[markup_unit]", str(u, "markup_unit")));
        }
        return obj("message", "Your account was updated.", "user", ownUser(c, s));
    }

    /** Groups for a product type (0 diamond, 1 gemstone, 2 jewelry, 3 lab grown); other values give every group. */
    private static Object companyGroups(StubBackend.Call c, Store s) {
        String type = c.param("product_type", "");
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("company_groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            boolean any = !type.matches("[0-3]");
            if (any || g.getAsJsonArray("product_types").toString().contains("\"" + type + "\"")) {
                g.addProperty("logo_url", c.baseUrl + str(g, "logo_url"));
                groups.add(g);
            }
        }
        return obj("data", obj("groups", groups));
    }

    /** The next ad for the product type after last_seen_ad_sequence (wrapping round); status 204 when there is none. */
    private static Object adBanner(StubBackend.Call c, Store s) {
        String type = Store.kind(c.param("product_type", "diamond"));
        int lastSeen = c.intParam("last_seen_ad_sequence", 0);
        JsonObject first = null;
        JsonObject next = null;
        for (JsonElement e : s.seed.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!type.equals(str(ad, "product_type"))) continue;
            int seq = ad.get("sequence_number").getAsInt();
            if (first == null || seq < first.get("sequence_number").getAsInt()) first = ad;
            if (seq > lastSeen && (next == null || seq < next.get("sequence_number").getAsInt())) next = ad;
        }
        JsonObject ad = next != null ? next : first;
        if (ad == null) return obj("response", obj("header", obj("status", 204, "error_message", "No ads for " + type)));
        ad = ad.deepCopy();
        ad.addProperty("media_url_url", c.baseUrl + str(ad, "media_url_url"));
        return obj("response", obj("header", obj("status", 200), "body", obj("ad", ad)));
    }

    /** A solid placeholder picture for every image URL the store hands out; the colour follows the name's kind. */
    private static StubBackend.Image image(String name) {
        Color color = name.startsWith("gemstone") ? new Color(0x2E7D32) : name.startsWith("jewelry") ? new Color(0xB8860B)
                : name.startsWith("lab") ? new Color(0x00838F) : name.startsWith("diamond") ? new Color(0x5C6BC0) : new Color(0x6A1B9A);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StubBackend.Image(out.toByteArray());
    }
}
