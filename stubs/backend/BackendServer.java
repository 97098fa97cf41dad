// Stand-in for the app's backend (a PHP/Laravel API that can't be had): a small HTTP server on
// the JDK, on a free loopback port, holding its data in memory from stubs/backend/data.json.
// Its routes are the ones that app.network.interceptors.MediaApi declares.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    /** Where the data file is: a classpath resource, else this path from the project root. */
    static final String DATA_RESOURCE = "backend/data.json";
    static final String DATA_FILE = "stubs/backend/data.json";

    private static HttpServer server;
    private static String baseUrl;
    /** The whole data file, changed in place by the routes. */
    private static JsonObject data;
    /** Signed-in sessions: bearer token -> user id. */
    private static final Map<String, Integer> tokens = new HashMap<>();
    /** The mails the server sent: email -> last password reset code. */
    private static final Map<String, String> outbox = new HashMap<>();
    /** The uploaded avatars: file name under avatars/ -> bytes. */
    private static final Map<String, byte[]> avatars = new HashMap<>();
    /** Every request's path and query, in order ("/api/media/paginate/genre-0-0?page=2&key=..."). */
    private static final java.util.List<String> requests = new java.util.ArrayList<>();
    /** The headers of the last request for each path. */
    private static final Map<String, com.sun.net.httpserver.Headers> headers = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final Gson gson = new Gson();

    private BackendServer() {}

    /** Starts the server with a fresh copy of the data file and returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            data = loadData();
            tokens.clear();
            outbox.clear();
            avatars.clear();
            headers.clear();
            requests.clear();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.createContext("/files/", BackendServer::serveFile);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
            baseUrl = null;
        }
        // Stopped outside the lock, which a request being handled may be waiting for.
        if (running != null) {
            running.stop(0);
        }
    }

    /** The password reset code last mailed to this address, or null (tests read the "mail"). */
    public static synchronized String sentCode(String email) {
        return outbox.get(email);
    }

    /** Changes the server's data, as its admin would (tests use it). */
    public static synchronized void change(java.util.function.Consumer<JsonObject> edit) {
        edit.accept(data);
    }

    /** What the server holds under a key of its data file, as changed by the requests (tests read it). */
    public static synchronized JsonElement stored(String key) {
        return data.has(key) ? data.get(key).deepCopy() : null;
    }

    /** The requests the server got whose path and query start so (tests read them). */
    public static synchronized java.util.List<String> requested(String start) {
        java.util.List<String> found = new java.util.ArrayList<>();
        for (String request : requests) {
            if (request.startsWith(start)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The headers of the last request the server got for this path (tests read them). */
    public static synchronized com.sun.net.httpserver.Headers lastHeaders(String path) {
        return headers.get(path);
    }

    /** Changes one of the server's settings, as its admin would (tests use it). */
    public static synchronized void setSetting(String key, int value) {
        data.getAsJsonObject("settings").addProperty(key, value);
    }

    static JsonObject loadData() throws IOException {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            in = Files.newInputStream(new File(DATA_FILE).toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    /** An answer: HTTP status and JSON body, or a web page (html) instead of the JSON. */
    private static final class Reply {
        final int status;
        final JsonElement body;
        String html;
        /** A file's bytes and content type instead of the JSON (media and subtitles). */
        byte[] file;
        String fileType;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null && contentType.startsWith("multipart/form-data")
                    ? parseMultipart(readBody(exchange, StandardCharsets.ISO_8859_1), contentType)
                    : parseForm(readBody(exchange, StandardCharsets.UTF_8));
            String query = exchange.getRequestURI().getRawQuery();
            form.putAll(parseForm(query == null ? "" : query));
            String bearer = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (BackendServer.class) {
                headers.put(path, exchange.getRequestHeaders());
                requests.add(path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
                reply = route(method, path, form, bearer);
            }
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        byte[] bytes = reply.file != null ? reply.file
                : (reply.html != null ? reply.html : withBase(gson.toJson(reply.body))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? reply.fileType
                : reply.html != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The kind of title a comment is on ("commentable_type"), by the path's collection. */
    private static final Map<String, String> COMMENTABLE = Map.of("movies", "movie", "series", "serie", "animes", "anime", "episodes", "episode");

    private static Reply route(String method, String path, Map<String, String> form, String bearer) {
        if (method.equals("GET") && path.startsWith("/media/")) {
            return mediaFile(path.substring("/media/".length()));
        }
        if (method.equals("GET") && path.startsWith("/avatars/")) {
            byte[] picture = avatars.get(path.substring("/avatars/".length()));
            if (picture == null) {
                return error(404, "No such avatar.");
            }
            Reply reply = new Reply(200, null);
            reply.file = picture;
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            reply.fileType = type != null ? type : "application/octet-stream";
            return reply;
        }
        if (method.equals("GET") && path.matches("/host/[0-9]+")) {
            return hostPage(Integer.parseInt(path.split("/")[2]));
        }
        if (method.equals("GET") && path.matches("/api/animes/[^/]+/related")) {
            return related("animes", "anime", path.split("/")[3]);
        }
        if (method.equals("GET") && path.matches("/api/animes/season/[^/]+/episodes")) {
            return animeSeasonEpisodes(path.split("/")[4]);
        }
        if (method.equals("GET") && path.matches("/api/episodes/[^/]+/show")) {
            return episodeStream(path.split("/")[3]);
        }
        if (method.equals("GET") && path.equals("/api/livetv/genres")) {
            return streamingGenres();
        }
        if (method.equals("GET") && path.matches("/api/livetv/[^/]+/related")) {
            return related("livetv", "channel", path.split("/")[3]);
        }
        if (method.equals("GET") && path.matches("/api/livetv/show/[^/]+")) {
            return channelOf(path.split("/")[4]);
        }
        if (method.equals("GET") && path.matches("/api/favorites/[^/]+")) {
            return favoriteStatus(bearer, path.split("/")[3]);
        }
        if (method.equals("POST") && path.matches("/api/favorites/[^/]+/(add|remove)")) {
            return changeFavorite(bearer, path.split("/")[3], path.endsWith("/add"));
        }
        if (method.equals("POST") && path.matches("/api/profiles/[0-9]+/(update|delete)")) {
            int id = Integer.parseInt(path.split("/")[3]);
            return path.endsWith("/delete") ? deleteProfile(bearer, id) : renameProfile(bearer, id, form.get("name"));
        }
        if (method.equals("POST") && path.matches("/api/user/devices/[0-9]+/delete")) {
            return deleteDevice(bearer, Integer.parseInt(path.split("/")[4]));
        }
        if (method.equals("GET") && path.matches("/api/profiles/[0-9]+/user")) {
            return userAsProfile(bearer, Integer.parseInt(path.split("/")[3]));
        }
        if (path.matches("/api/(movies|series|animes|episodes)/[^/]+/comments")) {
            String type = COMMENTABLE.get(path.split("/")[2]);
            return method.equals("POST") ? addComment(bearer, type, path.split("/")[3], form.get("comments_message"))
                    : titleComments(type, path.split("/")[3]);
        }
        if (method.equals("POST") && path.matches("/api/comments/[0-9]+/delete")) {
            return deleteComment(bearer, Integer.parseInt(path.split("/")[3]));
        }
        if (method.equals("POST") && path.equals("/api/resume/update")) {
            return updateResume(bearer, form);
        }
        if (method.equals("GET") && path.matches("/api/resume/show/[^/]+")) {
            return resumeOf(bearer, path.split("/")[4]);
        }
        if (method.equals("GET") && path.matches("/api/movies/[^/]+/related")) {
            return related("movies", "movie", path.split("/")[3]);
        }
        if (method.equals("GET") && path.matches("/api/(movies|series|animes)/[^/]+")) {
            return titleDetails(path.split("/")[2], path.split("/")[3]);
        }
        if (method.equals("POST") && path.matches("/api/[^/]+/rating")) {
            return rate(bearer, path.split("/")[2], form.get("id"), form.get("rating"));
        }
        if (method.equals("GET") && path.matches("/api/genres/[^/]+/media/[0-4]")) {
            int genre = genreId(path.split("/")[3]);
            return genre < 0 ? error(404, "No genre " + path.split("/")[3]) : genreMedia(genre, Integer.parseInt(path.split("/")[5]));
        }
        if (method.equals("GET") && path.matches("/api/networks/[^/]+/media")) {
            return networkMedia(path.split("/")[3]);
        }
        if (method.equals("GET") && path.equals("/api/search/suggested")) {
            return suggestedTitles();
        }
        if (method.equals("GET") && path.startsWith("/api/search/")) {
            return searchTitles(path.substring("/api/search/".length()));
        }
        if (method.equals("GET") && path.equals("/api/genres")) {
            JsonObject body = new JsonObject();
            body.add("genres", data.get("genres"));
            return ok(body);
        }
        if (method.equals("GET") && path.startsWith("/api/media/paginate/")) {
            String page = form.get("page");
            // A page value that is not a whole number makes Integer.parseInt throw here, and
            // handle answers it with 500. Laravel's paginator, unlike this stub, falls back to
            // page 1 for such a value.
            return paginate(path.substring("/api/media/paginate/".length()), page == null ? 1 : Integer.parseInt(page));
        }
        if (method.equals("GET") && path.startsWith("/api/media/seeall/")) {
            return seeAll(path.substring("/api/media/seeall/".length()));
        }
        switch (method + " " + path) {
            case "GET /api/settings":
                return ok(data.get("settings"));
            case "GET /api/home":
                return home(bearer);
            case "GET /api/collections":
                return ok(collections());
            case "GET /api/watchlist":
                return watchlist(bearer);
            case "POST /api/code/check":
                return checkAccessCode(form.get("code"));
            case "POST /api/login":
                return login(form.get("email"), form.get("password"));
            case "POST /api/register":
                return register(form.get("name"), form.get("email"), form.get("password"));
            case "POST /api/login/phone":
                return phoneLogin(form.get("id_token"));
            case "GET /api/user":
                return userInfo(bearer);
            case "GET /api/user/devices":
                return userDevices(bearer);
            case "POST /api/user/devices":
                return addDevice(bearer, form.get("serial_number"), form.get("model"), form.get("name"));
            case "GET /api/networks":
                JsonObject networks = new JsonObject();
                networks.add("networks", data.get("networks"));
                return ok(networks);
            case "GET /api/casters":
                return ok(data.get("casters"));
            case "GET /api/languages":
                return ok(data.get("languages"));
            case "GET /api/plans":
                return plans();
            case "POST /api/user/update":
                return updateUser(bearer, form.get("name"), form.get("email"), form.get("password_hash"));
            case "POST /api/user/avatar":
                return updateAvatar(bearer, form.get("avatar"), form.get("avatar.bytes"));
            case "POST /api/user/delete":
                return deleteAccount(bearer);
            case "GET /api/profiles":
                return profiles(bearer);
            case "POST /api/profiles":
                return addProfile(bearer, form.get("name"));
            case "POST /api/subscriptions/paypal":
                return recordPayment(bearer, "paypal", form.get("pack_id"), form.get("pack_price"), form.get("payment_status"));
            case "POST /api/subscriptions/stripe":
                return recordPayment(bearer, "stripe", form.get("pack_id"), form.get("pack_price"), stripeStatus(form.get("stripe_token")));
            case "POST /api/coupons/redeem":
                return redeemCoupon(bearer, form.get("coupon"));
            case "GET /api/subscriptions/status":
                return subscriptionStatus(bearer, null);
            case "GET /api/subscriptions/stripe/status":
                return subscriptionStatus(bearer, "stripe");
            case "POST /api/subscriptions/cancel":
                return cancelSubscription(bearer, null);
            case "POST /api/subscriptions/stripe/cancel":
                return cancelSubscription(bearer, "stripe");
            case "POST /api/logout":
                return logout(bearer);
            case "POST /api/refresh":
                return refreshToken(bearer);
            case "POST /api/report":
                return report(form.get("name"), form.get("message"));
            case "POST /api/suggest":
                return suggest(form.get("name"), form.get("message"));
            case "POST /api/password/email":
                return sendResetCode(form.get("email"));
            case "POST /api/password/reset":
                return resetPassword(form.get("email"), form.get("code"), form.get("password"),
                        form.get("password_confirmation"));
            default:
                return error(404, "Not found: " + method + " " + path);
        }
    }

    // ---- Routes ----

    /**
     * The home screen's rows: featured titles and channels, the latest and most viewed titles of
     * each kind, the latest episodes, genre sections, networks, casters, upcoming titles,
     * collections, and the signed-in user's titles with a resume record (continue watching).
     */
    private static Reply home(String bearer) {
        java.util.List<JsonObject> all = typedTitles();
        JsonObject home = new JsonObject();
        JsonArray featured = new JsonArray();
        for (JsonObject title : all) {
            if (title.has("featured") && title.get("featured").getAsInt() == 1) {
                featured.add(featuredItem(title, title.get("type").getAsString()));
            }
        }
        for (JsonObject channel : channels()) {
            if (channel.has("featured") && channel.get("featured").getAsInt() == 1) {
                featured.add(featuredItem(channel, "Streaming"));
            }
        }
        home.add("featured", featured);
        home.add("latest_movies", listOf(ofType(all, "movie"), newestFirst()));
        home.add("latest_series", listOf(ofType(all, "serie"), newestFirst()));
        home.add("latest_animes", listOf(ofType(all, "anime"), newestFirst()));
        home.add("popular", listOf(ofType(all, "movie"), mostViewed()));
        home.add("popular_series", listOf(ofType(all, "serie"), mostViewed()));
        home.add("popular_animes", listOf(ofType(all, "anime"), mostViewed()));
        home.add("trending", listOf(all, mostViewed()));
        home.add("choosed", listOf(all, java.util.Comparator.comparingDouble((JsonObject t) -> t.get("vote_average").getAsDouble()).reversed()));
        home.add("thisweek", listOf(all, newestFirst()));
        java.util.List<JsonObject> pinned = new java.util.ArrayList<>();
        for (JsonObject title : all) {
            if (title.has("pinned") && title.get("pinned").getAsInt() == 1) {
                pinned.add(title);
            }
        }
        home.add("pinned", listOf(pinned, null));
        home.add("channels", listOf(channels(), null));
        home.add("latest_streaming", listOf(channels(), java.util.Comparator.comparingInt((JsonObject t) -> t.get("id").getAsInt()).reversed()));
        home.add("latest_episodes", latestEpisodes("series", "serie"));
        home.add("anime_episodes", latestEpisodes("animes", "anime"));
        home.add("upcoming", data.get("upcoming"));
        home.add("networks", data.get("networks"));
        home.add("casters", data.get("casters"));
        home.add("languages", data.get("languages"));
        home.add("collections", collections());
        JsonArray genres = data.getAsJsonArray("genres");
        String[] sections = {"top_genres", "middle_genres", "bottom_genres"};
        // The genres are shared out in order: the first to the top, the next two to the middle, the rest to the bottom.
        int[] firsts = {0, 1, 3, Math.max(3, genres.size())};
        for (int i = 0; i < sections.length; i++) {
            JsonObject section = new JsonObject();
            for (int g = firsts[i]; g < firsts[i + 1] && g < genres.size(); g++) {
                JsonObject genre = genres.get(g).getAsJsonObject();
                java.util.List<JsonObject> titles = new java.util.ArrayList<>();
                for (JsonObject title : all) {
                    for (JsonElement each : title.getAsJsonArray("genres")) {
                        if (each.getAsJsonObject().get("id").getAsInt() == genre.get("id").getAsInt()) {
                            titles.add(title);
                        }
                    }
                }
                if (!titles.isEmpty()) {
                    section.add(genre.get("name").getAsString(), listOf(titles, null));
                }
            }
            home.add(sections[i], section);
        }
        java.util.List<JsonObject> resumed = new java.util.ArrayList<>();
        JsonObject user = signedIn(bearer);
        if (user != null && data.has("resumes")) {
            for (JsonElement r : data.getAsJsonArray("resumes")) {
                JsonObject resume = r.getAsJsonObject();
                if (resume.has("user_resume_id") && resume.get("user_resume_id").getAsInt() == user.get("id").getAsInt()) {
                    for (JsonObject title : all) {
                        if (title.get("id").getAsString().equals(resume.get("tmdb").getAsString())) {
                            resumed.add(title);
                        }
                    }
                }
            }
        }
        home.add("continue_watching", listOf(resumed, null));
        return ok(home);
    }

    private static JsonObject featuredItem(JsonObject title, String type) {
        JsonObject item = new JsonObject();
        item.add("id", title.get("id"));
        item.addProperty("title", title.has("title") ? title.get("title").getAsString() : title.get("name").getAsString());
        item.add("poster_path", title.has("backdrop_path") ? title.get("backdrop_path") : title.get("logo_path"));
        item.add("overview", title.get("overview"));
        item.addProperty("type", Character.toUpperCase(type.charAt(0)) + type.substring(1));
        return item;
    }

    private static java.util.List<JsonObject> ofType(java.util.List<JsonObject> titles, String type) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject title : titles) {
            if (title.get("type").getAsString().equals(type)) {
                found.add(title);
            }
        }
        return found;
    }

    private static java.util.Comparator<JsonObject> newestFirst() {
        return java.util.Comparator.comparing((JsonObject t) -> t.has("release_date") ? t.get("release_date").getAsString()
                : t.has("first_air_date") ? t.get("first_air_date").getAsString() : "").reversed();
    }

    private static java.util.Comparator<JsonObject> mostViewed() {
        return java.util.Comparator.comparingInt((JsonObject t) -> t.has("views") ? t.get("views").getAsInt() : 0).reversed();
    }

    /** The titles in the order given (null: as they are), as a JSON list. */
    private static JsonArray listOf(java.util.List<JsonObject> titles, java.util.Comparator<JsonObject> order) {
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>(titles);
        if (order != null) {
            sorted.sort(order);
        }
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return list;
    }

    /** The live TV channels, each tagged with its type ("streaming") and its genres. */
    private static java.util.List<JsonObject> channels() {
        java.util.List<JsonObject> channels = new java.util.ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("livetv")) {
            JsonObject channel = withGenres(c.getAsJsonObject());
            channel.addProperty("type", "Streaming");
            channels.add(channel);
        }
        return channels;
    }

    /** One live TV channel, the whole record (as channels() lists it), or 404. */
    private static Reply channelOf(String id) {
        for (JsonObject channel : channels()) {
            if (channel.get("id").getAsString().equals(id)) {
                return ok(channel);
            }
        }
        return error(404, "No channel " + id);
    }

    /** The live TV channels of one genre (by id), as listed. */
    private static java.util.List<JsonObject> channelsOf(int genreId) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject channel : channels()) {
            for (JsonElement genre : channel.getAsJsonArray("genres")) {
                if (genre.getAsJsonObject().get("id").getAsInt() == genreId) {
                    found.add(channel);
                    break;
                }
            }
        }
        return found;
    }

    /** The genres that at least one live TV channel has, in the catalogue's order: {"genres": [...]}. */
    private static Reply streamingGenres() {
        JsonArray genres = new JsonArray();
        for (JsonElement genre : data.getAsJsonArray("genres")) {
            if (!channelsOf(genre.getAsJsonObject().get("id").getAsInt()).isEmpty()) {
                genres.add(genre);
            }
        }
        JsonObject body = new JsonObject();
        body.add("genres", genres);
        return ok(body);
    }

    /** The episodes of the last season of each title of a kind ("series", "animes"), as the latest episodes rows show them. */
    private static JsonArray latestEpisodes(String kind, String type) {
        JsonArray episodes = new JsonArray();
        for (JsonElement t : data.getAsJsonArray(kind)) {
            JsonObject title = t.getAsJsonObject();
            JsonArray seasons = title.getAsJsonArray("seasons");
            JsonObject season = seasons.get(seasons.size() - 1).getAsJsonObject();
            for (JsonElement e : season.getAsJsonArray("episodes")) {
                JsonObject episode = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", episode.get("id"));
                item.add("serie_id", title.get("id"));
                item.add("name", title.get("name"));
                item.add("episode_name", episode.get("name"));
                item.add("season_number", season.get("season_number"));
                item.add("episode_number", episode.get("episode_number"));
                item.add("still_path", episode.get("still_path"));
                item.add("poster_path", title.get("poster_path"));
                JsonObject video = episode.getAsJsonArray("videos").get(0).getAsJsonObject();
                item.add("link", video.get("link"));
                item.add("embed", video.get("embed"));
                item.add("hls", video.get("hls"));
                item.add("premium", episode.get("premium"));
                item.addProperty("type", type);
                item.add("imdb_id", title.get("imdb_id"));
                item.add("video_id", video.get("id"));
                for (String key : new String[]{"server", "stream_type", "source", "app_name"}) {
                    item.add(key, video.get(key));
                }
                episodes.add(item);
            }
        }
        return withHostLinks(episodes);
    }

    /** The collections, each with its titles themselves in place of their ids. */
    private static JsonArray collections() {
        JsonArray collections = new JsonArray();
        java.util.List<JsonObject> all = typedTitles();
        for (JsonElement c : data.getAsJsonArray("collections")) {
            JsonObject collection = c.getAsJsonObject().deepCopy();
            JsonArray media = new JsonArray();
            for (JsonElement id : c.getAsJsonObject().getAsJsonArray("media")) {
                for (JsonObject title : all) {
                    if (title.get("id").getAsInt() == id.getAsInt()) {
                        media.add(title);
                    }
                }
            }
            collection.add("media", media);
            collections.add(collection);
        }
        return collections;
    }

    /** The signed-in user's watchlist (My List): the titles and channels of their favourites. */
    private static Reply watchlist(String bearer) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        java.util.List<JsonObject> all = typedTitles();
        all.addAll(channels());
        java.util.List<JsonObject> kept = new java.util.ArrayList<>();
        for (JsonObject title : all) {
            if (watchlistEntry(user, title.get("id").getAsString()) != null) {
                kept.add(title);
            }
        }
        return ok(listOf(kept, null));
    }

    /** A genre's id, from its id or its name ("0": every genre); -1 for no genre. */
    private static int genreId(String idOrName) {
        String name = idOrName;
        if (name.equals("0")) {
            return 0;
        }
        for (JsonElement g : data.getAsJsonArray("genres")) {
            JsonObject genre = g.getAsJsonObject();
            if (genre.get("id").getAsString().equals(name) || genre.get("name").getAsString().equalsIgnoreCase(name)) {
                return genre.get("id").getAsInt();
            }
        }
        return -1;
    }

    /** The signed-in user's info with one of their profiles (data "profiles") as "profile", or 404. */
    private static Reply userAsProfile(String bearer, int profileId) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonArray profiles = data.getAsJsonArray("profiles");
        if (profiles != null) {
            for (JsonElement p : profiles) {
                JsonObject profile = p.getAsJsonObject();
                if (profile.get("id").getAsInt() == profileId
                        && profile.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    JsonObject answer = publicUser(user, null);
                    answer.add("profile", profile);
                    return ok(answer);
                }
            }
        }
        return error(404, "No profile " + profileId);
    }

    /** The comments on a title of a type ("movie", "serie"), oldest first: {"comments": [...]}. */
    private static Reply titleComments(String type, String id) {
        JsonArray comments = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject();
            if (comment.get("commentable_type").getAsString().equals(type)
                    && comment.get("commentable_id").getAsString().equals(id)) {
                comments.add(comment);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("comments", comments);
        return ok(answer);
    }

    /** Keeps the signed-in user's comment on a title: {"status": "success", "comment": {...}}. */
    private static Reply addComment(String bearer, String type, String id, String message) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (message == null || message.trim().isEmpty()) {
            return error(422, "The comments message field is required.");
        }
        JsonArray comments = data.getAsJsonArray("comments");
        int next = 1;
        for (JsonElement c : comments) {
            next = Math.max(next, c.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", next);
        comment.addProperty("user_id", user.get("id").getAsInt());
        comment.addProperty("commentable_type", type);
        comment.addProperty("commentable_id", Integer.parseInt(id));
        comment.addProperty("comment", message.trim());
        comment.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        comments.add(comment);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("comment", comment);
        return ok(answer);
    }

    /** Deletes a comment of the signed-in user: {"status": "success"}; another's comment: 403. */
    private static Reply deleteComment(String bearer, int commentId) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonArray comments = data.getAsJsonArray("comments");
        for (JsonElement c : comments) {
            JsonObject comment = c.getAsJsonObject();
            if (comment.get("id").getAsInt() == commentId) {
                if (comment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                    return error(403, "Not your comment.");
                }
                comments.remove(c);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "success");
                return ok(answer);
            }
        }
        return error(404, "No comment " + commentId);
    }

    /**
     * The resume record the signed-in user keeps for a title (data "resumes", matched on "tmdb" and
     * "user_resume_id"), or 404.
     */
    private static Reply resumeOf(String bearer, String mediaId) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonArray resumes = data.getAsJsonArray("resumes");
        if (resumes != null) {
            for (JsonElement r : resumes) {
                JsonObject resume = r.getAsJsonObject();
                if (resume.has("tmdb") && resume.get("tmdb").getAsString().equals(mediaId)
                        && resume.has("user_resume_id") && resume.get("user_resume_id").getAsInt() == user.get("id").getAsInt()) {
                    return ok(resume);
                }
            }
        }
        return error(404, "No resume for " + mediaId);
    }

    /** Every title of the catalogue, tagged with its type (movie, serie, anime) and its genres. */
    private static java.util.List<JsonObject> typedTitles() {
        java.util.List<JsonObject> titles = new java.util.ArrayList<>();
        String[][] kinds = {{"movies", "movie"}, {"series", "serie"}, {"animes", "anime"}};
        for (String[] kind : kinds) {
            JsonArray list = data.getAsJsonArray(kind[0]);
            if (list == null) {
                continue;
            }
            for (JsonElement title : list) {
                JsonObject copy = withGenres(title.getAsJsonObject());
                if (!copy.has("type")) {
                    copy.addProperty("type", kind[1]);
                }
                titles.add(copy);
            }
        }
        return titles;
    }

    private static Reply mediaList(java.util.List<JsonObject> titles) {
        JsonArray media = new JsonArray();
        titles.forEach(media::add);
        JsonObject body = new JsonObject();
        body.add("media", media);
        return ok(body);
    }

    /** The titles listed under the search field: the ten most viewed, {"media": [...]}. */
    private static Reply suggestedTitles() {
        java.util.List<JsonObject> titles = typedTitles();
        titles.sort(java.util.Comparator.comparingInt((JsonObject t) -> t.has("views") ? t.get("views").getAsInt() : 0).reversed());
        return mediaList(titles.subList(0, Math.min(10, titles.size())));
    }

    /** The titles whose title or name holds the query, case ignored: {"media": [...]}. */
    private static Reply searchTitles(String query) {
        return mediaList(matching(query));
    }

    private static java.util.List<JsonObject> matching(String query) {
        String needle = query.trim().toLowerCase(java.util.Locale.ROOT);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject title : typedTitles()) {
            String name = title.has("title") ? title.get("title").getAsString()
                    : title.has("name") ? title.get("name").getAsString() : "";
            if (!needle.isEmpty() && name.toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                found.add(title);
            }
        }
        return found;
    }

    /**
     * The titles of one genre (0: of every genre), in the order of sort: 0 as listed, 1 latest added,
     * 2 best rated, 3 newest release, 4 most viewed.
     */
    private static Reply genreMedia(int genreId, int sort) {
        return ok(listOf(genreTitles(genreId, sort), null));
    }

    private static java.util.List<JsonObject> genreTitles(int genreId, int sort) {
        java.util.List<JsonObject> titles = new java.util.ArrayList<>();
        for (JsonObject title : typedTitles()) {
            boolean match = genreId == 0;
            for (JsonElement genre : title.getAsJsonArray("genres")) {
                match |= genre.getAsJsonObject().get("id").getAsInt() == genreId;
            }
            if (match) {
                titles.add(title);
            }
        }
        java.util.Comparator<JsonObject> order = null;
        if (sort == 1) {
            order = java.util.Comparator.comparingInt((JsonObject t) -> t.get("id").getAsInt()).reversed();
        } else if (sort == 2) {
            order = java.util.Comparator.comparingDouble((JsonObject t) -> t.has("vote_average") ? t.get("vote_average").getAsDouble() : 0).reversed();
        } else if (sort == 3) {
            order = newestFirst();
        } else if (sort == 4) {
            order = mostViewed();
        }
        if (order != null) {
            titles.sort(order);
        }
        return titles;
    }

    private static Reply networkMedia(String networkId) {
        return ok(listOf(titlesWith("networks", networkId), null));
    }

    /** The catalogue's titles whose list under key (their "networks", their "casterslist") holds the id. */
    private static java.util.List<JsonObject> titlesWith(String key, String id) {
        java.util.List<JsonObject> titles = new java.util.ArrayList<>();
        for (JsonObject title : typedTitles()) {
            if (title.has(key)) {
                for (JsonElement each : title.getAsJsonArray(key)) {
                    if (each.getAsString().equals(id)) {
                        titles.add(title);
                        break;
                    }
                }
            }
        }
        return titles;
    }

    /** The titles with a video in the language whose id is given (none for an unknown language). */
    private static java.util.List<JsonObject> inLanguage(String languageId) {
        java.util.List<JsonObject> titles = new java.util.ArrayList<>();
        for (JsonElement l : data.getAsJsonArray("languages")) {
            JsonObject language = l.getAsJsonObject();
            if (!language.get("id").getAsString().equals(languageId)) {
                continue;
            }
            for (JsonObject title : typedTitles()) {
                JsonArray videos = title.has("videos") ? title.getAsJsonArray("videos") : new JsonArray();
                for (JsonElement v : videos) {
                    if (v.getAsJsonObject().get("lang").getAsString().equalsIgnoreCase(language.get("lang").getAsString())) {
                        titles.add(title);
                        break;
                    }
                }
            }
        }
        return titles;
    }

    /** The number of titles a page of a paged list holds. */
    static final int PAGE_SIZE = 3;

    /**
     * One page (from 1) of a paged list of titles, as Laravel pages them: category is
     * "genre-<id or name>-<sort>[-<type>]", "network-<id>", "caster-<id>", "language-<id>",
     * "search-<query>" or a see-all key.
     */
    private static Reply paginate(String category, int page) {
        java.util.List<JsonObject> titles;
        String[] parts = category.split("-", 4);
        if (parts[0].equals("genre") && parts.length >= 3) {
            int genre = genreId(parts[1]);
            titles = genre < 0 ? null : genreTitles(genre, Integer.parseInt(parts[2]));
            if (titles != null && parts.length == 4) {
                titles = ofType(titles, parts[3]);
            }
        } else if (parts[0].equals("language") && parts.length == 2) {
            titles = inLanguage(parts[1]);
        } else if (parts[0].equals("network") && parts.length == 2) {
            titles = titlesWith("networks", parts[1]);
        } else if (parts[0].equals("caster") && parts.length == 2) {
            titles = titlesWith("casterslist", parts[1]);
        } else if (parts[0].equals("streaming") && parts.length <= 2) {
            titles = parts.length == 1 ? channels() : channelsOf(genreId(parts[1]));
        } else if (category.startsWith("search-")) {
            titles = matching(category.substring("search-".length()));
        } else {
            titles = seeAllTitles(category);
        }
        if (titles == null) {
            return error(404, "Unknown list: " + category);
        }
        // Only current_page, last_page, per_page, total and data are sent, and a page below 1 gets
        // an empty data list while current_page echoes the page as sent. Laravel's length-aware
        // paginator, unlike this stub, also sends from, to, path and the first, last, next and
        // previous page URLs. It also reads a page below 1 as page 1.
        int last = Math.max(1, (titles.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject answer = new JsonObject();
        answer.addProperty("current_page", page);
        answer.addProperty("last_page", last);
        answer.addProperty("per_page", PAGE_SIZE);
        answer.addProperty("total", titles.size());
        int from = Math.min(titles.size(), (page - 1) * PAGE_SIZE);
        answer.add("data", listOf(page < 1 ? new java.util.ArrayList<>() : titles.subList(from, Math.min(titles.size(), from + PAGE_SIZE)), null));
        return ok(answer);
    }

    /** A copy of a title whose genre ids are the genres themselves ({"id", "name"}), as the app reads them. */
    private static JsonObject withGenres(JsonObject title) {
        JsonObject copy = title.deepCopy();
        JsonArray genres = new JsonArray();
        if (title.has("genres")) {
            for (JsonElement id : title.getAsJsonArray("genres")) {
                for (JsonElement genre : data.getAsJsonArray("genres")) {
                    if (genre.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                        genres.add(genre);
                    }
                }
            }
        }
        copy.add("genres", genres);
        // Server links to this server's own host pages ("host/{id}") go out as full URLs.
        if (copy.has("videos")) {
            withHostLinks(copy.getAsJsonArray("videos"));
        }
        if (copy.has("seasons")) {
            for (JsonElement season : copy.getAsJsonArray("seasons")) {
                withHostLinks(season.getAsJsonObject().getAsJsonArray("episodes"));
            }
        }
        // Download links to this server's own files ("files/{name}") go out as full URLs.
        if (copy.has("downloads")) {
            for (JsonElement link : copy.getAsJsonArray("downloads")) {
                JsonObject l = link.getAsJsonObject();
                if (l.has("link") && !l.get("link").isJsonNull() && l.get("link").getAsString().startsWith("files/")) {
                    l.addProperty("link", baseUrl + l.get("link").getAsString());
                }
            }
        }
        return copy;
    }

    /**
     * Gives server links to this server's own host pages ("host/{id}") as full URLs: in a list
     * of videos, or of episodes (their videos).
     */
    private static JsonArray withHostLinks(JsonArray items) {
        if (items == null) {
            return null;
        }
        for (JsonElement item : items) {
            JsonObject v = item.getAsJsonObject();
            if (v.has("videos")) {
                withHostLinks(v.getAsJsonArray("videos"));
            } else if (v.has("link") && !v.get("link").isJsonNull() && (v.get("link").getAsString().startsWith("host/")
                    || v.get("link").getAsString().startsWith("files/"))) {
                v.addProperty("link", baseUrl + v.get("link").getAsString());
            }
        }
        return items;
    }

    private static Reply checkAccessCode(String code) {
        JsonObject answer = new JsonObject();
        boolean match = false;
        for (JsonElement known : data.getAsJsonArray("access_codes")) {
            match |= known.getAsString().equals(code);
        }
        answer.addProperty("status", match ? "match" : "no_match");
        return ok(answer);
    }

    private static Reply login(String email, String password) {
        JsonObject user = findUser(email);
        if (user == null || password == null || !passwordMatches(user, password)) {
            return error(401, "These credentials do not match our records.");
        }
        return ok(issueToken(user));
    }

    /** Signs in the user whose phone number Firebase verified (the ID token of its sign-in). */
    private static Reply phoneLogin(String idToken) {
        String phone = com.google.firebase.auth.FirebaseAuth.verifiedPhoneNumber(idToken);
        if (phone == null) {
            return error(401, "The phone verification is invalid or has expired.");
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonElement userPhone = u.getAsJsonObject().get("phone");
            if (userPhone != null && !userPhone.isJsonNull() && userPhone.getAsString().equals(phone)) {
                return ok(issueToken(u.getAsJsonObject()));
            }
        }
        return error(422, "No account uses this phone number.");
    }

    private static Reply register(String name, String email, String password) {
        if (isBlank(name)) {
            return error(422, "The name field is required.");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(422, "The email must be a valid email address.");
        }
        if (password == null || password.length() < 6) {
            return error(422, "The password must be at least 6 characters.");
        }
        if (findUser(email) != null) {
            return error(422, "The email has already been taken.");
        }
        JsonArray users = data.getAsJsonArray("users");
        int id = 1;
        for (JsonElement u : users) {
            id = Math.max(id, u.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name.trim());
        user.addProperty("username", name.trim());
        user.addProperty("email", email);
        user.addProperty("account_id", String.format("QR%06d", id));
        user.addProperty("role", "user");
        // A new user is never premium: only the data file makes a user premium.
        user.addProperty("premuim", 0);
        user.addProperty("verified", 0);
        setPassword(user, password);
        users.add(user);
        return ok(issueToken(user));
    }

    /**
     * The titles of one collection ("animes", "movies") that share a genre with the given one
     * (itself left out): {"media": [...]}.
     */
    /** One title of a collection ("movies", "series", "animes") by its id, with its genres and type. */
    private static Reply titleDetails(String collection, String id) {
        String kind = collection.equals("movies") ? "movie" : collection.equals("series") ? "serie" : "anime";
        for (JsonElement t : data.getAsJsonArray(collection)) {
            // By its id, or by its TMDB id (the player's anime list asks so).
            if (t.getAsJsonObject().get("id").getAsString().equals(id)
                    || t.getAsJsonObject().has("tmdb_id") && t.getAsJsonObject().get("tmdb_id").getAsString().equals(id)) {
                JsonObject title = withGenres(t.getAsJsonObject());
                JsonArray cast = new JsonArray();
                for (JsonElement caster : data.getAsJsonArray("casters")) {
                    if (title.has("casterslist") && title.getAsJsonArray("casterslist").contains(caster.getAsJsonObject().get("id"))) {
                        cast.add(caster);
                    }
                }
                title.add("cast", cast);
                if (!title.has("type")) {
                    title.addProperty("type", kind);
                }
                return ok(title);
            }
        }
        return error(404, "No " + kind + " " + id);
    }

    /** Keeps the signed-in user's rating of a title (data "ratings"): {"status", "message"}. */
    private static Reply rate(String bearer, String type, String id, String rating) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (id == null || rating == null) {
            return error(422, "The id and rating fields are required.");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", user.get("id").getAsInt());
        entry.addProperty("type", type);
        entry.addProperty("id", id);
        entry.addProperty("rating", Double.parseDouble(rating));
        data.getAsJsonArray("ratings").add(entry);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "Rating added");
        return ok(answer);
    }

    private static Reply related(String collection, String kind, String id) {
        JsonObject title = null;
        for (JsonElement t : data.getAsJsonArray(collection)) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                title = t.getAsJsonObject();
            }
        }
        if (title == null) {
            return error(404, "No " + kind + " " + id);
        }
        JsonArray genres = title.has("genres") ? title.getAsJsonArray("genres") : new JsonArray();
        JsonArray related = new JsonArray();
        for (JsonElement t : data.getAsJsonArray(collection)) {
            JsonObject other = t.getAsJsonObject();
            if (other == title || !other.has("genres")) {
                continue;
            }
            for (JsonElement genre : other.getAsJsonArray("genres")) {
                if (genres.contains(genre)) {
                    JsonObject shown = withGenres(other);
                    if (!shown.has("type")) {
                        shown.addProperty("type", kind);
                    }
                    related.add(shown);
                    break;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("media", related);
        return ok(answer);
    }

    /** The episodes of one anime season, by the season's id, in episode order: [...]. */
    private static Reply animeSeasonEpisodes(String seasonId) {
        for (JsonElement t : data.getAsJsonArray("animes")) {
            JsonObject anime = t.getAsJsonObject();
            if (!anime.has("seasons")) {
                continue;
            }
            for (JsonElement s : anime.getAsJsonArray("seasons")) {
                JsonObject season = s.getAsJsonObject();
                if (season.get("id").getAsString().equals(seasonId)) {
                    return ok(withHostLinks(season.getAsJsonArray("episodes").deepCopy()));
                }
            }
        }
        return error(404, "No anime season " + seasonId);
    }

    /** An episode of a series or an anime, by its id, with its links: {"episodes": [the episode]}. */
    private static Reply episodeStream(String episodeId) {
        for (String kind : new String[]{"series", "animes"}) {
            for (JsonElement t : data.getAsJsonArray(kind)) {
                for (JsonElement season : t.getAsJsonObject().getAsJsonArray("seasons")) {
                    for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        if (episode.getAsJsonObject().get("id").getAsString().equals(episodeId)) {
                            JsonArray episodes = new JsonArray();
                            episodes.add(episode.deepCopy());
                            JsonObject answer = new JsonObject();
                            answer.add("episodes", withHostLinks(episodes));
                            return ok(answer);
                        }
                    }
                }
            }
        }
        return error(404, "No episode " + episodeId);
    }

    /** Keeps a report about a title (its name and the user's message): {"id", "name", "message"}. */
    private static Reply report(String name, String message) {
        if (name == null || message == null || message.trim().isEmpty()) {
            return error(422, "The message field is required.");
        }
        JsonArray reports = data.getAsJsonArray("reports");
        JsonObject report = new JsonObject();
        report.addProperty("id", reports.size() + 1);
        report.addProperty("name", name);
        report.addProperty("message", message);
        reports.add(report);
        return ok(report);
    }

    /** Keeps a title suggestion (the sender's name and the message): {"id", "name", "message"}. */
    private static Reply suggest(String name, String message) {
        if (isBlank(message)) {
            return error(422, "The message field is required.");
        }
        if (!data.has("suggestions")) {
            data.add("suggestions", new JsonArray());
        }
        JsonArray suggestions = data.getAsJsonArray("suggestions");
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("id", suggestions.size() + 1);
        suggestion.addProperty("name", name);
        suggestion.addProperty("message", message.trim());
        suggestions.add(suggestion);
        return ok(suggestion);
    }

    /** The subscription plans: {"plans": [...]}. */
    private static Reply plans() {
        JsonObject answer = new JsonObject();
        answer.add("plans", data.getAsJsonArray("plans"));
        return ok(answer);
    }

    private static Reply userInfo(String bearer) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        return ok(publicUser(user, null));
    }

    /** The signed-in user with the devices registered to their account ("devices"). */
    private static Reply userDevices(String bearer) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonArray devices = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("devices")) {
            JsonObject device = d.getAsJsonObject();
            if (device.has("user_id") && device.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                devices.add(device.deepCopy());
            }
        }
        JsonObject answer = publicUser(user, null);
        answer.add("devices", devices);
        return ok(answer);
    }

    /**
     * Registers a device (serial number, model, name) to the signed-in user; a serial number
     * already registered to them is updated instead of added twice.
     */
    private static Reply addDevice(String bearer, String serial, String model, String name) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (serial == null || serial.isEmpty()) {
            return error(422, "The serial number field is required.");
        }
        int userId = user.get("id").getAsInt();
        JsonArray devices = data.getAsJsonArray("devices");
        JsonObject device = null;
        int lastId = 0;
        for (JsonElement d : devices) {
            JsonObject each = d.getAsJsonObject();
            lastId = Math.max(lastId, each.has("id") ? each.get("id").getAsInt() : 0);
            if (each.get("user_id").getAsInt() == userId && serial.equals(each.get("serial_number").getAsString())) {
                device = each;
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", lastId + 1);
            device.addProperty("user_id", userId);
            device.addProperty("serial_number", serial);
            devices.add(device);
        }
        device.addProperty("model", model);
        device.addProperty("name", name);
        return userDevices(bearer);
    }

    private static Reply logout(String bearer) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        tokens.remove(token(bearer));
        return ok(publicUser(user, "Successfully logged out"));
    }

    /**
     * A home row's full list (see all): key is "popular" (most viewed first) or "latest" (newest
     * first) followed by "movies", "series" or "animes"; or "trending" (most viewed), "thisweek"
     * (newest) or "choosed" (best rated), titles of every kind.
     */
    private static Reply seeAll(String key) {
        if (key.equals("seriesEpisodesAll")) {
            return ok(latestEpisodes("series", "serie"));
        }
        java.util.List<JsonObject> titles = seeAllTitles(key);
        return titles == null ? error(404, "Unknown list: " + key) : ok(listOf(titles, null));
    }

    private static java.util.List<JsonObject> seeAllTitles(String key) {
        java.util.List<JsonObject> all = typedTitles();
        switch (key) {
            case "trending":
                return listIn(all, mostViewed());
            case "thisweek":
                return listIn(all, newestFirst());
            case "choosed":
                return listIn(all, java.util.Comparator.comparingDouble((JsonObject t) -> t.get("vote_average").getAsDouble()).reversed());
            default:
        }
        String order = key.startsWith("popular") ? "popular" : key.startsWith("latest") ? "latest" : "";
        String kind = key.substring(order.length());
        String type = kind.equals("movies") ? "movie" : kind.equals("series") ? "serie" : kind.equals("animes") ? "anime" : "";
        if (order.isEmpty() || type.isEmpty()) {
            return null;
        }
        return listIn(ofType(all, type), order.equals("popular") ? mostViewed() : newestFirst());
    }

    private static java.util.List<JsonObject> listIn(java.util.List<JsonObject> titles, java.util.Comparator<JsonObject> order) {
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>(titles);
        sorted.sort(order);
        return sorted;
    }

    private static Reply sendResetCode(String email) {
        JsonObject user = findUser(email);
        if (user == null) {
            return error(422, "We can't find a user with that email address.");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        user.addProperty("reset_code_hash", hash(user.get("salt").getAsString(), code));
        outbox.put(user.get("email").getAsString(), code);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "We have emailed your password reset code.");
        return ok(answer);
    }

    private static Reply resetPassword(String email, String code, String password, String confirmation) {
        JsonObject user = findUser(email);
        if (user == null) {
            return error(422, "We can't find a user with that email address.");
        }
        JsonElement codeHash = user.get("reset_code_hash");
        if (code == null || codeHash == null
                || !hash(user.get("salt").getAsString(), code).equals(codeHash.getAsString())) {
            return error(422, "This password reset code is invalid.");
        }
        if (password == null || password.length() < 6) {
            return error(422, "The password must be at least 6 characters.");
        }
        if (!password.equals(confirmation)) {
            return error(422, "The password confirmation does not match.");
        }
        user.remove("reset_code_hash");
        setPassword(user, password);
        // Sessions opened with the old password end.
        tokens.values().removeIf(id -> id == user.get("id").getAsInt());
        return ok(publicUser(user, "Your password has been reset."));
    }

    /** Whether the signed-in user has the title among the online favourites: {"status": 1|0}. */
    private static Reply favoriteStatus(String bearer, String mediaId) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", watchlistEntry(user, mediaId) != null ? 1 : 0);
        return ok(answer);
    }

    /** Adds the title to, or takes it out of, the signed-in user's online favourites. */
    private static Reply changeFavorite(String bearer, String mediaId, boolean add) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonArray watchlist = data.getAsJsonArray("watchlist");
        JsonObject entry = watchlistEntry(user, mediaId);
        if (add && entry == null) {
            entry = new JsonObject();
            entry.addProperty("user_id", user.get("id").getAsInt());
            entry.addProperty("media_id", mediaId);
            watchlist.add(entry);
        } else if (!add && entry != null) {
            watchlist.remove(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", add ? 1 : 0);
        answer.addProperty("message", add ? "Added to favorites" : "Removed from favorites");
        return ok(answer);
    }

    private static JsonObject watchlistEntry(JsonObject user, String mediaId) {
        for (JsonElement e : data.getAsJsonArray("watchlist")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("user_id") && entry.get("user_id").getAsInt() == user.get("id").getAsInt()
                    && entry.has("media_id") && entry.get("media_id").getAsString().equals(mediaId)) {
                return entry;
            }
        }
        return null;
    }

    // ---- Account: profile, profiles, devices, subscription ----

    /**
     * Changes the signed-in user's name and email, and the password when its BCrypt hash is sent
     * (the app hashes it before sending): the user as they now are.
     */
    private static Reply updateUser(String bearer, String name, String email, String passwordHash) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (isBlank(name)) {
            return error(422, "The name field is required.");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(422, "The email must be a valid email address.");
        }
        JsonObject other = findUser(email);
        if (other != null && other != user) {
            return error(422, "The email has already been taken.");
        }
        user.addProperty("name", name.trim());
        user.addProperty("email", email.trim());
        if (!isBlank(passwordHash)) {
            if (!passwordHash.startsWith("$2")) {
                return error(422, "The password must be sent as its BCrypt hash.");
            }
            user.addProperty("password_bcrypt", passwordHash);
            user.remove("password_hash");
        }
        return ok(publicUser(user, "Your profile has been updated."));
    }

    /** Keeps the uploaded picture as the signed-in user's avatar, served at the URL it answers (GET avatars/{id}-{name}). */
    private static Reply updateAvatar(String bearer, String fileName, String bytes) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (isBlank(fileName)) {
            return error(422, "The avatar field is required.");
        }
        String name = user.get("id").getAsInt() + "-" + fileName;
        avatars.put(name, bytes == null ? new byte[0] : bytes.getBytes(StandardCharsets.ISO_8859_1));
        user.addProperty("avatar", baseUrl + "avatars/" + name);
        return ok(publicUser(user, "Your avatar has been updated."));
    }

    /**
     * Deletes the signed-in user's account with its profiles, devices, favourites and sessions
     * (an admin's account is kept): {"status": "success", "message"}.
     */
    private static Reply deleteAccount(String bearer) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if ("admin".equals(user.has("role") && !user.get("role").isJsonNull() ? user.get("role").getAsString() : null)) {
            return error(403, "An admin account cannot be deleted.");
        }
        int id = user.get("id").getAsInt();
        data.getAsJsonArray("users").remove(user);
        for (String owned : new String[] {"profiles", "devices", "watchlist"}) {
            JsonArray list = data.getAsJsonArray(owned);
            for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                JsonObject each = list.get(i).getAsJsonObject();
                if (each.has("user_id") && each.get("user_id").getAsInt() == id) {
                    list.remove(i);
                }
            }
        }
        tokens.values().removeIf(owner -> owner == id);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "Your account has been deleted.");
        return ok(answer);
    }

    /** The signed-in user's profiles, in the order added. */
    private static JsonArray profilesOf(JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("profiles")) {
            if (p.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                mine.add(p.getAsJsonObject().deepCopy());
            }
        }
        return mine;
    }

    private static Reply profiles(String bearer) {
        JsonObject user = signedIn(bearer);
        return user == null ? error(401, "Unauthenticated.") : ok(profilesOf(user));
    }

    /** Adds a profile to the signed-in user's account, up to the settings' profile limit: the user. */
    private static Reply addProfile(String bearer, String name) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (isBlank(name)) {
            return error(422, "The name field is required.");
        }
        JsonArray profiles = data.getAsJsonArray("profiles");
        if (profilesOf(user).size() >= data.getAsJsonObject("settings").get("profile_limit").getAsInt()) {
            return error(422, "You cannot add more profiles.");
        }
        int next = 1;
        for (JsonElement p : profiles) {
            next = Math.max(next, p.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("id", next);
        profile.addProperty("user_id", user.get("id").getAsInt());
        profile.addProperty("name", name.trim());
        profile.add("avatar", com.google.gson.JsonNull.INSTANCE);
        profiles.add(profile);
        return ok(publicUser(user, "Profile added."));
    }

    /** One of the signed-in user's profiles, or null. */
    private static JsonObject ownProfile(JsonObject user, int id) {
        for (JsonElement p : data.getAsJsonArray("profiles")) {
            JsonObject profile = p.getAsJsonObject();
            if (profile.get("id").getAsInt() == id && profile.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                return profile;
            }
        }
        return null;
    }

    private static Reply renameProfile(String bearer, int id, String name) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject profile = ownProfile(user, id);
        if (profile == null) {
            return error(404, "No profile " + id);
        }
        if (isBlank(name)) {
            return error(422, "The name field is required.");
        }
        profile.addProperty("name", name.trim());
        return ok(publicUser(user, "Profile updated."));
    }

    private static Reply deleteProfile(String bearer, int id) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject profile = ownProfile(user, id);
        if (profile == null) {
            return error(404, "No profile " + id);
        }
        data.getAsJsonArray("profiles").remove(profile);
        return ok(publicUser(user, "Profile deleted."));
    }

    /** Takes a device off the signed-in user's account: the user with the devices left. */
    private static Reply deleteDevice(String bearer, int deviceId) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonArray devices = data.getAsJsonArray("devices");
        for (JsonElement d : devices) {
            JsonObject device = d.getAsJsonObject();
            if (device.get("id").getAsInt() == deviceId && device.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                devices.remove(d);
                return userDevices(bearer);
            }
        }
        return error(404, "No device " + deviceId);
    }

    /** A plan of the data by its id, or null. */
    private static JsonObject plan(String id) {
        for (JsonElement p : data.getAsJsonArray("plans")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The status of a Stripe payment as the app reports it: the confirmed payment intent (JSON)
     * whose status is "succeeded" counts as paid ("1"); a bare payment method id charges nothing here.
     */
    private static String stripeStatus(String token) {
        if (token == null || !token.trim().startsWith("{")) {
            return "0";
        }
        try {
            JsonObject intent = JsonParser.parseString(token).getAsJsonObject();
            JsonElement status = intent.get("status");
            return status != null && status.getAsString().equalsIgnoreCase("succeeded") ? "1" : "0";
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * Records a payment of a plan by the signed-in user (data "payments") and, when it is paid
     * ("1") at the plan's price, gives the user the plan until its duration ends. An unpaid or
     * mispriced payment is refused and changes nothing.
     */
    private static Reply recordPayment(String bearer, String method, String planId, String price, String status) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject plan = plan(planId);
        if (plan == null) {
            return error(422, "No such plan.");
        }
        if (!"1".equals(status)) {
            return error(402, "The payment was not completed.");
        }
        if (price == null || !price.equals(plan.get("price").getAsString())) {
            return error(422, "The amount paid does not match the plan's price.");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", data.getAsJsonArray("payments").size() + 1);
        payment.addProperty("user_id", user.get("id").getAsInt());
        payment.addProperty("plan_id", plan.get("id").getAsInt());
        payment.addProperty("method", method);
        payment.addProperty("amount", price);
        payment.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        data.getAsJsonArray("payments").add(payment);
        grantPlan(user, plan, method);
        return ok(publicUser(user, "Your subscription to " + plan.get("name").getAsString() + " is active."));
    }

    /** Gives the user a plan for its duration from today, as the payment or coupon that paid for it. */
    private static void grantPlan(JsonObject user, JsonObject plan, String type) {
        user.addProperty("premuim", 1);
        user.addProperty("type", type);
        user.addProperty("pack_id", plan.get("id").getAsInt());
        user.addProperty("pack_name", plan.get("name").getAsString());
        user.addProperty("expired_in", java.time.LocalDateTime.now().withNano(0)
                .plusDays(Integer.parseInt(plan.get("pack_duration").getAsString())).toString().replace('T', ' '));
    }

    /**
     * Redeems a coupon of the data ("coupons": code, plan, uses left) for the signed-in user: the
     * coupon's plan, recorded as a payment by coupon. An unknown or used-up code is refused.
     */
    private static Reply redeemCoupon(String bearer, String code) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (code != null && coupon.get("code").getAsString().equalsIgnoreCase(code.trim())
                    && coupon.get("uses_left").getAsInt() > 0) {
                JsonObject plan = plan(coupon.get("plan_id").getAsString());
                coupon.addProperty("uses_left", coupon.get("uses_left").getAsInt() - 1);
                JsonObject payment = new JsonObject();
                payment.addProperty("id", data.getAsJsonArray("payments").size() + 1);
                payment.addProperty("user_id", user.get("id").getAsInt());
                payment.addProperty("plan_id", plan.get("id").getAsInt());
                payment.addProperty("method", "coupon");
                payment.addProperty("coupon", coupon.get("code").getAsString());
                data.getAsJsonArray("payments").add(payment);
                grantPlan(user, plan, "coupon");
                return ok(publicUser(user, "Your coupon has been redeemed: " + plan.get("name").getAsString() + " is active."));
            }
        }
        return error(422, "This coupon code is invalid or has expired.");
    }

    /**
     * The signed-in user's subscription as the server holds it: a plan whose time ran out ends
     * here (premium 0). method "stripe" asks about a Stripe subscription only.
     */
    private static Reply subscriptionStatus(String bearer, String method) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonElement expiry = user.get("expired_in");
        if (user.get("premuim").getAsInt() == 1 && expiry != null && !expiry.isJsonNull()
                && expiry.getAsString().replace(' ', 'T').compareTo(java.time.LocalDateTime.now().toString()) < 0) {
            endPlan(user);
        }
        if (method != null && !method.equals(user.has("type") && !user.get("type").isJsonNull() ? user.get("type").getAsString() : null)) {
            return error(404, "No " + method + " subscription.");
        }
        return ok(publicUser(user, user.get("premuim").getAsInt() == 1 ? "active" : "ended"));
    }

    private static void endPlan(JsonObject user) {
        user.addProperty("premuim", 0);
        user.add("type", com.google.gson.JsonNull.INSTANCE);
        user.add("pack_name", com.google.gson.JsonNull.INSTANCE);
        user.add("expired_in", com.google.gson.JsonNull.INSTANCE);
        user.remove("pack_id");
    }

    /** Ends the signed-in user's subscription (method "stripe": only a Stripe one): the user, no longer premium. */
    private static Reply cancelSubscription(String bearer, String method) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        if (user.get("premuim").getAsInt() != 1) {
            return error(422, "You have no subscription to cancel.");
        }
        if (method != null && !method.equals(user.get("type").isJsonNull() ? null : user.get("type").getAsString())) {
            return error(422, "Your subscription is not paid with " + method + ".");
        }
        endPlan(user);
        return ok(publicUser(user, "Your subscription has been cancelled."));
    }

    // ---- Users and sessions ----

    private static JsonObject findUser(String email) {
        if (email == null) {
            return null;
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email.trim())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new token for the signed-in session; the token sent stops working. */
    private static Reply refreshToken(String bearer) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        tokens.remove(token(bearer));
        return ok(issueToken(user));
    }

    private static JsonObject issueToken(JsonObject user) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, user.get("id").getAsInt());
        JsonObject login = new JsonObject();
        login.addProperty("access_token", token);
        login.addProperty("token_type", "Bearer");
        login.addProperty("expires_in", 31_536_000L);
        return login;
    }

    private static String token(String bearer) {
        return bearer != null && bearer.startsWith("Bearer ") ? bearer.substring(7).trim() : null;
    }

    private static JsonObject signedIn(String bearer) {
        Integer id = tokens.get(token(bearer));
        if (id == null) {
            return null;
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app sees it: everything but the password, salt and reset code. */
    private static JsonObject publicUser(JsonObject user, String message) {
        JsonObject out = user.deepCopy();
        out.remove("salt");
        out.remove("password_hash");
        out.remove("reset_code_hash");
        out.remove("password_bcrypt");
        out.add("profiles", profilesOf(user));
        if (message != null) {
            out.addProperty("message", message);
        }
        return out;
    }

    /** Whether the password is the user's: its BCrypt hash when the app set one, else the salted SHA-256. */
    private static boolean passwordMatches(JsonObject user, String password) {
        if (user.has("password_bcrypt")) {
            return at.favre.lib.crypto.bcrypt.BCrypt.verifyer()
                    .verify(password.toCharArray(), user.get("password_bcrypt").getAsString()).verified;
        }
        return hash(user.get("salt").getAsString(), password).equals(user.get("password_hash").getAsString());
    }

    private static void setPassword(JsonObject user, String password) {
        user.remove("password_bcrypt");
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.addProperty("salt", hex(salt));
        user.addProperty("password_hash", hash(hex(salt), password));
    }

    /** SHA-256 of salt + secret, in hex. */
    static String hash(String salt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + secret).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Helpers ----

    /**
     * A video host's page for a movie's or an episode's server whose link must be resolved
     * (stream_type 1): the video's "qualities" as the page's video sources, with their labels.
     */
    private static Reply hostPage(int videoId) {
        java.util.List<JsonElement> videos = new java.util.ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("movies")) {
            t.getAsJsonObject().getAsJsonArray("videos").forEach(videos::add);
        }
        for (String kind : new String[]{"series", "animes"}) {
            for (JsonElement t : data.getAsJsonArray(kind)) {
                for (JsonElement season : t.getAsJsonObject().getAsJsonArray("seasons")) {
                    for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        episode.getAsJsonObject().getAsJsonArray("videos").forEach(videos::add);
                    }
                }
            }
        }
        for (JsonElement v : videos) {
            JsonObject video = v.getAsJsonObject();
            if (video.get("id").getAsInt() == videoId && video.has("qualities")) {
                StringBuilder page = new StringBuilder("<html><body><video controls>");
                for (JsonElement q : video.getAsJsonArray("qualities")) {
                    page.append("<source src=\"").append(q.getAsJsonObject().get("link").getAsString())
                            .append("\" label=\"").append(q.getAsJsonObject().get("label").getAsString()).append("\">");
                }
                Reply reply = new Reply(200, null);
                reply.html = page.append("</video></body></html>").toString();
                return reply;
            }
        }
        return error(404, "No video " + videoId);
    }

    /**
     * The server's own media storage ("{base}media/..." in the data): an .mp3 is a silent MP3 as
     * long as its name says ("-3s.mp3": 3 seconds; else 20), made on the fly as constant-bitrate frames (MPEG-1
     * Layer III, 128 kbit/s, 44.1 kHz); a subtitle file (.srt, .vtt) is the text of the title's
     * subtitle whose link it is, and a .zip holds that text as its one entry.
     */
    private static Reply mediaFile(String name) {
        Reply reply = new Reply(200, null);
        String file = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        if (file.endsWith(".mp3")) {
            int seconds = 20;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("-(\\d+)s\\.mp3$").matcher(file);
            if (m.find()) {
                seconds = Integer.parseInt(m.group(1));
            }
            int frames = (int) Math.ceil(seconds * 44_100 / 1152.0);
            byte[] bytes = new byte[frames * 417];
            for (int f = 0; f < frames; f++) {
                bytes[f * 417] = (byte) 0xFF;
                bytes[f * 417 + 1] = (byte) 0xFB;
                bytes[f * 417 + 2] = (byte) 0x90;
                bytes[f * 417 + 3] = (byte) 0x00;
            }
            reply.file = bytes;
            reply.fileType = "audio/mpeg";
            return reply;
        }
        for (JsonElement t : data.getAsJsonArray("movies")) {
            JsonArray subtitles = t.getAsJsonObject().getAsJsonArray("substitles");
            for (int i = 0; subtitles != null && i < subtitles.size(); i++) {
                JsonObject subtitle = subtitles.get(i).getAsJsonObject();
                if (!subtitle.has("text") || !subtitle.get("link").getAsString().equals("{base}media/" + file)) {
                    continue;
                }
                byte[] text = subtitle.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
                if (!file.endsWith(".zip")) {
                    reply.file = text;
                    reply.fileType = "text/plain; charset=utf-8";
                    return reply;
                }
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
                    String entry = file.substring(file.lastIndexOf('/') + 1).replace(".zip", "." + subtitle.get("type").getAsString());
                    zip.putNextEntry(new java.util.zip.ZipEntry(entry));
                    zip.write(text);
                    zip.closeEntry();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                reply.file = zipped.toByteArray();
                reply.fileType = "application/zip";
                return reply;
            }
        }
        return error(404, "No file " + name);
    }

    /**
     * Keeps the signed-in user's position in a title (form: tmdb, resumePosition, movieDuration,
     * deviceId, profile_id): the user's record of that title is replaced; answers the record.
     */
    private static Reply updateResume(String bearer, Map<String, String> form) {
        JsonObject user = signedIn(bearer);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        String tmdb = form.get("tmdb");
        if (tmdb == null || form.get("resumePosition") == null) {
            return error(422, "The tmdb and resumePosition fields are required.");
        }
        if (!data.has("resumes")) {
            data.add("resumes", new JsonArray());
        }
        JsonArray resumes = data.getAsJsonArray("resumes");
        int userId = user.get("id").getAsInt();
        int nextId = 1;
        for (int i = resumes.size() - 1; i >= 0; i--) {
            JsonObject r = resumes.get(i).getAsJsonObject();
            nextId = Math.max(nextId, r.has("id") ? r.get("id").getAsInt() + 1 : nextId);
            if (r.has("user_resume_id") && r.get("user_resume_id").getAsInt() == userId && r.get("tmdb").getAsString().equals(tmdb)) {
                resumes.remove(i);
            }
        }
        JsonObject resume = new JsonObject();
        resume.addProperty("id", nextId);
        resume.addProperty("tmdb", tmdb);
        resume.addProperty("user_resume_id", userId);
        resume.addProperty("profile_id", form.get("profile_id"));
        resume.addProperty("device_id", form.get("deviceId"));
        resume.addProperty("resumeWindow", 0);
        resume.addProperty("resumePosition", Integer.parseInt(form.get("resumePosition")));
        resume.addProperty("movieDuration", form.get("movieDuration") == null ? 0 : Integer.parseInt(form.get("movieDuration")));
        resumes.add(resume);
        return ok(resume);
    }

    /** The JSON with "{base}" (the server's own address in the data) made the server's base URL. */
    private static String withBase(String json) {
        return baseUrl == null ? json : json.replace("{base}", baseUrl);
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String readBody(HttpExchange exchange, java.nio.charset.Charset charset) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset.name());
        }
    }

    /**
     * Reads a multipart/form-data body: a field's value under its name, and for a file part its
     * file name under the field's name.
     */
    private static Map<String, String> parseMultipart(String body, String contentType) {
        Map<String, String> form = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(end + 4);
            value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            boolean isFile = file.find();
            form.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (isFile) {
                // A file's bytes, one char a byte, beside its name.
                form.put(name.group(1) + ".bytes", value);
            }
        }
        return form;
    }

    /** Reads an application/x-www-form-urlencoded body. */
    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(name, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    /**
     * A downloadable file of the data's "files" (name -> size in bytes): its bytes (each byte the
     * low bits of its offset plus the name's hash, so a file's content is known), from the offset
     * a "Range: bytes=N-" header asks for (206), else whole (200); an unknown name is 404.
     */
    private static void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        long size;
        synchronized (BackendServer.class) {
            requests.add(exchange.getRequestURI().getPath());
            headers.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders());
            JsonObject files = data.getAsJsonObject("files");
            size = files != null && files.has(name) ? files.get(name).getAsLong() : -1;
        }
        if (size < 0 || !exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=[0-9]+-")) {
            from = Math.min(size, Long.parseLong(range.substring(6, range.length() - 1)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        // The type follows the file's extension (the JDK's table lacks Matroska).
        String type = name.endsWith(".mkv") ? "video/x-matroska" : java.net.URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] chunk = new byte[8192];
            for (long at = from; at < size; ) {
                int n = (int) Math.min(chunk.length, size - at);
                for (int k = 0; k < n; k++) {
                    chunk[k] = fileByte(name, at + k);
                }
                out.write(chunk, 0, n);
                at += n;
            }
        }
    }

    /** The byte at offset of a served file. */
    public static byte fileByte(String name, long offset) {
        return (byte) (offset + name.hashCode());
    }
}
