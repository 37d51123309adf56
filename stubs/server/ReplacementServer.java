package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's backend, which can't be had: a small working replacement written from
 * the app's calls (README, "Replacement server"). It keeps its state in memory, listens only on 127.0.0.1 and
 * computes every reply from the request and that state.
 * <p>
 * One port (18080) carries the draw host, the forum host and the pages. The forum host string is
 * used with both https:// and http://, so the port tells TLS from plain HTTP by the first byte of
 * each connection (0x16 opens a TLS handshake) and relays it to a JDK HttpsServer or HttpServer
 * behind it; both run the same handler. The TLS key is target/server.p12, made by the Maven build with keytool (self-signed, IP SAN
 * 127.0.0.1); the app's JVM trusts it through the same file as its trust store. The next port
 * (18081) is the draw push socket (DrawPush).
 * <p>
 * Start: {@code bash stubs/server/run.sh}, or {@link #start(int)} in-process.
 */
public final class ReplacementServer {

    public static final int PORT = 18080;
    static final String PASSWORD = "hkm6server";

    private static ReplacementServer running;

    final int port;
    final String host;
    final Draws draws;
    final Calculations calculations;
    final Shares shares;
    final Forum forum;
    final DrawPush push;
    private final ServerSocket front;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });

    /** An app-level failure: answered with HTTP 200 and this status_code. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(int code, String msg) {
            super(msg);
            this.code = String.valueOf(code);
        }
    }

    /** One field of a multipart request that carries a file. */
    static final class Part {
        String name, filename;
        byte[] data;
    }

    /**
     * Starts the server on 127.0.0.1:port (HTTP and HTTPS) and port + 1 (draw push), or returns the
     * one already running. The app's resources name port 18080. Returns null when the ports are
     * already served by a server that another class loader of this JVM started (another
     * Robolectric sandbox): the app reaches that one just the same.
     */
    public static synchronized ReplacementServer start(int port) throws IOException {
        if (running == null) {
            try {
                running = new ReplacementServer(port);
            } catch (BindException e) {
                try (Socket probe = new Socket(InetAddress.getByName("127.0.0.1"), port)) {
                    return null;
                }
            }
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("replacement server on http(s)://" + s.host + " (push socket 127.0.0.1:" + (s.port + 1)
                + (s.https == null ? "; no " + keystore() + ", so no TLS" : "") + ")");
        Thread.currentThread().join();
    }

    private ReplacementServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        InetAddress local = InetAddress.getByName("127.0.0.1");
        this.port = port;
        this.host = "127.0.0.1:" + port;
        this.push = new DrawPush(new ServerSocket(port + 1, 50, local), pool);
        this.draws = new Draws(Paths.get(System.getProperty("server.data", "stubs/server/draws.txt")), host,
                "127.0.0.1:" + (port + 1), push);
        this.calculations = new Calculations(draws);
        this.shares = new Shares(draws);
        this.forum = new Forum(draws);
        this.http = HttpServer.create(new InetSocketAddress(local, 0), 50);
        SSLContext tls = tls();
        this.https = tls == null ? null : HttpsServer.create(new InetSocketAddress(local, 0), 50);
        for (HttpServer server : new HttpServer[]{http, https}) {
            if (server instanceof HttpsServer) {
                ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(tls));
            }
            if (server != null) {
                server.createContext("/", this::handle);
                server.setExecutor(pool);
                server.start();
            }
        }
        this.front = new ServerSocket(port, 50, local);
        pool.execute(this::acceptLoop);
    }

    static String keystore() {
        return System.getProperty("server.keystore", "target/server.p12");
    }

    private static SSLContext tls() {
        Path file = Paths.get(keystore());
        if (!Files.exists(file)) {
            return null;
        }
        try (InputStream in = new FileInputStream(file.toFile())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket s = front.accept();
                pool.execute(() -> connect(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Sniffs the first byte and relays the connection to the HTTPS or the HTTP server. */
    private void connect(Socket s) {
        try (Socket client = s) {
            InputStream in = client.getInputStream();
            int first = in.read();
            if (first < 0) {
                return;
            }
            HttpServer server = first == 0x16 && https != null ? https : http;
            try (Socket back = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort())) {
                OutputStream up = back.getOutputStream();
                pool.execute(() -> {
                    try {
                        up.write(first);
                        in.transferTo(up);
                        back.shutdownOutput();
                    } catch (IOException ignored) {
                        // the other direction ends the connection
                    }
                });
                back.getInputStream().transferTo(client.getOutputStream());
            }
        } catch (IOException ignored) {
            // a client that went away
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            List<Part> files = new ArrayList<>();
            readBody(ex, params, files);
            JsonObject in = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(params.getOrDefault("json_form", "{}"));
                if (e.isJsonObject()) {
                    in = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // no usable json_form: every field reads as empty
            }
            JsonObject reply;
            try {
                reply = post(path, in, params, files, ex.getRequestHeaders().getFirst("Accept-Language"));
            } catch (Fail f) {
                reply = fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail("9000", "伺服器錯誤：" + e);
            }
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject post(String path, JsonObject in, Map<String, String> params, List<Part> files, String lang) {
        String action = str(in, "action");
        switch (path) {
            case "hkm6/install":
                return draws.install(lang);
            case "hkm6/sync":
            case "hkm6/base":
                return draws.sync(str(in, "last_show"));
            case "hkm6/history":
                return draws.history();
            case "hkm6/fixture":
                return draws.fixtures();
            case "hkm6/odds":
                return draws.odds();
            case "hkm6/input":
                switch (action) {
                    case "calculate":
                        return calculations.calculate(in);
                    case "calculate_tool":
                        return calculations.calculateTool(in);
                    case "share":
                        return shares.share(in);
                    case "paste":
                        return shares.paste(in);
                    case "add_paste":
                        return shares.addPaste(in);
                    default:
                        throw new Fail(2004, "不支援的動作：" + action);
                }
            case "hkm6/update":
                return draws.update(ReplacementServer.str(in, "version_code"));
            case "hkm6/shareapp":
                return shares.shareApp();
            case "hkm6/ads":
                return shares.adClick(in);
            case "admin":
                return draws.admin(params.getOrDefault("action", ""), params.getOrDefault("game", ""),
                        params.getOrDefault("numbers", params.getOrDefault("number", "")),
                        params.getOrDefault("date", ""));
            default:
                // every other path belongs to the forum host: accounts, users, topics, posts, uploads
                return forum.handle(action, in, files);
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] image = path.startsWith("img/") ? (path.equals("img/ad1.png") ? shares.adImage() : forum.image(path)) : null;
        if (image != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
            return;
        }
        String page = draws.page(path);
        if (page == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form fields (url-encoded or multipart) into params; multipart fields with a file name into files. */
    private static void readBody(HttpExchange ex, Map<String, String> params, List<Part> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return;
        }
        byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                p.name = head.replaceAll("(?s).*?;\\s*name=\"([^\"]*)\".*", "$1");
                p.filename = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                if (p.filename == null) {
                    params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                } else {
                    files.add(p);
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- JSON helpers shared by the parts of the server ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", "0");
        o.addProperty("status_msg", "");
        o.addProperty("show_status_msg", "N");
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("status_msg", msg);
        o.addProperty("show_status_msg", "Y");
        return o;
    }

    /** A field as text: "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            if (v instanceof Number) {
                a.add((Number) v);
            } else if (v instanceof JsonElement) {
                a.add((JsonElement) v);
            } else {
                a.add(String.valueOf(v));
            }
        }
        return a;
    }
}
