package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the maker's backend: a small HTTP server on this machine's loopback address that
 * answers GET /config and GET /version from config.json and version.json in its folder
 * (stubs/backend by default) and serves the other files there (the update package) as they are.
 * "${base}" in a JSON file is replaced by the server's own address.
 */
public class BackendServer {
    public static final File DEFAULT_FOLDER = new File("stubs/backend");
    private final HttpServer http;
    private volatile File folder;

    public BackendServer(int port, File folder) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    /**
     * Answers from another folder from now on.
     */
    public void setFolder(File folder) {
        this.folder = folder;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(folder, name);
        if (!file.isFile()) {
            file = new File(folder, name + ".json");
        }
        byte[] body;
        int status = 200;
        if (name.isEmpty() || !file.isFile()) {
            status = 404;
            body = "{\"code\":404,\"data\":null}".getBytes(StandardCharsets.UTF_8);
        } else if (file.getName().endsWith(".json")) {
            body = Files.readString(file.toPath()).replace("${base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
