// Stand-in for the app's scoreboard web server, which cannot be had here (see README). It answers
// getCategory.php and getSubCategory.php?gid=N from scoreboard.tsv beside it.
// Alone: java stubs/server/scoreboard/ScoreboardServer.java [port]
package scoreboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreboardServer {
    public static final Path DATA = Path.of("stubs/server/scoreboard/scoreboard.tsv");
    static final String[] MATCH_KEYS = {"subcatname", "subcatpostingdate", "FirstTeam", "SecTeam", "Result"};

    /** Serves on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getCategory.php", exchange -> answer(exchange, categories()));
        server.createContext("/getSubCategory.php", exchange -> answer(exchange, matches(gid(exchange))));
        server.start();
        return server;
    }

    public static List<String[]> rows(String kind) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t");
            if (cells[0].equals(kind)) {
                rows.add(cells);
            }
        }
        return rows;
    }

    static String categories() throws IOException {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] category : rows("category")) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("catname", category[2]);
            row.put("Id", category[1]);
            out.add(row);
        }
        return json(out);
    }

    static String matches(String gid) throws IOException {
        String catname = null;
        for (String[] category : rows("category")) {
            if (category[1].equals(gid)) {
                catname = category[2];
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] match : rows("match")) {
            if (catname != null && match[1].equals(gid)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("catname", catname);
                for (int i = 0; i < MATCH_KEYS.length; i++) {
                    row.put(MATCH_KEYS[i], match[i + 2]);
                }
                out.add(row);
            }
        }
        return json(out);
    }

    static String gid(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("gid=")) {
                return pair.substring(4);
            }
        }
        return "";
    }

    static String json(List<Map<String, String>> rows) {
        StringBuilder out = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            out.append(out.length() > 1 ? ",{" : "{");
            String comma = "";
            for (Map.Entry<String, String> entry : row.entrySet()) {
                out.append(comma).append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
                comma = ",";
            }
            out.append('}');
        }
        return out.append(']').toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Scoreboard server on http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/");
    }
}
