// Stands in for the club's REST API server, which the app reaches through Retrofit (datakit/rest/
// ApiService, base URL from NetworkModule's system property cfr.api.url). It listens on loopback
// only, keeps accounts, sessions, device tokens and votes in memory and serves its content from a
// JSON data file (stubs/server/data.json by default), with pictures it draws itself at /img/.
package clubapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start it in-process with {@link #start(Path)} (then point the app at {@link #url()} through the
 * system property cfr.api.url) or on its own with {@link #main(String[])}.
 * <p>
 * Settings (system properties; main also takes them as arguments):
 * <ul>
 * <li>cfr.data.file: the data file for main and start() (default: stubs/server/data.json);</li>
 * <li>clubapi.port: the port, 0 (the default) for any free one;</li>
 * <li>clubapi.tokenLifetimeMs: lifetime of an access token in milliseconds, over the data file's
 * settings.token_lifetime_ms (default one hour); {@link #setTokenLifetimeMillis(long)} changes it
 * while the server runs.</li>
 * </ul>
 */
public final class ClubApiServer {

    public static final String PROPERTY_DATA = "cfr.data.file";
    public static final String PROPERTY_PORT = "clubapi.port";
    public static final String PROPERTY_TOKEN_LIFETIME = "clubapi.tokenLifetimeMs";

    /** The API's path on the server; url() ends with it. */
    public static final String BASE_PATH = "/api/";

    static final String DEFAULT_DATA_FILE = "stubs/server/data.json";

    /** The key the app's services send in X-Api-Key (the data file's settings.api_key may change it). */
    static final String DEFAULT_API_KEY = "YOUR_API_KEY";

    private static final long DEFAULT_TOKEN_LIFETIME = 60 * 60 * 1000L;
    private static final long DEFAULT_MATCH_MINUTES = 110;

    private static final int STATUS_NOT_STARTED = 0;
    private static final int STATUS_IN_PLAY = 1;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String origin;
    private final ClubData data;
    private final Accounts accounts;
    private final String apiKey;
    private final long matchMinutes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ClubApiServer(Path dataFile, int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        origin = "http://" + host + ":" + http.getAddress().getPort();
        try {
            data = new ClubData(dataFile, origin);
        } catch (IOException | RuntimeException e) {
            // the port is already bound: free it before giving up
            http.stop(0);
            throw e;
        }
        apiKey = data.textSetting("api_key", DEFAULT_API_KEY);
        matchMinutes = data.setting("match_duration_minutes", DEFAULT_MATCH_MINUTES);
        long lifetime = Long.getLong(PROPERTY_TOKEN_LIFETIME, data.setting("token_lifetime_ms", DEFAULT_TOKEN_LIFETIME));
        accounts = new Accounts(data.array("accounts"), lifetime);
        defineRoutes();

        AtomicInteger threads = new AtomicInteger();
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "clubapi-" + threads.incrementAndGet());
            // an in-process server must not keep a test JVM alive
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts a server with the data file named by cfr.data.file.
     */
    public static ClubApiServer start() {
        return start(Paths.get(System.getProperty(PROPERTY_DATA, DEFAULT_DATA_FILE)));
    }

    /**
     * Starts a server on a free loopback port (or the port in clubapi.port).
     */
    public static ClubApiServer start(Path dataFile) {
        return start(dataFile, Integer.getInteger(PROPERTY_PORT, 0));
    }

    public static ClubApiServer start(Path dataFile, int port) {
        try {
            return new ClubApiServer(dataFile, port);
        } catch (IOException e) {
            throw new UncheckedIOException("club API stand-in: cannot start with " + dataFile, e);
        }
    }

    /**
     * The API's base URL, e.g. http://127.0.0.1:PORT/api/, for the system property cfr.api.url.
     */
    public String url() {
        return origin + BASE_PATH;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Lifetime of the access tokens handed out from now on (and the expires_in they carry).
     */
    public void setTokenLifetimeMillis(long millis) {
        accounts.setTokenLifetimeMillis(millis);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Runs the server until the process ends. Arguments (any order): a number is the port, any
     * other argument the data file.
     */
    public static void main(String[] args) throws InterruptedException {
        String dataFile = System.getProperty(PROPERTY_DATA, DEFAULT_DATA_FILE);
        int port = Integer.getInteger(PROPERTY_PORT, 0);
        for (String arg : args) {
            if (arg.matches("\\d+")) {
                port = Integer.parseInt(arg);
            } else {
                dataFile = arg;
            }
        }
        ClubApiServer server = start(Paths.get(dataFile), port);
        System.out.println("Club API stand-in serving " + dataFile + " at " + server.url());
        System.out.println("Point the app at it with -D" + "cfr.api.url=" + server.url());
        new CountDownLatch(1).await();
    }

    // ==========  HTTP  ==========

    private interface Handler {
        JsonElement handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private static final class Request {
        final String method;
        final HttpExchange exchange;
        final Map<String, String> fields = new HashMap<>();
        final List<String> pathIds = new ArrayList<>();

        Request(HttpExchange exchange) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        String field(String name) {
            return fields.get(name);
        }

        String required(String name) {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(400, ApiError.BAD_REQUEST, "Campul " + name + " lipseste.");
            }
            return value.trim();
        }

        Integer number(String name) {
            String value = fields.get(name);
            if (value == null || value.isEmpty()) return null;
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, ApiError.BAD_REQUEST, "Campul " + name + " nu este un numar.");
            }
        }

        long pathId(int index) {
            return Long.parseLong(pathIds.get(index));
        }
    }

    private void on(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replace("{id}", "\\E(-?\\d{1,18})\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/") && "GET".equals(exchange.getRequestMethod())) {
                sendImage(exchange, path.substring("/img/".length()));
                return;
            }
            JsonElement answer = dispatch(exchange, path);
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            sendError(exchange, e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(exchange, new ApiError(500, 0, "Eroare interna: " + e));
        } finally {
            exchange.close();
        }
    }

    private JsonElement dispatch(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith(BASE_PATH)) {
            throw notFound();
        }
        String relative = path.substring(BASE_PATH.length());
        if (relative.endsWith("/")) {
            relative = relative.substring(0, relative.length() - 1);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(relative);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            Request request = new Request(exchange);
            for (int i = 1; i <= matcher.groupCount(); i++) {
                request.pathIds.add(matcher.group(i));
            }
            readFields(exchange, request.fields);
            return route.handler.handle(request);
        }
        if (pathKnown) {
            throw new ApiError(405, ApiError.BAD_METHOD, "Metoda " + exchange.getRequestMethod() + " nu este permisa aici.");
        }
        throw notFound();
    }

    /**
     * Query parameters, then the body: a form (application/x-www-form-urlencoded, as Retrofit's
     * @Field sends it) or a JSON object.
     */
    private static void readFields(HttpExchange exchange, Map<String, String> fields) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (body.isEmpty()) return;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        if (!entry.getValue().isJsonNull()) {
                            fields.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                                    ? entry.getValue().getAsString() : entry.getValue().toString());
                        }
                    }
                }
            } catch (RuntimeException e) {
                throw new ApiError(400, ApiError.BAD_REQUEST, "Corpul cererii nu este JSON valid.");
            }
        } else {
            parseForm(body, fields);
        }
    }

    private static void parseForm(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(name, value);
        }
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        if (!data.hasImage(name)) {
            sendError(exchange, new ApiError(404, ApiError.NOT_FOUND, "Imaginea " + name + " nu exista."));
            return;
        }
        byte[] png = images.computeIfAbsent(name, n -> {
            if (n.contains("-orig")) return Png.forName(n, 640, 400);
            if (n.startsWith("logo-") || n.startsWith("avatar-") || n.startsWith("sponsor-")) return Png.forName(n, 128, 128);
            return Png.forName(n, 320, 200);
        });
        send(exchange, 200, "image/png", png);
    }

    private void sendError(HttpExchange exchange, ApiError error) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", error.code);
        body.addProperty("error_description", error.getMessage());
        send(exchange, error.status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static ApiError notFound() {
        return new ApiError(404, ApiError.NOT_FOUND, "Resursa ceruta nu exista.");
    }

    // ==========  CHECKS  ==========

    private void requireKey(Request request) {
        if (!apiKey.equals(request.header("X-Api-Key"))) {
            throw new ApiError(403, ApiError.BAD_API_KEY, "Cheie API lipsa sau invalida.");
        }
    }

    /**
     * The caller when an Authorization comes ("Bearer <token>" or the bare token), else null; a
     * token that is not (or no longer) valid is refused.
     */
    private Accounts.User caller(Request request) {
        String token = bareToken(request.header("Authorization"));
        return token == null ? null : accounts.userForToken(token);
    }

    private Accounts.User loggedIn(Request request) {
        Accounts.User user = caller(request);
        if (user == null) {
            throw new ApiError(401, ApiError.LOGIN_REQUIRED, "Trebuie sa fii autentificat.");
        }
        return user;
    }

    private static String bareToken(String authorization) {
        if (authorization == null) return null;
        String token = authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : authorization;
        return token.isEmpty() ? null : token;
    }

    // ==========  ROUTES  ==========

    private void defineRoutes() {
        on("POST", "auth/login", r -> {
            requireKey(r);
            return accounts.login(r.required("username"), r.required("password"));
        });
        on("POST", "auth/refresh", r -> {
            requireKey(r);
            return accounts.refresh(r.required("refresh_token"));
        });
        on("POST", "auth/register", r -> {
            requireKey(r);
            return accounts.register(r.fields, Accounts.TYPE_SUPPORTER);
        });
        on("POST", "auth/register/press", r -> {
            requireKey(r);
            return accounts.register(r.fields, Accounts.TYPE_PRESS);
        });
        on("POST", "auth/facebook", r -> {
            requireKey(r);
            return accounts.facebookLogin(r.required("facebook_token"));
        });
        on("POST", "auth/logout", r -> {
            requireKey(r);
            String token = r.field("access_token") != null ? bareToken(r.field("access_token")) : bareToken(r.header("Authorization"));
            if (token == null) {
                throw new ApiError(400, ApiError.BAD_REQUEST, "Campul access_token lipseste.");
            }
            accounts.logout(token);
            return Accounts.simple("Deconectat", "Sesiunea a fost inchisa.");
        });
        on("POST", "auth/forgot_password", r -> {
            requireKey(r);
            return accounts.forgotPassword(r.required("email"));
        });
        on("GET", "user", r -> {
            requireKey(r);
            return accounts.profile(loggedIn(r));
        });
        on("PUT", "user", r -> {
            requireKey(r);
            return accounts.profile(accounts.update(loggedIn(r), r.fields));
        });

        on("POST", "device_tokens", r ->
                accounts.setDevice(caller(r), r.required("device_token"), r.field("device_type")));
        on("PUT", "device_tokens", r ->
                accounts.updateDevice(caller(r), r.field("device_id"), r.required("device_token"), r.field("device_type")));
        on("POST", "device_tokens/delete", r -> {
            if (r.field("device_token") == null && r.field("device_id") == null) {
                throw new ApiError(400, ApiError.BAD_REQUEST, "Campul device_token lipseste.");
            }
            return accounts.deleteDevice(caller(r), r.field("device_id"), r.field("device_token"));
        });

        on("GET", "matches", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            JsonArray out = new JsonArray();
            for (JsonObject match : ClubData.page(sortedMatches(), r.number("page"), r.number("per_page"))) {
                out.add(exportMatch(match, user));
            }
            return out;
        });
        on("GET", "matches/next", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            for (JsonObject match : sortedMatches()) {
                if (status(match) == STATUS_NOT_STARTED) return exportMatch(match, user);
            }
            throw new ApiError(404, ApiError.NO_MATCH, "Nu este programat niciun meci.");
        });
        on("GET", "matches/current", r -> {
            requireKey(r);
            return exportMatch(matchInPlay(), caller(r));
        });
        on("GET", "matches/current/vote", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            JsonObject match = matchInPlay();
            Long voted = accounts.votedPlayer(ClubData.id(match), user);
            JsonObject out = new JsonObject();
            out.addProperty("id", ClubData.id(match));
            out.addProperty("team1_name", ClubData.text(match, "team1_name"));
            out.addProperty("team2_name", ClubData.text(match, "team2_name"));
            out.addProperty("voted", voted != null);
            out.add("votable_players", votablePlayers(match, voted));
            return out;
        });
        on("POST", "matches/{id}/vote", r -> {
            requireKey(r);
            Accounts.User user = loggedIn(r);
            JsonObject match = ClubData.byId(data.array("matches"), r.pathId(0));
            if (match == null) throw notFound();
            if (status(match) != STATUS_IN_PLAY) {
                throw new ApiError(409, ApiError.VOTING_CLOSED, "Votul este deschis doar in timpul meciului.");
            }
            long playerId = Long.parseLong(numeric(r.required("player_id"), "player_id"));
            JsonObject player = null;
            for (JsonElement element : votablePlayers(match, null)) {
                if (element.getAsJsonObject().get("id").getAsLong() == playerId) player = element.getAsJsonObject();
            }
            if (player == null) {
                throw new ApiError(400, ApiError.NOT_VOTABLE, "Jucatorul nu poate fi votat la acest meci.");
            }
            accounts.vote(ClubData.id(match), user, playerId);
            return Accounts.simple("Vot inregistrat",
                    "Ai votat pe " + ClubData.text(player, "name") + " jucatorul meciului.");
        });
        on("GET", "matches/{id}", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            JsonObject match = ClubData.byId(data.array("matches"), r.pathId(0));
            if (match == null) throw notFound();
            return exportMatch(match, user);
        });

        on("GET", "galleries", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            List<JsonObject> galleries = sortedByTime(data.array("galleries"), "created_at");
            JsonArray out = new JsonArray();
            for (JsonObject gallery : ClubData.page(galleries, r.number("page"), r.number("per_page"))) {
                JsonObject shown = data.exportObject(gallery);
                List<JsonObject> media = visibleMedia(gallery, user, Accounts.TYPE_SUPPORTER.equals(type(user)) ? 3 : null,
                        Accounts.TYPE_PRESS.equals(type(user)) ? 3 : null);
                shown.addProperty("media_count", media.size());
                if (!shown.has("preview_media_url") && !media.isEmpty()) {
                    shown.add("preview_media_url", data.export(media.get(0).get("source_url")));
                }
                out.add(shown);
            }
            return out;
        });
        on("GET", "media", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            String galleryId = r.field("gallery_id");
            Long gallerySought = galleryId == null ? null : Long.valueOf(numeric(galleryId, "gallery_id"));
            if (gallerySought != null && ClubData.byId(data.array("galleries"), gallerySought) == null) {
                throw new ApiError(404, ApiError.NOT_FOUND, "Galeria " + galleryId + " nu exista.");
            }
            List<JsonObject> media = new ArrayList<>();
            for (JsonObject gallery : sortedByTime(data.array("galleries"), "created_at")) {
                if (gallerySought == null || gallerySought == ClubData.id(gallery)) {
                    media.addAll(visibleMedia(gallery, user, r.number("supporter"), r.number("press")));
                }
            }
            return exportAll(ClubData.page(media, r.number("page"), r.number("per_page")));
        });

        on("GET", "news", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            Integer supporter = r.number("supporter");
            Integer press = r.number("press");
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject article : sortedByTime(data.array("news"), "wp_created_at")) {
                if (visible(article, user, supporter, press)) news.add(article);
            }
            return exportAll(ClubData.page(news, r.number("page"), r.number("per_page")));
        });
        on("GET", "news/{id}", r -> {
            requireKey(r);
            Accounts.User user = caller(r);
            JsonObject article = ClubData.byId(data.array("news"), r.pathId(0));
            if (article == null) throw notFound();
            // an article for supporters or press opens for accounts of that kind
            if (!visible(article, user, 3, 3)) {
                throw new ApiError(403, ApiError.FORBIDDEN, "Articolul este disponibil doar pentru "
                        + ("press".equals(ClubData.text(article, "_audience")) ? "presa." : "suporterii premium."));
            }
            return data.export(article);
        });

        on("GET", "players", r -> list(r, "players"));
        on("GET", "second_team/players", r -> list(r, "second_team_players"));
        on("GET", "players/{id}", r -> {
            requireKey(r);
            caller(r);
            JsonObject player = ClubData.byId(data.array("players"), r.pathId(0));
            if (player == null) player = ClubData.byId(data.array("second_team_players"), r.pathId(0));
            if (player == null) throw notFound();
            return data.export(player);
        });
        on("GET", "junior_teams", r -> list(r, "junior_teams"));
        on("GET", "sponsors", r -> list(r, "sponsors"));
        on("GET", "standings", r -> {
            requireKey(r);
            caller(r);
            List<JsonObject> table = objects(data.array("standings"));
            table.sort(Comparator.comparingInt((JsonObject t) -> -t.get("points").getAsInt())
                    .thenComparingInt(t -> -t.get("matches_won").getAsInt()));
            return exportAll(ClubData.page(table, r.number("page"), r.number("per_page")));
        });
        on("GET", "arena", r -> {
            caller(r);
            return data.export(data.object("arena"));
        });
    }

    private static String numeric(String value, String name) {
        if (!value.matches("-?\\d{1,18}")) {
            throw new ApiError(400, ApiError.BAD_REQUEST, "Campul " + name + " nu este un numar.");
        }
        return value;
    }

    private JsonElement list(Request r, String name) {
        requireKey(r);
        caller(r);
        return exportAll(ClubData.page(objects(data.array(name)), r.number("page"), r.number("per_page")));
    }

    private JsonArray exportAll(List<JsonObject> entries) {
        JsonArray out = new JsonArray();
        for (JsonObject entry : entries) {
            out.add(data.export(entry));
        }
        return out;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : array) {
            out.add(element.getAsJsonObject());
        }
        return out;
    }

    /**
     * Newest first.
     */
    private List<JsonObject> sortedByTime(JsonArray array, String timeName) {
        List<JsonObject> out = objects(array);
        out.sort(Comparator.comparingLong((JsonObject o) -> data.time(o, timeName)).reversed());
        return out;
    }

    // ==========  AUDIENCE  ==========

    private static String type(Accounts.User user) {
        return user == null ? null : user.type;
    }

    /**
     * An entry marked "_audience": "supporter" or "press" shows only when the matching filter is 3
     * and the caller is logged in with an account of that kind; unmarked entries show to all.
     */
    private static boolean visible(JsonObject entry, Accounts.User user, Integer supporter, Integer press) {
        String audience = ClubData.text(entry, "_audience");
        if (audience == null || "all".equals(audience)) return true;
        if ("supporter".equals(audience)) {
            return supporter != null && supporter == 3 && Accounts.TYPE_SUPPORTER.equals(type(user));
        }
        if ("press".equals(audience)) {
            return press != null && press == 3 && Accounts.TYPE_PRESS.equals(type(user));
        }
        return false;
    }

    private List<JsonObject> visibleMedia(JsonObject gallery, Accounts.User user, Integer supporter, Integer press) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : objects(gallery.has("_media") ? gallery.getAsJsonArray("_media") : new JsonArray())) {
            if (visible(item, user, supporter, press)) {
                JsonObject copy = item.deepCopy();
                copy.addProperty("gallery_id", ClubData.id(gallery));
                out.add(copy);
            }
        }
        return out;
    }

    // ==========  MATCHES  ==========

    private List<JsonObject> sortedMatches() {
        List<JsonObject> out = objects(data.array("matches"));
        out.sort(Comparator.comparingLong(m -> data.time(m, "beginning_at")));
        return out;
    }

    private long minutesSinceStart(JsonObject match) {
        return Math.floorDiv(System.currentTimeMillis() - data.time(match, "beginning_at"), 60_000L);
    }

    /**
     * 0 before the start, 1 while in play (match_duration_minutes from the start, half time
     * included), 2 when over; a "play_status" in the data file is kept as it is.
     */
    private int status(JsonObject match) {
        if (match.has("play_status")) return match.get("play_status").getAsInt();
        long minutes = minutesSinceStart(match);
        return minutes < 0 ? STATUS_NOT_STARTED : minutes < matchMinutes ? STATUS_IN_PLAY : 2;
    }

    /**
     * The match clock: the first half runs 45 minutes, then 15 minutes of break.
     */
    private long matchMinute(JsonObject match) {
        if (status(match) != STATUS_IN_PLAY || match.has("play_status")) return Long.MAX_VALUE;
        long minutes = minutesSinceStart(match);
        return minutes <= 45 ? minutes : minutes <= 60 ? 45 : minutes - 15;
    }

    private JsonObject matchInPlay() {
        JsonObject current = null;
        for (JsonObject match : sortedMatches()) {
            if (status(match) == STATUS_IN_PLAY) current = match;
        }
        if (current == null) {
            throw new ApiError(404, ApiError.NO_MATCH, "Nu se joaca niciun meci in acest moment.");
        }
        return current;
    }

    /**
     * The match as the API shows it: play status, the events played so far, the score they make
     * (unless the data file gives it), the season and the player the caller voted for.
     */
    private JsonObject exportMatch(JsonObject match, Accounts.User user) {
        JsonObject out = data.exportObject(match);
        long id = ClubData.id(match);
        int status = status(match);
        out.addProperty("play_status", status);
        String team1 = ClubData.text(match, "team1_name");
        String team2 = ClubData.text(match, "team2_name");

        JsonArray events = new JsonArray();
        int goals1 = 0;
        int goals2 = 0;
        if (status != STATUS_NOT_STARTED && match.has("_events")) {
            long minute = matchMinute(match);
            int index = 0;
            for (JsonObject event : objects(match.getAsJsonArray("_events"))) {
                index++;
                if (event.get("minute").getAsInt() > minute) continue;
                JsonObject shown = data.exportObject(event);
                if (!shown.has("id")) shown.addProperty("id", id * 100 + index);
                shown.addProperty("match_id", id);
                int team = event.has("_team") ? event.get("_team").getAsInt() : 1;
                shown.addProperty("event_team", team == 2 ? team2 : team1);
                if (!shown.has("half")) {
                    shown.addProperty("half", event.get("minute").getAsInt() <= 45 ? "repriza 1" : "repriza 2");
                }
                if (shown.get("event_type").getAsInt() == 1) {
                    if (team == 2) goals2++; else goals1++;
                }
                events.add(shown);
            }
        }
        out.add("match_events", events);
        if (status == STATUS_NOT_STARTED) {
            out.remove("team1_scored_goals");
            out.remove("team2_scored_goals");
        } else if (!match.has("team1_scored_goals")) {
            out.addProperty("team1_scored_goals", String.valueOf(goals1));
            out.addProperty("team2_scored_goals", String.valueOf(goals2));
        }
        if (!out.has("season")) {
            // one label for the whole fixture list: the season the data was loaded in
            out.addProperty("season", ClubData.season(data.loadedAt()));
        }
        if (!out.has("isMatchSuspended")) {
            out.addProperty("isMatchSuspended", false);
        }
        Long voted = accounts.votedPlayer(id, user);
        if (voted != null) {
            for (JsonElement player : votablePlayers(match, voted)) {
                if (player.getAsJsonObject().get("voted").getAsBoolean()) out.add("voted_player", player);
            }
        }
        return out;
    }

    /**
     * The match's votable players (from the first team), grouped by position as the vote screen
     * puts a header above each group; votedId marks the caller's choice.
     */
    private JsonArray votablePlayers(JsonObject match, Long votedId) {
        List<JsonObject> players = new ArrayList<>();
        if (match.has("_votable_player_ids")) {
            for (JsonElement id : match.getAsJsonArray("_votable_player_ids")) {
                JsonObject player = ClubData.byId(data.array("players"), id.getAsLong());
                if (player != null) players.add(player);
            }
        }
        players.sort(Comparator.comparingInt(p -> ClubData.positionRank(ClubData.text(p, "position"))));
        JsonArray out = new JsonArray();
        for (JsonObject player : players) {
            JsonObject shown = new JsonObject();
            shown.addProperty("id", ClubData.id(player));
            shown.addProperty("name", ClubData.text(player, "name"));
            shown.addProperty("position", ClubData.text(player, "position"));
            JsonObject exported = data.exportObject(player);
            shown.addProperty("avatar", ClubData.text(exported, exported.has("avatar_small") ? "avatar_small" : "avatar"));
            shown.addProperty("voted", votedId != null && votedId == ClubData.id(player));
            out.add(shown);
        }
        return out;
    }
}
