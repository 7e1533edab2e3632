// Stand-in for the app's HTTP API server: /cms, /ims, /sv, /emp and projection (:16883) paths on loopback, plus UDP TV discovery.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain-JSON stand-in for the app's servers. Start it, point Config.currentServer at {@link #baseUrl()},
 * and every Retrofit interface of the app gets answers computed from a small data set and the request.
 * The projection paths are served on the main port too; {@link #startProjection(int)} adds a second
 * listener (the app dials host:16883).
 */
public final class StubServer {
    private final HttpServer http;
    private HttpServer projectionHttp;
    private DatagramSocket udp;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        java.lang.Thread t = new java.lang.Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    final StubData data = new StubData();
    final Api api = new Api(this);
    /** Every request seen, "METHOD path", for tests. */
    final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    static final byte[] WAV = wav();
    /** Standalone runs (main) print each SMS code sent, so a person can log in. */
    volatile boolean verbose;
    private volatile String heldMedia;   // path of the /media/ file held (holdMedia), or null
    /** 1x1 grey PNG for every thumbnail, avatar and icon url. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOYCQAAmwCarS5ItAAAAABJRU5ErkJggg==");

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Second listener for the projection paths (the app uses port 16883 of the server host); 0 = any free port. */
    public synchronized int startProjection(int port) {
        if (projectionHttp == null) {
            try {
                projectionHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot bind projection port " + port, e);
            }
            projectionHttp.createContext("/", this::handle);
            projectionHttp.setExecutor(pool);
            projectionHttp.start();
        }
        return projectionHttp.getAddress().getPort();
    }

    /**
     * Answers the TV discovery broadcast (ScanDeviceUtil: {"command_id":500}) on a loopback UDP port
     * (0 = any free port) with {"command_id":501, "message":tv installation id, "title":the code that binds it}, sent
     * back to the sender and to replyPort (the app listens on 60000). Returns the bound port.
     */
    public synchronized int startDiscovery(int port, int replyPort) {
        if (udp != null) return udp.getLocalPort();
        try {
            udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot bind udp " + port, e);
        }
        final DatagramSocket socket = udp;
        pool.execute(() -> {
            byte[] buf = new byte[2048];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    socket.receive(p);
                    Map<String, Object> cmd = Json.read(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                    api.recordUdp(cmd);
                    if (Req.num(cmd.get("command_id"), 0) != 500) continue;
                    Map<String, Object> tv = api.tvDevice();
                    byte[] out = Json.write(Json.m("command_id", 501, "message", String.valueOf(tv.get("id")),
                            "title", api.tvAuthCode)).getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(out, out.length, p.getAddress(), p.getPort()));
                    if (replyPort > 0 && replyPort != p.getPort())
                        socket.send(new DatagramPacket(out, out.length, p.getAddress(), replyPort));
                } catch (IOException e) {
                    if (socket.isClosed()) return;
                }
            }
        });
        return udp.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        if (projectionHttp != null) projectionHttp.stop(0);
        if (udp != null) udp.close();
        pool.shutdownNow();
    }

    // ---- accessors for tests ----

    /** The SMS code last sent to this phone (null if none). */
    public String lastSmsCode(String phone) {
        return api.smsCodes.get(phone);
    }

    /** Commands the projection service received (command/send bodies' "command" objects), oldest first. */
    public List<Map<String, Object>> receivedCommands() {
        synchronized (api.commands) {
            return new ArrayList<>(api.commands);
        }
    }

    /** UDP datagrams received by the discovery responder, parsed. */
    public List<Map<String, Object>> receivedDiscoveryPackets() {
        synchronized (api.udpPackets) {
            return new ArrayList<>(api.udpPackets);
        }
    }

    /** Queues a command the TV sends to the phone (answered by command/retrive and command/last). */
    public void queueTvCommand(Map<String, Object> command) {
        synchronized (api.tvCommands) {
            api.tvCommands.add(command);
        }
    }

    /** The auth code that binds the stand-in TV (bind with auth_code). */
    public String tvAuthCode() {
        return api.tvAuthCode;
    }

    /** Publishes an app upgrade to this version in the config, its APK served under /media/, as the operators would (null: none). */
    public void offerUpgrade(String version) {
        synchronized (data) {
            api.upgradeVersion = version;
        }
    }

    /** Until released (null), the answer for this /media/ file sends half of it and stalls, as over a slow network. */
    public synchronized void holdMedia(String name) {
        heldMedia = name == null ? null : "/media/" + name;
        notifyAll();
    }

    /** Publishes a new film (one episode) in the catalogue, as the operators would; returns its id. */
    public int addVideo(String title, double score) {
        synchronized (data) {
            StubData.Video x = new StubData.Video();
            x.id = data.videos.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            x.title = title;
            x.type = 1;
            x.score = score;
            x.genre = StubData.GENRES[0];
            x.area = StubData.AREAS[0];
            x.year = 2024;
            x.desc = title;
            x.persons = new int[0];
            StubData.Episode ep = new StubData.Episode();
            ep.id = x.id * 100 + 1;
            ep.number = 1;
            ep.video = x;
            ep.title = title;
            x.episodes.add(ep);
            data.episodes.put(ep.id, ep);
            data.videos.put(x.id, x);
            return x.id;
        }
    }

    /** Gold balance of the user of this phone (-1 if unknown). */
    public int gold(String phone) {
        synchronized (data) {
            StubData.User u = data.userByPhone(phone);
            return u == null ? -1 : u.gold;
        }
    }

    /** Token the app currently holds for this phone after login (null if none). */
    public String tokenOf(String phone) {
        return api.tokenOf(phone);
    }

    /** Reports the older module sent (type, id, userid, contents), oldest first. */
    public List<Map<String, Object>> reports() {
        synchronized (data) {
            return new ArrayList<>(data.reports);
        }
    }

    /** Every request path served so far, as "METHOD /path". */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Last JSON (or query) parameters received on this path, or null. */
    public Map<String, Object> lastParams(String path) {
        return api.lastParams.get(path);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            requestLog.add(ex.getRequestMethod() + " " + path);
            if (path.startsWith("/media/")) {
                media(ex, path);
                return;
            }
            Req r = new Req(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()),
                    ex.getRequestHeaders().getFirst("Authorization"));
            Object answer;
            int status = 200;
            synchronized (data) {
                answer = api.dispatch(r);
            }
            if (answer == null) {
                status = 404;
                answer = Json.m("err_code", 404, "err_msg", "not found: " + path);
            } else if (answer instanceof Map && ((Map<?, ?>) answer).get("http_status") instanceof Integer) {
                status = (Integer) ((Map<?, ?>) answer).remove("http_status"); // a refusal the app tells by its status
            }
            byte[] out = (answer instanceof String ? (String) answer : Json.write(answer)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", answer instanceof String && !((String) answer).startsWith("{")
                    ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            byte[] out = Json.write(Json.m("err_code", 500, "err_msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** Serves the tiny WAV for any /media/ name (play urls of episodes, streams, short videos, tracks). */
    private void media(HttpExchange ex, String path) throws IOException {
        String type = path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : path.endsWith(".png") || path.endsWith(".jpg")
                ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "audio/wav";
        byte[] body = type.endsWith("archive") ? apk(path.substring(7)) : type.startsWith("image") ? PNG : type.startsWith("text") ? ("<html><body><h1>" + path.substring(7)
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8) : type.startsWith("audio") ? WAV
                : ("#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:1,\n" + baseUrl() + "/media/seg.wav\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "none");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            int sent = path.equals(heldMedia) ? body.length / 2 : body.length;
            os.write(body, 0, sent);
            os.flush();
            synchronized (this) {
                while (path.equals(heldMedia)) wait();
            }
            os.write(body, sent, body.length - sent);
        } catch (InterruptedException e) {
            java.lang.Thread.currentThread().interrupt();
        }
        ex.close();
    }

    /** An app package (a zip) named after the file asked for: one entry naming the package and its version. */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bos)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.evrovex.hmsq\" versionName=\"" + name.replaceAll("^hmsq-|\\.apk$", "")
                    + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        return bos.toByteArray();
    }

    /** 0.2 s of 8 kHz mono 8-bit silence. */
    private static byte[] wav() {
        int samples = 1600;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) 0x80);
        return b.array();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            q.merge(k, v, (a, b) -> a + "," + b);
        }
        return q;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        s.verbose = true;
        int pp = s.startProjection(args.length > 1 ? Integer.parseInt(args[1]) : 16883);
        int up = s.startDiscovery(args.length > 2 ? Integer.parseInt(args[2]) : 61000, 60000);
        System.out.println("stub server on " + s.baseUrl() + ", projection port " + pp + ", discovery udp " + up);
        java.lang.Thread.currentThread().join();
    }
}
