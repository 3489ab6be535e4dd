// Stands in for the app's REST backend: serves the endpoints of both ApiService interfaces from data.json beside it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Paths (all GET; lists come pageSize items a page, the last item of the last page has isLast true; a page past the
 * end or an unknown name is 404):
 * config; categories; wallpapers?url=&lt;category url&gt;&amp;page= (pages from 0, as ListWallpActivity counts);
 * pages/wallpaper?page= (categories), pages/tag?page= and pages/collection?page= (the wallpapers of the categories
 * listed in data.json "pages"), these three with pages from 1 as the tabs count;
 * anime and anime/images?category=&lt;anime name&gt; (as {"modelList": [...]}, unpaged);
 * files/&lt;rrggbb&gt;/&lt;full|m|t&gt;/&lt;name&gt;.png|.jpg (a solid-colour image made here) and any path ending .mp4
 * (video.mp4 beside data.json).
 */
public final class BackendServer {
    public static HttpServer server;
    public static ExecutorService executor;
    public static Map<String, Object> data;
    public static File dir;

    /** Args: [port] (8089 by default). The data file is the setting server.data (stubs/server/data.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Backend on http://127.0.0.1:" + port + "/ serving " + dir);
    }

    @SuppressWarnings("unchecked")
    public static void start(int port) throws IOException {
        stop();
        File file = new File(System.getProperty("server.data", "stubs/server/data.json")).getAbsoluteFile();
        dir = file.getParentFile();
        data = (Map<String, Object>) new Json(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).value();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("files/") || path.endsWith(".mp4")) {
                sendFile(exchange, path);
                return;
            }
            Object body = route(path, query, base);
            if (body == null) {
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                StringBuilder json = new StringBuilder();
                write(json, body);
                send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", "{\"error\":\"bad request\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The JSON of a path, or null for 404. */
    @SuppressWarnings("unchecked")
    static Object route(String path, Map<String, String> query, String base) {
        List<Map<String, Object>> categories = (List<Map<String, Object>>) data.get("categories");
        switch (path) {
            case "config":
                return data.get("config");
            case "categories":
                return page(categoryItems(categories, base), 0, Integer.MAX_VALUE);
            case "wallpapers":
                for (Map<String, Object> category : categories) {
                    if (category.get("url").equals(query.get("url"))) {
                        return page(wallpaperItems(List.of(category), base), pageOf(query), pageSize());
                    }
                }
                return null;
            case "pages/wallpaper":
                return page(categoryItems(categories, base), pageOf(query) - 1, pageSize());
            case "pages/tag":
            case "pages/collection":
                List<Object> urls = (List<Object>) ((Map<String, Object>) data.get("pages")).get(path.substring(6));
                List<Map<String, Object>> chosen = new ArrayList<>();
                for (Object url : urls) {
                    for (Map<String, Object> category : categories) {
                        if (category.get("url").equals(url)) {
                            chosen.add(category);
                        }
                    }
                }
                return page(wallpaperItems(chosen, base), pageOf(query) - 1, pageSize());
            case "anime":
                return modelList(animeItems(base, null));
            case "anime/images":
                List<Map<String, Object>> images = animeItems(base, query.get("category"));
                return images.isEmpty() ? null : modelList(images);
            default:
                return null;
        }
    }

    static int pageSize() {
        return ((Number) data.get("pageSize")).intValue();
    }

    static int pageOf(Map<String, String> query) {
        return Integer.parseInt(query.getOrDefault("page", "0"));
    }

    /** One page of the items; the last item of the last page is flagged. Null (404) past the end. */
    static List<Map<String, Object>> page(List<Map<String, Object>> items, int page, int size) {
        int from = (int) Math.min((long) page * size, Integer.MAX_VALUE);
        if (page < 0 || (from >= items.size() && page > 0)) {
            return null;
        }
        List<Map<String, Object>> result = new ArrayList<>(items.subList(from, (int) Math.min((long) from + size, items.size())));
        for (Map<String, Object> item : result) {
            item.put("isLast", false);
        }
        if (from + result.size() == items.size() && !result.isEmpty()) {
            result.get(result.size() - 1).put("isLast", true);
        }
        return result;
    }

    static List<Map<String, Object>> categoryItems(List<Map<String, Object>> categories, String base) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", (long) items.size() + 1);
            item.put("title", category.get("title"));
            item.put("url", category.get("url"));
            item.put("thumb", base + "files/" + category.get("colour") + "/t/" + category.get("url") + ".png");
            items.add(item);
        }
        return items;
    }

    /** Wallpaper n of a category has id (category number * 1000 + n) and its own shade of the category's colour. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> wallpaperItems(List<Map<String, Object>> chosen, String base) {
        List<Map<String, Object>> categories = (List<Map<String, Object>>) data.get("categories");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> category : chosen) {
            int count = ((Number) category.get("wallpapers")).intValue();
            for (int n = 1; n <= count; n++) {
                String file = base + "files/" + shade((String) category.get("colour"), n) + "/%s/" + category.get("url") + "-" + n;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", (categories.indexOf(category) + 1) * 1000L + n);
                item.put("image", String.format(file, "full") + ".jpg");
                item.put("image_m", String.format(file, "m") + ".jpg");
                item.put("thumb", String.format(file, "t") + ".png");
                items.add(item);
            }
        }
        return items;
    }

    /** The anime list, or (name given) the images of the anime of that name. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> animeItems(String base, String name) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> anime = (List<Map<String, Object>>) data.get("anime");
        for (int a = 0; a < anime.size(); a++) {
            String title = (String) anime.get(a).get("name");
            String slug = title.toLowerCase().replaceAll("[^a-z0-9]+", "-");
            String colour = (String) anime.get(a).get("colour");
            if (name == null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", a + 1L);
                item.put("name", title);
                item.put("image", base + "files/" + colour + "/t/" + slug + ".png");
                items.add(item);
            } else if (title.equalsIgnoreCase(name.trim())) {
                int count = ((Number) anime.get(a).get("images")).intValue();
                for (int n = 1; n <= count; n++) {
                    String file = base + "files/" + shade(colour, n) + "/%s/" + slug + "-" + n;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", (a + 1) * 1000L + n);
                    item.put("bigImage", String.format(file, "full") + ".jpg");
                    item.put("smallImage", String.format(file, "t") + ".png");
                    item.put("imageName", slug + "-" + n + ".jpg");
                    items.add(item);
                }
            }
        }
        return items;
    }

    static Map<String, Object> modelList(List<Map<String, Object>> items) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("modelList", items);
        return list;
    }

    /** The colour lightened (odd n) or darkened (even n) by up to 40%, so neighbours differ. */
    static String shade(String colour, int n) {
        int rgb = Integer.parseInt(colour, 16);
        double f = (n % 5) * 0.1;
        int target = n % 2 == 1 ? 255 : 0;
        int result = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int c = (rgb >> shift) & 0xff;
            result |= ((int) Math.round(c + (target - c) * f)) << shift;
        }
        return String.format("%06x", result);
    }

    /** files/<rrggbb>/<full|m|t>/<name>.<png|jpg>, or any .mp4 */
    static void sendFile(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        String name = parts[parts.length - 1];
        if (name.endsWith(".mp4")) {
            send(exchange, 200, "video/mp4", Files.readAllBytes(new File(dir, "video.mp4").toPath()));
            return;
        }
        int[] size = parts.length != 4 ? null : Map.of("full", new int[]{720, 1280}, "m", new int[]{360, 640}, "t", new int[]{180, 320}).get(parts[2]);
        String format = name.endsWith(".png") ? "png" : name.endsWith(".jpg") ? "jpeg" : null;
        if (size == null || format == null || !parts[1].matches("[0-9a-fA-F]{6}")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[size[0] * size[1]];
        Arrays.fill(pixels, Integer.parseInt(parts[1], 16));
        image.setRGB(0, 0, size[0], size[1], pixels, 0, size[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        send(exchange, 200, "image/" + format, out.toByteArray());
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                write(out.append(out.charAt(out.length() - 1) == '{' ? "" : ","), entry.getKey());
                write(out.append(':'), entry.getValue());
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<Object>) value) {
                write(out.append(out.charAt(out.length() - 1) == '[' ? "" : ","), item);
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }

    /** Reads the data file: objects as LinkedHashMap, arrays as ArrayList, numbers as Long or Double. */
    static final class Json {
        final String text;
        int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skip();
            char c = text.charAt(at);
            if (c == '{' || c == '[') {
                at++;
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                char end = c == '{' ? '}' : ']';
                skip();
                while (text.charAt(at) != end) {
                    if (c == '{') {
                        String key = (String) value();
                        skip();
                        at++; // ':'
                        map.put(key, value());
                    } else {
                        list.add(value());
                    }
                    skip();
                    if (text.charAt(at) == ',') {
                        at++;
                        skip();
                    }
                }
                at++;
                return c == '{' ? map : list;
            }
            if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (at++; (c = text.charAt(at++)) != '"'; ) {
                    if (c == '\\') {
                        c = text.charAt(at++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                            at += 4;
                        } else {
                            c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                        }
                    }
                    s.append(c);
                }
                return s.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-.eE0123456789".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            String number = text.substring(start, at);
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        void skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }
}
