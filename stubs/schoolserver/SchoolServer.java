// Stand-in for the school server, which can't be had here: the JDK's HTTP server answering the
// endpoints that the app calls, from state kept in memory and started from seed.json beside this
// file. Every answer is JSON: rcode 100 with data for success, 502 with msg for a refusal. Files
// that the app uploads are kept in memory too, beside the seed's "files" (path: base64 content),
// and served back under their path "files/...".
// Start: mvn -q compile exec:java [-Dexec.args=PORT] (port 8080 by default).
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.MultipartReader;
import okio.Buffer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {
    public static final String SEED = "stubs/schoolserver/seed.json";

    final JsonObject state;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private int lastId = 1000;

    public SchoolServer(int port) throws IOException {
        try (Reader seed = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        }
        route("/api/mobile/school", this::school);
        route("/api/mobile/login", this::login);
        route("/api/onlineexam/getallmastergrade", request -> ofBusinessType("grades", request));
        route("/api/onlineexam/getallmastersubject", request -> ofBusinessType("subjects", request));
        new ClassRoutes(this);
        new MessageRoutes(this);
        for (Map.Entry<String, JsonElement> file : state.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        new ClassroomRoutes(this);
        new QuestionRoutes(this);
        new LibraryRoutes(this);
        new CollectionRoutes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base address the app takes as its school.server setting. */
    public String getUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Function<Request, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** A new id for something created, above every id of the seed. */
    int nextId() {
        return ++lastId;
    }

    /** What the app sent: query and form fields, the raw body, and the files of a multipart body. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        /** Each uploaded file as the server keeps it: part, fileName and path. */
        final List<JsonObject> uploads = new ArrayList<>();
        String body = "";

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        /** The body, or the query's model, read as JSON. */
        JsonElement json() {
            return JsonParser.parseString(params.containsKey("model") ? params.get("model") : body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int file = path.indexOf("files/");
        if (file >= 0 && "GET".equals(exchange.getRequestMethod())) {
            byte[] content = files.get(path.substring(file));
            exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (content != null) {
                    out.write(content);
                }
            }
            return;
        }
        Request request = new Request();
        readParams(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readParams(new String(raw, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/")) {
            readParts(type.substring(type.indexOf("boundary=") + "boundary=".length()), raw, request);
        } else {
            request.body = new String(raw, StandardCharsets.UTF_8);
        }
        Function<Request, JsonObject> route = routes.get(path);
        byte[] body = new Gson().toJson(route == null ? refusal("No such endpoint") : route.apply(request))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readParams(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; file parts are stored and listed in the request's uploads. */
    private void readParts(String boundary, byte[] raw, Request request) throws IOException {
        try (MultipartReader reader = new MultipartReader(new Buffer().write(raw), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = attribute(disposition, "name");
                String fileName = attribute(disposition, "filename");
                byte[] content = part.body().readByteArray();
                if (fileName == null) {
                    request.params.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    JsonObject upload = new JsonObject();
                    upload.addProperty("part", name);
                    upload.addProperty("fileName", fileName);
                    upload.addProperty("path", "files/" + nextId() + "-" + fileName.replaceAll("[^\\w.-]", "_"));
                    files.put(upload.get("path").getAsString(), content);
                    request.uploads.add(upload);
                }
            }
        }
    }

    private static String attribute(String disposition, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"")
                .matcher(disposition == null ? "" : disposition);
        return m.find() ? m.group(1) : null;
    }

    /** The object of the state's list key with the id, or null. */
    JsonObject find(String key, int id) {
        for (JsonElement element : state.getAsJsonArray(key)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of the user with the id, or "" when there is none. */
    String userName(int userId) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").getAsInt() == userId) {
                return user.getAsJsonObject().get("userName").getAsString();
            }
        }
        return "";
    }

    static boolean is(JsonObject item, String key, String value) {
        return item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value);
    }

    private JsonObject school(Request request) {
        for (JsonElement school : state.getAsJsonArray("schools")) {
            if (is(school.getAsJsonObject(), "schoolKey", request.param("schoolkey"))) {
                return success(school);
            }
        }
        return refusal("Invalid school key");
    }

    private JsonObject login(Request request) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (is(user, "userName", request.param("username")) && is(user, "password", request.param("password"))
                    && is(user, "schoolId", request.param("schoolid"))) {
                JsonObject data = user.deepCopy();
                data.remove("password");
                return success(data);
            }
        }
        return refusal("Invalid user name or password");
    }

    private JsonObject ofBusinessType(String list, Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (is(item.getAsJsonObject(), "businessType", request.param("businesstype"))) {
                data.add(item);
            }
        }
        return data.size() == 0 ? refusal("No record found") : success(data);
    }

    static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rcode", 100);
        answer.addProperty("msg", "Success");
        answer.add("data", data);
        return answer;
    }

    static JsonObject refusal(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rcode", 502);
        answer.addProperty("msg", msg);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server at " + server.getUrl());
    }
}
