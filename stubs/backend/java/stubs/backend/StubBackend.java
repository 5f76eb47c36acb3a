// Stands in for the app's REST backend (the server behind network/VdbService): a small HTTP server on loopback
// that answers from an in-memory store seeded from stubs/backend/seed.json on the class path.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code java stubs.backend.StubBackend [port]} (0 or nothing = any free port), or in-process with
 * {@link #start(int)}. Every protected call needs {@code Authorization: Token <user.token>} (or a {@code user_token}
 * query parameter); a missing or unknown token answers 401, a refusal 422 {"message": ...}.
 */
public final class StubBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private boolean verbose;

    private StubBackend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        AccountHandlers.register(this, store);
        ExhibitorHandlers.register(this, store);
        ShareHandlers.register(this, store);
        SearchHandlers.register(this, store);
        SearchToolHandlers.register(this, store);
        FavoriteHandlers.register(this, store);
        CartHandlers.register(this, store);
        RequestHandlers.register(this, store);
        MediaHandlers.register(this, store);
        AuctionHandlers.register(this, store);
        ConfigHandlers.register(this, store);
        SettingsHandlers.register(this, store);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    public static StubBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubBackend backend = new StubBackend(server, Store.load());
        server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.verbose = true;
        System.out.println("StubBackend listening on " + backend.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A handler answers with a JSON body (200) or throws {@link Refusal}. */
    public interface Handler {
        Object handle(Call call);
    }

    /**
     * Adds a route. Pattern segments in braces ({id}) are path parameters; when several routes match, the one with
     * fewer parameters wins, so "stock_item_requests/unread_requests" beats "stock_item_requests/{id}".
     */
    public void route(String verb, String pattern, boolean open, Handler handler) {
        routes.add(new Route(verb, pattern.split("/"), open, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        try {
            Call call = new Call(ex, path, baseUrl());
            // HEAD (the app's URL checks) answers as GET does, without the body.
            Route route = find(ex.getRequestMethod().replace("HEAD", "GET"), path.split("/"), call.pathParams);
            if (route == null) {
                throw new Refusal(404, "No route for " + ex.getRequestMethod() + " /" + path);
            }
            if (!route.open) {
                call.authorize(store);
            }
            body = route.handler.handle(call);
        } catch (Refusal r) {
            status = r.status;
            body = r.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = obj("message", String.valueOf(e));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        byte[] bytes;
        if (body instanceof Image) {
            bytes = ((Image) body).bytes;
            ex.getResponseHeaders().set("Content-Type", ((Image) body).type);
        } else {
            bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    private Route find(String verb, String[] segments, Map<String, String> pathParams) {
        Route best = null;
        int bestVars = Integer.MAX_VALUE;
        for (Route route : routes) {
            if (!route.verb.equals(verb) || route.segments.length != segments.length) continue;
            int vars = 0;
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String s = route.segments[i];
                if (s.startsWith("{")) vars++;
                else ok = s.equals(segments[i]);
            }
            if (ok && vars < bestVars) {
                best = route;
                bestVars = vars;
            }
        }
        if (best != null) {
            for (int i = 0; i < segments.length; i++) {
                String s = best.segments[i];
                if (s.startsWith("{")) pathParams.put(s.substring(1, s.length() - 1), decode(segments[i]));
            }
        }
        return best;
    }

    private static final class Route {
        final String verb;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String verb, String[] segments, boolean open, Handler handler) {
            this.verb = verb;
            this.segments = segments;
            this.open = open;
            this.handler = handler;
        }
    }

    /** A PNG answer (placeholder pictures for image URLs), or a file of another content type. */
    static final class Image {
        final byte[] bytes;
        final String type;

        Image(byte[] bytes) {
            this(bytes, "image/png");
        }

        Image(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A refused request: 422 {"message": ...} unless another status is given. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        public Refusal(String message) {
            this(422, message);
        }

        public Refusal(int status, String message) {
            this(status, obj("message", message));
        }

        public Refusal(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** One request: verb, path parameters, query (and form/JSON body) parameters, and the signed-in user. */
    public static final class Call {
        public final String verb;
        public final String path;
        public final String baseUrl;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final JsonElement body;
        final HttpExchange exchange;
        JsonObject user;
        String token;

        Call(HttpExchange ex, String path, String baseUrl) throws IOException {
            this.exchange = ex;
            this.verb = ex.getRequestMethod();
            this.path = path;
            this.baseUrl = baseUrl;
            parseQuery(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("x-www-form-urlencoded")) {
                parseQuery(text);
                body = null;
            } else if (!text.isBlank()) {
                try {
                    body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Refusal(400, "Body is not JSON: " + e.getMessage());
                }
            } else {
                body = null;
            }
        }

        private void parseQuery(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        void authorize(Store store) {
            String token = param("user_token");
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header != null) {
                token = header.replaceFirst("^(Token|Bearer)\\s+", "").replaceFirst("^token=\"?([^\"]*)\"?$", "$1").trim();
            }
            this.token = token;
            user = token == null ? null : store.userByToken(token);
            if (user == null) {
                throw new Refusal(401, obj("message", "Sign in first.", "error", "Unauthorized"));
            }
        }

        /** The signed-in user's id (0 on open routes). */
        public int userId() {
            return user == null ? 0 : user.get("id").getAsInt();
        }

        public JsonObject user() {
            return user;
        }

        /** The token the call was made with. */
        public String token() {
            return token;
        }

        /** Refuses the public (guest) user, for calls that need a registered account. */
        public void requireRegistered(String what) {
            if (user != null && user.has("public_login") && user.get("public_login").getAsBoolean()) {
                throw new Refusal("Sign in with a registered account to " + what + ".");
            }
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        public int pathInt(String name) {
            try {
                return Integer.parseInt(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new Refusal(404, "Not found: " + pathParams.get(name));
            }
        }

        /** All values of a query parameter, also read from the JSON body ("a[b]" reads body.a.b). */
        public List<String> params(String name) {
            List<String> values = new ArrayList<>(params.getOrDefault(name, List.of()));
            JsonElement e = bodyPath(name.replace("[]", ""));
            if (e != null && e.isJsonArray()) {
                e.getAsJsonArray().forEach(v -> values.add(v.isJsonNull() ? "" : v.getAsString()));
            } else if (e != null && e.isJsonPrimitive()) {
                values.add(e.getAsString());
            }
            return values;
        }

        public String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            try {
                return (int) Double.parseDouble(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public boolean boolParam(String name) {
            return "true".equalsIgnoreCase(param(name)) || "1".equals(param(name));
        }

        /** Query and body parameter names, e.g. to find every "vdb[...]" key. */
        public Map<String, List<String>> queryParams() {
            return params;
        }

        public JsonElement body() {
            return body;
        }

        private JsonElement bodyPath(String name) {
            if (body == null || !body.isJsonObject()) return null;
            JsonElement e = body;
            for (String part : name.split("\\[|\\]\\[|\\]")) {
                if (part.isEmpty()) continue;
                if (!e.isJsonObject() || !e.getAsJsonObject().has(part)) return null;
                e = e.getAsJsonObject().get(part);
            }
            return e == body ? null : e;
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Builds a JSON object from key/value pairs; values go through Gson (null values are left out). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v != null) o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
