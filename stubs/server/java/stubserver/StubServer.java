// Stand-in for the app's REST service (JalnevoRestWebService behind Constants.baseURL), which can't be had:
// a small working replacement on the JDK's HTTP server. It keeps a store of named tables (lists of JSON
// objects) loaded from the seed file stubserver/seed.json on the classpath; Endpoints answers each call from
// that store and writes uploads back into it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final HttpServer http;
    private final Endpoints endpoints = new Endpoints(this);

    /** Starts a server on 127.0.0.1:port with a fresh copy of the seed data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        String seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the classpath");
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        seed = seed.replace("$TODAY", new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seed).getAsJsonObject().entrySet())
            tables.put(e.getKey(), e.getValue().getAsJsonArray());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The store's table of that name (empty when the seed has none); tests may read it. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stub REST server listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** One call: the endpoint name (last path segment), the decoded query, the body and the Host. */
    static class Req {
        final String name, body, host;
        final Map<String, String> params = new HashMap<>();
        private JsonObject json;
        JsonObject user;

        Req(String name, String rawQuery, String body, String host) {
            this.name = name;
            this.body = body;
            this.host = host;
            if (rawQuery != null)
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                    params.putIfAbsent(decode(k), decode(v));
                }
        }

        /** A query value, "" when absent; the quotes some callers wrap values in are dropped. */
        String p(String key) {
            String v = params.getOrDefault(key, "").trim();
            return v.length() >= 2 && v.startsWith("'") && v.endsWith("'") ? v.substring(1, v.length() - 1) : v;
        }

        /** The body as a JSON object, or null when it is none. */
        JsonObject json() {
            if (json == null && body != null && body.trim().startsWith("{")) {
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException ignored) {
                }
            }
            return json;
        }

        void setJson(JsonObject o) {
            json = o;
        }

        /** The RESULT object of the posted body (the body itself when it has none). */
        JsonObject result() {
            JsonObject o = json();
            if (o == null) return new JsonObject();
            return o.has("RESULT") && o.get("RESULT").isJsonObject() ? o.getAsJsonObject("RESULT") : o;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains("/images/")) {
                JsonObject img = endpoints.find("IMAGES", "NAME", name);
                if (img == null) {
                    code = 404;
                    out = new byte[0];
                } else {
                    out = Base64.getMimeDecoder().decode(img.get("DATA").getAsString());
                    type = name.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
                }
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                ex.getRequestBody().transferTo(body);
                String host = ex.getRequestHeaders().getFirst("Host");
                Req r = new Req(name, ex.getRequestURI().getRawQuery(), body.toString(StandardCharsets.UTF_8),
                        host == null ? "login.company.example:8080" : host);
                Object answer;
                synchronized (this) {
                    answer = endpoints.answer(r);
                }
                if (answer == null) {
                    code = 404;
                    answer = Endpoints.fail("Unknown service " + name);
                }
                if (answer instanceof String) type = "text/xml; charset=utf-8";
                out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(Endpoints.fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }
}
