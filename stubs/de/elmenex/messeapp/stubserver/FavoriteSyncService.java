/*
 * Stand-in for the fair's servers: the favourite sync of favorites/FavoriteSyncManager
 * (POST <backend>/rest/sync/topic/<appId>/favorites/<personId>) and the favourite export as an
 * import file for favorites/FavoritesImporter. It keeps each person's favourites in memory and
 * merges every device's changes by their time: the later change of an item wins, deletions
 * included, and each sync answers the merged list, so the lists of two devices meet.
 */
package de.elmenex.messeapp.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FavoriteSyncService {

    /**
     * The kinds the client sends (FavoriteSyncManager.FavoriteKind) and their key in an import
     * file (FavoritesImporter.toFavoriteKind).
     */
    private static final List<String> KINDS = Arrays.asList("organization", "product", "trademark", "eventdate", "news");
    private static final List<String> IMPORT_KEYS = Arrays.asList("organizations", "products", "trademarks", "eventdates", "news");

    private final ObjectMapper mapper = new ObjectMapper();
    private final MatchService matchService;
    /** "appId/personId" to ("kind/id" to record). */
    private final Map<String, Map<String, Favorite>> store = new LinkedHashMap<>();

    /**
     * One favourite of a person; modified is in server time (ms).
     */
    public static final class Favorite {
        public final String id;
        public final String kind;
        public final long modified;
        public final boolean deleted;

        Favorite(String id, String kind, long modified, boolean deleted) {
            this.id = id;
            this.kind = kind;
            this.modified = modified;
            this.deleted = deleted;
        }
    }

    FavoriteSyncService(MatchService matchService) {
        this.matchService = matchService;
    }

    /**
     * Records a change as another device's sync would have (server time in ms).
     */
    public synchronized void putFavorite(String appId, String personId, String kind, String id, boolean deleted, long modified) {
        merge(favorites(appId, personId), new Favorite(id, kind, modified, deleted));
    }

    public synchronized List<Favorite> getFavorites(String appId, String personId) {
        Map<String, Favorite> favorites = store.get(appId + "/" + personId);
        return favorites == null ? new ArrayList<Favorite>() : new ArrayList<>(favorites.values());
    }

    /**
     * The sync call: the person must be a confirmed match profile and sign with
     * personAccessKey = sha256(secret + timestamp). The client's times are moved onto the server
     * clock by the difference of the two clocks (the request's currentTime against now).
     */
    synchronized FairServer.Reply sync(String appId, String personId, Headers headers, byte[] body) throws IOException {
        String headerPerson = headers.getFirst("personId");
        if (headerPerson != null && !headerPerson.equals(personId)) {
            return error(400, "personId header and path differ");
        }
        MatchService.Profile profile = matchService.findProfileById(personId);
        if (profile == null || profile.getSecret() == null
                || !MatchService.keyMatches(profile.getSecret(), headers.getFirst("timestamp"), headers.getFirst("personAccessKey"))) {
            return error(403, "unknown person or wrong personAccessKey");
        }
        JsonNode request = body.length == 0 ? mapper.createObjectNode() : mapper.readTree(body);
        long now = System.currentTimeMillis();
        long clientNow = parseTime(request.path("currentTime").asText(""));
        long shift = clientNow < 0 ? 0 : now - clientNow;

        Map<String, Favorite> favorites = favorites(appId, personId);
        for (JsonNode change : request.path("changedFavorites")) {
            String kind = change.path("kind").asText("");
            long modified = parseTime(change.path("lastModified").asText(""));
            if (!KINDS.contains(kind) || modified < 0 || change.path("id").asText("").isEmpty()) {
                continue;
            }
            merge(favorites, new Favorite(change.path("id").asText(), kind, modified + shift, change.path("deleted").asBoolean()));
        }

        ObjectNode reply = mapper.createObjectNode();
        ArrayNode list = reply.putArray("favorites");
        for (Favorite f : favorites.values()) {
            ObjectNode n = list.addObject();
            n.put("id", f.id);
            n.put("kind", f.kind);
            n.put("lastModified", formatTime(f.modified));
            n.put("deleted", f.deleted);
        }
        reply.put("currentTime", formatTime(now));
        return FairServer.Reply.json(200, mapper.writeValueAsString(reply));
    }

    /**
     * A person's favourites (not the deleted ones) as an import file: {kind:[ids]}.
     */
    synchronized FairServer.Reply exportForImport(String appId, String personId) throws IOException {
        Map<String, Favorite> favorites = store.get(appId + "/" + personId);
        if (favorites == null) {
            return error(404, "no favourites of this person");
        }
        ObjectNode reply = mapper.createObjectNode();
        for (Favorite f : favorites.values()) {
            if (!f.deleted) {
                String key = IMPORT_KEYS.get(KINDS.indexOf(f.kind));
                ArrayNode ids = reply.has(key) ? (ArrayNode) reply.get(key) : reply.putArray(key);
                ids.add(f.id);
            }
        }
        return FairServer.Reply.json(200, mapper.writeValueAsString(reply));
    }

    private Map<String, Favorite> favorites(String appId, String personId) {
        String key = appId + "/" + personId;
        Map<String, Favorite> favorites = store.get(key);
        if (favorites == null) {
            favorites = new LinkedHashMap<>();
            store.put(key, favorites);
        }
        return favorites;
    }

    /**
     * The later change of an item wins; on equal times the incoming one.
     */
    private static void merge(Map<String, Favorite> favorites, Favorite incoming) {
        String key = incoming.kind + "/" + incoming.id;
        Favorite stored = favorites.get(key);
        if (stored == null || incoming.modified >= stored.modified) {
            favorites.put(key, incoming);
        }
    }

    /**
     * The client's format: seconds precision, default time zone.
     */
    private static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private FairServer.Reply error(int status, String text) throws IOException {
        ObjectNode n = mapper.createObjectNode();
        n.put("error", text);
        return FairServer.Reply.json(status, mapper.writeValueAsString(n));
    }
}
