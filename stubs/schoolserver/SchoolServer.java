// Stand-in for the school server, which can't be had here: the JDK's HTTP server answering the
// endpoints that the app calls, from state kept in memory and started from seed.json beside this
// file. Every answer is JSON: rcode 100 with data for success, 502 with msg for a refusal.
// Start: mvn -q compile exec:java [-Dexec.args=PORT] (port 8080 by default).
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class SchoolServer {
    public static final String SEED = "stubs/schoolserver/seed.json";

    private final JsonObject state;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final HttpServer http;

    public SchoolServer(int port) throws IOException {
        try (Reader seed = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        }
        routes.put("/api/mobile/school", this::school);
        routes.put("/api/mobile/login", this::login);
        routes.put("/api/onlineexam/getallmastergrade", params -> ofBusinessType("grades", params));
        routes.put("/api/onlineexam/getallmastersubject", params -> ofBusinessType("subjects", params));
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

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readParams(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readParams(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        Function<Map<String, String>, JsonObject> route = routes.get(exchange.getRequestURI().getPath());
        byte[] body = new Gson().toJson(route == null ? refusal("No such endpoint") : route.apply(params))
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

    private static boolean is(JsonObject item, String key, String value) {
        return item.has(key) && item.get(key).getAsString().equals(value);
    }

    private JsonObject school(Map<String, String> params) {
        for (JsonElement school : state.getAsJsonArray("schools")) {
            if (is(school.getAsJsonObject(), "schoolKey", params.get("schoolkey"))) {
                return success(school);
            }
        }
        return refusal("Invalid school key");
    }

    private JsonObject login(Map<String, String> params) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (is(user, "userName", params.get("username")) && is(user, "password", params.get("password"))
                    && is(user, "schoolId", params.get("schoolid"))) {
                JsonObject data = user.deepCopy();
                data.remove("password");
                return success(data);
            }
        }
        return refusal("Invalid user name or password");
    }

    private JsonObject ofBusinessType(String list, Map<String, String> params) {
        JsonArray data = new JsonArray();
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (is(item.getAsJsonObject(), "businessType", params.get("businesstype"))) {
                data.add(item);
            }
        }
        return data.size() == 0 ? refusal("No record found") : success(data);
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rcode", 100);
        answer.addProperty("msg", "Success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject refusal(String msg) {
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
