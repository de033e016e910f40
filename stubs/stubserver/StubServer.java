// Stand-in for the app's backend (not available): a loopback JSON server that records what it received.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every request with JSON, chosen in this order:
 * <ol>
 * <li>an answer a test set with {@link #answer(String, String)} for a key the request path ends with
 * (the longest such key wins; several answers for one key are given in turn, the last one stays until another is set);</li>
 * <li>a data file in the data folder (system property "whpskj.server.data", default "stubs/data"
 * under the working folder) named after the path without its leading "/", "/" replaced by "_",
 * plus ".json", e.g. "/interfaces/Auth/shop_login" -> "interfaces_Auth_shop_login.json"; when
 * that is missing the leading segments are dropped one by one ("Auth_shop_login.json",
 * "shop_login.json");</li>
 * <li>{@code {"code":200,"message":"ok","data":{}}}.</li>
 * </ol>
 * A path ending in .png, .jpg or .jpeg is answered with the data folder's file of that name, else
 * with its plain placeholder.png, as an image.
 * Headers set with {@link #header(String, String)} go with every answer (e.g. a "token").
 * Every request is recorded ({@link #requests()}, {@link #last(String)}): method, path, query,
 * url-encoded and multipart fields, file parts by name, headers and the raw body.
 * {@link #start()} binds 127.0.0.1 on a free port and sets the system property "whpskj.server" to
 * {@link #url()}, so the com.zcx.helper Http layer sends every request here; {@link #stop()} clears it.
 */
public class StubServer {

    public static final String DEFAULT_ANSWER = "{\"code\":200,\"message\":\"ok\",\"data\":{}}";

    /** One received request. */
    public static class Received {
        public String method;
        public String path;
        /** Query, url-encoded and multipart fields by name (a later value of a name replaces). */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** File parts by part name. */
        public final Map<String, FilePart> files = new LinkedHashMap<>();
        /** Headers by lower-case name (first value). */
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The raw body as UTF-8 text. */
        public String body = "";

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + " files=" + files.keySet();
        }
    }

    /** One received file part. */
    public static class FilePart {
        public String filename;
        public String contentType;
        public byte[] content;
    }

    private final Map<String, Deque<String>> answers = new LinkedHashMap<>();
    /** Keys whose last answer was given already: a new answer takes its place. */
    private final java.util.Set<String> given = new java.util.HashSet<>();
    private final Map<String, String> answerHeaders = new LinkedHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private HttpServer server;
    private ExecutorService executor;

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        System.setProperty("whpskj.server", url());
        return this;
    }

    public void stop() {
        if (server != null) {
            if (url().equals(System.getProperty("whpskj.server"))) {
                System.clearProperty("whpskj.server");
            }
            server.stop(0);
            executor.shutdown();
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers requests whose path ends with pathSuffix with json (queued: each call adds one). */
    public synchronized StubServer answer(String pathSuffix, String json) {
        Deque<String> queue = answers.computeIfAbsent(pathSuffix, k -> new ArrayDeque<>());
        if (given.remove(pathSuffix)) {
            queue.clear();
        }
        queue.add(json);
        return this;
    }

    /** A response header sent with every answer. */
    public synchronized StubServer header(String name, String value) {
        answerHeaders.put(name, value);
        return this;
    }

    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request whose path ends with pathSuffix, or null. */
    public Received last(String pathSuffix) {
        List<Received> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathSuffix)) {
                return all.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Received r = record(exchange);
            received.add(r);
            File picture = picture(r.path);
            byte[] out = picture != null ? Files.readAllBytes(picture.toPath()) : answerFor(r.path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", picture == null ? "application/json; charset=utf-8"
                    : picture.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
            synchronized (this) {
                for (Map.Entry<String, String> e : answerHeaders.entrySet()) {
                    exchange.getResponseHeaders().set(e.getKey(), e.getValue());
                }
            }
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized String answerFor(String path) throws IOException {
        String best = null;
        for (String key : answers.keySet()) {
            if (path.endsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        if (best != null) {
            Deque<String> queue = answers.get(best);
            if (queue.size() > 1) {
                return queue.poll();
            }
            given.add(best);
            return queue.peek();
        }
        File dir = dataDir();
        String name = path.startsWith("/") ? path.substring(1) : path;
        String[] segments = name.split("/");
        for (int i = 0; i < segments.length; i++) {
            File file = new File(dir, String.join("_", Arrays.copyOfRange(segments, i, segments.length)) + ".json");
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        return DEFAULT_ANSWER;
    }

    private static File dataDir() {
        return new File(System.getProperty("whpskj.server.data", "stubs/data"));
    }

    /** The picture file that answers this path, or null when the path names no picture. */
    private static File picture(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.toLowerCase().matches(".+\\.(png|jpe?g)")) {
            return null;
        }
        File file = new File(dataDir(), name);
        return file.isFile() ? file : new File(dataDir(), "placeholder.png");
    }

    private static Received record(HttpExchange exchange) throws IOException {
        Received r = new Received();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(exchange.getRequestBody());
        r.body = new String(body, StandardCharsets.UTF_8);
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(r.body, r.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type), r);
        }
        return r;
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    /** Splits a multipart body at the boundary; parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Received r) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < end) {
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
                String name = null;
                String filename = null;
                String contentType = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        contentType = line.substring("content-type:".length()).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        FilePart f = new FilePart();
                        f.filename = filename;
                        f.contentType = contentType;
                        f.content = content;
                        r.files.put(name, f);
                    } else {
                        r.params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attribute(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=\"")) {
                return p.substring(key.length() + 2, p.length() - 1);
            }
        }
        return null;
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
