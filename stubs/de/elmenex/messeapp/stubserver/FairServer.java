/*
 * Stand-in for the fair's servers: one small local HTTP server on 127.0.0.1 that serves the
 * content feeds of the data update (XML feeds, navigation JSON, routing and news JSON, files and
 * images) from a data directory (stubs/data), the match-making REST API (MatchService) and the
 * favourite sync and import (FavoriteSyncService). The caller (a test, or main()) starts and stops
 * it.
 *
 * URL layout (base http://127.0.0.1:<port>):
 *   /feeds/[any segments/]<file>.xml             XML feeds (placeholder segments such as {$topic}
 *                                                  or a language may stand before the file name)
 *   /backend/navigation?...                      navigation JSON            (backend base /backend/)
 *   /backend/rest/sync/topic/<appId>/favorites/<personId>   favourite sync (POST)
 *   /s3/<appId>/routing.json                     routing JSON               (S3 base /s3/<appId>/)
 *   /s3/<appId>/<lang>/newsSources.json, news.json   (language base /s3/<appId>/<lang>/)
 *   /files/<name>, /img/<name>, /web/<name>      files of the navigation, sponsor/product images,
 *                                                  web pages; a missing .png is drawn in code
 *   /favimport/<name>.json                       favourite import files of the data set
 *   /favimport/person/<appId>/<personId>.json    a person's synced favourites as an import file
 *   /rest/match/topic/<topic>/...                match-making REST API
 *   /app                                         app download page
 *   /sns/, /cognito/                             Amazon SNS push endpoints, Cognito identities
 *                                                  (PushService)
 * Text files may contain {{server}}, which is answered as the server's base URL.
 */
package de.elmenex.messeapp.stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class FairServer {

    public static final int DEFAULT_PORT = 8089;
    private static final String SERVER_TOKEN = "{{server}}";

    private final File dataDir;
    private volatile File overlayDir;
    private HttpServer server;
    private volatile int port;
    private ExecutorService executor;
    private final MatchService matchService = new MatchService();
    private final FavoriteSyncService favoriteService = new FavoriteSyncService(matchService);
    private final PushService pushService = new PushService();
    private final Map<String, Reply> overrides = Collections.synchronizedMap(new HashMap<String, Reply>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The match profiles every topic starts with are read here, from data/match/profiles.json.
     */
    public FairServer(File dataDir) {
        this.dataDir = dataDir;
        matchService.loadSeeds(new File(dataDir, "match/profiles.json"));
    }

    /**
     * Starts on 127.0.0.1 at the given port; 0 picks any free port (see getPort()).
     */
    public synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("server already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new RootHandler());
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public File getDataDir() {
        return dataDir;
    }

    /**
     * Files in this directory (same layout as the data directory) are served instead of the data
     * set's own, e.g. new File(dataDir, "update2") for a second update with changed exhibitors
     * and one more news item; null serves the data set alone again.
     */
    public void setOverlay(File overlayDir) {
        this.overlayDir = overlayDir;
    }

    public MatchService getMatchService() {
        return matchService;
    }

    public FavoriteSyncService getFavoriteService() {
        return favoriteService;
    }

    public PushService getPushService() {
        return pushService;
    }

    /**
     * Answers the path (without query) with the given status and body instead of the data set,
     * e.g. 403 to drop a feed or 500 to fail it. A null body sends an empty one.
     */
    public void override(String path, int status, String contentType, byte[] body) {
        overrides.put(path, new Reply(status, contentType, body == null ? new byte[0] : body));
    }

    public void clearOverrides() {
        overrides.clear();
    }

    /**
     * "METHOD path?query" of every request so far, in arrival order.
     */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private class RootHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
                byte[] body = readAll(exchange.getRequestBody());
                Reply reply = overrides.get(path);
                if (reply == null) {
                    reply = route(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body);
                }
                send(exchange, reply);
            } catch (Exception e) {
                send(exchange, Reply.text(500, "server error: " + e));
            } finally {
                exchange.close();
            }
        }
    }

    Reply route(String method, String path, Headers headers, byte[] body) throws IOException {
        List<String> seg = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                seg.add(s);
            }
        }
        if (seg.isEmpty()) {
            return Reply.text(404, "not found");
        }
        String last = seg.get(seg.size() - 1);
        switch (seg.get(0)) {
            case "feeds":
                return staticFile(dataFile("feeds/" + last));
            case "backend":
                int favorites = seg.indexOf("favorites");
                if (seg.contains("sync") && favorites > 0 && favorites == seg.size() - 2) {
                    if (!"POST".equals(method)) {
                        return Reply.text(405, "POST expected");
                    }
                    return favoriteService.sync(seg.get(favorites - 1), last, headers, body);
                }
                if ("navigation".equals(last)) {
                    return staticFile(dataFile("backend/navigation.json"));
                }
                return Reply.text(404, "not found");
            case "s3":
                return s3File(seg, last);
            case "files":
            case "img":
            case "web":
                return fileOrImage(dataFile(join(seg, 0)), last);
            case "app":
                return staticFile(dataFile("web/app.html"));
            case "sns":
                return pushService.sns(method, body);
            case "cognito":
                return pushService.cognito(method, headers, body);
            case "favimport":
                if (seg.size() == 4 && "person".equals(seg.get(1)) && last.endsWith(".json")) {
                    return favoriteService.exportForImport(seg.get(2), last.substring(0, last.length() - 5));
                }
                return staticFile(dataFile("favimport/" + last));
            default:
                // the match API, also behind placeholder segments such as an environment kind
                int rest = seg.indexOf("rest");
                if (rest >= 0 && seg.size() >= rest + 4 && "match".equals(seg.get(rest + 1)) && "topic".equals(seg.get(rest + 2))) {
                    return matchService.handle(method, seg.get(rest + 3), seg.subList(rest + 4, seg.size()), headers, body);
                }
                return Reply.text(404, "not found");
        }
    }

    /**
     * Language files are looked up in s3/<lang>/, then in s3/en/, then in s3/ itself, so any
     * data language gets an answer. A topic (app id) with data of its own has it under
     * topics/<appId>/s3/ in the same layout, looked up first.
     */
    private Reply s3File(List<String> seg, String name) throws IOException {
        List<File> candidates = new ArrayList<>();
        String topic = "topics/" + seg.get(1) + "/s3/";
        if (seg.size() >= 4) {
            candidates.add(dataFile(topic + seg.get(seg.size() - 2) + "/" + name));
            candidates.add(dataFile(topic + "en/" + name));
        }
        candidates.add(dataFile(topic + name));
        if (seg.size() >= 4) {
            candidates.add(dataFile("s3/" + seg.get(seg.size() - 2) + "/" + name));
            candidates.add(dataFile("s3/en/" + name));
        }
        candidates.add(dataFile("s3/" + name));
        for (File f : candidates) {
            if (f.isFile()) {
                return staticFile(f);
            }
        }
        return Reply.text(404, "not found");
    }

    private File dataFile(String relativePath) {
        File overlay = overlayDir;
        if (overlay != null && new File(overlay, relativePath).isFile()) {
            return new File(overlay, relativePath);
        }
        return new File(dataDir, relativePath);
    }

    private Reply fileOrImage(File file, String name) throws IOException {
        if (!file.isFile() && name.toLowerCase().endsWith(".png")) {
            return new Reply(200, "image/png", solidPng(name));
        }
        return staticFile(file);
    }

    private Reply staticFile(File file) throws IOException {
        // nothing outside the data set (or the overlay) is served, e.g. for "/web/../../x"
        String path = file.getCanonicalPath();
        File overlay = overlayDir;
        boolean inside = path.startsWith(dataDir.getCanonicalPath() + File.separator)
                || overlay != null && path.startsWith(overlay.getCanonicalPath() + File.separator);
        if (!inside || !file.isFile()) {
            return Reply.text(404, "not found");
        }
        String type = contentType(file.getName());
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (type.startsWith("text/") || type.startsWith("application/json") || type.startsWith("application/xml")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace(SERVER_TOKEN, getBaseUrl())
                    .getBytes(StandardCharsets.UTF_8);
        }
        return new Reply(200, type, bytes);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".xml")) {
            return "application/xml; charset=utf-8";
        } else if (n.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (n.endsWith(".html") || n.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        } else if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static String join(List<String> seg, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < seg.size(); i++) {
            sb.append(i > from ? "/" : "").append(seg.get(i));
        }
        return sb.toString();
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        Headers h = exchange.getResponseHeaders();
        h.set("Content-Type", reply.contentType);
        // the data may change between two updates; nothing is to be answered from a cache
        h.set("Cache-Control", "no-store");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        boolean noBody = head || reply.status == 204 || reply.status == 304;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A 32x32 PNG of one colour, the colour taken from the name, as placeholder for an image of
     * the data set.
     */
    static byte[] solidPng(String name) throws IOException {
        int size = 32;
        int rgb = name.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter type none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9));
        z.write(raw.toByteArray());
        z.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(size);
        hd.writeInt(size);
        hd.write(new byte[]{8, 2, 0, 0, 0}); // 8 bit, RGB, deflate, no filter, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /**
     * One answer: status, content type and body.
     */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Starts the server: args [port] [data directory], by default 8089 and stubs/data.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        FairServer fairServer = new FairServer(data);
        fairServer.getMatchService().setMailLog(System.out);
        fairServer.start(port);
        System.out.println("stand-in fair server on " + fairServer.getBaseUrl() + ", data " + data.getAbsolutePath() + " (stop with Ctrl-C)");
    }
}
