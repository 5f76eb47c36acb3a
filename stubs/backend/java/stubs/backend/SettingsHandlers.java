// Stand-in REST backend: account settings endpoints (the account-deletion disclaimer and deleting one's own account).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubs.backend.StubBackend.obj;
import static stubs.backend.Store.str;

final class SettingsHandlers {
    private SettingsHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "users/account_delete_disclaimer", false, c -> disclaimer(s));
        b.route("POST", "users/{id}/deleted_user", false, c -> deleteAccount(c, s));
    }

    /** Sets the user's currency and its symbol from the user's currency list; a currency not in the list is refused. */
    static void setCurrency(JsonObject user, String code) {
        for (JsonElement e : user.getAsJsonObject("user_settings").getAsJsonArray("currency_list")) {
            if (code.equals(str(e.getAsJsonObject(), "value"))) {
                user.addProperty("currency", code);
                user.addProperty("currency_symbol", str(e.getAsJsonObject(), "currency_symbol"));
                return;
            }
        }
        throw new StubBackend.Refusal("Currency " + code + " is not offered to this account.");
    }

    /** The disclaimer page per language: {"account_delete_disclaimer": {"translations": {"en": {"body": html}}}}. */
    private static JsonObject disclaimer(Store s) {
        JsonObject translations = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("account_delete_disclaimer").entrySet()) {
            translations.add(e.getKey(), obj("body", e.getValue()));
        }
        return obj("account_delete_disclaimer", obj("translations", translations));
    }

    /**
     * Deletes the signed-in account when the password is its own: the user, its sessions and every row it owns go.
     * A wrong or missing password answers {"data": {"deleted": false}, "message": ...}, as the app reads it.
     */
    private static JsonObject deleteAccount(StubBackend.Call c, Store s) {
        if (c.pathInt("id") != c.userId()) throw new StubBackend.Refusal("You can only delete your own account.");
        c.requireRegistered("delete an account");
        String password = c.param("password", "");
        if (password.isEmpty()) return obj("data", obj("deleted", false), "message", "Enter your password.");
        if (!password.equals(str(c.user(), "password"))) {
            return obj("data", obj("deleted", false), "message", "The password is not correct.");
        }
        int id = c.userId();
        s.users.remove(id);
        s.tokens.values().removeIf(owner -> owner == id);
        for (List<JsonObject> rows : List.of(s.favorites, s.collections, s.cart, s.requests, s.bids)) {
            rows.removeIf(row -> Store.owns(row, id));
        }
        return obj("data", obj("deleted", true), "message", "Your account was deleted.");
    }
}
