/*
 * Stand-in for the online tag-search services the smart tag and the batch auto-tag call, which
 * cannot be reached from the host: the iTunes search API (GET search?term=&media=&limit=[&country=]),
 * the Spotify accounts API (POST token, grant_type=client_credentials, Basic credentials) and the
 * Spotify Web API search (GET search?q=&type=track&limit=[&market=], Bearer token). It is a small
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that searches a local catalogue
 * (tagsearch-catalogue.json beside this file, or the file the tagsearch_catalogue system property
 * names) for the query words and answers in the JSON shapes the app's models read
 * (com.code.data.net.model.itunes / .spotify). Covers are served too (GET covers/<id>/<w>x<h>.jpg,
 * a plain JPEG drawn per track). The Spotify token it hands out is made up here and only checked by
 * this server; it accepts whatever Basic credentials the app sends and keeps none of them.
 * start() starts it and points the app's base-URL settings (the system properties itunes_url,
 * spotify_accounts_url and spotify_api_url, read by app.inject.StoreApiProvider) at it. Like a
 * server's access log, requests holds the path and query of every search it was sent.
 */
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class TagSearchServer {

    /** One catalogue entry, as tagsearch-catalogue.json holds it. */
    static final class Track {
        String id;
        String title;
        String artist;
        String album;
        String genre;
        String releaseDate;
        int discCount;
        int discNumber;
        int trackNumber;
        int trackCount;
        long durationMs;
    }

    static final class Catalogue {
        List<Track> tracks;
    }

    private static TagSearchServer running;

    private final HttpServer server;
    private final List<Track> tracks;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();

    private TagSearchServer(int port, Path catalogue) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogue, StandardCharsets.UTF_8)) {
            this.tracks = gson.fromJson(reader, Catalogue.class).tracks;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/itunes/search", this::itunesSearch);
        server.createContext("/spotify/accounts/api/token", this::spotifyToken);
        server.createContext("/spotify/api/v1/search", this::spotifySearch);
        server.createContext("/covers/", this::cover);
        server.start();
    }

    /**
     * Starts the server once (on the port the tagsearch_port property names, else a free one) and
     * points the app's base-URL settings at it; later calls give the running one.
     */
    public static synchronized TagSearchServer start() throws IOException {
        if (running == null) {
            int port = Integer.parseInt(System.getProperty("tagsearch_port", "0"));
            Path catalogue = Paths.get(System.getProperty("tagsearch_catalogue", "stubs/standins/tagsearch-catalogue.json"));
            running = new TagSearchServer(port, catalogue);
            String base = running.baseUrl();
            System.setProperty("itunes_url", base + "itunes/");
            System.setProperty("spotify_accounts_url", base + "spotify/accounts/api/");
            System.setProperty("spotify_api_url", base + "spotify/api/v1/");
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("tag search stand-in at " + start().baseUrl());
    }

    // ---- matching ----

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    /** True when every query word starts a word of the text (as the services match prefixes). */
    private static boolean matches(List<String> query, String text) {
        List<String> have = words(text);
        for (String q : query) {
            boolean found = false;
            for (String h : have) {
                if (h.startsWith(q)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** How closely a track fits: whole-word hits count more than prefix hits. */
    private static int score(List<String> query, String text) {
        List<String> have = words(text);
        int score = 0;
        for (String q : query) {
            score += have.contains(q) ? 2 : 1;
        }
        return score - Math.max(0, have.size() - query.size());
    }

    private List<Track> search(List<String> free, List<String> artist, List<String> title, int limit) {
        List<Track> found = new ArrayList<>();
        Map<Track, Integer> scores = new HashMap<>();
        for (Track t : tracks) {
            String all = t.title + " " + t.artist + " " + t.album;
            if (free.isEmpty() && artist.isEmpty() && title.isEmpty()) {
                continue;
            }
            if (matches(free, all) && matches(artist, t.artist) && matches(title, t.title)) {
                found.add(t);
                scores.put(t, score(free, all) + score(artist, t.artist) + score(title, t.title));
            }
        }
        found.sort((a, b) -> Integer.compare(scores.get(b), scores.get(a)));
        return found.size() > limit ? found.subList(0, limit) : found;
    }

    // ---- handlers ----

    private void itunesSearch(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().toString());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // The media and country parameters are ignored here, so every catalogue track can match,
        // whereas the iTunes search API restricts results to that media type and that country's
        // store.
        List<Track> found = search(words(q.get("term")), Collections.emptyList(), Collections.emptyList(), limit(q));
        JsonArray results = new JsonArray();
        for (Track t : found) {
            JsonObject o = new JsonObject();
            o.addProperty("wrapperType", "track");
            o.addProperty("kind", "song");
            // trackId goes out as the catalogue's string id, while the iTunes API sends a number.
            o.addProperty("trackId", t.id);
            o.addProperty("artistName", t.artist);
            o.addProperty("collectionName", t.album);
            o.addProperty("collectionCensoredName", t.album);
            o.addProperty("trackName", t.title);
            o.addProperty("trackCensoredName", t.title);
            o.addProperty("artworkUrl100", baseUrl() + "covers/" + t.id + "/100x100bb.jpg");
            o.addProperty("releaseDate", t.releaseDate + "T07:00:00Z");
            o.addProperty("discCount", t.discCount);
            o.addProperty("discNumber", t.discNumber);
            o.addProperty("trackCount", t.trackCount);
            o.addProperty("trackNumber", t.trackNumber);
            o.addProperty("trackTimeMillis", t.durationMs);
            o.addProperty("primaryGenreName", t.genre);
            o.addProperty("previewUrl", baseUrl() + "previews/" + t.id + ".m4a");
            results.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("resultCount", results.size());
        body.add("results", results);
        send(ex, 200, body);
    }

    private void spotifyToken(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (!"POST".equals(ex.getRequestMethod()) || auth == null || !auth.startsWith("Basic")
                || !"client_credentials".equals(query(form).get("grant_type"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_client");
            send(ex, 400, error);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Tokens are kept for the server's lifetime and never expire here, although the answer
        // says 3600 seconds; Spotify refuses a token once that time has passed.
        tokens.add(token);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", 3600);
        body.addProperty("scope", "");
        send(ex, 200, body);
    }

    private void spotifySearch(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7).trim())) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 401);
            error.addProperty("message", "Invalid access token");
            JsonObject body = new JsonObject();
            body.add("error", error);
            send(ex, 401, body);
            return;
        }
        requests.add(ex.getRequestURI().toString());
        // The type and market parameters are ignored, so results are always tracks from the whole
        // catalogue and a missing type is not refused, whereas Spotify answers 400 without it and
        // filters by market.
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // Field filters as Spotify reads them: "artist:<words> track:<words>", other words free.
        List<String> free = new ArrayList<>();
        List<String> artist = new ArrayList<>();
        List<String> title = new ArrayList<>();
        List<String> target = free;
        for (String part : q.getOrDefault("q", "").split("\\s+")) {
            String lower = part.toLowerCase(Locale.ROOT);
            if (lower.startsWith("artist:")) {
                target = artist;
                part = part.substring(7);
            } else if (lower.startsWith("track:")) {
                target = title;
                part = part.substring(6);
            }
            target.addAll(words(part));
        }
        JsonArray items = new JsonArray();
        for (Track t : search(free, artist, title, limit(q))) {
            JsonObject a = new JsonObject();
            a.addProperty("name", t.artist);
            JsonArray artists = new JsonArray();
            artists.add(a);
            JsonArray images = new JsonArray();
            for (int size : new int[]{640, 300, 64}) {
                JsonObject image = new JsonObject();
                image.addProperty("url", baseUrl() + "covers/" + t.id + "/" + size + "x" + size + ".jpg");
                image.addProperty("width", size);
                image.addProperty("height", size);
                images.add(image);
            }
            JsonObject album = new JsonObject();
            // album_type is guessed from the track count (more than 3 gives album, else single),
            // while Spotify reports it from the album's own data and also has compilation.
            album.addProperty("album_type", t.trackCount > 3 ? "album" : "single");
            album.addProperty("name", t.album);
            album.addProperty("total_tracks", t.trackCount);
            album.addProperty("release_date", t.releaseDate);
            album.add("artists", artists);
            album.add("images", images);
            JsonObject item = new JsonObject();
            item.addProperty("id", "sp" + t.id);
            item.add("album", album);
            item.add("artists", artists);
            item.addProperty("disc_number", t.discNumber);
            item.addProperty("track_number", t.trackNumber);
            item.addProperty("duration_ms", t.durationMs);
            item.addProperty("preview_url", baseUrl() + "previews/" + t.id + ".mp3");
            item.addProperty("name", t.title);
            item.addProperty("type", "track");
            items.add(item);
        }
        JsonObject tracksObject = new JsonObject();
        tracksObject.add("items", items);
        // total counts only the items returned, while Spotify gives the number of all matches,
        // which can be larger than one page, and this answer has no offset or next link.
        tracksObject.addProperty("total", items.size());
        JsonObject body = new JsonObject();
        body.add("tracks", tracksObject);
        send(ex, 200, body);
    }

    /** covers/<id>/<w>x<h>[bb].jpg: a JPEG of that size in a colour of its own per track. */
    private void cover(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        Track track = null;
        for (Track t : tracks) {
            if (parts.length == 4 && t.id.equals(parts[2])) {
                track = t;
            }
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)x(\\d+)(bb)?\\.jpg").matcher(parts.length == 4 ? parts[3] : "");
        if (track == null || !m.matches()) {
            send(ex, 404, new JsonObject());
            return;
        }
        int w = Math.min(2000, Integer.parseInt(m.group(1)));
        int h = Math.min(2000, Integer.parseInt(m.group(2)));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(track.id.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        byte[] bytes = out.toByteArray();
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- plumbing ----

    private static int limit(Map<String, String> q) {
        try {
            // Both services get the same range here, 1 to 50 with 20 by default, which suits
            // Spotify, while the iTunes search API defaults to 50 and allows up to 200.
            return Math.max(1, Math.min(50, Integer.parseInt(q.getOrDefault("limit", "20"))));
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
