/*
 * Binds to port 0 so the system picks a free loopback port, which url() reports. Each context
 * parses the request body as a JSON object, hands it to its handler and always answers HTTP 200,
 * so success or failure shows only in the status field. Signup claims the email with putIfAbsent
 * before storing the password; reset-password only checks the email is known.
 */
package com.tallanix.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on loopback that answers
 * POST signup, login and reset-password with the JSON that RestResponse reads ({status, message,
 * result}). Accounts live in memory for as long as the server runs; a good log-in answers with a
 * fresh session token in the "token" header.
 */
public class BackendStub {

    private interface Endpoint {
        JsonObject answer(JsonObject request, Headers responseHeaders);
    }

    private final HttpServer server;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    public BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("signup", this::signup);
        serve("login", this::login);
        serve("reset-password", this::resetPassword);
        server.start();
    }

    /** The base address that Global.BASE_URL takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(String path, Endpoint endpoint) {
        server.createContext("/" + path, exchange -> {
            JsonObject request;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = new JsonParser().parse(reader).getAsJsonObject();
            }
            byte[] body = endpoint.answer(request, exchange.getResponseHeaders()).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private JsonObject signup(JsonObject request, Headers responseHeaders) {
        String email = request.get("email").getAsString();
        JsonObject user = new JsonObject();
        user.addProperty("name", request.get("name").getAsString());
        user.addProperty("email", email);
        user.addProperty("profile_pic", "");
        user.addProperty("code", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        user.addProperty("points", "0");
        if (users.putIfAbsent(email, user) != null) {
            return reply("error", "This email is already registered", null);
        }
        passwords.put(email, request.get("password").getAsString());
        return reply("success", "Signed up", user);
    }

    private JsonObject login(JsonObject request, Headers responseHeaders) {
        String email = request.get("email").getAsString();
        if (!request.get("password").getAsString().equals(passwords.get(email))) {
            return reply("error", "Wrong email or password", null);
        }
        responseHeaders.set("token", UUID.randomUUID().toString());
        return reply("success", "Logged in", users.get(email));
    }

    private JsonObject resetPassword(JsonObject request, Headers responseHeaders) {
        String email = request.get("email").getAsString();
        if (!users.containsKey(email)) {
            return reply("error", "No account uses this email", null);
        }
        return reply("success", "A reset link was sent to " + email, null);
    }

    private static JsonObject reply(String status, String message, JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.add("result", result);
        return reply;
    }
}
