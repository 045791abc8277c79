/*
 * Stand-in for the SDK's GDPR server (JDK only). GET /gdpr?user_id=..&country=.. answers
 * {"country":..,"gdpr_applies":..}: GDPR applies where the client's country is in the EU/EEA.
 * A request without user_id gets 400. Run: java stubs/gdprserver/GDPRServer.java [port]
 */
package gdprserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GDPRServer {
    private static final Set<String> EEA = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/gdpr", GDPRServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String country = query.getOrDefault("country", "").toUpperCase(Locale.ROOT);
        int code = 200;
        String body;
        if (query.getOrDefault("user_id", "").isEmpty()) {
            code = 400;
            body = "{\"error\":\"user_id missing\"}";
        } else {
            body = "{\"country\":\"" + country.replaceAll("[^A-Z]", "") + "\",\"gdpr_applies\":" + EEA.contains(country) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(exchange.getRequestURI() + " -> " + code + " " + body);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("GDPR server on http://localhost:" + port + "/gdpr");
    }
}
