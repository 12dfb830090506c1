// Stand-in for the house-ad server behind TapToStart.HOST_URL (an ad service that can't be had
// here). It serves getad.php and getadexit.php from apps.txt beside this file (one app a line:
// name|package|description), leaving out the app that asks, counts the taps (updatecount.php)
// and the first launches (updatedownloadcount.php), and serves icon.png as every app's icon.
// Start it on port 80 (as root) with: java -cp target/classes adservice.AdServer [dir]
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServer {
    private final HttpServer server;
    private final Path dir;
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();

    public AdServer(int port, Path dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ad_service/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many taps on this package's ad were counted. */
    public int clicks(String packageName) {
        return clicks.getOrDefault(packageName, 0);
    }

    /** How many first launches of this package were counted. */
    public int downloads(String packageName) {
        return downloads.getOrDefault(packageName, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body;
        String type = "application/json";
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getad.php":
            case "getadexit.php":
                body = apps(form.get("packagename"), "http://" + exchange.getRequestHeaders().getFirst("Host")
                        + "/ad_service/icon.png").getBytes(StandardCharsets.UTF_8);
                break;
            case "updatecount.php":
                clicks.merge(form.get("clickedpackagename"), 1, Integer::sum);
                body = "{\"success\":1}".getBytes(StandardCharsets.UTF_8);
                break;
            case "updatedownloadcount.php":
                downloads.merge(form.get("packagename"), 1, Integer::sum);
                body = "{\"success\":1}".getBytes(StandardCharsets.UTF_8);
                break;
            case "icon.png":
                body = Files.readAllBytes(dir.resolve("icon.png"));
                type = "image/png";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String apps(String askingPackage, String iconUrl) throws IOException {
        StringBuilder data = new StringBuilder();
        for (String line : Files.readAllLines(dir.resolve("apps.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (f.length < 3 || f[1].equals(askingPackage)) {
                continue;
            }
            data.append(data.length() > 0 ? "," : "").append("{\"app_name\":").append(quote(f[0]))
                    .append(",\"package_name\":").append(quote(f[1])).append(",\"app_desc\":").append(quote(f[2]))
                    .append(",\"app_icon\":").append(quote(iconUrl)).append("}");
        }
        return "{\"success\":" + (data.length() > 0 ? 1 : 0) + ",\"data\":[" + data + "]}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        new AdServer(80, Paths.get(args.length > 0 ? args[0] : "stubs/adservice"));
    }
}
