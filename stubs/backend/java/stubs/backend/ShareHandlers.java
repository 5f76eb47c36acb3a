// Stand-in REST backend: share links for items and collections, item e-mails, e-mailed result lists, item deep links
// and the company home page.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import static stubs.backend.Store.str;
import static stubs.backend.StubBackend.obj;

/**
 * A share or an e-mail is recorded in the store (sharedLinks, sentMails; a share by e-mail in both); nothing is
 * delivered. Shares "via email" and item e-mails need valid addresses, shares of a collection need one of the user's
 * collections, shares of items need known stock.
 */
final class ShareHandlers {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s,;]+@[^@\\s,;]+\\.[^@\\s,;]+");

    private ShareHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("POST", "shared_links", false, c -> share(c, s));
        b.route("POST", "notifications/send_email", false, c -> {
            c.requireRegistered("send e-mails");
            List<String> to = addresses(c.params("to"));
            if (to.isEmpty()) return obj("error", "Enter at least one valid e-mail address.");
            JsonObject item = s.stockItem(c.intParam("stock_item_id", 0));
            if (item == null) return obj("error", "This item is no longer available.");
            JsonObject mail = obj("id", s.nextId("mail", 1), "user_id", c.userId(), "to", to, "subject", c.param("subject", ""),
                    "comment", c.param("user_comment", ""), "email_type", c.param("email_type", ""), "stock_item_id", item.get("id"));
            s.sentMails.add(mail);
            return obj("success", true, "message", "E-mail sent to " + String.join(", ", to) + ".");
        });
        b.route("GET", "pages/home", true, c -> homePage(c, s));
        b.route("GET", "commons/generate_deeplink", false, c -> {
            JsonObject item = s.stockItem(c.intParam("stock_id", 0));
            if (item == null) throw new StubBackend.Refusal(404, "This item is no longer available.");
            String url = c.baseUrl + "link/" + c.param("action_type", "item_detail") + "?stock_id=" + item.get("id").getAsInt()
                    + "&product_type=" + c.param("product_type", str(item, "type")) + "&price_mode=" + c.param("price_mode", "0");
            return obj("response", obj("header", obj("status", 200), "body", obj("deep_link_url", url)));
        });
    }

    /**
     * data.ShareData. Body: share_type (single, multiple, collection, mix_multiple, mix_collection), share_via (email or
     * native), id (a collection), stock_item_id (an id or a list), email_address, comment, priceMode, extra_attributes.
     */
    private static Object share(StubBackend.Call c, Store s) {
        String shareType = c.param("share_type", "");
        List<String> ids = c.params("stock_item_id");
        String title;
        if (shareType.endsWith("collection")) {
            int id = c.intParam("id", 0);
            JsonObject collection = s.collections.stream().filter(r -> r.get("id").getAsInt() == id && Store.owns(r, c.userId()))
                    .findFirst().orElseThrow(() -> new StubBackend.Refusal("Choose one of your collections to share."));
            title = str(collection, "name");
        } else {
            if (ids.isEmpty()) throw new StubBackend.Refusal("Choose the items to share.");
            for (String id : ids) {
                if (s.stockItem((int) Double.parseDouble(id)) == null) throw new StubBackend.Refusal("Item " + id + " is no longer available.");
            }
            title = ids.size() == 1 ? str(s.stockItem((int) Double.parseDouble(ids.get(0))), "short_title") : ids.size() + " items";
        }
        List<String> to = new ArrayList<>();
        if ("email".equals(c.param("share_via"))) {
            to = addresses(c.params("email_address"));
            if (to.isEmpty()) throw new StubBackend.Refusal("Enter at least one valid e-mail address.");
        }
        String link = c.baseUrl + "shared/" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonElement extra = c.body() != null && c.body().isJsonObject() ? c.body().getAsJsonObject().get("extra_attributes") : null;
        s.sharedLinks.add(obj("user_id", c.userId(), "share_type", shareType, "collection_id", c.intParam("id", 0),
                "stock_item_ids", ids, "to", to, "comment", c.param("comment", ""), "extra_attributes", extra, "link", link));
        if (!to.isEmpty()) s.sentMails.add(obj("id", s.nextId("mail", 1), "user_id", c.userId(), "to", to, "subject", title,
                "comment", c.param("comment", ""), "email_type", "share", "link", link));
        return obj("success", true, "title", title, "link", link);
    }

    /**
     * The e-mail bulk actions of data.BulkAction (ShareExcelPdfFragment): email_selected_items sends item_ids,
     * email_searched_items the search_params of the results (a JSON string). Recorded in sentMails as an Excel/PDF
     * list; cc "myself" is the user's own address.
     */
    static String mailItems(StubBackend.Call c, Store s) {
        List<String> to = addresses(c.params("send_to"));
        if (to.isEmpty()) throw new StubBackend.Refusal("Enter at least one valid e-mail address.");
        boolean selected = "email_selected_items".equals(c.param("action_type"));
        List<String> ids = selected ? c.params("item_ids") : List.of();
        if (selected && ids.isEmpty()) throw new StubBackend.Refusal("Choose the items to e-mail.");
        for (String id : ids) {
            if (s.stockItem((int) Double.parseDouble(id)) == null) throw new StubBackend.Refusal("Item " + id + " is no longer available.");
        }
        List<String> cc = new ArrayList<>();
        for (String who : c.params("cc")) cc.add("myself".equals(who) ? str(c.user(), "email") : who);
        s.sentMails.add(obj("id", s.nextId("mail", 1), "user_id", c.userId(), "to", to, "cc", cc, "subject", c.param("subject", ""),
                "comment", c.param("comment", ""), "email_type", "excel_pdf", "stock_type", c.param("stock_type", ""),
                "stock_item_ids", ids, "search_params", selected ? "" : c.param("search_params", "")));
        return (selected ? ids.size() + " items" : "Your search results") + " sent to " + String.join(", ", to) + " as Excel and PDF.";
    }

    /**
     * The company's home page (a user's custom_homepage_url, shown by fragments.HomeFragment) for company_id: its
     * name, its stock per kind, and a contact link to its first user's address.
     */
    private static StubBackend.Image homePage(StubBackend.Call c, Store s) {
        int companyId = c.intParam("company_id", 0);
        JsonObject company = s.users.values().stream().filter(u -> u.get("company_id").getAsInt() == companyId && !str(u, "company").isEmpty())
                .findFirst().orElseThrow(() -> new StubBackend.Refusal(404, "No company " + companyId + "."));
        StringBuilder html = new StringBuilder("<html><head><title>").append(str(company, "company")).append("</title></head><body><h1>")
                .append(str(company, "company")).append("</h1>");
        Map<String, Long> kinds = new TreeMap<>();
        s.stock.values().forEach(item -> kinds.merge(str(item, "type"), 1L, Long::sum));
        kinds.forEach((kind, n) -> html.append("<p>").append(n).append(' ').append(kind.replace('_', ' ')).append(" items in stock</p>"));
        return new StubBackend.Image(html.append("<p><a href=\"mailto:").append(str(company, "email")).append("?subject=")
                .append(str(company, "company").replace(" ", "%20")).append("\">Contact us</a></p></body></html>").toString()
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The valid addresses among values that may each hold several (comma, semicolon or space separated). */
    private static List<String> addresses(List<String> values) {
        List<String> out = new ArrayList<>();
        for (String v : values) {
            for (String a : v.split("[,;\\s]+")) {
                if (EMAIL.matcher(a).matches()) out.add(a);
            }
        }
        return out;
    }
}
