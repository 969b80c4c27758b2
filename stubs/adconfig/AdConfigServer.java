// Stand-in for the maker's ad-config server (not rebuilt): answers api/queryAdIdByPackage on this
// machine with the entry for the form's packageName in a JSON file (stubs/adconfig/config.json).
package adconfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AdConfigServer {
    private final HttpServer server;

    /** Serves on localhost at the port (0: any free one); the file is read for every request. */
    public AdConfigServer(int port, File config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/queryAdIdByPackage", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String packageName = "";
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("packageName")) {
                    packageName = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
            JsonObject all = JsonParser.parseString(Files.readString(config.toPath())).getAsJsonObject();
            JsonObject answer = all.has(packageName) ? all.getAsJsonObject(packageName) : new JsonObject();
            if (!all.has(packageName)) {
                answer.addProperty("code", 404);
                answer.addProperty("status", 0);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL that the app's rxhttp.baseUrl setting takes. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
