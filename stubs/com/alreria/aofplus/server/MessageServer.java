// Stand-in for the makers' message server behind the contact screen (ApiService): HTTP on loopback,
// messages kept in memory. GET /messages?device=.. lists a device's messages, POST /messages stores one.
// Start: see README.md (the classpath needs gson beside target/classes), with the port of api_base_url
package com.alreria.aofplus.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageServer {

    private final HttpServer server;
    private final List<Map<String, String>> messages = new ArrayList<>();

    public MessageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/messages", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = HttpURLConnection.HTTP_OK;
        Object response;
        if ("GET".equals(exchange.getRequestMethod())) {
            String device = parseForm(exchange.getRequestURI().getRawQuery()).get("device");
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> message : messages) {
                if (message.get("device").equals(device)) {
                    found.add(message);
                }
            }
            response = found;
        } else if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> sent = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> message = new LinkedHashMap<>();
            message.put("device", sent.getOrDefault("device", ""));
            message.put("sender", sent.getOrDefault("session", ""));
            message.put("message", sent.getOrDefault("message", ""));
            message.put("answer", "");
            message.put("date", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date()));
            message.put("answerDate", "");
            message.put("status", "0");
            messages.add(message);
            response = new HashMap<String, String>();
        } else {
            code = HttpURLConnection.HTTP_BAD_METHOD;
            response = new HashMap<String, String>();
        }
        byte[] body = new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new MessageServer(Integer.parseInt(args[0])).start();
    }
}
