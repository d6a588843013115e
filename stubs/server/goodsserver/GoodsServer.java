// Stand-in for the app's goods server: serves config, categories, goods and placeholder pictures from goods.json.
package goodsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds an HTTP server to the loopback address, puts the bound port in place of each {host} in the
 * data file text, and parses that text into config, categories and goods items before any request
 * is served. Requests run on a four-thread pool and are routed by path in handle. The goods path
 * filters by cid, max_price, ddq and keyword, sorts by the sort code, and returns pages of 20
 * along with the total match count. Each /img/ name gets the same generated PNG. Bad numbers in
 * max_price or ddq give 400, and JSON errors give 500.
 */
public class GoodsServer {
    private static final int PAGE_SIZE = 20;
    private static final File DEFAULT_DATA = new File("stubs/server/goods.json");

    private final HttpServer http;
    private final ExecutorService executor;
    private final JSONObject config;
    private final JSONArray categories;
    private final List<Item> goods = new ArrayList<>();
    private final byte[] png;

    /** One goods entry: the JSON as served plus the fields used to filter and sort. */
    private record Item(JSONObject json, String cid, String title, double price, long sales, long time, int ddq) {
    }

    private GoodsServer(HttpServer http, ExecutorService executor, JSONObject data, byte[] png)
            throws JSONException {
        this.http = http;
        this.executor = executor;
        this.config = data.getJSONObject("config");
        this.categories = data.getJSONArray("categories");
        JSONArray all = data.getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.getJSONObject(i);
            goods.add(new Item(g, g.getString("cid"), g.getString("title"), g.getDouble("price"),
                    g.getLong("sales"), g.getLong("time"), g.getInt("ddq")));
        }
        this.png = png;
    }

    public static GoodsServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static GoodsServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Bind first so that {host} gets the real port (also when port is 0).
        String host = "localhost:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        GoodsServer server;
        try {
            server = new GoodsServer(http, executor, new JSONObject(text.replace("{host}", host)), makePng());
        } catch (JSONException e) {
            http.stop(0);
            executor.shutdownNow();
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        start(port);
        System.out.println("GoodsServer listening on http://localhost:" + port + "/");
    }

    /** One solid-colour 120x120 PNG, served for every /img/ name. */
    private static byte[] makePng() throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFF, 0x66, 0x00));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/config")) {
                sendJson(ex, config);
            } else if (path.equals("/categories")) {
                sendJson(ex, new JSONObject().put("data", categories));
            } else if (path.equals("/goods")) {
                sendJson(ex, goods(parseQuery(ex.getRequestURI().getRawQuery())));
            } else if (path.startsWith("/img/") && path.length() > 5) {
                send(ex, 200, "image/png", png);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(ex, 400, "text/plain", ("bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Filters, sorts and pages the goods as asked by the query parameters. */
    private JSONObject goods(Map<String, String> q) throws JSONException {
        String cid = q.get("cid");
        String keyword = q.get("keyword");
        Double maxPrice = q.containsKey("max_price") ? Double.valueOf(q.get("max_price")) : null;
        Integer ddq = q.containsKey("ddq") ? Integer.valueOf(q.get("ddq")) : null;

        List<Item> matched = new ArrayList<>();
        for (Item g : goods) {
            if (cid != null && !cid.equals(g.cid())) continue;
            if (maxPrice != null && g.price() > maxPrice) continue;
            if (ddq != null && g.ddq() != ddq) continue;
            if (keyword != null && !g.title().contains(keyword)) continue;
            matched.add(g);
        }

        // List.sort is stable, so ties keep the stored order.
        switch (intParam(q, "sort", 0)) {
            case 1: matched.sort(Comparator.comparingLong(Item::time).reversed()); break;
            case 2: matched.sort(Comparator.comparingLong(Item::sales).reversed()); break;
            case 3: matched.sort(Comparator.comparingDouble(Item::price)); break;
            default: break; // 0 or unknown: stored order
        }

        int page = Math.max(1, intParam(q, "page", 1));
        JSONArray data = new JSONArray();
        long from = (long) (page - 1) * PAGE_SIZE;
        for (long i = from; i < Math.min(from + PAGE_SIZE, matched.size()); i++) {
            data.put(matched.get((int) i).json());
        }
        return new JSONObject().put("total", matched.size()).put("data", data);
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        try {
            return q.containsKey(name) ? Integer.parseInt(q.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Decodes a raw query string; empty values count as missing. */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!value.isEmpty()) q.put(key, value);
        }
        return q;
    }

    private static void sendJson(HttpExchange ex, JSONObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
