/*
 * Stand-in for the app's backend (api.example, app.example, service.example, app-server.example,
 * downloads.example), which can't be had: an in-process HTTP server on 127.0.0.1 over the
 * in-memory Store. The app's com.leau.utils stand-in sends every ".example" URL here (system
 * property cyqz.server.url), and Glide's plain-http image URLs arrive here as proxy requests
 * (http.proxyHost/http.proxyPort). Each area registers its own routes.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a route handler gets: the path's {names}, the query and form fields, uploaded files. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    /** One file part of a multipart body. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A reply with its own status; any other handler result is sent as JSON with 200. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply error(int status, String message) {
            return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** Seed numbers come back as Long where whole, as they were written. */
    public static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static StubServer running;

    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    /** Set by a test to make every request fail with 500, as a broken backend would. */
    public volatile boolean failing;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        route("GET", "/images/{name}", this::image);
        AccountRoutes.register(this);
        CaseRoutes.register(this);
        DetailRoutes.register(this);
        DrawerRoutes.register(this);
        SettingsRoutes.register(this);
        TipoffRoutes.register(this);
    }

    /** Starts the server once per JVM and points the app's ".example" URLs and images at it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            String port = String.valueOf(running.http.getAddress().getPort());
            System.setProperty("cyqz.server.url", "http://127.0.0.1:" + port);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        return running;
    }

    /** The status reply the app reads: result ("success", "error" or "failure"), message and, where given, data. */
    public static Map<String, Object> result(String result, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** Keeps an uploaded file and gives the image URL it is served under. */
    public String saveUpload(Upload upload) {
        String name = "u" + store.nextId() + "-" + upload.fileName.replaceAll("[^\\w.]", "_");
        store.files.put(name, upload.bytes);
        return "http://img.example/images/" + name + "?v=1";
    }

    Object image(Request request) throws IOException {
        String name = request.param("name");
        byte[] bytes = store.files.get(name);
        Path file = Store.DATA.resolve("images").resolve(name);
        if (bytes == null && Files.exists(file)) {
            bytes = Files.readAllBytes(file);
        }
        return bytes == null ? Reply.error(404, "no image " + name) : new Reply(200, "image/png", bytes);
    }

    public void route(String method, String pathTemplate, Handler handler) {
        routes.add(new Route(method, pathTemplate, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        byte[] body = readAll(exchange.getRequestBody());
        if (failing) {
            return Reply.error(500, "backend down");
        }
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Request request = new Request();
            for (int i = 0; i < route.names.size(); i++) {
                request.params.put(route.names.get(i), decode(m.group(i + 1)));
            }
            parseForm(exchange.getRequestURI().getRawQuery(), request);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), request);
            }
            Object result = route.handler.handle(request);
            if (result instanceof Reply) {
                return (Reply) result;
            }
            return new Reply(200, "application/json; charset=utf-8",
                    GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
        return Reply.error(404, "no route for " + method + " " + path);
    }

    private static void parseForm(String form, Request request) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                request.files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                        .add(new Upload(file.group(1), bytes));
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String value) throws IOException {
        return URLDecoder.decode(value, "UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
