// Backend stand-in for this app (com.galvivel.www): one small HTTP server on 127.0.0.1 that does the work of
// the app's API server (retrofit/ApiService.java) and of the Qiniu upload service (qiniu/UploadUtils.java),
// with its state in memory while it runs. The site's own content comes from stubs/server/site.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Uploads uploads = new Uploads();
    private final Api api;
    private final Set<String> offline = ConcurrentHashMap.newKeySet();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The site file is a setting: galvivel.site names another copy (e.g. other anti-addiction hours).
        Path site = Paths.get(System.getProperty("galvivel.site", "stubs/server/site.json"));
        String text = new String(Files.readAllBytes(site), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        api = new Api(JsonParser.parseString(text).getAsJsonObject(), uploads, baseUrl() + "media/");
        Path seeds = site.toAbsolutePath().getParent().resolve("media");
        if (Files.isDirectory(seeds)) {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(seeds)) {
                for (Path f : files) uploads.put(f.getFileName().toString(), Files.readAllBytes(f));
            }
        }
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this number with this tag, as the SMS log shows it (null if none). */
    public String codeFor(String mobile, String tag) {
        return api.codeFor(mobile, tag);
    }

    /** While an API path (e.g. "user/info") is offline, its requests get no reply: the connection closes, as on a network error. */
    public void setOffline(String apiPath, boolean down) {
        if (down) offline.add(apiPath);
        else offline.remove(apiPath);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening at " + s.baseUrl() + " (upload host 127.0.0.1:" + s.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            boolean get = "GET".equals(ex.getRequestMethod());
            if (offline.contains(path.substring(1))) {
                ex.close();
                return;
            }
            if (get && path.startsWith("/media/")) {
                String key = path.substring("/media/".length());
                // Qiniu's avinfo reply also lists the file's streams and other format details;
                // this one gives only format.duration, or a 400 error when no duration is known.
                if ("avinfo".equals(query)) {
                    String duration = uploads.duration(key);
                    if (duration == null) send(ex, 400, "application/json", json(Api.obj("error", "no duration")));
                    else send(ex, 200, "application/json", json(Api.obj("format", Api.obj("duration", duration))));
                } else {
                    byte[] data = uploads.get(key);
                    if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, Uploads.mime(key), data);
                }
            } else if (get && path.equals("/v2/query")) {
                // Qiniu's zone query: every upload domain is this server.
                Map<String, Object> hosts = Api.obj("main", List.of(ex.getRequestHeaders().getFirst("Host")), "backup", List.of());
                send(ex, 200, "application/json", json(Api.obj("ttl", 86400,
                        "up", Api.obj("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts))));
            } else if (!get && path.equals("/")) {
                // Qiniu's form upload: multipart token, key, file. The SDK takes a 200 with X-Reqid and JSON as OK.
                Uploads.Result r = uploads.formUpload(ex.getRequestBody().readAllBytes(),
                        ex.getRequestHeaders().getFirst("Content-Type"));
                ex.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
                send(ex, r.code(), "application/json", json(r.body()));
            } else if (!get) {
                Api.Reply r = api.call(path.substring(1), form(ex), ex.getRequestHeaders().getFirst("TOKEN"));
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("status", r.status());
                body.put("message", r.message());
                body.put("data", r.data());
                send(ex, r.status() == 404 ? 404 : 200, "application/json;charset=UTF-8", json(body));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(Api.obj("error", String.valueOf(e))));
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
