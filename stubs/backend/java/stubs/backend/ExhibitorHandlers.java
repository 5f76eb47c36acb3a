// Stand-in REST backend: the exhibitor directory (the seed's suppliers) and video calls with suppliers or users.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/**
 * Answers in the app's VdbResponse envelope {"response":{"header":{"error_code","message"},"body":...}}. A call is a
 * row (caller, callee supplier or user, status ringing / accepted / rejected); a rejected call has ended. A call to
 * the signed-in user still ringing can be joined, is listed as "missed" and counts as unread until
 * video_call/update_read.
 */
final class ExhibitorHandlers {
    private ExhibitorHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "companies/supplier_list", false, c -> {
            JsonArray out = new JsonArray();
            s.suppliers.values().forEach(sup -> out.add(exhibitor(c, s, sup)));
            return envelope("", obj("suppliers", out));
        });
        b.route("GET", "companies/{id}", false, c -> envelope("", obj("company", exhibitor(c, s, supplier(s, c.pathInt("id"))))));
        b.route("POST", "video_call", false, c -> startCall(c, s));
        b.route("POST", "video_call/join_call", false, c -> {
            JsonObject call = call(c, s, c.intParam("call_id", 0));
            if ("rejected".equals(str(call, "status"))) {
                return envelope("Video chat has ended.", null);
            }
            call.addProperty("status", "accepted");
            return envelope("Joining the call.", videoCall(c, s, call));
        });
        b.route("GET", "video_call", false, c -> {
            JsonArray out = new JsonArray();
            List<JsonObject> mine = Store.filter(s.videoCalls, v -> involves(c, v));
            for (int i = mine.size() - 1; i >= 0; i--) out.add(log(c, s, mine.get(i)));
            return envelope("", obj("video_chat_history", out));
        });
        b.route("GET", "video_call/unread", false, c -> envelope("", obj("count", unread(c, s).size())));
        b.route("PUT", "video_call/update_read", false, c -> {
            unread(c, s).forEach(v -> v.addProperty("read", true));
            return envelope("Missed calls marked as seen.", obj("count", 0));
        });
        b.route("PUT", "video_call/acknowledge_call/{room_id}", false, c -> {
            JsonObject call = call(c, s, c.pathInt("room_id"));
            if (call.get("callee_user_id").getAsInt() != c.userId()) throw new StubBackend.Refusal("This call was not made to you.");
            if (!"ringing".equals(str(call, "status"))) throw new StubBackend.Refusal("This call is over.");
            String answer = c.param("status", "");
            if (!answer.equals("accepted") && !answer.equals("rejected")) throw new StubBackend.Refusal("Answer accepted or rejected.");
            call.addProperty("status", answer);
            call.addProperty("read", true);
            return envelope("", obj("status", answer));
        });
    }

    /** POST video_call: vendor_id (a supplier) or user_id (a supplier or a user), reference_id, reference_type. */
    private static Object startCall(StubBackend.Call c, Store s) {
        c.requireRegistered("start a video call");
        int vendorId = c.intParam("vendor_id", 0);
        int userId = c.intParam("user_id", 0);
        int calleeUserId = 0;
        if (vendorId == 0 && !s.suppliers.containsKey(userId)) {
            if (!s.users.containsKey(userId) || userId == c.userId()) throw new StubBackend.Refusal("Choose someone to call.");
            calleeUserId = userId;
        } else {
            JsonObject sup = supplier(s, vendorId != 0 ? vendorId : userId);
            if (!available(sup)) throw new StubBackend.Refusal(str(sup, "company_name") + " is not available for video calls now.");
            vendorId = sup.get("id").getAsInt();
        }
        JsonObject call = obj("id", s.nextId("video_call", 9001), "user_id", c.userId(), "callee_user_id", calleeUserId,
                "vendor_id", vendorId, "reference_id", c.param("reference_id", ""), "reference_type", c.param("reference_type", ""),
                "status", "ringing", "read", false, "created_at", Store.iso(System.currentTimeMillis()));
        call.addProperty("room_name", "call-" + call.get("id").getAsInt());
        call.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        s.videoCalls.add(call);
        return envelope("", videoCall(c, s, call));
    }

    /** network.VideoCall. */
    private static JsonObject videoCall(StubBackend.Call c, Store s, JsonObject call) {
        return obj("call_id", call.get("id"), "room_name", call.get("room_name"), "access_token", call.get("access_token"),
                "outgoing_call_text", "Calling " + otherName(c, s, call) + "…",
                "invite_link", c.baseUrl + "video_chat_invite/" + str(call, "room_name"));
    }

    /** data.VideoCallHistoryResponse.VideoCallLog, seen from the signed-in user. */
    private static JsonObject log(StubBackend.Call c, Store s, JsonObject call) {
        boolean outgoing = call.get("user_id").getAsInt() == c.userId();
        int vendorId = call.get("vendor_id").getAsInt();
        int otherId = outgoing ? (vendorId != 0 ? vendorId : call.get("callee_user_id").getAsInt()) : call.get("user_id").getAsInt();
        JsonObject sup = outgoing && vendorId != 0 ? s.suppliers.get(vendorId) : null;
        JsonObject user = sup == null ? s.users.get(otherId) : null;
        return obj("id", call.get("id"), "type", outgoing ? "outgoing" : "incoming", "status", status(c, call),
                "name", sup != null ? str(sup, "contact_person") : str(user, "name"),
                "company_name", sup != null ? str(sup, "company_name") : str(user, "company"),
                "callback_details", obj("user_id", otherId, "reference_id", intOr(str(call, "reference_id"), 0)),
                "timestamp", call.get("created_at"), "video_call_availability_status", sup == null || available(sup));
    }

    private static String otherName(StubBackend.Call c, Store s, JsonObject call) {
        if (call.get("user_id").getAsInt() != c.userId()) return str(s.users.get(call.get("user_id").getAsInt()), "name");
        int vendorId = call.get("vendor_id").getAsInt();
        return vendorId != 0 ? str(s.suppliers.get(vendorId), "company_name") : str(s.users.get(call.get("callee_user_id").getAsInt()), "name");
    }

    /** A call to the signed-in user left ringing is a missed call for them. */
    private static String status(StubBackend.Call c, JsonObject call) {
        boolean incoming = call.get("callee_user_id").getAsInt() == c.userId();
        return incoming && "ringing".equals(str(call, "status")) ? "missed" : str(call, "status");
    }

    private static List<JsonObject> unread(StubBackend.Call c, Store s) {
        return Store.filter(s.videoCalls, v -> v.get("callee_user_id").getAsInt() == c.userId()
                && !v.get("read").getAsBoolean() && "missed".equals(status(c, v)));
    }

    private static boolean involves(StubBackend.Call c, JsonObject call) {
        return call.get("user_id").getAsInt() == c.userId() || call.get("callee_user_id").getAsInt() == c.userId();
    }

    private static JsonObject call(StubBackend.Call c, Store s, int id) {
        return s.videoCalls.stream().filter(v -> v.get("id").getAsInt() == id && involves(c, v)).findFirst()
                .orElseThrow(() -> new StubBackend.Refusal(404, "Video call not found."));
    }

    /** data.VdbExhibitorResponse.VdbExhibitor: a supplier, its offices and how many items of each kind it lists. */
    private static JsonObject exhibitor(StubBackend.Call c, Store s, JsonObject sup) {
        int id = sup.get("id").getAsInt();
        JsonArray products = new JsonArray();
        for (String kind : new String[]{"diamond", "lab_grown_diamond", "gemstone", "jewelry"}) {
            long count = s.stock.values().stream().filter(o -> str(o, "vendor_id").equals(String.valueOf(id)) && str(o, "type").equals(kind)).count();
            if (count > 0) products.add(obj("type", kind, "count", count));
        }
        JsonArray contact = new JsonArray();
        contact.add(s.location(sup));
        String logo = c.baseUrl + "images/supplier-" + id + ".png";
        JsonArray media = new JsonArray();
        media.add(obj("type", "image", "link", logo, "thumb", logo, "order", 1));
        return obj("id", id, "name", sup.get("company_name"), "city", sup.get("city"), "country", sup.get("country"),
                "company_profile", str(sup, "company_name") + " trades from " + str(sup, "city") + ", " + str(sup, "country") + ".",
                "logo_url", logo, "video_call_availability_status", available(sup), "media", media, "products", products,
                "contact", contact, "video_call_availability_from", "09:00", "video_call_availability_to", "18:00",
                "video_call_availability_timezone", "UTC", "recipient_email", sup.get("email"));
    }

    private static boolean available(JsonObject sup) {
        return sup.has("video_calls") && sup.get("video_calls").getAsBoolean();
    }

    private static JsonObject supplier(Store s, int id) {
        JsonObject sup = s.suppliers.get(id);
        if (sup == null) throw new StubBackend.Refusal(404, "Exhibitor not found.");
        return sup;
    }

    private static JsonObject envelope(String message, JsonObject body) {
        return obj("response", obj("header", obj("error_code", 0, "message", message), "body", body));
    }

    private static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
