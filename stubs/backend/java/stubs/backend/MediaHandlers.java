// Stand-in REST backend: the certificate and video pages that stock items link to (cert_url, video_url).
package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static stubs.backend.Store.str;

/**
 * Open routes, as the app fetches these links without its token (web views, URL checks). A certificate is a one-page
 * PDF with the grading report's facts, a video page shows the item's title; both are made from the stock item.
 */
final class MediaHandlers {
    private MediaHandlers() {
    }

    static void register(StubBackend b, Store s) {
        b.route("GET", "certificates/{file}", true, c -> {
            JsonObject item = s.stock.values().stream().filter(i -> c.pathParam("file").equals(str(i, "cert_url").replace("certificates/", "")))
                    .findFirst().orElseThrow(() -> new StubBackend.Refusal(404, "No such certificate"));
            return new StubBackend.Image(pdf(str(item, "lab") + " report " + str(item, "cert_num") + ": " + str(item, "short_title")),
                    "application/pdf");
        });
        b.route("GET", "videos/{file}", true, c -> {
            JsonObject item = s.stock.values().stream().filter(i -> c.pathParam("file").equals(str(i, "video_url").replace("videos/", "")))
                    .findFirst().orElseThrow(() -> new StubBackend.Refusal(404, "No such video"));
            String page = "<html><body><h1>" + str(item, "short_title") + "</h1><p>360&deg; video of stock " + str(item, "stock_num")
                    + "</p></body></html>";
            return new StubBackend.Image(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    /** A minimal one-page PDF showing one line of text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 40 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
