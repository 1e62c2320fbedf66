/*
 * A small stand-in for the LeanCloud REST backend (API 1.1 style) used by the app's tests and start command.
 * It keeps each class as an in-memory list of JSON objects loaded from <baseDir>/data/<Class>.json at start
 * (a fresh copy per start) and serves <baseDir>/files/. Stored links "/files/<name>" are answered as absolute
 * URLs built from the request's Host header.
 */
package leancloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LeanCloudStubServer {
    private final Map<String, List<JsonObject>> classes = new HashMap<>();
    private final File filesDir;
    private HttpServer server;
    private ExecutorService executor;

    private LeanCloudStubServer(File baseDir) {
        filesDir = new File(baseDir, "files");
    }

    public static LeanCloudStubServer start(int port, File baseDir) throws IOException {
        LeanCloudStubServer stub = new LeanCloudStubServer(baseDir);
        File[] dataFiles = new File(baseDir, "data").listFiles();
        if (dataFiles != null) {
            for (File f : dataFiles) {
                if (!f.getName().endsWith(".json")) continue;
                List<JsonObject> list = new ArrayList<>();
                try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                    for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) list.add(e.getAsJsonObject());
                }
                stub.classes.put(f.getName().substring(0, f.getName().length() - 5), list);
            }
        }
        stub.server = HttpServer.create(new InetSocketAddress(port), 0);
        stub.server.createContext("/1.1/classes/", stub::handleClasses);
        stub.server.createContext("/files/", stub::handleFile);
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/1.1/";
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        LeanCloudStubServer stub = start(port, dir);
        System.out.println("LeanCloud stub server at " + stub.baseUrl() + " (data from " + dir.getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    /**
     * Unlike the LeanCloud REST API, which rejects requests without valid X-LC-Id and X-LC-Key
     * credentials, this handler reads no authentication headers and answers any caller.
     */
    private void handleClasses(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().substring("/1.1/classes/".length()).split("/");
            String id = parts.length > 1 ? parts[1] : null;
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String body = ex.getRequestMethod().equals("POST") || ex.getRequestMethod().equals("PUT")
                    ? new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8) : null;
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + server.getAddress().getPort();
            Object[] answer = answer(ex.getRequestMethod(), parts[0], id, query, body);
            JsonElement json = answer[1] instanceof JsonElement ? rewriteLinks((JsonElement) answer[1], host) : null;
            send(ex, (Integer) answer[0], json != null ? json.toString().getBytes(StandardCharsets.UTF_8) : new byte[0],
                    "application/json; charset=utf-8");
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            send(ex, 400, error(107, "Malformed json object. " + e.getMessage()), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 500, error(1, String.valueOf(e)), "application/json; charset=utf-8");
        }
    }

    /** Returns {status, JsonElement}; the data is only read and changed here, and only copies leave. */
    private synchronized Object[] answer(String method, String cls, String id, Map<String, String> query, String body) {
        List<JsonObject> list = classes.get(cls);
        JsonObject found = null;
        if (id != null && list != null) {
            for (JsonObject o : list) if (o.has("objectId") && id.equals(o.get("objectId").getAsString())) found = o;
        }
        JsonObject result = new JsonObject();
        if (method.equals("GET") && id == null) {
            List<JsonObject> hits = new ArrayList<>();
            JsonObject where = query.containsKey("where") ? JsonParser.parseString(query.get("where")).getAsJsonObject() : new JsonObject();
            for (JsonObject o : list != null ? list : Collections.<JsonObject>emptyList()) {
                if (matches(o, where)) hits.add(o);
            }
            if (query.containsKey("order")) Collections.sort(hits, comparator(query.get("order")));
            int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
            JsonArray results = new JsonArray();
            for (int i = skip; i < hits.size() && i < skip + limit; i++) results.add(hits.get(i).deepCopy());
            result.add("results", results);
            return new Object[]{200, result};
        }
        if (method.equals("POST") && id == null) {
            JsonObject o = parseObject(body);
            String now = now();
            o.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            o.addProperty("createdAt", now);
            o.addProperty("updatedAt", now);
            if (list == null) classes.put(cls, list = new ArrayList<>());
            list.add(o);
            result.add("objectId", o.get("objectId"));
            result.addProperty("createdAt", now);
            return new Object[]{201, result};
        }
        if (id == null || !(method.equals("GET") || method.equals("PUT") || method.equals("DELETE"))) {
            return new Object[]{405, errorJson(1, "Unsupported request " + method)};
        }
        if (found == null) return new Object[]{404, errorJson(101, "Object not found.")};
        if (method.equals("GET")) return new Object[]{200, found.deepCopy()};
        if (method.equals("PUT")) {
            for (Map.Entry<String, JsonElement> e : parseObject(body).entrySet()) {
                if (!e.getKey().equals("objectId") && !e.getKey().equals("createdAt")) found.add(e.getKey(), e.getValue());
            }
            found.addProperty("updatedAt", now());
            result.add("updatedAt", found.get("updatedAt"));
            return new Object[]{200, result};
        }
        list.remove(found);
        return new Object[]{200, result};
    }

    /**
     * Only plain equality and $in are handled here, while LeanCloud also supports operators such
     * as $gt, $ne, $exists and $regex; in this stub such a condition is compared as a whole object
     * against the field, so it matches only a field holding that same object.
     */
    private static boolean matches(JsonObject o, JsonObject where) {
        for (Map.Entry<String, JsonElement> c : where.entrySet()) {
            JsonElement v = o.get(c.getKey());
            if (c.getValue().isJsonObject() && c.getValue().getAsJsonObject().has("$in")) {
                boolean any = false;
                for (JsonElement e : c.getValue().getAsJsonObject().getAsJsonArray("$in")) any |= e.equals(v);
                if (!any) return false;
            } else if (!c.getValue().equals(v)) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<JsonObject> comparator(String order) {
        Comparator<JsonObject> result = (a, b) -> 0;
        for (String key : order.split(",")) {
            final boolean desc = key.trim().startsWith("-");
            final String field = key.trim().replaceFirst("^-", "");
            Comparator<JsonObject> c = (a, b) -> compare(a.get(field), b.get(field));
            result = result.thenComparing(desc ? c.reversed() : c);
        }
        return result;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull(), bNull = b == null || b.isJsonNull();
        if (aNull || bNull) return aNull == bNull ? 0 : aNull ? -1 : 1;
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return (a.isJsonPrimitive() ? a.getAsString() : a.toString()).compareTo(b.isJsonPrimitive() ? b.getAsString() : b.toString());
    }

    private static JsonElement rewriteLinks(JsonElement e, String host) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(rewriteLinks(m.getValue(), host));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, rewriteLinks(a.get(i), host));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive("http://" + host + e.getAsString());
        }
        return e;
    }

    private void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(filesDir, name);
        if (name.contains("..") || !f.isFile()) {
            send(ex, 404, error(101, "File not found."), "application/json; charset=utf-8");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.sendResponseHeaders(200, f.length());
        try (InputStream in = new FileInputStream(f); OutputStream out = ex.getResponseBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "pdf": return "application/pdf";
            case "epub": return "application/epub+zip";
            case "png": return "image/png";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    private static JsonObject parseObject(String body) {
        JsonElement e = JsonParser.parseString(body == null ? "" : body);
        if (!e.isJsonObject()) throw new JsonParseException("A json dictionary is expected.");
        return e.getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static JsonObject errorJson(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", message);
        return o;
    }

    private static byte[] error(int code, String message) {
        return errorJson(code, message).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
