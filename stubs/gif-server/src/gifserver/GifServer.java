// Replacement for the app's gif server, which can't be had here: the same API on this machine, paging
// the categories and gifs kept in stubs/gif-server/data. JDK only.
// Start: java stubs/gif-server/src/gifserver/GifServer.java PORT [DATA_DIR]
package gifserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GifServer {

    static final int PAGE_SIZE = 4;

    private final HttpServer server;
    private final Path dataDir;

    private GifServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving on 127.0.0.1 at port (0: any free one). */
    public static GifServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GifServer gifServer = new GifServer(http, dataDir);
        http.createContext("/", gifServer::handle);
        http.start();
        return gifServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/storage/uploads/")) {
            Path image = dataDir.resolve("images").resolve(path.substring("/storage/uploads/".length()));
            if (Files.isRegularFile(image)) {
                send(exchange, 200, "image/gif", Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String json;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            if (path.equals("/getCat")) {
                json = "{\"error\":false,\"result\":" + page(rows("categories.tsv", null), page) + "}";
            } else if (path.equals("/getGif")) {
                String catId = String.valueOf(Integer.parseInt(query.get("catId")));
                if (rows("categories.tsv", null).stream().noneMatch(row -> row[0].equals(catId))) {
                    json = error("No category " + catId);
                } else {
                    json = "{\"error\":false,\"list\":" + page(rows("gifs.tsv", catId), page) + "}";
                }
            } else {
                json = error("Unknown request " + path);
            }
        } catch (RuntimeException e) {
            json = error("Bad request: " + e.getMessage());
        }
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Rows of a data file without its header: id, name, image; gifs.tsv has catId after the id and is kept to catId. */
    private List<String[]> rows(String file, String catId) throws IOException {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(dataDir.resolve(file), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t");
            if (catId == null) {
                rows.add(cells);
            } else if (cells[1].equals(catId)) {
                rows.add(new String[]{cells[0], cells[2], cells[3]});
            }
        }
        return rows;
    }

    /** A page below 1 is the first page; a page past the last is empty. */
    static String page(List<String[]> rows, int page) {
        page = Math.max(1, page);
        int lastPage = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        StringBuilder data = new StringBuilder();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, rows.size()); i++) {
            String[] row = rows.get(i);
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"id\":").append(Integer.parseInt(row[0]))
                    .append(",\"name\":").append(quote(row[1]))
                    .append(",\"image\":").append(quote(row[2])).append('}');
        }
        return "{\"current_page\":" + page + ",\"data\":[" + data + "],\"last_page\":" + lastPage + "}";
    }

    private static String error(String message) {
        return "{\"error\":true,\"message\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/gif-server/data").toAbsolutePath();
        GifServer server = start(Integer.parseInt(args[0]), dataDir);
        System.out.println("gif server on http://127.0.0.1:" + server.port() + "/");
    }
}
