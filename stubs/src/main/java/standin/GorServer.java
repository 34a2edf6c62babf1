/*
 * Stand-in for the GOR route server, a server that cannot be had here: a plain HTTP server on a
 * loopback port that keeps, in memory, the itineraries, tags and media it is sent, per user (the
 * user is the part of the NavCloud token before ':'), and computes its answers, route lengths and
 * durations included, from what it holds. Start it with GorServer.start() and point the app at
 * url() through the system property "mydrive.gor.url"; main() runs it on its own.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GorServer implements AutoCloseable {
    private static final String ROOT = "/gor-webapp/ws/rest/";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, JsonObject> itineraries = new LinkedHashMap<>();
    private final Map<String, byte[]> media = new LinkedHashMap<>();
    private final Map<String, String> mediaTypes = new LinkedHashMap<>();

    /** A refusal: the status and the GorError type sent with it. */
    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String errorType) {
            super(errorType);
            this.status = status;
        }
    }

    private GorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static GorServer start() throws IOException {
        return new GorServer(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new GorServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** The base URL that the app's GOR services and route calculation are pointed at. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + ROOT;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        int status = 200;
        Object answer;
        try {
            if (path[0].equals("routing")) {
                answer = route(path[1], query);
            } else if (path[0].equals("media") && path.length == 2) {
                if (!media.containsKey(path[1])) throw new Refusal(404, "NOT_FOUND");
                exchange.getResponseHeaders().set("Content-Type", mediaTypes.get(path[1]));
                send(exchange, 200, media.get(path[1]));
                return;
            } else {
                answer = answer(exchange, path, query, body, user(exchange));
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            JsonObject error = new JsonObject();
            error.addProperty("errorType", refusal.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            answer = new JsonObject();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(HttpExchange exchange, String[] path, Map<String, List<String>> query, byte[] body,
                          String user) throws Refusal {
        String method = exchange.getRequestMethod();
        String call = method + " " + path[0] + (path.length > 2 ? "/*/" + path[2] : path.length > 1 ? "/" + path[1] : "");
        switch (call) {
            case "GET itineraries":
                return select(user, null, Integer.MAX_VALUE);
            case "GET tags/description":
                return tags(user, true);
            case "GET tags":
                return tags(user, false);
            case "GET tags/*/itineraries":
                return select(null, path[1], Integer.parseInt(query.get("limit").get(0)));
            case "POST itineraries":
                return save(GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class), user);
            case "POST media":
                return upload(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        }
        JsonObject itinerary = itineraries.get(path[1]);
        if (itinerary == null) throw new Refusal(404, "NOT_FOUND");
        boolean own = user.equals(itinerary.get("createdBy").getAsString());
        if (!own && !itinerary.get("published").getAsBoolean() && !itinerary.get("public").getAsBoolean()) {
            throw new Refusal(403, "NOT_OWNER");
        }
        if (method.equals("GET") && path.length == 2) return itinerary;
        if (method.equals("POST") && path.length == 3 && path[2].equals("import")) {
            JsonObject copy = itinerary.deepCopy();
            copy.remove("id");
            copy.addProperty("published", false);
            copy.addProperty("public", false);
            return save(copy, user);
        }
        if (method.equals("POST") && path.length == 3 && path[2].equals("share")) {
            itinerary.addProperty("public", true);
            return itinerary;
        }
        if (!own) throw new Refusal(403, "NOT_OWNER");
        if (method.equals("DELETE") && path.length == 2) return itineraries.remove(path[1]);
        boolean on = Boolean.parseBoolean(query.get(path[2]).get(0));
        if (method.equals("PUT") && path[2].equals("sync")) {
            itinerary.addProperty("synchronizeNavCloud", on);
        } else if (method.equals("PUT") && path[2].equals("publish")) {
            itinerary.addProperty("published", on);
            itinerary.addProperty("public", on);
            itinerary.addProperty("publishedUrl", on ? url() + "itineraries/" + path[1] : null);
        } else {
            throw new Refusal(404, "NOT_FOUND");
        }
        return itinerary;
    }

    /** The user named by the NavCloud token, "Bearer user:..." */
    private static String user(HttpExchange exchange) throws Refusal {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        int colon = authorization == null ? -1 : authorization.indexOf(':');
        if (authorization == null || !authorization.startsWith("Bearer ") || colon <= "Bearer ".length()) throw new Refusal(401, "INVALID_TOKEN");
        return authorization.substring("Bearer ".length(), colon);
    }

    /** The user's own itineraries, or the published ones carrying the tag, at most limit. */
    private JsonArray select(String user, String tag, int limit) {
        JsonArray found = new JsonArray();
        for (JsonObject itinerary : itineraries.values()) {
            boolean match = user != null
                    ? user.equals(itinerary.get("createdBy").getAsString())
                    : itinerary.get("published").getAsBoolean() && hasTag(itinerary, tag);
            if (match && found.size() < limit) found.add(itinerary);
        }
        return found;
    }

    private static boolean hasTag(JsonObject itinerary, String name) {
        for (JsonElement tag : array(itinerary, "tags")) {
            if (name.equals(tag.getAsJsonObject().get("name").getAsString())) return true;
        }
        return false;
    }

    /**
     * The description tags found on any itinerary, or else the collection tags on the itineraries
     * the user can see, each with the cover of the first such itinerary.
     */
    private JsonArray tags(String user, boolean description) {
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        for (JsonObject itinerary : itineraries.values()) {
            boolean visible = user.equals(itinerary.get("createdBy").getAsString()) || itinerary.get("published").getAsBoolean();
            for (JsonElement element : array(itinerary, "tags")) {
                JsonObject tag = element.getAsJsonObject().deepCopy();
                String type = tag.has("tagType") ? tag.get("tagType").getAsString() : "";
                boolean isDescription = type.equals("ITINERARY_DESCRIPTION");
                if (isDescription != description || type.equals("PREFERRED_TRAVEL_MONTH") || !(description || visible)) continue;
                JsonObject cover = new JsonObject();
                cover.addProperty("reference", itinerary.has("coverMedia") ? itinerary.getAsJsonObject("coverMedia").get("reference").getAsString() : "");
                tag.add("media", cover);
                tags.putIfAbsent(tag.get("name").getAsString(), tag);
            }
        }
        JsonArray answer = new JsonArray();
        tags.values().forEach(answer::add);
        return answer;
    }

    /** Stores an itinerary as the user's: a new one, or a new version of one the user owns. */
    private JsonObject save(JsonObject itinerary, String user) throws Refusal {
        String id = itinerary.has("id") ? itinerary.get("id").getAsString() : UUID.randomUUID().toString();
        JsonObject known = itineraries.get(id);
        if (known != null && !user.equals(known.get("createdBy").getAsString())) throw new Refusal(403, "NOT_OWNER");
        for (String flag : new String[] {"published", "public", "synchronizeNavCloud"}) {
            itinerary.addProperty(flag, known != null ? known.get(flag).getAsBoolean()
                    : itinerary.has(flag) && itinerary.get(flag).getAsBoolean());
        }
        itinerary.addProperty("id", id);
        itinerary.addProperty("createdBy", user);
        // Uploaded media are referred to by their key: stored with their URL, the one flagged as cover as the cover.
        for (JsonElement item : array(itinerary, "contentItems")) {
            JsonObject content = item.getAsJsonObject();
            String reference = content.has("reference") ? content.get("reference").getAsString() : "";
            if (media.containsKey(reference)) content.addProperty("reference", url() + "media/" + reference);
            if (content.has("cover") && content.get("cover").getAsBoolean()) itinerary.add("coverMedia", content.deepCopy());
        }
        List<double[]> points = new ArrayList<>();
        for (JsonElement segment : array(itinerary, "segments")) {
            for (JsonElement point : array(segment.getAsJsonObject(), "wayPoints")) {
                JsonObject p = point.getAsJsonObject();
                points.add(new double[] {p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()});
            }
        }
        String mode = itinerary.has("mainTravelMode") ? itinerary.get("mainTravelMode").getAsString() : "car";
        int[] route = route(points, mode, new ArrayList<>());
        itinerary.addProperty("lengthInMeters", route[0]);
        itinerary.addProperty("durationInSeconds", route[1]);
        itineraries.put(id, itinerary);
        return itinerary;
    }

    private JsonObject upload(byte[] body, String type) {
        String key = UUID.randomUUID().toString();
        media.put(key, body);
        mediaTypes.put(key, type);
        JsonObject reference = new JsonObject();
        reference.addProperty("reference", url() + "media/" + key);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.add("references", new JsonArray());
        answer.getAsJsonArray("references").add(reference);
        return answer;
    }

    /** A route through "lat,lon:lat,lon...", for the key, travelMode and avoid parameters. */
    private static JsonObject route(String wayPoints, Map<String, List<String>> query) throws Refusal {
        if (!query.containsKey("key") || query.get("key").get(0).isEmpty()) throw new Refusal(403, "INVALID_KEY");
        List<double[]> points = new ArrayList<>();
        for (String point : wayPoints.split(":")) {
            String[] latLon = point.split(",");
            points.add(new double[] {Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])});
        }
        if (points.size() < 2) throw new Refusal(400, "TOO_FEW_WAYPOINTS");
        List<String> mode = query.get("travelMode");
        int[] route = route(points, mode == null ? "car" : mode.get(0), query.getOrDefault("avoid", new ArrayList<>()));
        JsonObject answer = new JsonObject();
        answer.addProperty("lengthInMeters", route[0]);
        answer.addProperty("durationInSeconds", route[1]);
        return answer;
    }

    /**
     * Length in metres along the great circles between the points, and the time it takes at the
     * travel mode's speed, slower when motorways are avoided.
     */
    private static int[] route(List<double[]> points, String travelMode, List<String> avoid) {
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1);
            double[] b = points.get(i);
            double dLat = Math.toRadians(b[0] - a[0]);
            double dLon = Math.toRadians(b[1] - a[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
            meters += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        double kmh = travelMode.equals("motorcycle") ? 85 : travelMode.equals("camper") ? 80
                : travelMode.equals("camper_heavy") ? 70 : 90;
        if (avoid.contains("motorways")) kmh *= 0.7;
        return new int[] {(int) Math.round(meters), (int) Math.round(meters / (kmh / 3.6))};
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(nameValue[0], "UTF-8"), name -> new ArrayList<>())
                    .add(nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
