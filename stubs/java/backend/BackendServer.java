// Stand-in for the app's backend server (GraphQL at POST /graphql, media at GET /files/, and a local
// page standing in for the online payment gateway), run on this machine for the start and the tests.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final Path DATA = Paths.get("stubs/backend/data.json");
    static final Path FILES = Paths.get("stubs/backend/files");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;
    private Store store;
    private Path uploads;
    private final Map<String, Integer> failures = new HashMap<>();

    public BackendServer(int port) {
        this.requestedPort = port;
    }

    public void start() {
        try {
            uploads = Files.createTempDirectory("backend-uploads");
            store = new Store(DATA, uploads);
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
            http.createContext("/graphql", this::graphql);
            http.createContext("/files/", this::files);
            http.createContext("/pay/", this::payPage);
            pool = Executors.newFixedThreadPool(4);
            http.setExecutor(pool);
            http.start();
            store.baseUrl = url();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        try {
            if (uploads != null && Files.exists(uploads))
                try (java.util.stream.Stream<Path> s = Files.walk(uploads)) {
                    s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
        } catch (IOException ignored) {
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    // ---- test hooks ----

    /** The last one-time code sent to this mobile number or e-mail (what the SMS would carry), or null. */
    public String lastOtp(String username) {
        synchronized (store) {
            Store.Otp o = store.otps.get(Store.key(username));
            return o == null ? null : o.code;
        }
    }

    /** The online gateway reports the user's pending payments paid: the user owns the course. */
    public void markPaid(String username) {
        synchronized (store) {
            Store.User u = user(username);
            for (Store.Payment p : store.payments.values()) if (p.username.equals(u.username)) p.paid = true;
            store.grant(u);
        }
    }

    /** Adds to the user's wallet charge (rials, like every amount the server sends). */
    public void chargeWallet(String username, int amount) {
        synchronized (store) {
            user(username).charge += amount;
        }
    }

    /** The next request whose root field is this operation gets HTTP 500 with a non-JSON body. */
    public void failNext(String operationName) {
        synchronized (failures) {
            failures.merge(operationName, 1, Integer::sum);
        }
    }

    /** Publishes a new app release: GetVersion then answers this version, forced or optional. */
    public void publishRelease(int version, boolean forced) {
        synchronized (store) {
            store.version.version = version;
            store.version.force = forced;
        }
    }

    /** The latest access token issued to the user (sign-in or refresh), or null. */
    public String tokenOf(String username) {
        synchronized (store) {
            return store.lastToken.get(Store.key(username));
        }
    }

    private Store.User user(String username) {
        Store.User u = store.users.get(Store.key(username));
        if (u == null) throw new IllegalArgumentException("no user " + username);
        return u;
    }

    // ---- POST /graphql ----

    private void graphql(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String query;
            Map<String, Object> vars;
            if (type.startsWith("multipart/form-data")) {
                Map<String, Object> parts = multipart(body, type);
                Map<String, Object> ops = asMap(json(String.valueOf(parts.get("operations"))));
                query = (String) ops.get("query");
                vars = ops.get("variables") instanceof Map ? asMap(ops.get("variables")) : new LinkedHashMap<>();
                Map<String, Object> map = asMap(json(String.valueOf(parts.get("map"))));
                // Each map path is used as one flat variable name after the variables. prefix. So
                // a path such as variables.files.0 sets a variable named files.0, not item 0 of a
                // files list as the GraphQL multipart request convention reads it, and paths
                // outside variables are dropped.
                for (Map.Entry<String, Object> e : map.entrySet())
                    for (Object path : (List<?>) e.getValue())
                        if (String.valueOf(path).startsWith("variables."))
                            vars.put(String.valueOf(path).substring("variables.".length()), parts.get(e.getKey()));
            } else {
                Map<String, Object> req = asMap(json(new String(body, StandardCharsets.UTF_8)));
                query = (String) req.get("query");
                vars = req.get("variables") instanceof Map ? asMap(req.get("variables")) : new LinkedHashMap<>();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            Gql q;
            try {
                q = Gql.parse(query, vars);
            } catch (RuntimeException e) {
                reply.put("errors", List.of(Store.map("message", e.getMessage())));
                sendJson(ex, reply);
                return;
            }
            synchronized (failures) {
                Integer n = failures.get(q.root);
                if (n != null) {
                    if (n <= 1) failures.remove(q.root); else failures.put(q.root, n - 1);
                    send(ex, 500, "text/plain", "Internal Server Error".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            Map<String, Object> data = new LinkedHashMap<>();
            try {
                data.put(q.root, Gql.project(store.run(q.root, q.args, token), q.selection));
            } catch (Store.GqlError e) {
                reply.put("errors", List.of(Store.map("message", e.getMessage(), "path", List.of(q.root))));
                data.put(q.root, null);
            } catch (Store.UnknownField e) {
                reply.put("errors", List.of(Store.map("message", "Cannot query field \"" + q.root + "\" on type \"Query\".")));
                sendJson(ex, reply);
                return;
            }
            reply.put("data", data);
            sendJson(ex, reply);
        } catch (com.google.gson.JsonParseException | IllegalArgumentException | ClassCastException e) {
            send(ex, 400, "application/json", GSON.toJson(Store.map("errors",
                    List.of(Store.map("message", "Bad request: " + e.getMessage())))).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Internal Server Error".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Text parts as strings, file parts as Store.Upload. */
    private static Map<String, Object> multipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("no boundary");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary line
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    Store.Upload up = new Store.Upload();
                    up.filename = file.group(1);
                    up.data = content;
                    parts.put(name.group(1), up);
                } else {
                    parts.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** JSON to plain Java values: Map, List, String, Boolean, Integer/Long (whole numbers), Double. */
    static Object json(String text) {
        return toJava(JsonParser.parseString(text));
    }

    private static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), toJava(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(toJava(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String n = p.getAsString();
        if (n.matches("-?\\d+")) {
            long l = Long.parseLong(n);
            return l == (int) l ? (Object) (int) l : (Object) l;
        }
        return p.getAsDouble();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("expected a JSON object");
        return (Map<String, Object>) o;
    }

    // ---- GET /files/<path> ----

    private void files(HttpExchange ex) throws IOException {
        String rel = ex.getRequestURI().getPath().substring("/files/".length());
        Path root = rel.startsWith("uploads/") ? uploads : FILES.toAbsolutePath().normalize();
        Path f = root.resolve(rel.startsWith("uploads/") ? rel.substring("uploads/".length()) : rel).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] all = Files.readAllBytes(f);
        String type = contentType(f.getFileName().toString());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            int from, to;
            if (m.group(1).isEmpty()) { from = Math.max(0, all.length - Integer.parseInt(m.group(2))); to = all.length - 1; }
            else { from = Integer.parseInt(m.group(1)); to = m.group(2).isEmpty() ? all.length - 1 : Math.min(all.length - 1, Integer.parseInt(m.group(2))); }
            if (from >= all.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            send(ex, 206, type, java.util.Arrays.copyOfRange(all, from, to + 1));
            return;
        }
        send(ex, 200, type, all);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "mp4": return "video/mp4";
            case "html": return "text/html; charset=utf-8";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    // ---- GET /pay/<id>: the billing stand-in's page ----

    private void payPage(HttpExchange ex) throws IOException {
        Store.Payment p;
        synchronized (store) {
            String id = ex.getRequestURI().getPath().substring("/pay/".length());
            p = id.matches("\\d+") ? store.payments.get(Integer.parseInt(id)) : null;
        }
        if (p == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body>"
                + "<h1>درگاه پرداخت (نمونهٔ محلی)</h1><p>پرداخت شمارهٔ " + p.id + "، مبلغ " + p.amount + " ریال</p>"
                + "<p>وضعیت: " + (p.paid ? "پرداخت شده" : "در انتظار پرداخت") + "</p>"
                + "<p dir=\"ltr\">Local billing stand-in: this page takes no payment; only the server object's markPaid(user) completes it.</p>"
                + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    /** Manual runs: java backend.BackendServer [port] (default 18931), from the project root. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 18931);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[backend] listening at " + s.url() + " (POST /graphql, GET /files/)");
        Thread.currentThread().join();
    }
}
